package com.quavonex.facescollection.library.model;

import com.google.gson.JsonDeserializer;

/**
 * Case transform for text, with NONE meaning the text is left unchanged.
 */
public enum TextTransform {
    UPPERCASE, LOWERCASE, CAPITALIZE, NONE;

    /**
     * Reads constant names from JSON and maps a JSON null to NONE.
     */
    public static JsonDeserializer<TextTransform> JSON_DESERIALIZER = new TextTransformDeserializer();
}
