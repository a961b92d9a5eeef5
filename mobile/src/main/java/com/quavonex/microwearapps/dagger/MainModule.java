/*
 * Root module that holds the Application. It provides that Application as the Context and also
 * provides an Otto Bus, and both methods are singletons, so the graph calls each at most once.
 */
package com.quavonex.microwearapps.dagger;

import android.app.Application;
import android.content.Context;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class MainModule {

    private final Application application;

    public MainModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    public Bus getBus(){
        return new Bus();
    }

    @Provides @Singleton
    public Context provideApplicationContext() {
        return application;
    }



}
