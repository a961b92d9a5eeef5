/*
 * Text style read from JSON by TextStyleDeserializer, which fills its package-private fields
 * directly. The color is either a literal starting with # or a name that ResourceLoader's cache
 * resolves against the current indicator data and display format.
 */
package com.quavonex.facescollection.library.model;

import android.text.TextUtils;

import com.google.gson.JsonDeserializer;
import com.quavonex.facescollection.library.info.IndicatorData;
import com.quavonex.facescollection.library.render.ResourceLoader;

public class TextStyle {
    public static final JsonDeserializer<TextStyle> JSON_DESERIALIZER = new TextStyleDeserializer();
    /**
     * Null when the JSON gives no font; AssetsManager.getTypeface maps a null or empty name to the
     * default typeface.
     */
    String font;
    String color;
    Integer fontSize;
    TextTransform transform;

    public String getFont() {
        return font;
    }

    public String resolveColor(IndicatorData data, DisplayFormat format) {
        // A null or empty color is returned unchanged, so callers may get null or an empty string
        // here.
        if (TextUtils.isEmpty(color)) {
            return color;
        } else {
            if (color.startsWith("#")) {
                return color;
            } else {
                // Not a literal color: resolve it as a named value
                return ResourceLoader.getResourceCache().resolveColor(color, data, format);
            }
        }
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public TextTransform getTransform() {
        return transform;
    }
}
