/*
 * Writes a threshold as Gson's object for its runtime class plus a type tag that
 * ThresholdDeserializer uses to rebuild the same subclass.
 */
package com.quavonex.facescollection.library.indicators2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

final class ThresholdSerializer implements JsonSerializer<Threshold> {
    @Override
    public JsonElement serialize(Threshold threshold, Type type, JsonSerializationContext jsonSerializationContext) {
        JsonObject result = (JsonObject) jsonSerializationContext.serialize(threshold, threshold.getClass());
        // Anything that is none of the first three classes is tagged inclusiveRange, so a
        // GreaterThanThreshold gets greatherThan and an InclusiveRangeThreshold reaches the last
        // branch.
        String tag = threshold instanceof GreaterThanThreshold ? "greatherThan" :
                threshold instanceof LessThanThreshold ? "lessThan" : threshold instanceof EqualsThreshold ? "equals" : "inclusiveRange";
        result.addProperty("type", tag);
        return result;
    }
}
