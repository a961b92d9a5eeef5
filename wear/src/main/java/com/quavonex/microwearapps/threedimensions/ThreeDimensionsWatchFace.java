/*
 * Binds the shared BaseWatchFace machinery to one face by supplying a plain style and the folder
 * its face is unpacked into. BaseWatchFace does the drawing and extraction around these two hooks.
 */
package com.quavonex.microwearapps.threedimensions;

import android.support.wearable.watchface.WatchFaceStyle;

import com.quavonex.facescollection.library.BaseWatchFace;

import java.io.File;

/**
 * The watch face service: draws the face bundled as assets/wf.zip.
 */
public class ThreeDimensionsWatchFace extends BaseWatchFace {

	@Override
	public WatchFaceStyle.Builder createStyle() {
		// A builder with no options set, so the platform's default style applies.
		return new WatchFaceStyle.Builder(this);
	}

	/**
	 * A private folder that holds only the extracted face, since BaseWatchFace wipes it before
	 * each extraction.
	 */
	@Override
	protected File getWatchFaceDir() {
		return getDir("watchface", MODE_PRIVATE);
	}
}
