/*
 * Registers NetworkModule's provisions: getBindings contributes the OkHttpClient and
 * NetworkRequestPerformer bindings, and newModule lets Dagger create the module itself because its
 * constructor takes no arguments.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class NetworkModule$$ModuleAdapter extends ModuleAdapter<NetworkModule> {
  private static final String[] INJECTS = new String[] { "members/com.quavonex.microwearapps.background.tasks.GetWfListTask", "members/com.quavonex.microwearapps.background.tasks.GetFeaturesTask", "members/com.quavonex.microwearapps.dagger.ImageLoaderModule", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public NetworkModule$$ModuleAdapter() {
    // The module is marked incomplete and a library, so dependencies it cannot satisfy alone, such
    // as the Context for the request performer, are left to other modules in the graph.
    super(NetworkModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  public NetworkModule newModule() {
    return new NetworkModule();
  }

  @Override public void getBindings(BindingsGroup map, NetworkModule module) {
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new HttpClientBinding(module));
    map.contributeProvidesBinding("com.quavonex.microwearapps.net.NetworkRequestPerformer", new RequestPerformerBinding(module));
  }
}
