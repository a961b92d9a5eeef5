/*
 * Builds its text by formatting the template through the shared resource cache with the current
 * data and display format. needsRedraw stores the result and reports whether it differs from the
 * stored one, and buildText returns the stored string.
 */
package com.quavonex.facescollection.library.indicator;

import android.content.Context;
import android.text.TextUtils;

import com.quavonex.facescollection.library.indicators2.TextIndicator;
import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.render.ResourceLoader;

/**
 * Template Text.
 */
public class TemplateText extends TextIndicator<IndicatorData> {
    private String template;
    /**
     * Left out of serialization. It is null until the first needsRedraw call.
     */
    private transient String curString;

    @Override
    public String buildText(Context context) {
        return curString;
    }

    @Override
    public boolean needsRedraw(IndicatorData indicatorData, DisplayFormat format) {
        String newStr = ResourceLoader.getResourceCache().format(template, indicatorData, format);
        // TextUtils.equals treats two nulls as equal, so a null result on the first call reports
        // no change.
        boolean changed = !TextUtils.equals(newStr, curString);
        curString = newStr;
        return changed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        TemplateText that = (TemplateText) o;
        // Equality and the hash cover the template and superclass state but not curString, and
        // both need a non-null template.
        if (!template.equals(that.template)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + template.hashCode();
        return result;
    }
}
