/*
 * Chooses the concrete Indicator class for a JSON object from its type string and lets Gson fill
 * that class from the same JSON. Six type strings are recognised; a missing, null or unrecognised
 * type raises IllegalArgumentException. After loading, an anchor that came without a type is given
 * CENTER.
 */
package com.quavonex.facescollection.library.indicators2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavonex.facescollection.library.indicators.AnchorType;

import java.lang.reflect.Type;

final class IndicatorDeserializer2 implements JsonDeserializer<Indicator> {
    @Override
    public Indicator deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jo = jsonElement.getAsJsonObject();
        JsonElement typeElement = jo.get("type");
        // An absent key and an explicit JSON null are both rejected before getAsString is called
        // on them.
        if (typeElement == null || typeElement.isJsonNull()) {
            throw new IllegalArgumentException("Type is not defined! cannot unserialize Indicator!!!!!");
        }
        Indicator result = null;
        if ("digitalIndicator".equals(typeElement.getAsString())) {
            result = jsonDeserializationContext.deserialize(jsonElement, TextIndicator.class);
        } else if ("imageIndicator".equals(typeElement.getAsString())) {
            // The abstract ImageIndicator type is passed here, so the concrete class is left to
            // the adapter the Gson context holds for ImageIndicator.
            result = jsonDeserializationContext.deserialize(jsonElement, ImageIndicator.class);
        } else if ("analogicIndicator".equals(typeElement.getAsString())) {
            result = jsonDeserializationContext.deserialize(jsonElement, BitmapIndicator.class);
        } else if ("image".equals(typeElement.getAsString())) {
            result = jsonDeserializationContext.deserialize(jsonElement, ImageLayer.class);

        } else if ("arcIndicator".equals(typeElement.getAsString())) {
            result = jsonDeserializationContext.deserialize(jsonElement, ArcIndicator.class);
        } else if ("linearLayout".equals(typeElement.getAsString())) {
            result = jsonDeserializationContext.deserialize(jsonElement, LayeredGroup.class);
        }

        // result is still null for any type string outside the chain above, and also when Gson
        // returns null for the element.
        if (result == null) {
            throw new IllegalArgumentException("Unrecognized type for indicator: " + typeElement.getAsString());
        } else if (result.getAnchor() != null && result.getAnchor().getType() == null) {
            result.getAnchor().setType(AnchorType.CENTER);
        }
        return result;
    }
}
