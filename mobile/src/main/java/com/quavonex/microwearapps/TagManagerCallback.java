/*
 * Logs whether a Tag Manager container load succeeded and, on success, its container id; it then
 * asks the holder to refresh and attaches a ContainerAvailableCallback that keeps a reference back
 * to this callback.
 */
package com.quavonex.microwearapps;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;

import timber.log.Timber;

/**
 * Created in MyApplication.initTagManager. containerHolder.getContainer() is read only when
 * containerHolder.getStatus().isSuccess() is true.
 */
class TagManagerCallback implements ResultCallback<ContainerHolder> {

    final MyApplication application;

    TagManagerCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResult(ContainerHolder containerHolder) {
        Timber.d("TagManager init? " + containerHolder.getStatus().isSuccess());
        if ( containerHolder.getStatus().isSuccess() ) {
            Timber.d("Container version? " + containerHolder.getContainer().getContainerId());
        }
        // The refresh and the listener are set up whether or not the load succeeded.
        containerHolder.refresh();
        containerHolder.setContainerAvailableListener(new ContainerAvailableCallback(this) );
    }
}
