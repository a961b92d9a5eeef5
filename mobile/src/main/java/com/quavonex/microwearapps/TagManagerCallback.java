package com.quavonex.microwearapps;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Created in MyApplication.initTagManager. containerHolder.c() is read only when
 * containerHolder.a().e() is true.
 */
class TagManagerCallback implements ResultCallback<ContainerHolder> {

    final MyApplication application;

    TagManagerCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void a(ContainerHolder containerHolder) {
        c.a.a_2.a("TagManager init? " + containerHolder.a().e());
        if ( containerHolder.a().e() ) {
            c.a.a_2.a("Container version? " + containerHolder.c().a());
        }
        containerHolder.d();
        containerHolder.a(new ContainerAvailableCallback(this) );
    }
}
