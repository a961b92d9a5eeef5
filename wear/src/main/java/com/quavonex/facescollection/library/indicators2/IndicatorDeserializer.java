/*
 * Lets Gson build the concrete TextIndicator subclass named by the JSON 'what' key. It looks the
 * key up in TextIndicator.LIST_INDICATORS and hands the same JSON back to the context for that
 * class; an unknown key throws IllegalArgumentException.
 */
package com.quavonex.facescollection.library.indicators2;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.quavonex.facescollection.library.indicators.IndicatorInfo;

import java.lang.reflect.Type;

final class IndicatorDeserializer implements JsonDeserializer<TextIndicator> {

    @Override
    public TextIndicator deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        String what = json.getAsJsonObject().get("what").getAsString();

        int index = IndicatorInfo.indexOf(what, TextIndicator.LIST_INDICATORS);
        if(index == -1){
            throw new IllegalArgumentException("Unknown what: " + what);
        }

        return context.deserialize(json, TextIndicator.LIST_INDICATORS[index].getClazz());
    }
}
