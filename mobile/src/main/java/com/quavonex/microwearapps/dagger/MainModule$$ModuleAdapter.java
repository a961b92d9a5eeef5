/*
 * Registers MainModule's provisions with Dagger: getBindings adds the application Context under
 * its @ForApplication key and the Otto Bus, each wrapped in a binding that calls back into the
 * given module.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class MainModule$$ModuleAdapter extends ModuleAdapter<MainModule> {
  /**
   * Types that may be members-injected from this graph; the members/ prefix marks
   * members-injection keys rather than provision keys.
   */
  private static final String[] INJECTS = new String[] { "members/com.quavonex.microwearapps.dagger.ImageLoaderModule", "members/com.quavonex.microwearapps.dagger.PlayStoreLicenseCheckerModule", "members/com.quavonex.microwearapps.utils.TagManagerHandler", "members/com.quavonex.microwearapps.fragments.SettingsFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] { ActivityModule.class, NetworkModule.class, ImageLoaderModule.class, PlayStoreLicenseCheckerModule.class, };

  public MainModule$$ModuleAdapter() {
    // The flags say the module overrides nothing, is complete and is not a library. With no
    // newModule override, a MainModule instance must be supplied, as Injector.init does.
    super(MainModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, MainModule module) {
    map.contributeProvidesBinding("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", new ApplicationContextBinding(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new BusBinding(module));
  }
}
