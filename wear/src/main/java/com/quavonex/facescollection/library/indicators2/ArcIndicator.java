/*
 * Draws a progress value as a ring of equal arc segments separated by gaps, using sizes from a
 * 320-unit-wide design scaled to the real display. update reads the fraction from a normalizer
 * that is built lazily from the 'what' key, takes rotation and opacity from the inherited helpers,
 * and reports whether any of them changed. expandBounds then builds the paint and the bounding box
 * for the display width and dimmed state. draw reads that paint and box, so expandBounds must run
 * before the first draw.
 */
package com.quavonex.facescollection.library.indicators2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.Rotation;
import com.quavonex.facescollection.library.indicators.IndicatorInfo;
import com.quavonex.facescollection.library.indicator.normalizer.ClockNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.NamedNormalizer;
import com.quavonex.facescollection.library.indicator.normalizer.Normalizer;

public class ArcIndicator<T> extends Indicator<T> {

    /**
     * Key looked up in BitmapIndicator.LIST_INDICATORS to choose the normalizer class.
     */
    private String what;

    /**
     * Passed to NamedNormalizer only when the looked-up class is that one.
     */
    private String template;

    private float radius;

    private int thickness;

    private Rotation direction;

    /**
     * Angles in degrees: where the first segment starts, how far a full value reaches, and the
     * length of each segment and of the gap after it.
     */
    private float startingRotationDegrees, maxExcursionDegrees, arcStepDegrees, gutterStepDegrees;

    private String color;

    /**
     * Replaces color in dimmed mode, unless it is empty.
     */
    private String colorDimmed;

    private Normalizer<T> progressRetriever;

    /**
     * Transient fields are skipped by serialization and are built at run time.
     */
    private transient RectF arcRect = null;

    private transient float extraRotationAngle;

    private transient float curPercentage;

    private transient int curAlpha;

    private transient float scaledRadius;

    private transient Paint arcPaint;

    private transient Point pivot = new Point();

    private transient Rect rectIngombro;

    private transient Boolean lastDrawDimmedStatus;

    public ArcIndicator(){
        curAlpha = 255;
        extraRotationAngle = 0;
        // Starting at -1 makes the first update report a change for any real fraction.
        curPercentage = -1;
    }

    /**
     * Maps a length from the 320-unit design scale to the display; for example, radius 100 on a
     * 400-pixel display gives 125.
     */
    private float scaleToDisplay(float inCampione, int targetDisplaySize){
        return targetDisplaySize * inCampione / 320.0F;
    }

    private float retrieveValue(T data, DisplayFormat drawerInfo){
        return getProgressRetriever().valueAt(data, drawerInfo);
    }

    private void initPaint(int displaySize, boolean dimmed){
        scaledRadius = scaleToDisplay(radius, displaySize);
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.parseColor( dimmed && !TextUtils.isEmpty(colorDimmed) ?  colorDimmed : color));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(scaleToDisplay(thickness, displaySize));

