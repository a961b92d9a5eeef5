/*
 * Direction of rotation; the shared Gson deserializer turns a JSON value into one of the two
 * constants.
 */
package com.quavonex.facescollection.library.model;

import com.google.gson.JsonDeserializer;

public enum Rotation {
    CLOCKWISE, COUNTERCLOCKWISE;

    public static final JsonDeserializer<Rotation> JSON_DESERIALIZER = new RotationDeserializer();
}
