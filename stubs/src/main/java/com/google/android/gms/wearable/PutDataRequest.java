/*
 * Stand-in for Google Play Services' PutDataRequest (com.google.android.gms.wearable).
 */
package com.google.android.gms.wearable;

/**
 * Exposes no getters, unlike the Play Services class with getData and getUri.
 */
public class PutDataRequest {
    final String path;
    final byte[] data;

    PutDataRequest(String path, byte[] data) {
        this.path = path;
        this.data = data;
    }
}
