package com.quavonex.microwearapps.dagger;

import com.quavonex.microwearapps.net.OkHttpImageDownloader;

import dagger.a.aa;
import dagger.a.o;

public final class OkHttpImageDownloaderBinding extends aa implements javax.inject.Provider<OkHttpImageDownloader> {
  private final ImageLoaderModule module;
  private dagger.a.d<android.content.Context> contextBinding;
  private dagger.a.d<com.quavonex.microwearapps.net.NetworkRequestPerformer> performerBinding;

  public OkHttpImageDownloaderBinding(ImageLoaderModule module) {
    super("com.quavonex.microwearapps.net.OkHttpImageDownloader", true, "com.quavonex.microwearapps.dagger.ImageLoaderModule", "provide_OkHttpImageDownloader");
    this.module = module;
    a(true);
  }

  @Override public OkHttpImageDownloader get() {
    // Both fields are null until a(linker) runs; get before linking throws NullPointerException.
    return module.provide_OkHttpImageDownloader(contextBinding.b(), performerBinding.b());
  }

  @Override public void a(o linker) {
    // The Context comes from the ForApplication-qualified key registered by MainModule's adapter.
    contextBinding = (dagger.a.d<android.content.Context>) linker.a("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", ImageLoaderModule.class, getClass().getClassLoader());
    // This key matches RequestPerformerBinding, so the downloader receives NetworkModule's
    // singleton performer.
    performerBinding = (dagger.a.d<com.quavonex.microwearapps.net.NetworkRequestPerformer>) linker.a("com.quavonex.microwearapps.net.NetworkRequestPerformer", ImageLoaderModule.class, getClass().getClassLoader());
  }

  
  @Override
public Object b()
  {
    return get();
  }
}
