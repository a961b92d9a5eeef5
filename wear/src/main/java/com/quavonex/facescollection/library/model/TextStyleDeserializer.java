package com.quavonex.facescollection.library.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Builds a TextStyle from a JSON object and returns null for a JSON null.
 */
final class TextStyleDeserializer implements JsonDeserializer<TextStyle> {
    @Override
    public TextStyle deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonNull()) {
            return null;
        } else {
            JsonObject jsonObject = json.getAsJsonObject();
            TextStyle textStyle = new TextStyle();
            // font is optional and stays null when absent. color and fontSize are required: when
            // one is missing, get returns null and the getAs call on it throws
            // NullPointerException.
            textStyle.font = jsonObject.has("font") ? jsonObject.get("font").getAsString() : null;
            textStyle.color = jsonObject.get("color").getAsString();
            textStyle.fontSize = jsonObject.get("fontSize").getAsInt();
            // A missing transform key passes a null element, which Gson deserializes to null, so
            // the check below falls back to NONE.
            textStyle.transform = context.deserialize(jsonObject.get("transform"), TextTransform.class);
            if (textStyle.transform == null) {
                textStyle.transform = TextTransform.NONE;
            }
            return textStyle;
        }
    }
}
