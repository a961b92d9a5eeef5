/*
 * Serves the @ForApplication-qualified Context key by delegating to
 * MainModule.provideApplicationContext, which returns the Application itself.
 */
package com.quavonex.microwearapps.dagger;

import android.content.Context;

import dagger.internal.ProvidesBinding;

public final class ApplicationContextBinding extends ProvidesBinding<Context> implements javax.inject.Provider<Context> {
    private final MainModule module;

    public ApplicationContextBinding(MainModule module) {
        // The true argument marks the binding as a singleton, so the graph keeps the first Context
        // it gets instead of asking the module again.
        super("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", true, "com.quavonex.microwearapps.dagger.MainModule", "provideApplicationContext");
        this.module = module;
        setLibrary(false);
    }

    @Override
    public android.content.Context get() {
        return module.provideApplicationContext();
    }
}
