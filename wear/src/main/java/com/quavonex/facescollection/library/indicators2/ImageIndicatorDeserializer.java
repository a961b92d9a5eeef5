/*
 * Turns a JSON image indicator into the concrete ImageIndicator subclass named by its what key, by
 * looking the key up in ImageIndicator.LIST_INDICATORS and handing the same JSON back to Gson with
 * that class.
 */
package com.quavonex.facescollection.library.indicators2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavonex.facescollection.library.indicators.IndicatorInfo;

import java.lang.reflect.Type;

final class ImageIndicatorDeserializer implements JsonDeserializer<ImageIndicator> {
    @Override
    public ImageIndicator deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jo = jsonElement.getAsJsonObject();
        String what = jo.get("what").getAsString();
        int index = IndicatorInfo.indexOf(what, ImageIndicator.LIST_INDICATORS);
        // An index of -1 means the key is not listed, so loading stops here rather than building
        // an unknown class.
        if (index == -1) {
            throw new IllegalArgumentException("Unknown what for ImageIndicator: " + what);
        }
        return jsonDeserializationContext.deserialize(jsonElement, ImageIndicator.LIST_INDICATORS[index].getClazz());
    }
}
