/*
 * Dagger binding that answers requests for ActivityModule by calling provideActivityModule, so
 * injectees receive the very module instance passed in here and can call setToolbar on it.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.ProvidesBinding;

public final class ActivityModuleBinding extends ProvidesBinding<ActivityModule> implements javax.inject.Provider<ActivityModule> {
  private final ActivityModule module;

  public ActivityModuleBinding(ActivityModule module) {
    super("com.quavonex.microwearapps.dagger.ActivityModule", false, "com.quavonex.microwearapps.dagger.ActivityModule", "provideActivityModule");
    this.module = module;
    setLibrary(true);
  }

  @Override public ActivityModule get() {
    return module.provideActivityModule();
  }
}
