/*
 * Serves OkHttpClient from NetworkModule.provideHttpClient as a singleton library binding, so the
 * first client built is reused by each injectee that asks for one.
 */
package com.quavonex.microwearapps.dagger;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ProvidesBinding;

public final class HttpClientBinding extends ProvidesBinding<OkHttpClient> implements javax.inject.Provider<OkHttpClient> {
  private final NetworkModule module;

  public HttpClientBinding(NetworkModule module) {
    super("com.squareup.okhttp.OkHttpClient", true, "com.quavonex.microwearapps.dagger.NetworkModule", "provideHttpClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public OkHttpClient get() {
    return module.provideHttpClient();
  }
}
