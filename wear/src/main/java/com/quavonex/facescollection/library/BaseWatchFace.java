package com.quavonex.facescollection.library;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.service.wallpaper.WallpaperService;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.sync.CrossPromoDialog;
import com.quavonex.datamap.ConfigBuilder;
import com.quavonex.datamap.ConfigResult;
import com.quavonex.facescollection.library.indicators2.Indicator;
import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.HoursFormat;
import com.quavonex.facescollection.library.model.OverlayConfig;
import com.quavonex.facescollection.library.model.StandbyMode;
import com.quavonex.facescollection.library.model.TempFormat;
import com.quavonex.facescollection.library.model.ThemeConfig;
import com.quavonex.facescollection.library.model.UpdateMode;
import com.quavonex.facescollection.library.model.WeatherData;
import com.quavonex.facescollection.library.model.WeatherInfo;
import com.quavonex.facescollection.library.model.WeatherLocation;
import com.quavonex.facescollection.library.render.IndicatorLayer;
import com.quavonex.facescollection.library.render.ResourceLoader;
import com.quavonex.facescollection.library.drawing.selection.DefaultRenderChooser;
import com.quavonex.facescollection.library.drawing.selection.FaceDrawer;
import com.quavonex.facescollection.library.drawing.selection.Layout;
import com.quavonex.facescollection.library.drawing.selection.Position;

import b.a.a_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Watch face service that also takes config values from the data layer. Each setter returns
 * TICK_REQUIRED for a redraw, RESET_REQUIRED for a full rebuild, or NO_ACTION.
 */
