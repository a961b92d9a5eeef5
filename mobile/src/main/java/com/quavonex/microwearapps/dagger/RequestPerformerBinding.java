package com.quavonex.microwearapps.dagger;

import com.quavonex.microwearapps.net.NetworkRequestPerformer;
import com.squareup.okhttp.OkHttpClient;

import dagger.a.aa;
import dagger.a.o;

public final class RequestPerformerBinding extends aa implements javax.inject.Provider<NetworkRequestPerformer> {
  private final NetworkModule module;
  private dagger.a.d<OkHttpClient> clientBinding;
  private dagger.a.d<android.content.Context> contextBinding;

  public RequestPerformerBinding(NetworkModule module) {
    super("com.quavonex.microwearapps.net.NetworkRequestPerformer", true, "com.quavonex.microwearapps.dagger.NetworkModule", "provideRequestPerformer");
    this.module = module;
    a(true);
  }

  @Override public NetworkRequestPerformer get() {
    // Both fields stay null until a(linker) runs; get before linking throws NullPointerException.
    return module.provideRequestPerformer(clientBinding.b(), contextBinding.b());
  }

  @Override public void a(o linker) {
    // These keys match HttpClientBinding and ApplicationContextBinding character for character.
    clientBinding = (dagger.a.d<OkHttpClient>) linker.a("com.squareup.okhttp.OkHttpClient", NetworkModule.class, getClass().getClassLoader());
    contextBinding = (dagger.a.d<android.content.Context>) linker.a("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", NetworkModule.class, getClass().getClassLoader());
  }

  
  @Override
public Object b()
  {
    return get();
  }
}
