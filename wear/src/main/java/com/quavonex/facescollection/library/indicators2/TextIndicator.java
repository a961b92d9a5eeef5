/*
 * Base for watch-face indicators that draw one line of text, with the concrete subclass chosen by
 * the JSON 'what' key from a table. Each update asks the subclass whether it needs a redraw and
 * what text to show, picks the normal or dimmed style, applies the case transform, loads the font,
 * resolves the colour, and reports whether anything visible changed. expandBounds then sets up the
 * paint and places the text box against the anchor, and draw renders the text rotated about that
 * box. Calls must therefore go update, expandBounds, draw. Font sizes come from a 320-unit-wide
 * design and are scaled to the display.
 */
package com.quavonex.facescollection.library.indicators2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.quavonex.facescollection.library.StringResources;
import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.TextStyle;
import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.indicators.IndicatorInfo;
import com.quavonex.facescollection.library.indicator.ValueTextProvider;
import com.quavonex.facescollection.library.render.ResourceLoader;

import java.util.Locale;

public abstract class TextIndicator<T> extends Indicator<T> {

    /* *
       LISTA INDICATORI DISPONIBILI
    */
    public static IndicatorInfo[] LIST_INDICATORS = new IndicatorInfo[]{
            //DIGITALI
            new IndicatorInfo(StringResources.indicator_name_digital_curTemp, "curTemp", com.quavonex.facescollection.library.indicator.CurrentTempIndicator.class),

            //TEMPO, DATA
            new IndicatorInfo(StringResources.indicator_name_analogic_hours, "hours", com.quavonex.facescollection.library.indicator.DateTextIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_minutes, "minutes", com.quavonex.facescollection.library.indicator.DateTextIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_seconds, "seconds", com.quavonex.facescollection.library.indicator.DateTextIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_dateFormat, "dateFormat", com.quavonex.facescollection.library.indicator.DateTextIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_ampm, "ampm", com.quavonex.facescollection.library.indicator.AmPmIndicator.class),

            //ONLY DIGITALI
            new IndicatorInfo(StringResources.indicator_name_digital_minTemp, "minTemp", com.quavonex.facescollection.library.indicator.MinTempIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_maxTemp, "maxTemp", com.quavonex.facescollection.library.indicator.MaxTempIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_tempUnit, "tempUnit", com.quavonex.facescollection.library.indicator.TemperatureText.class),
            new IndicatorInfo(StringResources.indicator_name_digital_humidity, "humidity", com.quavonex.facescollection.library.indicator.HumidityIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_pressure, "pressure", com.quavonex.facescollection.library.indicator.PressureIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_moonPhase, "moonPhase", com.quavonex.facescollection.library.indicator.MoonPhaseIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_wearBattery, "wearBattery", ValueTextProvider.class),
            new IndicatorInfo(StringResources.indicator_name_digital_phoneBattery, "phoneBattery", com.quavonex.facescollection.library.indicator.BatteryIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_curLocation, "curLocation", com.quavonex.facescollection.library.indicator.LocationIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_curWeather, "curWeather", com.quavonex.facescollection.library.indicator.CurrentConditionIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_sunrise,
                    "sunrise",
                    com.quavonex.facescollection.library.indicator.ClockText.class),
            new IndicatorInfo(StringResources.indicator_name_digital_sunset,
                    "sunset",
                    com.quavonex.facescollection.library.indicator.TimeText.class),
            new IndicatorInfo(StringResources.indicator_name_digital_sunrisesunset,
                    "sunriseSunset",
                    com.quavonex.facescollection.library.indicator.SunTimesText.class),
            new IndicatorInfo(StringResources.indicator_name_digital_tomorrowWeather,
                    "tomorrowWeather",
                    com.quavonex.facescollection.library.indicator.UnitTextProviderAlt.class),
            new IndicatorInfo(StringResources.indicator_name_digital_dayAfterTomorrowWeather,
                    "dayAfterTomorrowWeather",
                    com.quavonex.facescollection.library.indicator.ForecastConditionIndicator.class),
            new IndicatorInfo(StringResources.indicator_name_digital_thirdDayWeather,
                    "thirdDayWheather",
                    com.quavonex.facescollection.library.indicator.UnitTextProvider.class),
            new IndicatorInfo(StringResources.indicator_name_digital_thirdDayWeather,
                    "thirdDayWeather",
                    com.quavonex.facescollection.library.indicator.UnitTextProvider.class),

            new IndicatorInfo(StringResources.indicator_name_digital_textHours, //Line Hours
                    "textHours",
                    com.quavonex.facescollection.library.indicator.DigitText.class),
            new IndicatorInfo(StringResources.indicator_name_digital_textMinutes, //Line Minutes
                    "textMinutes",
                    com.quavonex.facescollection.library.indicator.DigitText.class),
            new IndicatorInfo(StringResources.indicator_name_digital_textSeconds, //Line Seconds
                    "textSeconds",
                    com.quavonex.facescollection.library.indicator.DigitText.class)

            ,
            new IndicatorInfo(StringResources.indicator_name_digital_custom, //Line TEXT
                    "raw",
                    com.quavonex.facescollection.library.indicator.TemplateText.class
            )
    };

