package com.quavonex.facescollection.library.indicators2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.quavonex.facescollection.library.indicators.ParentAlignment;
import com.quavonex.facescollection.library.indicators.Anchor;
import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.render.ResourceLoader;

/**
 * Generic Abstraction for an indicator in a faceAbstraction.
 *
 */
public abstract class Indicator<T> {
    /**
     * Registered with Gson so the "type" member chooses the concrete indicator class.
     */
    public static final JsonDeserializer<Indicator> JSONDESERIALIZER = new IndicatorDeserializer2();
    public static final JsonSerializer<Indicator> JSONSERIALIZER = new IndicatorSerializer();
    private String type;

    private Anchor anchor;
    private String opacity;
    private String extraRotationExpr;

    /**
     * Decided once, on the first evalOpacity call, and never reset. Transient, so it is recomputed
     * after deserialization.
     */
    private transient Boolean isOpacityExpression = null;
    private boolean visibleInLight = true;
    private boolean visibleInDimmed = false;

    /**
     * Margins are in unscaled units and multiplied by the face scale when used.
     */
    private int marginStart = 0;
    private int marginEnd = 0;
    private ParentAlignment parentAlignment = null;


    protected Indicator() {
        // Default is a fixed, fully opaque value.
        opacity = "1";
    }

    /**
     * Compute margin scaled for the start of the indicator
     */
    public float scaleStart(float scale) {
        return marginStart * scale;
    }

    /**
     * Compute margin scaled for the end of the indicator
     */
    public float scaleEnd(float scale) {
        return marginEnd * scale;
    }

    /**
     * Eval Opacity, return an opacity between 0 (EMPTY) and 1 (FULL)
     */
    public float evalOpacity(DisplayFormat formatters, T argument) {
        float result = 1.0f;
        if (isOpacityExpression == null) {
            // A null opacity, for example from explicit JSON null, is treated as fully opaque.
            if (opacity == null) {
                opacity = "1";
            }
            isOpacityExpression = ResourceLoader.getResourceCache().isNotNumber(opacity);
        }
        if (isOpacityExpression) {
            // The expression result is returned as is, with no clamping to 0..1.
            result = (float) ResourceLoader.getResourceCache().evaluate(opacity, argument, formatters);
        } else {
            // A non-expression that is not a number throws NumberFormatException.
            result = Float.parseFloat(opacity);
        }
        return result;
    }

    /**
     * Draws the indicator on the provided canvas
     */
    public abstract void draw(Canvas canvas, Rect faceBounds, boolean dimmed);

    /**
     * Update Bounds so we can detect how big the conteiner for the face must be according to the indicators that we're using in the face...
     */
    public void expandBounds(Rect originalBounds, Rect facePositionBounds, boolean dimmed) {
    }


    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public void setParentAlignment(ParentAlignment parentAlignment) {
        this.parentAlignment = parentAlignment;
    }


    /**
     * Updates the current indicator's state
     *
     * @param dimmed        true if the WearFace is in AmbientMode
     * @return true if the state changed
     */
    public abstract boolean update(T data, DisplayFormat displayFormat, Context context, AssetsManager assetsManager, boolean dimmed);


    /**
     * Checks if the current indicator asks to be visible.
     */
    public boolean isVisible(boolean dimmed) {
        return dimmed ? isVisibleInDimmed() : isVisibleInLight();
    }

    protected float computeRotation(Object data, DisplayFormat displayFormat) {
        // A null or empty expression means no extra rotation.
        if (TextUtils.isEmpty(extraRotationExpr)) {
            return 0.0f;
        } else {
            return (float) ResourceLoader.getResourceCache().evaluate(extraRotationExpr, data, displayFormat);
        }
    }

    /**
     * Gets the update Interval of the current indicator (in millis).
     */
    public int getUpdateInterval() {
        // Default is one minute, 60 * 1000 = 60000 ms.
        return 60 * 1000;
    }

    /**
     * Computes the total scaled margin for this indicator.
     */
    public float getTotalMargin(float scale) {
        // With margins 10 and 6 at scale 1.5 this gives 15 + 9 = 24.
        return scaleStart(scale) + scaleEnd(scale);
    }

    public abstract String[] getPreloadUrls();

    public abstract String[] getAllUrls();

    /**
     * visibleInLight, margins and parentAlignment are left out here and in hashCode, so the two
     * stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Indicator indicator = (Indicator) o;

        if (visibleInDimmed != indicator.visibleInDimmed) return false;
        if (anchor != null ? !anchor.equals(indicator.anchor) : indicator.anchor != null)
            return false;
        if (extraRotationExpr != null ? !extraRotationExpr.equals(indicator.extraRotationExpr) : indicator.extraRotationExpr != null)
            return false;
        if (opacity != null ? !opacity.equals(indicator.opacity) : indicator.opacity != null)
            return false;
        return !(type != null ? !type.equals(indicator.type) : indicator.type != null);

    }

    @Override
    public int hashCode() {
        int result = visibleInDimmed ? 1 : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (anchor != null ? anchor.hashCode() : 0);
        result = 31 * result + (opacity != null ? opacity.hashCode() : 0);
        result = 31 * result + (extraRotationExpr != null ? extraRotationExpr.hashCode() : 0);
        return result;
    }

    public boolean isVisibleInLight() {
        return visibleInLight;
    }

    public boolean isVisibleInDimmed() {
        return visibleInDimmed;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public ParentAlignment getParentAlignment() {
        return parentAlignment;
    }
}
