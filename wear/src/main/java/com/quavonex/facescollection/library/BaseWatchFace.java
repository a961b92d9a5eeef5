/*
 * Abstract canvas watch face service that unpacks a bundled face zip into the directory from
 * getWatchFaceDir, builds an IndicatorLayer drawer and a Layout updater from its JSON files, and
 * repaints through WatchFaceEngine on each tick. Settings from the phone arrive over the Wearable
 * Data API: onConnected and onDataChanged fetch all data items, and ConfigResultCallback passes
 * them to a dispatcher with this service as the ConfigBuilder. The setters below each return a
 * ConfigResult that asks for a redraw (tick), a full rebuild (resetWatchFace) or nothing. The
 * drawer, updater and calendar are swapped or used under lock, and onCreate builds the overlay
 * paint and drawer before the updater starts and the first tick runs.
 */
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
import android.text.format.DateUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.sync.DataProcessor;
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

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;

public abstract class BaseWatchFace
		extends android.support.wearable.watchface.CanvasWatchFaceService
		implements GoogleApiClient.ConnectionCallbacks,
				GoogleApiClient.OnConnectionFailedListener,
				DataApi.DataListener,
				ConfigBuilder,
				FaceDrawer,
				Position {

	/**
	 * Guards replacement of drawer and updater and the calendar used in tick; Java monitors are
	 * reentrant, so resetWatchFace can call resetUpdater while already holding it.
	 */
	protected final Object lock = new Object();
	protected int bottomInset;
	protected IndicatorLayer drawer;
	/**
	 * Passed to ResourceLoader.loadTemplates, so a new value only shows after initWatchface runs
	 * again; that is why setFlavor asks for a reset.
	 */
	protected String flavor = "_default";
	protected GoogleApiClient apiClient;
	protected Vibrator vibrator;
	protected PowerManager powerManager;
	/**
	 * Also passed to loadTemplates; setUserOverrides stores the given map and asks for a reset.
	 */
	protected HashMap<String, String> userOverrides = new HashMap<String, String>();
	protected DataProcessor dataProcessor = new DataProcessor();
	/**
	 * PorterDuff DST keeps the destination pixels, so with the defaults the full-canvas overlay in
	 * draw leaves the face unchanged until a phone setting picks another mode or color.
	 */
	protected PorterDuff.Mode overlayMode = PorterDuff.Mode.DST;
	protected int overlayColor = Color.WHITE;
	protected Paint overlayPaint;
	protected WeatherInfo weatherData = new WeatherInfo();
	protected DisplayFormat userConfig = new DisplayFormat(HoursFormat.TWENTYFOR, TempFormat.CELSIUS, StandbyMode.NORMAL);
	protected UpdateMode vibrationMode = UpdateMode.OFF;
	protected VibrationNodeListener nodeListener;
	/**
	 * Reused by tick for the minute check; it keeps the zone it was built with until tick moves it
	 * to the current default.
	 */
	private GregorianCalendar calendar = new GregorianCalendar();
	/**
	 * Time of the last hourly vibration, so repeated ticks within the same top-of-hour minute
	 * vibrate once.
	 */
	private long lastVibrateTime = 0;
	/**
	 * Updated from window insets by WatchFaceEngine and read only when templates load in
	 * initWatchface.
	 */
	protected boolean isRound = true;
	/**
	 * One engine per service, built at field initialization; onCreateEngine hands out this same
	 * instance.
	 */
	protected WatchFaceEngine engine = new WatchFaceEngine(this);
	protected BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
	protected BroadcastReceiver timeZoneReceiver = new TimeZoneReceiver(this);
	protected Layout updater;
	/**
	 * Whether the watch is currently in ambient mode.
	 */
	protected boolean ambientMode = false;
	/**
	 * Stores the new paint in overlayPaint, which draw reads on the next frame, and returns that
	 * same object.
	 */
	protected Paint createOverlayPaint(int color, PorterDuff.Mode mode) {
		Timber.d("createOverlayPaint");

		overlayPaint = new Paint();
		overlayPaint.setXfermode(new PorterDuffXfermode(mode));
		overlayPaint.setColor(color);
		overlayPaint.setAntiAlias(true);

		return overlayPaint;
	}

	@Override
	public android.support.wearable.watchface.CanvasWatchFaceService.Engine onCreateEngine() {
		return engine;
	}

	@Override
	public ConfigResult setPhoneBattery(float percent) {
		Timber.d("onPhoneBatteryUpdate");

		weatherData.setPhoneBattery(percent);
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setOverlayPorterDuff(PorterDuff.Mode value) {
		Timber.d("onOverlayPorterDuffModeUpdate %s", value);

		// The paint is rebuilt with the stored color, and setOverlayColor rebuilds with the stored
		// mode, so after either setter the paint carries both latest values.
		createOverlayPaint(overlayColor, value);
		overlayMode = value;
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setLocation(WeatherLocation location) {
		Timber.d("onUserLocationUpdate");

		weatherData.setLocation(location);
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setPhoneDisconnectedVibrationsConfig(OverlayConfig config) {
		Timber.d("onPhoneDisconnectedVibrations %s", config);
		return ConfigResult.NO_ACTION;
	}

	@Override
	public ConfigResult setUserConfig(DisplayFormat config) {
		Timber.d("onUserConfigurationUpdate");
		userConfig = config;
		Timber.d(String.format("handleUserConfigUpdate %s - %s - %s", config.getHoursFormat(), config.getTempFormat(), config.getStandbyMode()));
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setWearVibrationConfig(UpdateMode updateMode) {
		Timber.d("onWearVibrationUpdate");
		vibrationMode = updateMode;
		return ConfigResult.NO_ACTION;
	}

	@Override
	public ConfigResult setWeather(WeatherData weather) {
		Timber.d("onWeatherUpdate");
		weatherData.updateWeatherData(weather);

		// Vibrates only in EVERY_WEATHER_UPDATE mode; the hourly mode is handled in tick.
		if (UpdateMode.EVERY_WEATHER_UPDATE.equals(vibrationMode)) {
			wearVibrate();
		}

		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setFlavor(String flavor) {
		Timber.d("onFlavorUpdate %s", flavor);
		this.flavor = flavor;
		// Flavor only matters when templates load, so a tick alone would not change the face and a
		// full rebuild is needed.
		return ConfigResult.RESET_REQUIRED;
	}

	@Override
	public ConfigResult setUserOverrides(HashMap<String, String> userOverrides) {
		Timber.d("onUserOverridesUpdate");
		this.userOverrides = userOverrides;
		return ConfigResult.RESET_REQUIRED;
	}

	@Override
	public void onConnectionSuspended(int cause) {
		Timber.d("onConnectionSuspended");
	}

	@Override
	public void onConnected(Bundle bundle) {
		Timber.d("onConnected");
		// Listeners are added here and removed in onDestroy only while still connected; the fetch
		// that follows loads every stored setting at start.
		Wearable.DataApi.addListener(apiClient, this);
		nodeListener = new VibrationNodeListener(apiClient, this);
		Wearable.NodeApi.addListener(apiClient, nodeListener);
		retrieveAllConfigParameters();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		Timber.d("onConnectionFailed");
	}

	@Override
	public void onDataChanged(DataEventBuffer dataEventBuffer) {
		Timber.d("onDataChanged");
		// The event buffer is not read; every data item is fetched again and all settings are
		// reapplied.
		retrieveAllConfigParameters();
	}

	@Override
	public void draw(Indicator indicator, Canvas canvas, boolean visible, boolean normalStandby, final int currentIndex, final int size) {
		// The overlay covers the whole canvas once, after the last indicator (index size - 1). It
		// is skipped while dimmed in normal standby.
		if (currentIndex == size - 1 && !normalStandby) {
			canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), overlayPaint);
		}
	}

	@Override
	public ConfigResult setOverlayColor(int color) {
		Timber.d("onOverlayPorterDuffColorUpdate");

		createOverlayPaint(color, overlayMode);
		overlayColor = color;
		return ConfigResult.TICK_REQUIRED;
	}

	@Override
	public ConfigResult setValue(String fullPath, Object value) {
		return ConfigResult.NO_ACTION;
	}

	public abstract android.support.wearable.watchface.WatchFaceStyle.Builder createStyle();

	/**
	 * Read by ensureWatchFaceFiles and initWatchface and compared with the asset manager's base
	 * directory, so it should give the same directory on each call.
	 */
	protected abstract File getWatchFaceDir();


	/**
	 * Called when this WatchFaceService is created by the system.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		Timber.d("onCreate");

		apiClient = new GoogleApiClient.Builder(this)
				.addApi(Wearable.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();

		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// draw uses the overlay paint, so it must exist before any frame; initWatchface builds the
		// drawer that resetUpdater needs, so the two run in this order.
		createOverlayPaint(overlayColor, overlayMode);
		initWatchface();
		resetUpdater();
		apiClient.connect();
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		registerReceiver(timeZoneReceiver, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
		tick();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		Timber.d("onDestroy");

		// nodeListener stays null until onConnected has run.
		if (apiClient != null && apiClient.isConnected()) {
			Wearable.DataApi.removeListener(apiClient, this);
			Wearable.NodeApi.removeListener(apiClient, nodeListener);
			apiClient.disconnect();
		}

		// Both receivers are registered unconditionally in onCreate, so they are unregistered
		// unconditionally here.
		unregisterReceiver(batteryReceiver);
		unregisterReceiver(timeZoneReceiver);
	}


	/**
	 * Fills drawer from the face directory: configuration.json is optional and defaults apply
	 * without it, while layers.json is always read. On IOException the drawer is left as it was,
	 * which is null on first start.
	 */
	protected void initWatchface() {
		ensureWatchFaceFiles();
		File file = getWatchFaceDir();

		try {
			/**
			 * load theme config
			 */
			File configFile = new File(file, "configuration.json");

			ThemeConfig themeConfig = ThemeConfig.createDefault();
			if (configFile.exists()) {
				themeConfig = ResourceLoader.loadConfig(configFile);
			}

			final Indicator[] indicators = ResourceLoader.loadTemplates(new File(file, "layers.json"), isRound, themeConfig, flavor, userOverrides);

			Timber.d("Indicators length: " + indicators.length);

			// The asset manager is reloaded while the face directory stays the same; a different
			// directory gets a new one.
			if (assetsManager == null || !assetsManager.getBaseDir().equals(file)) {
				assetsManager = AssetsManager.create(file, indicators);
			} else {
				assetsManager.reload(indicators);
			}

			drawer = new IndicatorLayer(indicators, assetsManager, this);
			// Registers this service's draw with the layer, so the overlay is painted after the
			// last indicator.
			drawer.addDrawer(this);
			drawer.setDrawingFilter(new DefaultRenderChooser());

		} catch (IOException e) {
			Timber.d(e, "initWatchface");
		}
	}

	protected AssetsManager assetsManager = null;

	/**
	 * Stops any running updater before starting one built from the current ambientMode and
	 * userConfig; called at start, on ambient changes and on reset. With no drawer the old updater
	 * stays stopped and none starts.
	 */
	protected void resetUpdater() {
		Timber.d("resetUpdater");

		synchronized (lock) {
			if (updater != null) {
				updater.stop();
			}

			if (drawer != null) {
				updater = drawer.createLayout(ambientMode, userConfig, this);
				updater.start();
			} else {
				Timber.d("resetUpdater drawer is null");
			}
		}
	}

	/**
	 * Full rebuild for flavor or override changes: stop, release, reload, restart, then a short
	 * wake lock so the new face shows. If the reload fails, no drawer is left and nothing is
	 * drawn. tick takes the lock itself.
	 */
	protected void resetWatchFace() {
		synchronized (lock) {
			if (updater != null) {
				updater.stop();
			}

			if (drawer != null) {
				drawer.release();
				drawer = null;
			}

			initWatchface();
			resetUpdater();
			acquireWakeLock();
		}
		tick();
	}

	protected void ensureWatchFaceFiles() {
		File file = getWatchFaceDir();
		// If the version lookup fails, versionCode stays -1 and the marker is named version_-1.
		int versionCode = -1;
		try {
			versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (Exception e) {
		}

		// a marker file per app version makes an updated app extract its bundled watch face again
		File version = new File(file, "version_" + versionCode);
		// Re-extracts when the directory, layers.json or this version's marker is missing; for
		// example, after an update from versionCode 12 to 13, version_13 is absent, so the old
		// files are deleted and the zip unpacked again.
		if (!file.exists() || !new File(file, "layers.json").exists() || !version.exists()) {
			boolean existed = file.exists();
			// Deleting first keeps files of an older face from mixing with the new one.
			ResourceLoader.deleteRecursively(file);
			boolean destinationDirCreated = file.mkdirs();

			Timber.d("Dir: %s were creataaed? %s - CurExists?: %s - Existed? %s", file.getAbsolutePath(), destinationDirCreated, file.exists(), existed);

			final File zipFile = new File(getCacheDir(), "wf.zip");
			try {
				InputStream is = getResources().getAssets().open("wf.zip");

				ResourceLoader.copyToFile(is, zipFile);
				if (!zipFile.exists()) {
					Timber.e("Porcodio il wf non esiste.");
				} else {
					Timber.d("BOIADIO: %d" + zipFile.length());
				}

				ResourceLoader.extractZip(zipFile, null, file);
				// The marker is created only after extraction, so an IOException during copy or
				// unzip skips it and the next start tries again.
				version.createNewFile();
			} catch (IOException e) {
				Timber.d(e, "createDirAndMoveWFZip");
			}
		}
	}

	protected void acquireWakeLock() {
		Timber.d("chiediWakelockPerPoco");
		// A new lock is made on each call; it turns the screen on and is released 1500 ms later on
		// the main thread by WakeLockReleaser.
		final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
		wakeLock.acquire();
		new Handler(Looper.getMainLooper()).postDelayed(new WakeLockReleaser(this, wakeLock), 1500);

	}

	protected void retrieveAllConfigParameters() {
		Timber.d("retrieveAllConfigParameters");
		Wearable.DataApi.getDataItems(apiClient).setResultCallback(new ConfigResultCallback(this));
	}

	protected void wearVibrate() {
		Timber.d("wearVibrate");
		// The pattern lists off and on durations: no delay, 500 ms on, 250 ms off, 300 ms on;
		// repeat index -1 plays it once.
		vibrator.vibrate(new long[]{0, 500, 250, 300}, -1);
	}

	@Override
	public void tick() {
		Timber.d("tick");
		synchronized (lock) {

			long now = System.currentTimeMillis();
			// The calendar keeps its own zone, so it follows the default here; TimeZoneReceiver
			// calls tick after a zone change.
			if (!TimeZone.getDefault().equals(calendar.getTimeZone())) {
				calendar.setTimeZone(TimeZone.getDefault());
			}
			calendar.setTimeInMillis(now);
			// For example, in EVERY_HOUR mode a tick at 14:00:05 vibrates and records the time; a
			// second tick at 14:00:40 fails the one-minute check, and by 14:01 the minute is no
			// longer 0.
			if (calendar.get(GregorianCalendar.MINUTE) == 0 && (lastVibrateTime + DateUtils.MINUTE_IN_MILLIS) < now && UpdateMode.EVERY_HOUR.equals(vibrationMode)) {
				lastVibrateTime = now;
				wearVibrate();
			}

			weatherData.setTime(now);
			// Requests a redraw, which reaches WatchFaceEngine.onDraw.
			engine.invalidate();
		}
	}

}
