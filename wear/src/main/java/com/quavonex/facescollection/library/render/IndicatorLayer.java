package com.quavonex.facescollection.library.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.quavonex.facescollection.library.drawing.selection.FaceDrawer;
import com.quavonex.facescollection.library.drawing.selection.Layout;
import com.quavonex.facescollection.library.drawing.selection.Position;
import com.quavonex.facescollection.library.drawing.selection.RenderChooser;
import com.quavonex.facescollection.library.indicators2.Indicator;
import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.model.StandbyMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the indicators of a single layer and draws them.
 */
public class IndicatorLayer {
    private Indicator[] indicators;
    /**
     * A list of additional Drawers I might want to draw on layer
     */
    private List<FaceDrawer> drawers = new ArrayList<>();
    private RenderChooser drawingFilter;
    private transient Rect tempRect = new Rect();
    private AssetsManager assetsManager;
    /**
     * Context passed to the indicators on update
     */
    private Context context;
    private static final int DEFAULT_SHADOW_HEIGHT = 30;

    /**
     * Shared by every layer and changed inside draw, so all layers use the same gradient paint and
     * the same scratch rect.
     */
    private static final Paint shadowPaint = new Paint();
    private static final Rect shadowRect = new Rect(0, 0, 0, DEFAULT_SHADOW_HEIGHT);

    static {
        // Black at alpha 190 of 255. The gradient runs from transparent at y=0 to this shade at
        // y=DEFAULT_SHADOW_HEIGHT. CLAMP keeps this end shade for any area taller than 30.
        int shadowColor = Color.argb(190, 0, 0, 0);
        shadowPaint.setShader(new LinearGradient(0, 0, 0, DEFAULT_SHADOW_HEIGHT,
                Color.TRANSPARENT, shadowColor, Shader.TileMode.CLAMP));
    }


    /**
     * Throws on null indicators. The assets manager and context are stored as given and handed to every
     * indicator on update.
     */
    public IndicatorLayer(Indicator[] indicators, AssetsManager assetsManager, Context context) {
        if (indicators == null) {
            throw new NullPointerException("Indicators cannot be null");
        }
        this.indicators = indicators;
        this.assetsManager = assetsManager;
        this.context = context;
    }

    /**
     * Returns the smallest update interval among indicators that will be drawn, capped at 60000.
     * An indicator counts if it is visible in dimmed mode, if the face is not dimmed, or if the
     * standby mode is AVOID. With no indicators, or none counted, the result is 60000.
     */
    public int computeMinimum(boolean dimmed, DisplayFormat displayFormat) {
        int minimumUpdate = Integer.MAX_VALUE;
        for (Indicator indicator : indicators) {
            if (indicator.isVisibleInDimmed() || !dimmed || StandbyMode.AVOID.equals(displayFormat.getStandbyMode())) {
                minimumUpdate = Math.min(indicator.getUpdateInterval(), minimumUpdate);
            }
        }
        minimumUpdate = Math.min(minimumUpdate, 60000);
        return minimumUpdate;
    }

    public Layout createLayout(boolean dimmed, DisplayFormat displayFormat, Position position) {
        return new Layout(computeMinimum(dimmed, displayFormat), position);
    }

    /**
     * After release the layer cannot be reused. draw, computeMinimum and addDrawer would then
     * throw NullPointerException.
     */
    public void release() {
        indicators = null;
        drawingFilter = null;
        context = null;
        assetsManager = null;
        drawers.clear();
        drawers = null;
    }

    /**
     * Draw all indicators to canvas with dimmed check and bounds expanding if necessary.
     *
     * @param cachedData     Indicator draw data
     * @param canvas         to draw to
     * @param viewportBounds bounds of canvas
     * @param displayFormat  format to use
     * @param dimmed         whether the face is dimmed
     * @param shadowTop      area to cover with the shadow, or null
     */
    public void draw(IndicatorData cachedData, Canvas canvas, Rect viewportBounds, DisplayFormat displayFormat,
                                 boolean dimmed, Rect shadowTop) {
        // setDrawingFilter must be called before the first draw.
        if (drawingFilter == null) {
            throw new NullPointerException("DrawingFilter is null! set it!");
        }

        //normal standby = only in normal dimmed mode, but not in avoid
        boolean normalStandby = (dimmed && (displayFormat.getStandbyMode() == null || StandbyMode.NORMAL.equals(displayFormat.getStandbyMode())));

        int count = indicators.length;
        boolean isVisible;
        for (int i = 0; i < count; i++) {
            Indicator indicator = indicators[i];
            isVisible = drawingFilter.choose(indicator, dimmed, cachedData, displayFormat);

            if (isVisible) {
                if (indicator.update(cachedData, displayFormat, context, assetsManager, normalStandby)) {
                    // only expand bounds for the slots that were actually updated.
                    indicator.expandBounds(tempRect, viewportBounds, normalStandby);
                    // Reset after every use so the next indicator's expandBounds starts from an
                    // empty rect.
                    tempRect.set(0, 0, 0, 0);
                }
                indicator.draw(canvas, viewportBounds, normalStandby);
            }

            // Drawers run for every indicator, hidden ones included. They get its visibility, its
            // index and the total count.
            for (FaceDrawer drawer : drawers) {
                // Unlike normalStandby, a null standby mode yields false here.
                drawer.draw(indicator, canvas, isVisible, dimmed && StandbyMode.NORMAL.equals(displayFormat.getStandbyMode()), i, count);
            }
        }

        // draw the shadow gradient over the given area
        if (dimmed && shadowTop != null) {
            // The origin moves to shadowTop.top, and the rect is shifted back to y=0 so the
            // gradient, defined from 0 to 30, starts at the area's top. Example: shadowTop
            // (0,100,320,130) translates by 100 and draws (0,0,320,30).
            canvas.save();
            canvas.translate(0, shadowTop.top);
            shadowRect.set(shadowTop);
            shadowRect.offset(0, -shadowRect.top);
            canvas.drawRect(shadowRect, shadowPaint);
            canvas.restore();
        }
    }

    public void setDrawingFilter(RenderChooser drawingFilter) {
        this.drawingFilter = drawingFilter;
    }

    public void addDrawer(FaceDrawer drawer) {
        drawers.add(drawer);
    }
}
