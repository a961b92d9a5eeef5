/*
 * Stand-in for Google Play Services' Node (com.google.android.gms.wearable): a peer device.
 */
package com.google.android.gms.wearable;

/**
 * Declares no methods, unlike the Play Services Node, which has getId, getDisplayName and
 * isNearby.
 */
public interface Node {
}
