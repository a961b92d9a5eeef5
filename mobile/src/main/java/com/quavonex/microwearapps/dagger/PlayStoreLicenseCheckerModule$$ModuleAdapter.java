package com.quavonex.microwearapps.dagger;

import dagger.a.y;

public final class PlayStoreLicenseCheckerModule$$ModuleAdapter extends y {
  /**
   * The string must track MainActivity's package and name exactly; a rename is not picked up.
   */
  private static final String[] INJECTS = new String[] { "members/com.quavonex.microwearapps.MainActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public PlayStoreLicenseCheckerModule$$ModuleAdapter() {
    super(PlayStoreLicenseCheckerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public PlayStoreLicenseCheckerModule newModule() {
    return new PlayStoreLicenseCheckerModule();
  }

  public void addBindings(dagger.a.g map, PlayStoreLicenseCheckerModule module) {
    map.a("com.google.android.vending.licensing.LicenseChecker", new LicenseCheckerBinding(module));
    map.a("com.google.android.vending.licensing.Policy", new PolicyBinding(module));
  }

  /**
   * Untyped entry point; the cast throws ClassCastException for any other module type.
   */
  @Override public void a(dagger.a.g map, Object module) {
    addBindings(map, (PlayStoreLicenseCheckerModule) module);
  }

  @Override public Object b() {
    return newModule();
  }
}
