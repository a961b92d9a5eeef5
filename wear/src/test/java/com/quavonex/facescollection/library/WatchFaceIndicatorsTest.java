package com.quavonex.facescollection.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.wearable.DataMap;
import com.quavonex.facescollection.library.model.FrameInfo;
import com.quavonex.facescollection.library.model.WeatherCondition2;
import com.quavonex.facescollection.library.model.WeatherDataBuilder;
import com.quavonex.facescollection.library.model.WeatherLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.quavonex")
public class WatchFaceIndicatorsTest {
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
	public void indicatorsShowTheirData() {
		long day = FaceHost.TIME - 36510000L; // 00:00 UTC
		host.face.weatherData.updateWeatherData(new WeatherDataBuilder()
				.setSunrise(new Date(day + 22320000L)).setSunset(new Date(day + 64020000L))
				.setMinTemp(3.5f).setCurTemp(12.4f).setMaxTemp(15.9f).setPressure(1013.2f).setHumidity(0.63f)
				.setTodayCondition(WeatherCondition2.RAIN_DAY).setTomorrowCondition(WeatherCondition2.SNOW_DAY)
				.setDayAfterTomorrowCondition(WeatherCondition2.FEW_CLOUDS_DAY)
				.setThirdDayCondition(WeatherCondition2.MIST_DAY).setMoonPhase(FrameInfo.WAXING_CRESCENT).build());
		DataMap location = new DataMap();
		location.putString("DMKEY_CITYNAME", "Turin");
		host.face.weatherData.setLocation(WeatherLocation.fromDataMap(location));
		host.face.weatherData.setWindSpeed(0.15f);
		host.face.weatherData.setWindDirection(0.8f);
		host.face.tick();

		Map<String, Paint> texts = host.texts();
		assertTrue(texts.keySet().toString(), texts.keySet().containsAll(Arrays.asList("Turin", "12", "C", "3", "15",
				"63%", "1013 mb", "Rain", "Snow", "Mist", "Waxing crescent", "06:12", "17:47", "15%", "80%", "608")));
		assertEquals("opacity of the seconds at 30", 127, texts.get("30").getAlpha());
		assertEquals(Color.parseColor("#33CCFF"), texts.get("80%").getColor());
		assertTrue("rain", host.shows("#3070FF", 60, 150));
		assertTrue("few clouds the day after tomorrow", host.shows("#C0C8D0", 262, 244));
		assertTrue("waxing moon", host.shows("#B0A080", 260, 150));
		assertTrue("low watch battery", host.shows("#FF0000", 112, 240));
		assertTrue("phone battery arc at 80 %", host.showsAt("#33CCFF", 91, 154));
		assertFalse("phone battery arc past 80 %", host.showsAt("#33CCFF", 313, 154));
	}
}
