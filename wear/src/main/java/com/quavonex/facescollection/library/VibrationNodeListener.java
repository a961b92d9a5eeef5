/*
 * Responds to the watch losing a peer node by fetching the shared data items, so the vibration
 * setting can be applied. If the GoogleApiClient is already connected, the fetch starts at once.
 * Otherwise a ConnectedCallback is registered and connect is called, and the fetch starts from
 * onConnected. Results go to VibrationConfigCallback, which plays the pattern through the vibrator
 * field.
 */
package com.quavonex.facescollection.library;

import android.content.Context;
import android.os.Vibrator;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import timber.log.Timber;

public class VibrationNodeListener implements NodeApi.NodeListener {

    private GoogleApiClient client;
    /**
     * Package-private so that VibrationConfigCallback can play the pattern; it is obtained once,
     * in the constructor, from the context's vibrator service.
     */
    Vibrator vibrator;

    public VibrationNodeListener(GoogleApiClient client, Context context) {
        this.client = client;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onPeerConnected(Node node) {
    }

    @Override
    public void onPeerDisconnected(Node node) {
        Timber.d("onPeerDisconnected peer");
        if(client.isConnected()) {
            requestVibrationConfig();
        } else {
            client.registerConnectionCallbacks(new ConnectedCallback(this));
            client.connect();
        }
    }

    final void requestVibrationConfig() {
        // getDataItems fetches every data item, not just the vibration path; the callback then
        // selects the one it needs.
        Wearable.DataApi.getDataItems(client).setResultCallback(new VibrationConfigCallback(this));
    }

}
