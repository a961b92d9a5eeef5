package com.quavonex.facescollection.library;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.quavonex")
public class WatchFaceBroadcastTest {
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
	public void batteryBroadcastChangesTheWatchBattery() {
		host.face.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 85).putExtra("scale", 100));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(host.texts().containsKey("85%"));
		assertTrue("battery ok", host.shows("#00C000", 112, 240));
	}

	@Test
	public void timeZoneChangeRedrawsInTheNewZone() {
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
		host.face.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		FaceHost.idle();
		Set<String> texts = host.texts().keySet();
		assertTrue(texts.toString(), texts.contains("11") && texts.contains("08"));
		assertTrue("hour hand at 11:08", host.showsAt("#FFCC00", 334, 50));
	}
}
