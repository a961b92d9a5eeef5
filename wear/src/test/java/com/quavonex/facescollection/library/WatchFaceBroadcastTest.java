/*
 * Drives the face through system broadcasts instead of data items: a battery change and a time
 * zone change. Each is followed by idling so the face redraws before its texts and pixels are
 * read.
 */
package com.quavonex.facescollection.library;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.gms.wearable.DataMap;

import org.junit.Test;

import java.util.Arrays;
import java.util.Set;
import java.util.TimeZone;

public class WatchFaceBroadcastTest extends WatchFaceHost {
	@Test
	public void batteryBroadcastChangesTheWatchBattery() {
		// Level 85 of scale 100 shows as "85%", in the colour drawn at (112, 240) for a battery
		// that is not low.
		face.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 85).putExtra("scale", 100));
		idleFor(1);
		assertTrue(texts().containsKey("85%"));
		assertTrue("battery ok", shows("#00C000", 112, 240));
	}

	@Test
	public void timeZoneChangeRedrawsInTheNewZone() {
		put("/weather", weather(12.4f));
		DataMap userConfig = new DataMap();
		userConfig.putInt("DMKEY_HOURS_FORMAT", 1);
		put("/userConfig", userConfig);
		idle();
		Set<String> texts = texts().keySet();
		// In UTC with 12-hour format, 10:08 reads "10" "08" "am", and the weather's sunrise and
		// sunset read 06:12 and 05:47.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("10", "08", "am", "06:12", "05:47")));

		// Tokyo is UTC+9. 10:08 becomes 7:08 pm, sunrise 15:12 shows as 03:12, and sunset at 02:47
		// the next day shows as 02:47.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
		face.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		idle();
		texts = texts().keySet();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("07", "08", "pm", "03:12", "02:47")));
		// (7 + 8.5/60) × 30 ≈ 214 degrees.
		assertTrue("hour hand at 7:08", showsAt("#FFCC00", 214, 50));
	}
}
