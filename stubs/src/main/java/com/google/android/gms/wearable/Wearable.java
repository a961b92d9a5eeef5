/*
 * Stand-in for Google Play Services' Wearable (com.google.android.gms.wearable): the entry points
 * of the data layer.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;

public final class Wearable {
    public static final Api API = new Api();
    public static final DataApi DataApi = new DataApi();
    public static final NodeApi NodeApi = new NodeApi();

    private Wearable() {
    }
}
