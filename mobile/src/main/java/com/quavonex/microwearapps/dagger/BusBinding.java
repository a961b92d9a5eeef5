/*
 * Serves the Otto Bus key from MainModule.getBus as a singleton binding, so every injectee shares
 * one Bus even though getBus builds a new one on each call.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.ProvidesBinding;

public final class BusBinding extends ProvidesBinding<com.squareup.otto.Bus> implements javax.inject.Provider<com.squareup.otto.Bus> {
  private final MainModule module;

  public BusBinding(MainModule module) {
    super("com.squareup.otto.Bus", true, "com.quavonex.microwearapps.dagger.MainModule", "getBus");
    this.module = module;
    setLibrary(false);
  }

  @Override public com.squareup.otto.Bus get() {
    return module.getBus();
  }
}
