package com.quavonex.facescollection.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Set;

/**
 * The start: the host creates the service, attaches its engine and lets it draw; the face is
 * written to target/watchface.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.quavonex")
public class WatchFaceStartTest {
	@Rule
	public TemporaryFolder dataLayer = new TemporaryFolder();
	private FaceHost host;

	@Before
	public void setUp() {
		FaceHost.setUp(dataLayer.getRoot().getPath());
		host = new FaceHost();
	}

	@After
	public void tearDown() {
		host.destroy();
	}

	@Test
	public void firstFrameShowsTheCurrentTime() throws Exception {
		File png = new File("target/watchface.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(png);
		host.engine.getScreen().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Watch face drawn to " + png);

		// 10:08:30 UTC
		Set<String> texts = host.texts().keySet();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10", "08", "30", "THU 5 MAR", "Eight")));
		assertTrue("hour hand", host.showsAt("#FFCC00", 304, 50));
		assertFalse("hour hand turned backwards", host.showsAt("#FFCC00", 56, 50));
		assertTrue("minute hand", host.showsAt("#00E0FF", 48, 80));
		assertTrue("second hand", host.showsAt("#FF3030", 180, 90));
	}

	@Test
	public void extractsTheFaceOncePerAppVersion() throws Exception {
		File dir = ((BaseWatchFace) host.face).getWatchFaceDir();
		File marker = new File(dir, "version_255");
		File stray = new File(dir, "stray");
		assertTrue(marker.exists() && new File(dir, "layers.json").exists() && stray.createNewFile());

		host.destroy();
		host = new FaceHost();
		assertTrue("extracted again", stray.exists());

		assertTrue(marker.renameTo(new File(dir, "version_254")));
		host.destroy();
		host = new FaceHost();
		assertFalse("not extracted for the new version", stray.exists());
		assertTrue(marker.exists() && !new File(dir, "version_254").exists());
	}
}
