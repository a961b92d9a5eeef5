/*
 * Supplies NetworkModule's NetworkRequestPerformer to the graph. The linker's call to attach looks
 * up the OkHttpClient binding and the ForApplication Context binding. get then hands their values
 * to provideRequestPerformer.
 */
package com.quavonex.microwearapps.dagger;

import com.quavonex.microwearapps.net.NetworkRequestPerformer;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ProvidesBinding;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class RequestPerformerBinding extends ProvidesBinding<NetworkRequestPerformer> implements javax.inject.Provider<NetworkRequestPerformer> {
  private final NetworkModule module;
  /**
   * Filled from HttpClientBinding, which is also singleton, so the performer shares the graph's
   * single OkHttpClient.
   */
  private Binding<OkHttpClient> clientBinding;
  private Binding<android.content.Context> contextBinding;

  public RequestPerformerBinding(NetworkModule module) {
    // The singleton flag is true, so every consumer, including OkHttpImageDownloaderBinding,
    // receives one performer per graph.
    super("com.quavonex.microwearapps.net.NetworkRequestPerformer", true, "com.quavonex.microwearapps.dagger.NetworkModule", "provideRequestPerformer");
    this.module = module;
    setLibrary(true);
  }

  @Override public NetworkRequestPerformer get() {
    // Both fields stay null until attach(linker) runs; get before linking throws NullPointerException.
    return module.provideRequestPerformer(clientBinding.get(), contextBinding.get());
  }

  @Override public void attach(Linker linker) {
    // These keys match HttpClientBinding and ApplicationContextBinding character for character.
    clientBinding = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", NetworkModule.class, getClass().getClassLoader());
    // The Context resolved here is the Application held by MainModule, not an Activity.
    contextBinding = (Binding<android.content.Context>) linker.requestBinding("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", NetworkModule.class, getClass().getClassLoader());
  }
}
