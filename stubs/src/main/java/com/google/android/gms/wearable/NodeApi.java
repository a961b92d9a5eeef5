/*
 * Stand-in for Google Play Services' NodeApi (com.google.android.gms.wearable). No peer devices
 * exist here, so the listeners are only kept; whoever plays the peer calls them.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NodeApi {

    public interface NodeListener {
        void onPeerConnected(Node peer);

        void onPeerDisconnected(Node peer);
    }

    final List<NodeListener> listeners = new CopyOnWriteArrayList<NodeListener>();

    NodeApi() {
    }

    public void addListener(GoogleApiClient client, NodeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GoogleApiClient client, NodeListener listener) {
        listeners.remove(listener);
    }
}
