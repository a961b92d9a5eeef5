/*
 * Connects GoogleApiClient connection events to the listener: when the client reports it is
 * connected, this asks the listener to fetch the vibration configuration.
 */
package com.quavonex.facescollection.library;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

class ConnectedCallback implements GoogleApiClient.ConnectionCallbacks {
    final VibrationNodeListener listener;

    ConnectedCallback(VibrationNodeListener listener) {
        this.listener = listener;
    }

    /**
     * Suspension is ignored; nothing is requested or cancelled here.
     */
    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(Bundle bundle) {
        listener.requestVibrationConfig();
    }
}
