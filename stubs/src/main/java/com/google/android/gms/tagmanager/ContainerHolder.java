/*
 * Stand-in for Google Play Services' ContainerHolder (com.google.android.gms.tagmanager). No newer
 * container is ever published, so refresh finds none and the listener is never called.
 */
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ContainerHolder implements Result {

    public interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    private final Status status;
    private final Container container;

    ContainerHolder(Status status, Container container) {
        this.status = status;
        this.container = container;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Container getContainer() {
        return container;
    }

    public void refresh() {
    }

    public void setContainerAvailableListener(ContainerAvailableListener listener) {
    }
}
