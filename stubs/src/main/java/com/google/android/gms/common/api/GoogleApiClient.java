/*
 * Stand-in for Google Play Services' GoogleApiClient (com.google.android.gms.common.api). Connecting
 * always succeeds and stays connected until disconnect(); the connection callbacks run on the main
 * looper, and not at all for a client disconnected before the post runs.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final GoogleApiClient client;

        public Builder(Context context) {
            client = new GoogleApiClient();
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            client.callbacks.add(callbacks);
            return this;
        }

        /** Never called back: connecting always succeeds. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }

    private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();
    private volatile boolean connected;

    GoogleApiClient() {
    }

    /**
     * Only adds the listener, which hears later connect() calls; Play Services calls onConnected
     * at once for a client that is already connected.
     */
    public void registerConnectionCallbacks(ConnectionCallbacks listener) {
        callbacks.add(listener);
    }

    public void connect() {
        if (connected) {
            return;
        }
        connected = true;
        final List<ConnectionCallbacks> toCall = new ArrayList<ConnectionCallbacks>(callbacks);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // a client disconnected before it connected calls nobody back
                if (!connected) {
                    return;
                }
                for (ConnectionCallbacks c : toCall) {
                    c.onConnected(null);
                }
            }
        });
    }

    /**
     * Returns success at once while onConnected still comes later on the main looper; Play
     * Services blocks until connected and must not be called on the main thread.
     */
    public ConnectionResult blockingConnect() {
        connect();
        return new ConnectionResult(ConnectionResult.SUCCESS);
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}
