/*
 * Each test gets a fresh data folder, UTC as the default zone and a clock set to TIME before start
 * runs, and stop is called after it. Subclasses share the controller, face and engine fields,
 * which start fills anew. A test can therefore stop, put data items and start again to see what
 * the face reads on connect. Screens are checked by pixel colour within a small tolerance, or by
 * recording the texts of a fresh frame. Work posted by the face runs only when a test idles the
 * main looper.
 */
package com.quavonex.facescollection.library;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.wearable.watchface.CanvasWatchFaceService;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.quavonex.microwearapps.threedimensions.ThreeDimensionsWatchFace;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Plays the watch host in the tests: at 10:08:30 UTC it creates the watch face service, attaches
 * its engine and lets it draw. Plays the phone too, by putting data items the way it does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.quavonex")
public abstract class WatchFaceHost {
	/** Thu 5 Mar 2026 10:08:30 UTC. */
	static final long TIME = 1772705310000L;

	/**
	 * TemporaryFolder gives every test its own empty directory, deleted afterwards.
	 */
	@Rule
	public TemporaryFolder dataLayer = new TemporaryFolder();
	ServiceController<ThreeDimensionsWatchFace> controller;
	ThreeDimensionsWatchFace face;
	CanvasWatchFaceService.Engine engine;

	@Before
	public void setUp() {
		// Set before start, so the service is created with this test's folder in place.
		System.setProperty("wearable.data.dir", dataLayer.getRoot().getPath());
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// Robolectric's paused main looper advances this clock when idleFor runs, so the face's
		// time starts here and moves only with the tests.
		SystemClock.setCurrentTimeMillis(TIME);
		start();
	}

	@After
	public void tearDown() {
		stop();
	}

	void start() {
		// create runs the service's onCreate. The engine is then driven by hand in the order the
		// platform uses: create, surface size, visible.
		controller = Robolectric.buildService(ThreeDimensionsWatchFace.class).create();
		face = controller.get();
		engine = face.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		// 320 × 320 matches the bitmap that texts draws into and the centre 160 that showsAt uses.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 320, 320);
		engine.onVisibilityChanged(true);
		// Lets the first frame and any start-up work posted to the main looper run.
		idle();
	}

	static void idle() {
		// Runs everything due now without moving the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(int seconds) {
		// Advances the clock and runs whatever falls due in between, so per-second ticks run one
		// by one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	void stop() {
		// Engine before service, the reverse of start.
		engine.onDestroy();
		controller.destroy();
	}

	/** Whether the screen shows about colour "#RRGGBB" at (x, y). */
	boolean shows(String color, int x, int y) {
		int expected = Color.parseColor(color);
		int actual = engine.getScreen().getPixel(x, y);
		// Each colour channel must be within 11 of the expected one; alpha is not compared.
		return Math.abs(Color.red(expected) - Color.red(actual)) < 12
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 12
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
	}

	/** Whether the screen shows about colour at radius r, at degrees clockwise from 12 o'clock. */
	boolean showsAt(String color, double degrees, int r) {
		// Degrees grow clockwise from 12 o'clock: 90 degrees at r 50 gives (210, 160).
		double a = Math.toRadians(degrees);
		return shows(color, (int) Math.round(160 + r * Math.sin(a)), (int) Math.round(160 - r * Math.cos(a)));
	}

	/** The texts of one frame drawn through the engine, each with the paint it was drawn with. */
	Map<String, Paint> texts() {
		final Map<String, Paint> texts = new LinkedHashMap<String, Paint>();
		// Overrides this drawText overload to record each string as it is drawn.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				// Copies the paint, because the face may change the same Paint after drawing. A
				// string drawn twice keeps its first position and its last paint.
				texts.put(text, new Paint(paint));
				super.drawText(text, x, y, paint);
			}
		};
		// Draws one extra frame into the recording canvas.
		engine.onDraw(canvas, new Rect(0, 0, 320, 320));
		return texts;
	}

	/**
	 * Wraps an int under "value", the layout IntegerDecoder reads; the tests send enum ordinals
	 * the same way.
	 */
	static DataMap value(int value) {
		DataMap map = new DataMap();
		map.putInt("value", value);
		return map;
	}

	/** The weather the phone sends: sunrise 06:12 and sunset 17:47 UTC. */
	static DataMap weather(float curTempC) {
		DataMap map = new DataMap();
		// 36510000 ms is 10 h 8 min 30 s, so this is midnight of the same day.
		long day = TIME - 36510000L; // 00:00 UTC
		// 22320000 ms is 6 h 12 min after midnight.
		map.putLong("SUNRISE", day + 22320000L);
		// 64020000 ms is 17 h 47 min after midnight.
		map.putLong("SUNSET", day + 64020000L);
		map.putFloat("CURTEMPC", curTempC);
		map.putFloat("PRESSURE", 1013f);
		map.putFloat("HUMIDITY", 0.63f);
		map.putInt("TODAYWEATHER", 10);
		map.putInt("TOMORROWWEATHER", 14);
		map.putInt("DAYAFTERTOMORROWWEATHER", 2);
		map.putInt("THIRDDAYWEATHER", 16);
		// Ordinal 1 of FrameInfo, WAXING_CRESCENT.
		map.putInt("MOONPHASE", 1);
		return map;
	}

	/** Puts one data item as the phone's WearDataSync does. */
	static void put(String path, DataMap values) {
		PutDataMapRequest request = PutDataMapRequest.create(path);
		request.getDataMap().putAll(values);
		GoogleApiClient client = new GoogleApiClient.Builder(null).addApi(Wearable.API).build();
		// The pending result is not awaited; tests idle the looper afterwards so the face can
		// process the change.
		Wearable.DataApi.putDataItem(client, request.asPutDataRequest());
	}
}
