/*
 * Carries a payload of type T in its single data field, read through getData and null if never
 * set.
 */
package com.quavonex.microwearapps.net.beans;

/**
 * Envelope of every listings answer: {"data": ...}.
 */
public class ApiResponse<T> {
    T data;

    public T getData() {
        return data;
    }
}
