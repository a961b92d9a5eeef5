/*
 * Serves the Toolbar key from ActivityModule.provideToolbar without caching, so each request
 * returns whatever setToolbar last stored, or null if nothing was set.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.ProvidesBinding;

public final class ToolbarBinding extends ProvidesBinding<android.support.v7.widget.Toolbar> implements javax.inject.Provider<android.support.v7.widget.Toolbar> {
  private final ActivityModule module;

  public ToolbarBinding(ActivityModule module) {
    super("android.support.v7.widget.Toolbar", false, "com.quavonex.microwearapps.dagger.ActivityModule", "provideToolbar");
    this.module = module;
    setLibrary(true);
  }

  @Override public android.support.v7.widget.Toolbar get() {
    return module.provideToolbar();
  }
}
