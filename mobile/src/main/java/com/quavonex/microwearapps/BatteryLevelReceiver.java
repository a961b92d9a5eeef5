/*
 * Bridges the phone's battery broadcasts to the watch through the service that owns this receiver.
 */
package com.quavonex.microwearapps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavonex.wear.WearDataSync;

/**
 * Sends each battery change of the phone to the watch.
 */
class BatteryLevelReceiver extends BroadcastReceiver {
    final PhoneBatteryUpdaterService service;

    BatteryLevelReceiver(PhoneBatteryUpdaterService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The service derives the fraction from the intent and supplies its API client at each
        // call, so the client it holds at delivery time is the one used.
        WearDataSync.sendPhoneBattery(service.googleApiClient, service.getBatteryFraction(intent));
    }
}
