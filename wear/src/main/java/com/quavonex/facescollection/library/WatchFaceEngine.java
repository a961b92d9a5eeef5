/*
 * Forwards the framework's engine callbacks to the owning BaseWatchFace: draws through the owner's
 * drawer, applies the owner's style on creation, and records the round shape and bottom inset.
 * Time ticks and visibility changes call tick, and ambient changes rebuild the updater. It keeps
 * no state beyond the owner reference.
 */
package com.quavonex.facescollection.library;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

import timber.log.Timber;

public class WatchFaceEngine extends CanvasWatchFaceService.Engine {
	final BaseWatchFace owner;

	protected WatchFaceEngine(BaseWatchFace owner) {
		super(owner);
		this.owner = owner;
	}

	@Override
	public void onDraw(final Canvas canvas, Rect bounds) {
		// Draws nothing while no face is loaded.
		if (owner.drawer != null) {
			owner.drawer.draw(owner.weatherData, canvas, bounds, owner.userConfig, owner.ambientMode, getPeekCardPosition());
		}
	}

	@Override
	public void onAmbientModeChanged(boolean inAmbientMode) {
		super.onAmbientModeChanged(inAmbientMode);

		Timber.d("AmbientModeChanged to %s", inAmbientMode);
		owner.ambientMode = inAmbientMode;
		// createLayout takes the ambient flag, so the updater is rebuilt, and ambientMode is set
		// first so the new layout sees the new value.
		owner.resetUpdater();
	}

	@Override
	public void onTimeTick() {
		Timber.d("onTimeTick");
		owner.tick();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public void onApplyWindowInsets(WindowInsets insets) {
		super.onApplyWindowInsets(insets);
		// isRound is only read by initWatchface, so a shape change shows after the next reload.
		owner.isRound = insets.isRound();
		owner.bottomInset = insets.getSystemWindowInsetBottom();
	}

	@Override
	public void onCreate(SurfaceHolder holder) {
		super.onCreate(holder);
		setWatchFaceStyle(owner.createStyle().build());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Timber.d("onDestroy");
	}

	@Override
	public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		super.onSurfaceChanged(holder, format, width, height);
		Timber.d("onSurfaceChanged format: %d, width: %d, height: %d", format, width, height);
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		Timber.d("onVisibilityChanged: %s", visible);

		super.onVisibilityChanged(visible);
		owner.tick();
	}
}
