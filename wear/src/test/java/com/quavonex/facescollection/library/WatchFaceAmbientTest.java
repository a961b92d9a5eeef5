/*
 * Checks what the face draws after the host switches the engine to ambient: which texts appear,
 * their dimmed colours, which image layers swap to their dimmed versions, and how often the face's
 * clock advances. The second test edits the extracted layers.json in place and reloads the face,
 * so it sees layers that lack a dimmed image.
 */
package com.quavonex.facescollection.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class WatchFaceAmbientTest extends WatchFaceHost {
	/**
	 * Idles the main looper for the given seconds, then returns the time the face last stored,
	 * which moves only when the face ticks.
	 */
	private long timeAfter(int seconds) {
		idleFor(seconds);
		return face.weatherData.getTime().getTime();
	}

	@Test
	public void ambientDrawsOnlyDimmedIndicatorsOncePerMinute() {
		// The seconds indicators tick the interactive face every second.
		assertEquals(TIME + 1000, timeAfter(1));

		engine.onAmbientModeChanged(true);
		idle();
		Map<String, Paint> texts = texts();
		// The keys come in draw order, and the empty string is drawn too.
		assertEquals("[Thu 5 Mar, 10, 08, ]", texts.keySet().toString());
		assertEquals(Color.parseColor("#909090"), texts.get("10").getColor());
		assertEquals(Color.parseColor("#808080"), texts.get("Thu 5 Mar").getColor());
		assertTrue("dimmed background", shows("#101010", 20, 160));
		assertTrue("dimmed hour hand", showsAt("#707070", 304, 50));
		assertTrue("dimmed minute hand", showsAt("#A0A0A0", 48, 80));
		// At 10:08:31 a second hand would point at 31 × 6 = 186 degrees.
		assertFalse("second hand", showsAt("#FF3030", 186, 90));

		// None of them shows seconds: the next tick is at the full minute.
		assertEquals(TIME + 1000, timeAfter(1));
		// The clock stood at 10:08:32 after the previous call. 28 more seconds reach 10:09:00, the
		// first ambient tick, which is TIME + 30000.
		assertEquals(TIME + 30000, timeAfter(28));
	}

	@Test
	public void layersWithoutADimmedImageKeepTheirImageInAmbient() throws Exception {
		File layers = new File(((BaseWatchFace) face).getWatchFaceDir(), "layers.json");
		String json = new String(Files.readAllBytes(layers.toPath()), StandardCharsets.UTF_8);
		// Deleting the urlDimmed entries of the background and the hour hand leaves those layers
		// with only their normal image.
		Files.write(layers.toPath(), json.replace("\"urlDimmed\": \"bg_dim.png\",", "")
				.replace("\"urlDimmed\": \"hand_h_dim.png\",", "").getBytes(StandardCharsets.UTF_8));
		// Makes the face read the edited layers.json before ambient is entered.
		face.resetWatchFace();

		engine.onAmbientModeChanged(true);
		idle();
		// The normal navy and yellow show where the first test saw #101010 and #707070.
		assertTrue("background", shows("#102040", 20, 160));
		assertTrue("hour hand", showsAt("#FFCC00", 304, 50));
	}
}
