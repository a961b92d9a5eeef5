/*
 * Reads a rotation from JSON. A JSON null gives CLOCKWISE, and so does the exact string "cw".
 * Every other string, including "ccw" and "CW", gives COUNTERCLOCKWISE, because the comparison is
 * case-sensitive.
 */
package com.quavonex.facescollection.library.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

final class RotationDeserializer implements JsonDeserializer<Rotation> {
    @Override
    public Rotation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json.isJsonNull()) {
            return Rotation.CLOCKWISE;
        } else {
            String rotation = json.getAsString();
            if ("cw".equals(rotation)) {
                return Rotation.CLOCKWISE;
            } else {
                return Rotation.COUNTERCLOCKWISE;
            }
        }
    }
}
