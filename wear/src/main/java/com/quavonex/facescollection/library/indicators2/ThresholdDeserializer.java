/*
 * Reads a threshold from JSON by its type tag, mapping greatherThan, lessThan, equals and
 * inclusiveRange to their subclasses and letting Gson fill the chosen class from the same JSON;
 * any other tag raises IllegalArgumentException.
 */
package com.quavonex.facescollection.library.indicators2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

final class ThresholdDeserializer implements JsonDeserializer<Threshold> {
    @Override
    public Threshold deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jo = jsonElement.getAsJsonObject();
        String typeThreshold = jo.get("type").getAsString();
        Threshold result = null;
        // These tag strings must stay identical to the ones ThresholdSerializer writes, or a saved
        // threshold cannot be read back.
        if ("greatherThan".equals(typeThreshold)) {
            result = jsonDeserializationContext.deserialize(jsonElement, GreaterThanThreshold.class);
        } else if ("lessThan".equals(typeThreshold)) {
            result = jsonDeserializationContext.deserialize(jsonElement, LessThanThreshold.class);
        } else if ("equals".equals(typeThreshold)) {
            result = jsonDeserializationContext.deserialize(jsonElement, EqualsThreshold.class);
        } else if ("inclusiveRange".equals(typeThreshold)) {
            result = jsonDeserializationContext.deserialize(jsonElement, InclusiveRangeThreshold.class);
        } else {
            throw new IllegalArgumentException("This is not a valid threshold " + typeThreshold);
        }
        return result;
    }
}
