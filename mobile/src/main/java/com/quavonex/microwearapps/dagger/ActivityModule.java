/*
 * Holds a Toolbar for injection: setToolbar stores the reference, provideToolbar returns it (null
 * until it is set), and the module also provides itself.
 */
package com.quavonex.microwearapps.dagger;

import android.support.v7.widget.Toolbar;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Toolbar toolbar;

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Provides
    public ActivityModule provideActivityModule () {
        return this;
    }

    @Provides
    public Toolbar provideToolbar() {
        return toolbar;
    }


}
