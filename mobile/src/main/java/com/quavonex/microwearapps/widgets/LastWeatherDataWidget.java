/*
 * Fills two text views of an inflated layout: one with a weather summary, the other with the place
 * and its coordinates. The owner calls setWeatherData and setLocationData whenever new data
 * arrives. Each method builds its text from the current context's resources, with times in the
 * user's format and temperatures in the chosen unit.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavonex.facescollection.library.beans.LocationHolder;
import com.quavonex.facescollection.library.beans.UserConfiguration;
import com.quavonex.facescollection.library.beans.WeatherDataHolder;
import com.quavonex.microwearapps.threedimensions.R;

import java.util.Locale;

/**
 * Preference row showing the weather and place last sent to the watch.
 */
public class LastWeatherDataWidget extends BasePrefWidget {

    /**
     * Set by inflateContent, which runs inside the base constructor; no initializers, so they
     * keep those values.
     */
    private TextView weatherText;
    private TextView locationText;

    public LastWeatherDataWidget(Context context) {
        this(context, null);
    }

    public LastWeatherDataWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastWeatherDataWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateContent(ViewGroup view, Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_lastweatherdata, view, true);
        // The layout must give its two text views the ids android.R.id.text1 and text2; if either
        // is missing, the field stays null and the matching setter throws NullPointerException.
        weatherText = (TextView) view.findViewById(android.R.id.text1);
        locationText = (TextView) view.findViewById(android.R.id.text2);
    }

    /**
     * Temperatures are held in Celsius and shown in the given unit, as the watch does.
     */
    public void setWeatherData(WeatherDataHolder weatherData, UserConfiguration.TempFormat tempFormat) {
        Context context = getContext();
        // Follows the phone's 12- or 24-hour setting and is used only for sunrise and sunset.
        java.text.DateFormat timeFormat = DateFormat.getTimeFormat(context);
        // Eight arguments fill the format string in this order. Humidity is held as a fraction, so
        // 0.734 becomes 73.4 and is rounded to 73.
        weatherText.setText(context.getString(R.string.lastweatherdata_text,
                context.getString(weatherData.getTodayWeather().getStringResId()),
                formatTemp(weatherData.getCurTempC(), tempFormat),
                formatTemp(weatherData.getMinTempC(), tempFormat),
                formatTemp(weatherData.getMaxTempC(), tempFormat),
                Math.round(weatherData.getHumidity() * 100),
                context.getString(weatherData.getMoonPhase().getStringResId()),
                timeFormat.format(weatherData.getSunrise()),
                timeFormat.format(weatherData.getSunset())));
    }

    public void setLocationData(LocationHolder locationHolder) {
        // Locale.ENGLISH keeps a dot as the decimal sign, at three places, e.g. "Berlin (52.520,
        // 13.405)", while the temperatures follow the default locale.
        locationText.setText(String.format(Locale.ENGLISH, "%s (%.3f, %.3f)", locationHolder.getCityName(),
                locationHolder.getLatitude(), locationHolder.getLongitude()));
    }

    /**
     * %.0f rounds half up after any conversion: 21.5 °C gives 21.5 × 1.8 + 32 = 70.7, shown as
     * "71°F", or as "22°C" when Celsius is chosen.
     */
    private static String formatTemp(float tempC, UserConfiguration.TempFormat tempFormat) {
        return tempFormat == UserConfiguration.TempFormat.FAHRENHEIT
                ? String.format(Locale.getDefault(), "%.0f°F", tempC * 1.8f + 32)
                : String.format(Locale.getDefault(), "%.0f°C", tempC);
    }
}
