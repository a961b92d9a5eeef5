/*
 * Draws one bitmap on the dial, rotated by an angle derived from a value that the what field
 * selects. update must run before draw. It computes that value, an extra rotation and an alpha,
 * picks the colour filter and the normal or dimmed bitmap, and reports whether the first three
 * changed. draw then turns this cached state into a matrix through ResourceLoader and paints with
 * its shared paint. The Normalizer behind the value is created on first use from LIST_INDICATORS.
 */
package com.quavonex.facescollection.library.indicators2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;

import com.quavonex.facescollection.library.StringResources;
import com.quavonex.facescollection.library.indicators.IndicatorInfo;
import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.Rotation;
import com.quavonex.facescollection.library.render.ResourceLoader;
import com.quavonex.facescollection.library.indicator.normalizer.ClockNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.DayOfYearNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.HumidityNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.IntervalNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.MonthProgressNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.NamedNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.Normalizer;
import com.quavonex.facescollection.library.indicator.normalizer.PhoneBatteryNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.PressureNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.SeasonNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.TemperatureNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.WearBatteryNormalizer;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Equality and hash leave out the per-frame fields that update and draw rewrite, so two indicators
 * with the same settings compare equal whatever they last drew.
 */
@EqualsAndHashCode(callSuper = true, exclude = {"curPercentage", "calcRect", "offset", "pivot", "curColorFilter", "toDraw", "curAlpha", "extraRotationAngle"})
public class BitmapIndicator<T> extends Indicator<T> {

    // One Matrix serves every instance; draw hands it to buildMatrix right before each drawBitmap
    // rather than allocating one per frame.
    private static final Matrix drawingMatrix = new Matrix();
    // Maps each what code to a name resource and a Normalizer class for getOrCreateRetriever.
    // ClockNormalizer and NamedNormalizer entries get constructor arguments; every other class
    // needs a no-argument constructor.
    public static IndicatorInfo[] LIST_INDICATORS = {new IndicatorInfo(StringResources.indicator_name_digital_curTemp, "curTemp", TemperatureNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_hours, "hours", ClockNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_minutes, "minutes", ClockNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_seconds, "seconds", ClockNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_smoothseconds, "smoothseconds", ClockNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_hours24, "hours24", ClockNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_humidity, "humidity", HumidityNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_pressure, "pressure", PressureNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_phonebattery, "phoneBattery", PhoneBatteryNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_wearbattery, "wearBattery", WearBatteryNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_season, "season", SeasonNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_sunrisesunsetprogress, "sunriseSunsetProgress", IntervalNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_daysInYear, "daysInYear", DayOfYearNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_raw, "dayInMonthProgress", MonthProgressNormalizer.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_raw, "raw", NamedNormalizer.class)
    };

    @Getter
    protected String url;

    @Getter
    protected String urlDimmed;

    @Getter
    protected Rotation direction;

    // Starting angle and full sweep used by computeAngle for a value of 0 and 1.
    @Getter
    protected float startingRotationDegrees;
    @Getter
    protected float maxExcursionDegrees;

    // Key into LIST_INDICATORS; an unknown value makes the first value computation throw.
    @Getter
    private String what;
    // Passed only to NamedNormalizer, that is, for the "raw" entry.
    private String template;
    // Optional; when null, curColorFilter keeps whatever it held before, null at first.
    private ColorFilterHolder layerColorFilter;
    private Normalizer<T> percentageRetriever;
    // Last value from update; computeAngle reads it through the getter.
    @Getter
    private transient float curPercentage = 0f;
    // calcRect, offset and pivot are scratch objects handed to buildMatrix on each draw.
    private transient Rect calcRect = new Rect();

    private transient Point offset = new Point();

    private transient Point pivot = new Point();

    // Null until the first update, so draw and expandBounds depend on update having run.
    private transient Bitmap toDraw;

    private transient PorterDuffColorFilter curColorFilter;

    // Fully opaque until update sets the computed alpha.
    private transient int curAlpha = 255;

    private transient float extraRotationAngle = 0f;

    public BitmapIndicator() {
    }


    // Delegates to the lazily built Normalizer, so the first call can throw for an unknown what.
    protected float computeValue(final T data, final DisplayFormat displayFormat) {
        return getOrCreateRetriever().valueAt(data, displayFormat);
    }

    @Override
    public void draw(final Canvas canvas, final Rect bounds, final boolean dimmed) {

        ResourceLoader.buildMatrix(drawingMatrix, bounds, toDraw, calcRect, pivot, offset, getAnchor(), computeAngle());

        // Alpha and filter go onto the shared defaultPaint and are reset to opaque and unfiltered
        // after drawing, so later users of that paint see no leftover state.
        ResourceLoader.defaultPaint.setAlpha(curAlpha);
        if (curColorFilter != null) {
            ResourceLoader.defaultPaint.setColorFilter(curColorFilter);
        }

        canvas.drawBitmap(toDraw, drawingMatrix, ResourceLoader.defaultPaint);

        ResourceLoader.defaultPaint.setColorFilter(null);
        ResourceLoader.defaultPaint.setAlpha(255);
    }

