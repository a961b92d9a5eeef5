/*
 * Puts each setting the way the phone does, then idles so DataProcessor hands the change to the
 * face, and reads the result from texts, pixels or the vibrator. vibration returns and clears the
 * last pattern, so each check sees only what happened since the previous one. The connect test
 * stops the face first, so its values are read from the data layer at start rather than from
 * change events.
 */
package com.quavonex.facescollection.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.os.Vibrator;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.quavonex.facescollection.library.render.IndicatorLayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Arrays;
import java.util.Set;

/**
 * The settings the phone puts in the data layer, with the paths, keys and ordinals of its
 * WearDataSync and beans.
 */
public class WatchFaceSettingsTest extends WatchFaceHost {

	private static long[] vibration() {
		// Robolectric keeps the last vibrate pattern. reset clears it, so a later call returns
		// null unless the face vibrates again.
		long[] pattern = shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getPattern();
		ShadowVibrator.reset();
		return pattern;
	}

	@Test
	public void weatherLocationAndPhoneBatteryAreReadOnConnect() {
		// Items put while the face is stopped are seen only by the next start.
		stop();
		put("/weather", weather(12.4f));
		DataMap location = new DataMap();
		location.putFloat("DMKEY_LATITUDE", 45.07f);
		location.putFloat("DMKEY_LONGITUDE", 7.69f);
		location.putString("DMKEY_CITYNAME", "Turin");
		put("/location", location);
		DataMap battery = new DataMap();
		battery.putFloat("value", 0.8f);
		put("/phoneBattery", battery);
		start();

		Set<String> texts = texts().keySet();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Turin", "12", "Rain", "Snow", "Mist",
				"Waxing crescent", "06:12", "17:47", "80%")));
		assertTrue("rain", shows("#3070FF", 60, 150));
	}

	@Test
	public void userConfigSwitchesTo12HoursAndFahrenheit() {
		put("/weather", weather(12.4f));
		idle();
		Set<String> texts = texts().keySet();
		// In the default 24-hour mode the am/pm text is drawn as an empty string.
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("", "12", "C")));

		DataMap userConfig = new DataMap();
		// 1 selects the 12-hour format and Fahrenheit below. The face then shows "am", and 12.4 °C
		// as 54 °F (12.4 × 9/5 + 32 = 54.32).
		userConfig.putInt("DMKEY_HOURS_FORMAT", 1);
		userConfig.putInt("DMKEY_TEMP_FORMAT", 1);
		userConfig.putInt("DMKEY_STANDBY_MODE", 0);
		put("/userConfig", userConfig);
		idle();
		texts = texts().keySet();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("am", "54", "F")));
	}

	@Test
	public void overlayCoversTheFace() {
		// Alpha 0x80 is half opacity, so over navy #102040 the red channel becomes about 0xFF/2 +
		// 0x10/2 ≈ 0x88 and the blue about 0x40/2 = 0x20.
		put("/overlayColor", value(0x80FF0000));
		put("/overlayPorterDuff", value(PorterDuff.Mode.SRC_OVER.ordinal()));
		idle();
		assertTrue("navy under half red", shows("#880820", 20, 160));

		// DST keeps only the destination, so the overlay colour no longer shows.
		put("/overlayPorterDuff", value(PorterDuff.Mode.DST.ordinal()));
		idle();
		assertTrue("navy", shows("#102040", 20, 160));
	}

	@Test
	public void flavorAndOverridesReloadTheFace() {
		DataMap flavor = new DataMap();
		flavor.putString("value", "orange");
		put("/flavor", flavor);
		idle();
		assertEquals(Color.parseColor("#FF8800"), texts().get("10").getColor());

		DataMap overrides = new DataMap();
		overrides.putString("MainColor", "#00FF00");
		put("/userOverrides", overrides);
		idle();
		// The MainColor override turns the hour text green on top of the orange flavor.
		assertEquals(Color.GREEN, texts().get("10").getColor());

		IndicatorLayer drawer = face.drawer;
		put("/flavor", flavor);
		idle();
		// DataProcessor drops a value equal to the last one of its path, so the drawer instance
		// stays the same.
		assertSame("reloaded for an equal value", drawer, face.drawer);
	}

	@Test
	public void wearVibratesOnWeatherUpdates() {
		// Ordinal 1 of UpdateMode: the face vibrates whenever a different /weather value arrives.
		put("/wearVibrationConfig", value(1));
		idle();
		put("/weather", weather(12.4f));
		idle();
		assertArrayEquals(new long[]{0, 500, 250, 300}, vibration());
		// A changed temperature makes a new value, so the face vibrates again.
		put("/weather", weather(13f));
		idle();
		assertArrayEquals(new long[]{0, 500, 250, 300}, vibration());

		// Ordinal 0 turns the weather vibration off.
		put("/wearVibrationConfig", value(0));
		idle();
		put("/weather", weather(14f));
		idle();
		assertNull(vibration());
	}

	@Test
	public void wearVibratesOnceInTheFirstMinuteOfTheHour() {
		// Ordinal 2: one vibration at the start of each hour.
		put("/wearVibrationConfig", value(2));
		idle();
		// 10:59:50 UTC; idling without advancing the clock reaches no full hour yet.
		SystemClock.setCurrentTimeMillis(TIME + 51 * 60000 + 20000);
		idle();
		assertNull(vibration());
		idleFor(10);
		// Ten seconds later it is 11:00:00.
		assertArrayEquals(new long[]{0, 500, 250, 300}, vibration());
		idleFor(30);
		// Still within 11:00, but the face has already vibrated once for this hour.
		assertNull(vibration());
	}

	@Test
	public void phoneDisconnectionVibratesItsCycles() {
		// Ordinal 2 is OverlayConfig.TWO.
		put("/phoneDisconnectedVibrationsConfig", value(2));
		idle();
		// Calls the face's listener directly, as the data layer would when the phone drops off.
		face.nodeListener.onPeerDisconnected(new Node() {
		});
		idle();
		assertArrayEquals(new long[]{150, 350, 150, 1000}, vibration());

		// Ordinal 0 is OFF, zero cycles.
		put("/phoneDisconnectedVibrationsConfig", value(0));
		idle();
		face.nodeListener.onPeerDisconnected(new Node() {
		});
		idle();
		assertNull(vibration());
	}
}
