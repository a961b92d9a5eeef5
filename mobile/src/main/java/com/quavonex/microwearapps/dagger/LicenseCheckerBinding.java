package com.quavonex.microwearapps.dagger;

import com.google.android.vending.licensing.LicenseChecker;

import dagger.a.aa;
import dagger.a.o;

public final class LicenseCheckerBinding extends aa implements javax.inject.Provider<com.google.android.vending.licensing.LicenseChecker> {
  private final PlayStoreLicenseCheckerModule module;
  private dagger.a.d<android.content.Context> contextBinding;
  private dagger.a.d<com.google.android.vending.licensing.Policy> policyBinding;

  public LicenseCheckerBinding(PlayStoreLicenseCheckerModule module) {
    super("com.google.android.vending.licensing.LicenseChecker", false, "com.quavonex.microwearapps.dagger.PlayStoreLicenseCheckerModule", "provideLicenseChecker");
    this.module = module;
    a(true);
  }

  @Override public LicenseChecker get() {
    // Neither provider is @Singleton, so each call builds a new checker and, through
    // policyBinding, a new policy.
    return module.provideLicenseChecker(contextBinding.b(), policyBinding.b());
  }

  @Override public void a(o linker) {
    // The ForApplication-qualified Context key plus the Policy key registered by PolicyBinding;
    // fields stay null until this runs.
    contextBinding = (dagger.a.d<android.content.Context>) linker.a("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", PlayStoreLicenseCheckerModule.class, getClass().getClassLoader());
    policyBinding = (dagger.a.d<com.google.android.vending.licensing.Policy>) linker.a("com.google.android.vending.licensing.Policy", PlayStoreLicenseCheckerModule.class, getClass().getClassLoader());
  }

  
  @Override
public Object b()
  {
    return get();
  }
}
