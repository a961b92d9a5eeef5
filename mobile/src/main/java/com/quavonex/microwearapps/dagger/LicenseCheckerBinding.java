/*
 * Supplies a Play Store LicenseChecker. attach resolves the application Context and the licensing
 * Policy, and each get passes both to PlayStoreLicenseCheckerModule.provideLicenseChecker. The
 * binding is not a singleton, so every request builds a new checker and, through PolicyBinding, a
 * new policy.
 */
package com.quavonex.microwearapps.dagger;

import com.google.android.vending.licensing.LicenseChecker;

import dagger.internal.ProvidesBinding;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class LicenseCheckerBinding extends ProvidesBinding<com.google.android.vending.licensing.LicenseChecker> implements javax.inject.Provider<com.google.android.vending.licensing.LicenseChecker> {
  private final PlayStoreLicenseCheckerModule module;
  private Binding<android.content.Context> contextBinding;
  private Binding<com.google.android.vending.licensing.Policy> policyBinding;

  public LicenseCheckerBinding(PlayStoreLicenseCheckerModule module) {
    super("com.google.android.vending.licensing.LicenseChecker", false, "com.quavonex.microwearapps.dagger.PlayStoreLicenseCheckerModule", "provideLicenseChecker");
    this.module = module;
    setLibrary(true);
  }

  /**
   * Both fields are set only by attach, so calling get before linking throws NullPointerException.
   */
  @Override public LicenseChecker get() {
    return module.provideLicenseChecker(contextBinding.get(), policyBinding.get());
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<android.content.Context>) linker.requestBinding("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", PlayStoreLicenseCheckerModule.class, getClass().getClassLoader());
    // This Policy key matches the one PolicyBinding registers.
    policyBinding = (Binding<com.google.android.vending.licensing.Policy>) linker.requestBinding("com.google.android.vending.licensing.Policy", PlayStoreLicenseCheckerModule.class, getClass().getClassLoader());
  }

  
public Object b()
  {
    return get();
  }
}
