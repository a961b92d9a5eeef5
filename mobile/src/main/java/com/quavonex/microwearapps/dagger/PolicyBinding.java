/*
 * Supplies the licensing Policy by resolving the application Context in attach and calling
 * PlayStoreLicenseCheckerModule.providePolicy on each get. The singleton flag is false, so every
 * request, including each LicenseChecker built by LicenseCheckerBinding, receives a new policy.
 */
package com.quavonex.microwearapps.dagger;

import com.google.android.vending.licensing.Policy;

import dagger.internal.ProvidesBinding;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class PolicyBinding extends ProvidesBinding<Policy> implements javax.inject.Provider<Policy> {
  private final PlayStoreLicenseCheckerModule module;
  private Binding<android.content.Context> contextBinding;

  public PolicyBinding(PlayStoreLicenseCheckerModule module) {
    super("com.google.android.vending.licensing.Policy", false, "com.quavonex.microwearapps.dagger.PlayStoreLicenseCheckerModule", "providePolicy");
    this.module = module;
    setLibrary(true);
  }

  @Override public Policy get() {
    // contextBinding is null until attach runs, so get must follow linking.
    return module.providePolicy(contextBinding.get());
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<android.content.Context>) linker.requestBinding("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", PlayStoreLicenseCheckerModule.class, getClass().getClassLoader());
  }

  
public Object b()
  {
    return get();
  }
}
