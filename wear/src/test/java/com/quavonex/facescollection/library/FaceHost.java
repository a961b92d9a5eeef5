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

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Plays the watch host in tests: creates the watch face service, attaches its engine and lets it
 * draw; plays the phone by putting data items the way it does.
 */
class FaceHost {
	/** Thu 5 Mar 2026 10:08:30 UTC. */
	static final long TIME = 1772705310000L;

	final ServiceController<ThreeDimensionsWatchFace> controller;
	final ThreeDimensionsWatchFace face;
	final CanvasWatchFaceService.Engine engine;

	/** Sets the clock to TIME in UTC; data items go to dataDir. */
	static void setUp(String dataDir) {
		System.setProperty("wearable.data.dir", dataDir);
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		SystemClock.setCurrentTimeMillis(TIME);
	}

	FaceHost() {
		controller = Robolectric.buildService(ThreeDimensionsWatchFace.class).create();
		face = controller.get();
		engine = face.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, 320, 320);
		engine.onVisibilityChanged(true);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void destroy() {
		engine.onDestroy();
		controller.destroy();
	}

	int pixel(int x, int y) {
		return engine.getScreen().getPixel(x, y);
	}

	/** Whether the screen shows about colour "#RRGGBB" at (x, y). */
	boolean shows(String color, int x, int y) {
		int expected = Color.parseColor(color);
		int actual = pixel(x, y);
		return Math.abs(Color.red(expected) - Color.red(actual)) < 12
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 12
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
	}

	/** Whether the screen shows about colour at radius r, at degrees clockwise from 12 o'clock. */
	boolean showsAt(String color, double degrees, int r) {
		double a = Math.toRadians(degrees);
		return shows(color, (int) Math.round(160 + r * Math.sin(a)), (int) Math.round(160 - r * Math.cos(a)));
	}

	/** The texts of one frame drawn through the engine, each with the paint it was drawn with. */
	Map<String, Paint> texts() {
		final Map<String, Paint> texts = new LinkedHashMap<String, Paint>();
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.put(text, new Paint(paint));
				super.drawText(text, x, y, paint);
			}
		};
		engine.onDraw(canvas, new Rect(0, 0, 320, 320));
		return texts;
	}

	/** Puts one data item as the phone's WearDataSync does. */
	static void put(String path, DataMap values) {
		PutDataMapRequest request = PutDataMapRequest.create(path);
		request.getDataMap().putAll(values);
		GoogleApiClient client = new GoogleApiClient.Builder(null).addApi(Wearable.API).build();
		Wearable.DataApi.putDataItem(client, request.asPutDataRequest());
	}
}
