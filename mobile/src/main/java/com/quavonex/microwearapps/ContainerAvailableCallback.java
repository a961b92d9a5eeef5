/*
 * Logs the container version each time a Tag Manager container becomes available; the
 * TagManagerCallback passed in is kept in a field.
 */
package com.quavonex.microwearapps;

import com.google.android.gms.tagmanager.ContainerHolder;

import timber.log.Timber;

class ContainerAvailableCallback implements ContainerHolder.ContainerAvailableListener {

    final TagManagerCallback callback;
    ContainerAvailableCallback( TagManagerCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void onContainerAvailable(ContainerHolder containerHolder, String containerVersion) {
        Timber.d("Container available: " + containerVersion);
    }
}
