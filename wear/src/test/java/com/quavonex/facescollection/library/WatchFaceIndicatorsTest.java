/*
 * Puts a full set of weather, location and battery values straight into the face's weatherData,
 * ticks once, and checks that every indicator draws its value as text or colour. A second test
 * calls a season normalizer and a season indicator directly. It shows that they take the year from
 * the date they are given, not from when they were created.
 */
package com.quavonex.facescollection.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.facescollection.library.indicator.normalizer.SeasonNormalizer;
import com.quavonex.facescollection.library.indicator2.SeasonIndicator;
import com.quavonex.facescollection.library.model.FrameInfo;
import com.quavonex.facescollection.library.model.WeatherCondition2;
import com.quavonex.facescollection.library.model.WeatherDataBuilder;
import com.quavonex.facescollection.library.model.WeatherInfo;
import com.quavonex.facescollection.library.model.WeatherLocation;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

public class WatchFaceIndicatorsTest extends WatchFaceHost {
	@Test
	public void indicatorsShowTheirData() {
		// The same midnight as in WatchFaceHost.weather, so sunrise is 06:12 and sunset 17:47 UTC.
		long day = TIME - 36510000L; // 00:00 UTC
		face.weatherData.updateWeatherData(new WeatherDataBuilder()
				.setSunrise(new Date(day + 22320000L)).setSunset(new Date(day + 64020000L))
				.setMinTemp(3.5f).setCurTemp(12.4f).setMaxTemp(15.9f).setPressure(1013.2f).setHumidity(0.63f)
				.setTodayCondition(WeatherCondition2.RAIN_DAY).setTomorrowCondition(WeatherCondition2.SNOW_DAY)
				.setDayAfterTomorrowCondition(WeatherCondition2.FEW_CLOUDS_DAY)
				.setThirdDayCondition(WeatherCondition2.MIST_DAY).setMoonPhase(FrameInfo.WAXING_CRESCENT).build());
		DataMap location = new DataMap();
		location.putString("DMKEY_CITYNAME", "Turin");
		face.weatherData.setLocation(WeatherLocation.fromDataMap(location));
		face.weatherData.setWearBattery(0.15f);
		face.weatherData.setPhoneBattery(0.8f);
		// Ticks once so the next frame uses these values.
		face.tick();

		Map<String, Paint> texts = texts();
		// 12.4 shows as 12, 3.5 as 3, 15.9 as 15, humidity 0.63 as 63% and pressure 1013.2 as 1013
		// mb: the fractional parts are dropped.
		assertTrue(texts.keySet().toString(), texts.keySet().containsAll(Arrays.asList("Turin", "12", "C", "3", "15",
				"63%", "1013 mb", "Rain", "Snow", "Mist", "Waxing crescent", "06:12", "17:47", "15%", "80%", "608")));
		assertEquals("opacity of the seconds at 30", 127, texts.get("30").getAlpha());
		// The phone battery text and its arc share this colour.
		assertEquals(Color.parseColor("#33CCFF"), texts.get("80%").getColor());
		assertTrue("rain", shows("#3070FF", 60, 150));
		assertTrue("few clouds the day after tomorrow", shows("#C0C8D0", 262, 244));
		assertTrue("waxing moon", shows("#B0A080", 260, 150));
		assertTrue("low watch battery", shows("#FF0000", 112, 240));
		// At r 154 the arc passes 91 degrees and stops before 313 degrees.
		assertTrue("phone battery arc at 80 %", showsAt("#33CCFF", 91, 154));
		assertFalse("phone battery arc past 80 %", showsAt("#33CCFF", 313, 154));
	}

	@Test
	public void seasonsFollowTheYearOfTheDate() {
		// both are built in March 2026; 1 July 2027 is summer in the north
		SeasonNormalizer normalizer = new SeasonNormalizer();
		SeasonIndicator<WeatherInfo> indicator = new SeasonIndicator<>();
		// Month 6 of GregorianCalendar is July, in the default zone, which is UTC here. For 1 July
		// 2027 the normalizer must give 0.5 and the indicator 2.
		face.weatherData.setTime(new GregorianCalendar(2027, 6, 1).getTimeInMillis());
		assertEquals(0.5f, normalizer.valueAt(face.weatherData, null), 0);
		assertEquals(2f, indicator.valueAt(face.weatherData, null), 0);
	}
}
