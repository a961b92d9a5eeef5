package com.quavonex.facescollection.library;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;

import java.util.Set;
import java.util.TimeZone;

public class WatchFaceBroadcastTest extends WatchFaceHost {
	@Test
	public void batteryBroadcastChangesTheWatchBattery() {
		face.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 85).putExtra("scale", 100));
		idleFor(1);
		assertTrue(texts().containsKey("85%"));
		assertTrue("battery ok", shows("#00C000", 112, 240));
	}

	@Test
	public void timeZoneChangeRedrawsInTheNewZone() {
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Rome"));
		face.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		idle();
		Set<String> texts = texts().keySet();
		assertTrue(texts.toString(), texts.contains("11") && texts.contains("08"));
		assertTrue("hour hand at 11:08", showsAt("#FFCC00", 334, 50));
	}
}
