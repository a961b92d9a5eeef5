package com.quavonex.facescollection.library.info;

import android.location.Location;

/**
 * Marks classes that has location
 */
public interface Located {
    Location getLocation();
}
