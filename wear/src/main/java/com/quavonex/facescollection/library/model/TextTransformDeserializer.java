package com.quavonex.facescollection.library.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * Maps a JSON null to NONE and any other value to the constant with exactly that name. "UPPERCASE"
 * works, but "uppercase" makes valueOf throw IllegalArgumentException.
 */
final class TextTransformDeserializer implements JsonDeserializer<TextTransform> {
    @Override
    public TextTransform deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonNull()) {
            return TextTransform.NONE;
        } else {
                return TextTransform.valueOf(json.getAsString());
        }
    }
}
