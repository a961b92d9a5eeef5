package com.quavonex.microwearapps.dagger;

import dagger.a.y;

public final class NetworkModule$$ModuleAdapter extends y {
  /**
   * These must match fully qualified class names exactly, because they are plain strings.
   */
  private static final String[] INJECTS = new String[] { "members/com.quavonex.microwearapps.background.tasks.GetWfListTask", "members/com.quavonex.microwearapps.background.tasks.GetFeaturesTask", "members/com.quavonex.microwearapps.dagger.ImageLoaderModule", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public NetworkModule$$ModuleAdapter() {
    super(NetworkModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * The module takes no arguments, so the adapter can create it by itself.
   */
  public NetworkModule newModule() {
    return new NetworkModule();
  }

  public void addBindings(dagger.a.g map, NetworkModule module) {
    map.a("com.squareup.okhttp.OkHttpClient", new HttpClientBinding(module));
    map.a("com.quavonex.microwearapps.net.NetworkRequestPerformer", new RequestPerformerBinding(module));
  }

  /**
   * Untyped entry point; the cast throws ClassCastException for anything other than a
   * NetworkModule.
   */
  @Override public void a(dagger.a.g map, Object module) {
    addBindings(map, (NetworkModule) module);
  }

  @Override public Object b() {
    return newModule();
  }
}