    @Override
    public void expandBounds(final Rect result, final Rect facePositionBounds, final boolean dimmed) {
        // Uses the bitmap the last update picked, whatever the dimmed flag here, and scales its
        // size by the face-to-320 ratio; a 640-wide face gives scaleX 2.
        ResourceLoader.fillRectFromBitmap(toDraw, result);

        float scaleX = facePositionBounds.width() / 320.0f;
        float scaleY = facePositionBounds.height() / 320.0f;

        ResourceLoader.scaleRect(result, scaleX, scaleY);
    }

    public void setPercentageRetriever(Normalizer<T> percentageRetriever) {
        this.percentageRetriever = percentageRetriever;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BitmapIndicator;
    }


    @Override
    public boolean update(final T data,
                          final DisplayFormat displayFormat,
                          final Context context,
                          final AssetsManager assetsManager,
                          final boolean dimmed) {

        boolean updated = false;

        float newPercentage = computeValue(data, displayFormat);
        // Exact float comparison, so any change at all counts.
        boolean percentageChanged = newPercentage != curPercentage;
        curPercentage = newPercentage;


        float newExtraRotation = computeRotation(data, displayFormat);
        boolean rotationHasChanged = newExtraRotation != extraRotationAngle;
        extraRotationAngle = newExtraRotation;


        // The opacity factor is scaled by 255 and truncated, so 0.5 gives 127.
        int newAlpha = (int) (evalOpacity(displayFormat, data) * 255f);
        boolean alphaChanged = curAlpha != newAlpha;

        curAlpha = newAlpha;

        updated = percentageChanged || rotationHasChanged || alphaChanged;

        if(layerColorFilter!=null){
            curColorFilter = layerColorFilter.getColorFilter(dimmed);
        }

        // The bitmap is fetched on every update, chosen by the dimmed state; without a dimmed
        // image the normal one is drawn.
        toDraw = assetsManager.getBitmap(dimmed && !TextUtils.isEmpty(getUrlDimmed()) ? getUrlDimmed() : getUrl());


        // True only when the value, extra rotation or alpha changed; a switch of bitmap or colour
        // filter alone returns false.
        return updated;
    }

    @Override
    public int getUpdateInterval() {

        // Calling getOrCreateRetriever first ensures percentageRetriever is set before the cast.
        // Clock-driven indicators take the clock normalizer's interval, and all others the
        // inherited one.
        if (getOrCreateRetriever() instanceof ClockNormalizer)
            return ((ClockNormalizer) percentageRetriever).getUpdateInterval();

        return super.getUpdateInterval();
    }

    @Override
    public String[] getPreloadUrls() {
        // Nothing is preloaded, while getAllUrls names both images; the dimmed URL there may be
        // null or empty.
        return new String[0];
    }

    @Override
    public String[] getAllUrls() {
        return new String[]{getUrl(), getUrlDimmed()};
    }

    // Clockwise: start 0, excursion 360 and 25% give 90 degrees. Only COUNTERCLOCKWISE gives -90;
    // a missing direction is clockwise, as in ArcIndicator. The extra rotation is then added.
    protected float computeAngle() {
        float finalAngle;
        final float percentage = getCurPercentage();
        if (!Rotation.COUNTERCLOCKWISE.equals(direction))
            finalAngle = startingRotationDegrees + percentage * maxExcursionDegrees;
        else
            finalAngle = startingRotationDegrees - percentage * maxExcursionDegrees;

        // The extra rotation is added after the direction is applied, so it always turns the same
        // way.
        finalAngle += extraRotationAngle;

        return finalAngle;
    }

    public Normalizer<T> getOrCreateRetriever() {
        if (percentageRetriever == null) {
            final int index = IndicatorInfo.indexOf(what, LIST_INDICATORS);
            // This exception is thrown outside the try below, so it reaches the caller unwrapped.
            if (index == -1) {
                throw new IllegalArgumentException("Unknown what: " + what);
            }
            try {
                final Class percentageRetrieverClazz = LIST_INDICATORS[index].getClazz();
                Normalizer<T> retriever;
                if (percentageRetrieverClazz.equals(ClockNormalizer.class)) {
                    // The what code goes to ClockNormalizer, so one class serves hours, minutes,
                    // seconds and the rest.
                    retriever = (Normalizer<T>) (Normalizer) new ClockNormalizer(what);
                } else if (percentageRetrieverClazz.equals(NamedNormalizer.class)) {
                    retriever = (Normalizer<T>) (Normalizer) new NamedNormalizer(template);
                } else {
                    // Every other listed class is created by reflection through its no-argument
                    // constructor.
                    retriever = (Normalizer<T>) percentageRetrieverClazz.newInstance();
                }
                setPercentageRetriever(retriever);
            } catch (Throwable exc) {
                // Any creation failure is wrapped, and percentageRetriever stays null, so the next
                // call tries again.
                throw new RuntimeException(exc);
            }

        }
        return percentageRetriever;
    }



}
