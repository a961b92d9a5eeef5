/*
 * One-shot bridge from a location broadcast to the weather fetch of WearUpdaterService.
 */
package com.quavonex.microwearapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

/**
 * Receives the single location update WearUpdaterService asked for, once, and fetches the weather
 * there; without a location the run ends.
 */
class LocationReceiver extends BroadcastReceiver {
    final WearUpdaterService service;

    LocationReceiver(WearUpdaterService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Unregistering before reading means only the first broadcast is handled, whether or not
        // it carries a location.
        context.unregisterReceiver(this);
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        if (location != null) {
            service.fetchWeather(location);
        } else {
            // With no location to fetch weather for, the service stops rather than wait for
            // another update.
            service.stopSelf();
        }
    }
}
