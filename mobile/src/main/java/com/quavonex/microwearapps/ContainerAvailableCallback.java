package com.quavonex.microwearapps;

import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.ContainerHolder$ContainerAvailableListener;

/**
 * Keeps a reference to the TagManagerCallback that attached it. Each call is logged with the
 * received string.
 */
class ContainerAvailableCallback implements ContainerHolder$ContainerAvailableListener {

    final TagManagerCallback callback;
    ContainerAvailableCallback( TagManagerCallback callback ) {
        this.callback = callback;
    }

    @Override
    public void a(ContainerHolder containerHolder, String s) {
        c.a.a_2.a("Container available: " + s);
    }
}
