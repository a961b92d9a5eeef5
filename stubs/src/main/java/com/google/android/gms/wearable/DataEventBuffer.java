/*
 * Stand-in for Google Play Services' DataEventBuffer (com.google.android.gms.wearable): handed to
 * DataListeners after a put. The callers read nothing from it; they fetch the items again.
 */
package com.google.android.gms.wearable;

public class DataEventBuffer {
    DataEventBuffer() {
    }
}