    /**
     * IndicatorDeserializer
     */
    public static final JsonDeserializer<TextIndicator> JSONDESERIALIZER = new IndicatorDeserializer();

    /**
     * Key that IndicatorDeserializer uses to pick the subclass.
     */
    private String what;
    /**
     * Normal and dimmed styles; update, selectConfiguration and getPreloadUrls all read this, so
     * it must be set before they run.
     */
    private IndicatorModes configurations;

    /**
     * Style picked by the latest update, which expandBounds reads for the font size.
     */
    private transient TextStyle curConfiguration;
    /**
     * Measured text box; after expandBounds, its left and bottom edges are the drawing origin.
     */
    private transient Rect textBounds = new Rect();
    /**
     * Filled in by the anchor with the point where the text goes.
     */
    private transient Point offset = new Point();
    private transient String stringToDraw;
    private transient Typeface typeface;
    private transient float curRotation = 0;
    /**
     * curColor starts at 0, so the first non-zero colour counts as a change.
     */
    private transient int curAlpha = 255, curColor;

    /**
     * Reused across frames; only expandBounds sets its size, colour, alpha and typeface.
     */
    private transient Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    /**
     * Starting at true makes the first update in interactive mode report a mode change.
     */
    private boolean lastDrawDimmed = true;

    public TextIndicator(){

    }

    /**
     * Scales a design font size to the display width; for example, size 20 on a 400-pixel-wide
     * display gives 25.
     */
    private float scaleTextSize(int targetSize, Rect targetRect) {
        return targetRect.width() * targetSize / 320.0F;
    }

    /**
     * In ambient mode without a dimmed style, the normal style is used.
     */
    private TextStyle selectConfiguration(boolean isDimmed){
        if(isDimmed && getConfigurations().getDimmedMode() != null){
            return getConfigurations().getDimmedMode();
        }else{
            return getConfigurations().getNormalMode();
        }
    }

    public String getWhat(){
        return this.what;
    }

    /**
     * Compute the string to draw, the font is already configured as well as the color and size.
     * @param context
     * @return returns the string to draw on the watch face
     */
    public abstract String buildText(Context context);


    @Override
    public void draw(Canvas canvas, Rect targetRect, boolean lowBitAmbient) {
        canvas.save();

        // Rotates about the box centre set by expandBounds, so the text turns in place.
        canvas.rotate(curRotation, textBounds.centerX(), textBounds.centerY());

        // Outlines the measured box for debugging when verbose output is on.
        if(ResourceLoader.verbose){
            Paint rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setStrokeWidth(1);
            rectPaint.setColor(Color.BLUE);
            canvas.drawRect(textBounds, rectPaint);
        }

        // The text baseline is drawn along the bottom edge of the box, starting at its left edge.
        canvas.drawText(stringToDraw, textBounds.left, textBounds.bottom, paint);
        canvas.restore();
    }

    @Override
    public void expandBounds(Rect previousBounds, Rect targetDisplaySize, boolean lowBitAmbient) {
        // Empty or null text leaves previousBounds, the paint and the box as they were.
        if(TextUtils.isEmpty(stringToDraw)){
            return;
        }
        // The paint is set up before measuring because the bounds depend on size and typeface.
        paint.setTextSize(scaleTextSize(curConfiguration.getFontSize(), targetDisplaySize));
        paint.setColor(curColor);
        paint.setAlpha(curAlpha);
        paint.setTypeface(typeface);

        // The measured box is relative to the baseline origin, so its top is negative above the
        // baseline.
        measureText(stringToDraw, paint, textBounds);

        // The anchor writes the target point into offset, using the measured box size.
        getAnchor().positionScaled(textBounds, targetDisplaySize, offset);

        // Moves the box's bottom-left corner to (0,0), and the next line puts that corner on the
        // anchor point. A measured box of (2,-30,120,8) with offset (100,200) ends as
        // (100,162,218,200).
        textBounds.offset(-textBounds.left, -textBounds.bottom);

        textBounds.offset(offset.x, offset.y);

        // The box passed in is overwritten, not merged.
        previousBounds.set(textBounds);
    }

