package com.quavonex.facescollection.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.quavonex")
public class WatchFaceAmbientTest {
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

	private long idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		return host.face.weatherData.getTime().getTime();
	}

	@Test
	public void ambientDrawsOnlyDimmedIndicatorsOncePerMinute() {
		// The seconds indicators tick the interactive face every second.
		assertEquals(FaceHost.TIME + 1000, idleFor(1));

		host.engine.onAmbientModeChanged(true);
		FaceHost.idle();
		Map<String, Paint> texts = host.texts();
		assertEquals("[Thu 5 Mar, 10, 08, ]", texts.keySet().toString());
		assertEquals(Color.parseColor("#909090"), texts.get("10").getColor());
		assertEquals(Color.parseColor("#808080"), texts.get("Thu 5 Mar").getColor());
		assertTrue("dimmed background", host.shows("#101010", 20, 160));
		assertTrue("dimmed hour hand", host.showsAt("#707070", 304, 50));
		assertTrue("dimmed minute hand", host.showsAt("#A0A0A0", 48, 80));
		assertFalse("second hand", host.showsAt("#FF3030", 186, 90));

		// None of them shows seconds: the next tick is at the full minute.
		assertEquals(FaceHost.TIME + 1000, idleFor(1));
		assertEquals(FaceHost.TIME + 30000, idleFor(28));
	}
}