public abstract class BaseWatchFace
		extends android.support.wearable.watchface.a_2
		implements GoogleApiClient.ConnectionCallbacks,
				GoogleApiClient.OnConnectionFailedListener,
				DataApi.DataListener,
				ConfigBuilder,
				FaceDrawer,
				Position {

	/**
	 * Guards swapping the updater and drawer, and guards tick. resetWatchFace holds it across
	 * stop, release, reload and restart, so a tick never sees a half-built face.
	 */
	protected final Object lock = new Object();
	protected int bottomInset;
	protected IndicatorLayer drawer;
	protected String flavor = "_default";
	protected GoogleApiClient apiClient;
	protected Vibrator vibrator;
	protected PowerManager powerManager;
	protected HashMap<String, String> userOverrides = new HashMap<String, String>();
	protected CrossPromoDialog dataProcessor = new CrossPromoDialog();
	/**
	 * With DST the destination is kept as it is, so by default the overlay changes nothing until a
	 * config sets another mode.
	 */
	protected PorterDuff.Mode overlayMode = PorterDuff.Mode.DST;
	protected int overlayColor = Color.WHITE;
	protected Paint overlayPaint;
	protected WeatherInfo weatherData = new WeatherInfo();
	protected DisplayFormat userConfig = new DisplayFormat(HoursFormat.TWENTYFOR, TempFormat.CELSIUS, StandbyMode.NORMAL);
	protected UpdateMode vibrationMode = UpdateMode.OFF;
	protected VibrationNodeListener dataListener;
	private GregorianCalendar calendar = new GregorianCalendar();
	private long lastVibrateTime = 0;
	protected boolean isRound = true;
	protected WatchFaceEngine engine = new WatchFaceEngine(this);
	protected BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	protected BroadcastReceiver timeZoneReceiver = new TimeZoneReceiver(this);
	protected Layout updater;
	/**
	 * Whether the watch is currently in ambient mode.
	 */
	protected boolean ambientMode = false;
	/**
	 * Builds a new overlayPaint on every call. Callers store the new mode or color in its field
	 * only afterwards, so the other field must already be current.
	 */
	protected Paint createOverlayPaint(int color, PorterDuff.Mode mode) {
		a_2.a("createOverlayPaint");

		overlayPaint = new Paint();
		overlayPaint.setXfermode(new PorterDuffXfermode(mode));
		overlayPaint.setColor(color);
		overlayPaint.setAntiAlias(true);

		return overlayPaint;
	}

	@Override
	public android.support.wearable.watchface.b_2 a() {
		return engine;
	}

	@Override
	public ConfigResult setPhoneBattery(float percent) {
		a_2.a("onPhoneBatteryUpdate");

		// The phone battery value is kept in the wind direction slot of weatherData.
		weatherData.setWindDirection(percent);
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setOverlayPorterDuff(PorterDuff.Mode value) {
		a_2.a("onOverlayPorterDuffModeUpdate %s", value);

		createOverlayPaint(overlayColor, value);
		overlayMode = value;
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setLocation(WeatherLocation location) {
		a_2.a("onUserLocationUpdate");

		weatherData.setLocation(location);
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setPhoneDisconnectedVibrationsConfig(OverlayConfig config) {
		a_2.a("onPhoneDisconnectedVibrations %s", config);
		// Only logged; the config is not kept.
		return ConfigResult.NO_ACTION;
	}

	@Override
	public ConfigResult setUserConfig(DisplayFormat config) {
		a_2.a("onUserConfigurationUpdate");
		userConfig = config;
		a_2.a(String.format("handleUserConfigUpdate %s - %s - %s", config.getHoursFormat(), config.getTempFormat(), config.getStandbyMode()));
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setWearVibrationConfig(UpdateMode updateMode) {
		a_2.a("onWearVibrationUpdate");
		vibrationMode = updateMode;
		// Only stored here; setWeather and tick read it to decide when to vibrate.
		return ConfigResult.NO_ACTION;
	}

	@Override
	public ConfigResult setWeather(WeatherData weather) {
		a_2.a("onWeatherUpdate");
		weatherData.updateWeatherData(weather);

		// Vibrates on every weather push while the mode is EVERY_WEATHER_UPDATE.
		if (UpdateMode.EVERY_WEATHER_UPDATE.equals(vibrationMode)) {
			wearVibrate();
		}

		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setFlavor(String flavor) {
		a_2.a("onFlavorUpdate %s", flavor);
		this.flavor = flavor;
		// Flavor picks the templates in initWatchface, so a change needs a full reload, not just a
		// redraw.
		return ConfigResult.RESET_REQUIRED;
	}

	@Override
	public ConfigResult setUserOverrides(HashMap<String, String> userOverrides) {
		a_2.a("onUserOverridesUpdate");
		this.userOverrides = userOverrides;
		// The map is stored as given and passed to loadTemplates, so it takes effect only after a
		// reset.
		return ConfigResult.RESET_REQUIRED;
	}

	@Override
	public void onConnectionSuspended(int i) {
		a_2.a("onConnectionSuspended");
	}

	@Override
	public void onConnected(Bundle bundle) {
		a_2.a("onConnected");
		Wearable.a.a(apiClient, this);
		dataListener = new VibrationNodeListener(apiClient, this);
		Wearable.d.a(apiClient, dataListener);
		// The full config is read once on connect. onDataChanged reads all of it again on every
		// later change.
		retrieveAllConfigParameters();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		a_2.a("onConnectionFailed");
	}

	@Override
	public void onDataChanged(DataEventBuffer dataEventBuffer) {
		a_2.a("onDataChanged");
		retrieveAllConfigParameters();
	}

	@Override
	public void draw(Indicator indicator, Canvas canvas, boolean ambient, boolean lowBit, final int currentIndex, final int size) {
		// The overlay covers the whole canvas once, after the last indicator (index size - 1). It
		// is skipped in low-bit mode.
		if (currentIndex == size - 1 && !lowBit) {
			canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), overlayPaint);
		}
	}

	@Override
	public android.support.wearable.watchface.i b() {
		return a();
	}

	@Override
	public ConfigResult setOverlayColor(int color) {
		a_2.a("onOverlayPorterDuffColorUpdate");

		createOverlayPaint(color, overlayMode);
		overlayColor = color;
		return ConfigResult.TICK_REQUIRED;
	}

	public abstract android.support.wearable.watchface.l createStyle();

	protected abstract File getDataDir();


	/**
	 * Called when this WatchFaceService is created by the system.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		a_2.a("onCreate");

		apiClient = new GoogleApiClient.Builder(this)
				.a(Wearable.l)
				.a((GoogleApiClient.ConnectionCallbacks) this)
				.a((GoogleApiClient.OnConnectionFailedListener) this)
				.b();

		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Must exist before the first draw, since draw uses overlayPaint without a check.
		createOverlayPaint(overlayColor, overlayMode);
		// Files and indicators must be loaded first, because resetUpdater does nothing while
		// drawer is null.
		initWatchface();
		resetUpdater();
		apiClient.b();
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		registerReceiver(timeZoneReceiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
		// First tick, so the face shows the current time without waiting for a time tick.
		tick();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return a();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		a_2.a("onDestroy");

		// dataListener stays null until onConnected has run.
		if (apiClient != null && apiClient.d()) {
			Wearable.a.b(apiClient, this);
			Wearable.d.b(apiClient, dataListener);
			apiClient.c();
		}

		// Both receivers are registered in onCreate. Unregistering one that was never registered
		// throws IllegalArgumentException.
		unregisterReceiver(batteryReceiver);
		unregisterReceiver(timeZoneReceiver);
	}


	/**
	 * Loads the theme config and layer templates from the data dir. An IOException is only logged
	 * and leaves drawer as it was.
	 */
	protected void initWatchface() {
		ensureWatchFaceFiles();
		File file = getDataDir();

		try {
			/**
			 * load theme config
			 */
			File configFile = new File(file, "configuration.json");

			// Defaults are used when the face ships no configuration.json.
			ThemeConfig themeConfig = ThemeConfig.createDefault();
			if (configFile.exists()) {
				themeConfig = ResourceLoader.loadConfig(configFile);
			}

			final Indicator[] indicators = ResourceLoader.loadTemplates(new File(file, "layers.json"), isRound, themeConfig, flavor, userOverrides);

			a_2.a("Indicators length: " + indicators.length);

			// AssetsManager is rebuilt only when the data dir changed. Otherwise it reloads assets
			// for the new indicators.
			if (layerSet == null || !layerSet.getBaseDir().equals(file)) {
				layerSet = AssetsManager.create(file, indicators);
			} else {
				layerSet.reload(indicators);
			}

			drawer = new IndicatorLayer(indicators, layerSet, this);
			// The service adds itself as a drawer, so its draw paints the overlay after the
			// indicators.
			drawer.addDrawer(this);
			drawer.setDrawingFilter(new DefaultRenderChooser());

		} catch (IOException e) {
			a_2.a(e, "initWatchface");
		}
	}

	protected AssetsManager layerSet = null;

	/**
	 * Swaps the running layout for one built with the current ambientMode and userConfig. Called
	 * on ambient changes and after reloads.
	 */
	protected void resetUpdater() {
		a_2.a("resetUpdater");

		synchronized (lock) {
			if (updater != null) {
				updater.stop();
			}

			if (drawer != null) {
				updater = drawer.createLayout(ambientMode, userConfig, this);
				updater.start();
			} else {
				a_2.a("resetUpdater drawer is null");
			}
		}
	}

	/**
	 * Full rebuild for flavor or override changes: stop, release, reload, restart, then a short
	 * wake lock so the new face shows. tick takes the lock itself.
	 */
	protected void resetWatchFace() {
		synchronized (lock) {
			if (updater != null) {
				updater.stop();
			}

			if (drawer != null) {
				drawer.release();
			}

			initWatchface();
			resetUpdater();
			acquireWakeLock();
		}
		tick();
	}

	protected void ensureWatchFaceFiles() {
		File file = getDataDir();
		// If the version lookup fails, v stays -1 and the marker is named version_-1.
		int v = -1;
		try {
			v = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}

		// a marker file per app version makes an updated app extract its bundled watch face again
		File version = new File(file, "version_" + v);
		// If any piece is missing, the whole dir is wiped and wf.zip is extracted again, so files
		// changed in place are lost.
		if (!file.exists() || !new File(file, "layers.json").exists() || !version.exists()) {
			boolean existed = file.exists();
			ResourceLoader.deleteRecursively(file);
			boolean destinationDirCreated = file.mkdirs();

			a_2.a("Dir: %s were creataaed? %s - CurExists?: %s - Existed? %s", file.getAbsolutePath(), destinationDirCreated, file.exists(), existed);

			// The asset is copied into the cache dir first, because extractZip takes a File.
			final File dummyFile = new File(getCacheDir(), "wf.zip");
			try {
				InputStream is = getResources().getAssets().open("wf.zip");

				ResourceLoader.copyToFile(is, dummyFile);
				if (!dummyFile.exists()) {
					a_2.b("Porcodio il wf non esiste.");
				} else {
					a_2.a("BOIADIO: %d" + dummyFile.length());
				}

				ResourceLoader.extractZip(dummyFile, null, file);
				// The marker is written only after extraction returns. An IOException skips it, so
				// the next start tries again.
				version.createNewFile();
			} catch (IOException e) {
				a_2.a(e, "createDirAndMoveWFZip");
			}
		}
	}

	protected void acquireWakeLock() {
		a_2.a("chiediWakelockPerPoco");
		// Wakes the screen fully. A main-looper Handler releases it after 1500 ms.
		final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
		wakeLock.acquire();
		new Handler(Looper.getMainLooper()).postDelayed(new WakeLockReleaser(this, wakeLock), 1500);

	}

	protected void retrieveAllConfigParameters() {
		a_2.a("retrieveAllConfigParameters");
		Wearable.a.a(apiClient).a(new ConfigResultCallback(this));
	}

	protected void wearVibrate() {
		a_2.a("wearVibrate");
		// Starts at once: 500 ms on, 250 ms off, 300 ms on. -1 means no repeat.
		vibrator.vibrate(new long[]{0, 500, 250, 300}, -1);
	}

	@Override
	public void tick() {
		a_2.a("tick");
		synchronized (lock) {

			long now = System.currentTimeMillis();
			calendar.setTimeInMillis(now);
			// Vibrates in minute 0 of each hour. The 60000 ms gap keeps later ticks in that minute
			// quiet, e.g. ticks at 10:00:05 and 10:00:40 vibrate only once.
			if (calendar.get(GregorianCalendar.MINUTE) == 0 && (lastVibrateTime + 60000) < now && UpdateMode.EVERY_HOUR.equals(vibrationMode)) {
				lastVibrateTime = now;
				wearVibrate();
			}

			// The time is stored in weatherData, where the indicators read it.
			weatherData.setTime(now);
			engine.a();
		}
	}

}