        // The box side is the diameter minus one stroke width because the stroke is centred on the
        // oval edge; its outer edge then lands on the full radius. Radius 100 with thickness 10 at
        // 320 gives a side of 190.
        if(rectIngombro == null){
            rectIngombro = new Rect(0, 0, (int)(scaledRadius*2 - arcPaint.getStrokeWidth()),
                    (int)(scaledRadius*2 - arcPaint.getStrokeWidth()));
        }
        if(arcRect == null){
            arcRect = new RectF(rectIngombro);
        }
    }

    /**
     * A null or clockwise direction gives 1.
     */
    private int getDirectionSign(){
        return Rotation.COUNTERCLOCKWISE.equals(direction) ? -1 : 1;
    }

    /**
     * Built on first use: ClockNormalizer gets the key, NamedNormalizer gets the template, and any
     * other class is made through its no-argument constructor. An unknown key throws
     * IllegalArgumentException, and any failure while building is rethrown as RuntimeException.
     */
    public Normalizer<T> getProgressRetriever() {
        if(progressRetriever == null){
            int index = IndicatorInfo.indexOf(what, BitmapIndicator.LIST_INDICATORS);
            if(index == -1){
                throw new IllegalArgumentException("Unknown what: " + what);
            }
            try {
                Class clazz = BitmapIndicator.LIST_INDICATORS[index].getClazz();

                if(clazz.equals(ClockNormalizer.class)){
                    setProgressRetriever(new ClockNormalizer(what));
                } else if(clazz.equals(NamedNormalizer.class)){
                    setProgressRetriever(new NamedNormalizer(template));
                } else {
                    setProgressRetriever((Normalizer<T>) clazz.newInstance());
                }
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
        }
        return progressRetriever;
    }

    @Override
    public void draw(Canvas canvas, Rect targetRect, boolean lowBitAmbient) {
        canvas.save();

        arcPaint.setAlpha(curAlpha);

        // The anchor places the box inside targetRect and writes its position into pivot.
        getAnchor().positionScaled(rectIngombro, targetRect, pivot);

        // Resetting to the origin before shifting stops offsets from earlier draws from adding up.
        arcRect.offsetTo(0, 0);
        arcRect.offset(pivot.x, pivot.y);

        // Turns the canvas so that the arc's 0° points to the top instead of the right.
        canvas.rotate(-90, arcRect.centerX(), arcRect.centerY());

        // The progress is drawn as arc segments separated by gutters; the last segment may be partial
        float numCampioniQuoziente = (float) ((double) maxExcursionDegrees*curPercentage/((double) gutterStepDegrees+arcStepDegrees));
        float numGradiCampione = (float) (arcStepDegrees/((double) gutterStepDegrees+ arcStepDegrees));

        int indexCampioneParziale = (int)numCampioniQuoziente;

        // The loop runs for every started slot. In the example above i runs from 0 to 12, and slot
        // 12 draws 0.48/0.667 of 10, which is 7.2°. An exact 12.0 draws no partial segment, and
        // min caps a remainder that falls in the gap at a full segment.
        for( int i = 0 ; i < numCampioniQuoziente ; i++){
            float currentArcStepDegrees = arcStepDegrees;
            if(indexCampioneParziale == i){
                currentArcStepDegrees *= Math.min(numGradiCampione, numCampioniQuoziente - indexCampioneParziale) / numGradiCampione;
            }
            // Each slot starts one slot length further along in the chosen direction, shifted by
            // the live rotation, and its sweep takes the same sign.
            canvas.drawArc(arcRect, extraRotationAngle + startingRotationDegrees + (i*getDirectionSign())*(gutterStepDegrees+arcStepDegrees), currentArcStepDegrees*getDirectionSign(), false, arcPaint);
        }

        canvas.restore();
    }

    @Override
    public void expandBounds(Rect previousBounds, Rect targetDisplaySize, boolean lowBitAmbient) {
        // The paint is rebuilt on every call so that colour and stroke follow the dimmed state and
        // the display width.
        initPaint(targetDisplaySize.width(), lowBitAmbient);

        previousBounds.union(rectIngombro);
    }

    public void setProgressRetriever(Normalizer progressRetriever) {
        this.progressRetriever = progressRetriever;
    }

    @Override
    public boolean update(T data, DisplayFormat drawerInfo, Context context, AssetsManager manager, boolean lowBitAmbient) {
        float newPercentage = retrieveValue(data, drawerInfo);
        boolean percentageChanged = newPercentage != curPercentage;
        curPercentage = newPercentage;

        float newExtraRotation = computeRotation(data, drawerInfo);
        boolean extraRotationChanged = newExtraRotation != extraRotationAngle;
        extraRotationAngle = newExtraRotation;

        // The opacity is scaled by 255 and truncated, so 0.5 gives 127.
        int newAlpha = (int)(evalOpacity(drawerInfo, data) * 0xFF);
        boolean alphaChanged = newAlpha != curAlpha;
        curAlpha = newAlpha;

        // This is true on the first call, while the stored state is null, and whenever
        // lowBitAmbient flips.
        boolean dimChanged = !(lastDrawDimmedStatus != null && lastDrawDimmedStatus.booleanValue() == lowBitAmbient);
        lastDrawDimmedStatus = lowBitAmbient;

        return percentageChanged || extraRotationChanged || alphaChanged || dimChanged;
    }

    @Override
    public int getUpdateInterval() {
        // Clock-driven arcs use the normalizer's own refresh interval; the call also builds the
        // normalizer if needed.
        if(getProgressRetriever() instanceof ClockNormalizer){
            return ((ClockNormalizer) progressRetriever).getUpdateInterval();
        }else{
            return super.getUpdateInterval();
        }
    }

    @Override
    public String[] getPreloadUrls() {
        return new String[0];
    }

    @Override
    public String[] getAllUrls() {
        return new String[0];
    }
}
