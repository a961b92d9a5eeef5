/*
 * Checks the first frame drawn at 10:08:30 UTC and the rule for extracting the bundled face again.
 * Both rely on setUp having created the service, so the face folder already holds layers.json and
 * a version marker.
 */
package com.quavonex.facescollection.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Set;

/**
 * The start: the host creates the service, attaches its engine and lets it draw; the face is
 * written to target/watchface.png.
 */
public class WatchFaceStartTest extends WatchFaceHost {
	@Test
	public void firstFrameShowsTheCurrentTime() throws Exception {
		// Relative to the working directory; the target folder must exist or the stream cannot be
		// opened.
		File png = new File("target/watchface.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(png);
		engine.getScreen().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Watch face drawn to " + png);

		// 10:08:30 UTC
		Set<String> texts = texts().keySet();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10", "08", "30", "THU 5 MAR", "Eight")));
		// (10 + 8.5/60) × 30 ≈ 304 degrees; 56 is its mirror image, where a hand turning the wrong
		// way would point.
		assertTrue("hour hand", showsAt("#FFCC00", 304, 50));
		assertFalse("hour hand turned backwards", showsAt("#FFCC00", 56, 50));
		// 8 minutes × 6 = 48 degrees for the minute hand, 30 seconds × 6 = 180 for the second
		// hand.
		assertTrue("minute hand", showsAt("#00E0FF", 48, 80));
		assertTrue("second hand", showsAt("#FF3030", 180, 90));
	}

	@Test
	public void extractsTheFaceOncePerAppVersion() throws Exception {
		File dir = ((BaseWatchFace) face).getWatchFaceDir();
		// The marker that setUp's extraction left in the folder.
		File marker = new File(dir, "version_255");
		File stray = new File(dir, "stray");
		// stray is a file extraction does not produce; it shows whether the folder was wiped.
		assertTrue(marker.exists() && new File(dir, "layers.json").exists() && stray.createNewFile());

		stop();
		// With the same marker the folder is left as it is, so stray survives.
		start();
		assertTrue("extracted again", stray.exists());

		// An older marker makes start extract again, which wipes the folder and writes the current
		// marker.
		assertTrue(marker.renameTo(new File(dir, "version_254")));
		stop();
		start();
		assertFalse("not extracted for the new version", stray.exists());
		assertTrue(marker.exists() && !new File(dir, "version_254").exists());
	}
}
