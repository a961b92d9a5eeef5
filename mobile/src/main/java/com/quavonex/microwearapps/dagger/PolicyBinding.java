package com.quavonex.microwearapps.dagger;

import com.google.android.vending.licensing.Policy;

import dagger.a.aa;
import dagger.a.o;

public final class PolicyBinding extends aa implements javax.inject.Provider<Policy> {
  private final PlayStoreLicenseCheckerModule module;
  private dagger.a.d<android.content.Context> contextBinding;

  public PolicyBinding(PlayStoreLicenseCheckerModule module) {
    super("com.google.android.vending.licensing.Policy", false, "com.quavonex.microwearapps.dagger.PlayStoreLicenseCheckerModule", "providePolicy");
    this.module = module;
    a(true);
  }

  @Override public Policy get() {
    // Builds a new ServerManagedPolicy on each call; it reads ANDROID_ID through the application
    // Context.
    return module.providePolicy(contextBinding.b());
  }

  @Override public void a(o linker) {
    // contextBinding is null until this runs, so get before linking throws NullPointerException.
    contextBinding = (dagger.a.d<android.content.Context>) linker.a("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", PlayStoreLicenseCheckerModule.class, getClass().getClassLoader());
  }

  
  @Override
public Object b()
  {
    return get();
  }
}
