/*
 * Dagger module adapter for ActivityModule: it declares MainFragment as its only members-injection
 * target and contributes bindings for the module itself and for the Toolbar.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  private static final String[] INJECTS = new String[] { "members/com.quavonex.microwearapps.fragments.MainFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public ActivityModule$$ModuleAdapter() {
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ActivityModule newModule() {
    return new ActivityModule();
  }

  @Override public void getBindings(BindingsGroup map, ActivityModule module) {
    // Bindings are registered by fully qualified type name, so each key must match the injected
    // type exactly.
    map.contributeProvidesBinding("com.quavonex.microwearapps.dagger.ActivityModule", new ActivityModuleBinding(module));
    map.contributeProvidesBinding("android.support.v7.widget.Toolbar", new ToolbarBinding(module));
  }
}
