/*
 * Stand-in for Google Play Services' Container (com.google.android.gms.tagmanager).
 */
package com.google.android.gms.tagmanager;

public class Container {
    private final String containerId;

    Container(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerId() {
        return containerId;
    }
}
