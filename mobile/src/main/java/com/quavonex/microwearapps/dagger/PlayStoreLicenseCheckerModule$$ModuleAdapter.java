/*
 * Registers PlayStoreLicenseCheckerModule with Dagger. getBindings adds the LicenseChecker and
 * Policy bindings under their class-name keys, and newModule builds the module without arguments.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PlayStoreLicenseCheckerModule$$ModuleAdapter extends ModuleAdapter<PlayStoreLicenseCheckerModule> {
  /**
   * The string must track MainActivity's package and name exactly; a rename is not picked up.
   */
  private static final String[] INJECTS = new String[] { "members/com.quavonex.microwearapps.MainActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public PlayStoreLicenseCheckerModule$$ModuleAdapter() {
    // The last three arguments are overrides false, complete false and library true. Complete is
    // false because these bindings need a Context that another module supplies.
    super(PlayStoreLicenseCheckerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public PlayStoreLicenseCheckerModule newModule() {
    return new PlayStoreLicenseCheckerModule();
  }

  @Override public void getBindings(BindingsGroup map, PlayStoreLicenseCheckerModule module) {
    map.contributeProvidesBinding("com.google.android.vending.licensing.LicenseChecker", new LicenseCheckerBinding(module));
    // LicenseCheckerBinding requests this exact key.
    map.contributeProvidesBinding("com.google.android.vending.licensing.Policy", new PolicyBinding(module));
  }
}