    /**
     * Fills textBounds with the box around the whole string at the paint's current settings.
     */
    public void measureText(String txt, Paint paint, Rect textBounds){
        paint.getTextBounds(txt, 0, txt.length(), textBounds);
    }

    /**
     * Subclass hook called first in every update; returning true forces a redraw even when nothing
     * tracked here changed.
     */
    protected abstract boolean needsRedraw(T uploadedData, DisplayFormat drawerInfo);

    /**
     * Being final, this method lets subclasses take part only through needsRedraw and buildText.
     */
    @Override
    public final boolean update(T uploadedData, DisplayFormat drawerInfo, Context context, AssetsManager manager, boolean lowBitAmbient) {
        boolean triggerRedraw = needsRedraw(uploadedData, drawerInfo);

        float rotation = computeRotation(uploadedData, drawerInfo);
        int alpha = (int)(evalOpacity(drawerInfo, uploadedData) * 0xff);

        // The text is built before the style is chosen, and the style's transform is applied to it
        // afterwards.
        String text = buildText(context);

        curConfiguration = selectConfiguration(lowBitAmbient);

        // A null transform leaves the text as built.
        if(curConfiguration.getTransform() != null) {
            switch (curConfiguration.getTransform()) {
                case UPPERCASE:
                    // Locale.ENGLISH keeps the case mapping the same whatever the device locale.
                    text = text.toUpperCase(Locale.ENGLISH);
                    break;
                case LOWERCASE:
                    text = text.toLowerCase(Locale.ENGLISH);
                    break;
                case CAPITALIZE:
                    // Only the first character is raised, so "monday" becomes "Monday"; empty text
                    // is skipped.
                    if (!TextUtils.isEmpty(text)) {
                        text = text.substring(0, 1).toUpperCase(Locale.ENGLISH) + text.substring(1);
                    }
                    break;
                default:
                    break;
            }
        }
        // The font is resolved by the style's font name through the assets manager.
        typeface = manager.getTypeface(curConfiguration.getFont());

        // The data must be an IndicatorData at runtime. Color.parseColor throws
        // IllegalArgumentException for an unparseable colour.
        int newColor = Color.parseColor(curConfiguration.resolveColor((IndicatorData) uploadedData, drawerInfo));

        // Each comparison uses the value kept from the previous update, before the lines below
        // overwrite it.
        boolean colorChanged = curColor != newColor;
        boolean alphaChanged = curAlpha != alpha;
        boolean rotationChanged = curRotation != rotation;
        // TextUtils.equals treats two nulls as equal, so the initial null counts as different from
        // any real text.
        boolean textChanged = !TextUtils.equals(text, stringToDraw);
        boolean drawModeChanged = lowBitAmbient != lastDrawDimmed;

        curAlpha = alpha;
        curRotation = rotation;
        stringToDraw = text;
        curColor = newColor;
        lastDrawDimmed = lowBitAmbient;

        return triggerRedraw || rotationChanged || alphaChanged || textChanged || drawModeChanged || colorChanged;
    }

    @Override
    public String[] getPreloadUrls() {
        // Collects the font names of both styles, normal first, skipping a missing style or an
        // empty font. A normal font "a" with a dimmed style that has no font gives {"a"}, and the
        // same font in both styles appears twice.
        if(getConfigurations().getNormalMode() != null && !TextUtils.isEmpty(getConfigurations().getNormalMode().getFont())){
            if(getConfigurations().getDimmedMode() != null && !TextUtils.isEmpty(getConfigurations().getDimmedMode().getFont())){
                return new String[]{getConfigurations().getNormalMode().getFont(), getConfigurations().getDimmedMode().getFont()};
            }else{
                return new String[]{getConfigurations().getNormalMode().getFont()};
            }
        }else{
            if(getConfigurations().getDimmedMode() != null && !TextUtils.isEmpty(getConfigurations().getDimmedMode().getFont())){
                return new String[]{getConfigurations().getDimmedMode().getFont()};
            }else{
                return new String[0];
            }
        }
    }

    @Override
    public String[] getAllUrls() {
        return new String[0];
    }

    public IndicatorModes getConfigurations() {
        return configurations;
    }
}
