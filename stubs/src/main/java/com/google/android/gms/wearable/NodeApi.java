/*
 * Stand-in for Google Play Services' NodeApi (com.google.android.gms.wearable). No peer devices
 * exist here, so the listeners are not kept; whoever plays the peer calls them.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;

public class NodeApi {

    public interface NodeListener {
        void onPeerConnected(Node peer);

        void onPeerDisconnected(Node peer);
    }

    NodeApi() {
    }

    /**
     * Returns nothing, where the Play Services method returns a PendingResult.
     */
    public void addListener(GoogleApiClient client, NodeListener listener) {
    }

    public void removeListener(GoogleApiClient client, NodeListener listener) {
    }
}
