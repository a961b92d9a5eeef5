/*
 * Draws one image on a watch face, chosen by matching a computed value against an ordered list of
 * thresholds. Gson builds it from JSON through ImageIndicatorDeserializer, which reads the what
 * key and uses LIST_INDICATORS to pick the concrete subclass; the transient fields hold runtime
 * state that Gson skips. Each update computes the value, extra rotation and opacity, and reloads
 * the bitmap from the AssetsManager only on a change, the first call or an ambient switch. draw
 * and expandBounds both read that bitmap, so update has to run before either of them.
 */
package com.quavonex.facescollection.library.indicators2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.quavonex.facescollection.library.StringResources;
import com.quavonex.facescollection.library.indicators.IndicatorInfo;
import com.quavonex.facescollection.library.angle.ClockAngle;
import com.quavonex.facescollection.library.angle.FaceUnitAngle;
import com.quavonex.facescollection.library.angle.ForecastUnitAngle;
import com.quavonex.facescollection.library.angle.ForecastUnitAngleAlt;
import com.quavonex.facescollection.library.angle.GaugeAngle;
import com.quavonex.facescollection.library.angle.KindAngle;
import com.quavonex.facescollection.library.angle.LevelAngle;
import com.quavonex.facescollection.library.angle.MeasureAngle;
import com.quavonex.facescollection.library.angle.TemplateAngle;
import com.quavonex.facescollection.library.angle.UnitAngle;
import com.quavonex.facescollection.library.angle.ValueAngle;
import com.quavonex.facescollection.library.angle.ValueAngleAlt;
import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.render.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageIndicator<T> extends Indicator<T> {
    /**
     * One matrix is shared by every instance; draw refills it through ResourceLoader.buildMatrix
     * before each use, so it carries no state from one draw to the next.
     */
    private static final Matrix drawingMatrix = new Matrix();
    /**
     * Maps each what key to the subclass Gson instantiates for it; ImageIndicatorDeserializer
     * looks keys up here, so a new subclass needs an entry here before it can be loaded.
     */
    public static IndicatorInfo[] LIST_INDICATORS = new IndicatorInfo[]{
            new IndicatorInfo(StringResources.indicator_name_digital_curTemp, "curTemp", ValueAngle.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_hours, "pressure", LevelAngle.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_minutes, "humidity", GaugeAngle.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_seconds, "moonPhase", KindAngle.class),
            new IndicatorInfo(StringResources.indicator_name_digital_dateFormat, "phoneBattery", MeasureAngle.class),
            new IndicatorInfo(StringResources.indicator_name_digital_ampm, "wearBattery", ValueAngleAlt.class),
            new IndicatorInfo(StringResources.indicator_name_digital_curWeather, "curWeather", UnitAngle.class),
            new IndicatorInfo(StringResources.indicator_name_digital_tomorrowWeather, "tomorrowWeather", ForecastUnitAngleAlt.class),
            new IndicatorInfo(StringResources.indicator_name_digital_dayAfterTomorrowWeather,
                    "dayAfterTomorrowWeather", FaceUnitAngle.class),
            new IndicatorInfo(StringResources.indicator_name_digital_thirdDayWeather, "thirdDayWeather", ForecastUnitAngle.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_hours, "hours", ClockAngle.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_minutes, "minutes", ClockAngle.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_seconds, "seconds", ClockAngle.class),
            new IndicatorInfo(StringResources.indicator_name_analogic_raw, "raw", TemplateAngle.class),
    };
    public static final JsonDeserializer<ImageIndicator> JSONDESERIALIZER = new ImageIndicatorDeserializer();
    /**
     * Bitmap bounds scaled in expandBounds and later passed to buildMatrix in draw; the verbose
     * branch shifts it and then restores it.
     */
    private transient Rect calcRect = new Rect();
    private transient float curValue = 0.0F;
    private transient float curRotation = 0.0F;
    private transient Point offset = new Point();
    private transient Point pivot = new Point();
    /**
     * Checked in array order by updateBitmap, so the first match wins where conditions overlap:
     * with lessThan 10 listed before inclusiveRange [0,100], a value of 5 picks the lessThan
     * entry.
     */
    private Threshold[] thresholds;
    private transient Threshold curThreshold;
    private transient int curAlpha = 255;
    private transient Bitmap curBitmap;
    private String what;
    /**
     * Optional; while it is null, curColorFilter stays null and draw sets no color filter.
     */
    private ColorFilterHolder layerColorFilter;
    private transient PorterDuffColorFilter curColorFilter;
    /**
     * Makes the first update report a change and load a bitmap even when value, rotation and alpha
     * all equal their starting defaults of 0, 0 and 255.
     */
    private transient boolean isFirstCalc = true;
    private transient boolean lastWasDimmed = true;

    protected ImageIndicator() {

    }

    /**
     * Picks the first threshold matching curValue and loads its image, taking the dimmed URL when
     * dimmed and one is set.
     */
    private void updateBitmap(boolean dimmed, AssetsManager assetsManager) {
        curThreshold = null;
        for (int i = 0; i < thresholds.length && curThreshold == null; i++) {
            if (thresholds[i].matches(curValue)) {
                curThreshold = thresholds[i];
            }
        }
        // Every reachable value must be covered by some threshold; a gap, an empty array or NaN,
        // which fails every comparison, ends in this exception.
        if (curThreshold == null) {
            throw new IllegalArgumentException("No threshold valid for Value: " + curValue);
        }
        curBitmap = assetsManager.getBitmap(curThreshold.getUrlFor(dimmed));
        if (layerColorFilter != null) {
            curColorFilter = layerColorFilter.getColorFilter(dimmed);
        }
    }


    /**
     * Computes from the received data the value used to pick the matching threshold.
     */
    public abstract float computeValue(T data, DisplayFormat displayFormat);

    /**
     * @return the key that selects the concrete indicator type in {@link #LIST_INDICATORS}
     */
    public String getWhat() {
        return what;
    }

    /**
     * Draws the ImageIndicator on the provided canvas
     */
    @Override
    public void draw(Canvas canvas, Rect faceBounds, boolean dimmed) {
        // Places the bitmap from the face bounds, scaled bounds, pivot, offset, anchor and the
        // extra rotation computed by the last update.
        ResourceLoader.buildMatrix(drawingMatrix, faceBounds, curBitmap, calcRect, pivot, offset, getAnchor(), curRotation);
        // defaultPaint is shared, so alpha and filter are set just for this bitmap and reset after
        // it; without the reset the next drawing with this paint would inherit them.
        ResourceLoader.defaultPaint.setAlpha(curAlpha);
        ResourceLoader.defaultPaint.setColorFilter(curColorFilter);
        if (ResourceLoader.verbose) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            // calcRect is copied and restored because offset moves it in place, and the next
            // expandBounds or buildMatrix call reads it.
            Rect old = new Rect(calcRect);
            calcRect.offset(offset.x, offset.y);
            paint.setColor(Color.GREEN);
            canvas.drawRect(calcRect, paint);
            calcRect.set(old);
        }
        canvas.drawBitmap(curBitmap, drawingMatrix, ResourceLoader.defaultPaint);
        ResourceLoader.defaultPaint.setColorFilter(null);
        ResourceLoader.defaultPaint.setAlpha(255);
    }

    /**
     * Update Bounds so we can detect how big the conteiner for the face must be according to the indicators that we're using in the face...
     */
    @Override
    public void expandBounds(Rect originalBounds, Rect facePositionBounds, boolean dimmed) {
        // The bounds come from the current bitmap, so they follow the threshold chosen by the last
        // update.
        ResourceLoader.fillRectFromBitmap(curBitmap, calcRect);

        //I'm using these bounds so I need them to be scaled
        float scale = facePositionBounds.width() / 320.0F;
        // Sizes are measured against a face 320 wide; the float division makes a 400-wide face
        // give 400 / 320.0F = 1.25 rather than 1.
        ResourceLoader.scaleRect(calcRect, scale, scale);
        // union only grows originalBounds, so calling this for several indicators yields one rect
        // covering all of them.
        originalBounds.union(calcRect);
    }


    @Override
    public boolean update(T data, DisplayFormat displayFormat, Context context, AssetsManager assetsManager, boolean dimmed) {
        boolean result = false;
        float newValue = computeValue(data, displayFormat);
        float newRotation = computeRotation(data, displayFormat);
        // Opacity from 0 to 1 becomes an alpha truncated to an int: 0.5 gives 127, and 1 gives
        // 255.
        int newAlpha = (int) (255 * evalOpacity(displayFormat, data));
        boolean newAlphaIsDifferent = (curAlpha != newAlpha);
        boolean changedValue = (curValue != newValue);
        boolean newRotationIsDifferent = (curRotation != newRotation);
        curAlpha = newAlpha;
        curValue = newValue;
        curRotation = newRotation;
        // The color filter is refreshed on every call, not only when result is true, so it tracks
        // dimmed even when nothing else changes.
        if (layerColorFilter != null) {
            curColorFilter = layerColorFilter.getColorFilter(dimmed);
        }

        // lastWasDimmed starts true, so a first update that is not dimmed also counts as a change.
        boolean changedDimmed = lastWasDimmed != dimmed;
        lastWasDimmed = dimmed;
        // True on the first call, and afterwards whenever value, rotation, alpha or ambient mode
        // differs from the previous call; a rotation or alpha change alone also reloads the
        // bitmap.
        result = changedValue || newRotationIsDifferent || newAlphaIsDifferent || isFirstCalc || changedDimmed;
        isFirstCalc = false;
        if (result) {
            updateBitmap(dimmed, assetsManager);
        }
        return result;
    }

    @Override
    public String[] getPreloadUrls() {
        return new String[0];
    }

    @Override
    public String[] getAllUrls() {
        List<String> list = new ArrayList<>();
        // Lists each normal and dimmed image URL once, in threshold order.
        for (Threshold threshold : thresholds) {
            if (!list.contains(threshold.getUrl())) {
                list.add(threshold.getUrl());
            }
            // getUrlFor(true) returns the normal URL when no dimmed one is set, and the contains
            // check then drops it as a duplicate.
            String dimmedUrl = threshold.getUrlFor(true);
            if (!TextUtils.isEmpty(dimmedUrl) && !list.contains(dimmedUrl)) {
                list.add(dimmedUrl);
            }
        }
        String[] result = new String[list.size()];
        list.toArray(result);
        return result;
    }
}
