package com.quavonex.microwearapps.dagger;

import dagger.a.aa;
import dagger.a.o;

public final class ImageLoaderConfigBinding extends aa implements javax.inject.Provider<com.a.a.b.h> {
  private final ImageLoaderModule module;
  private dagger.a.d<android.content.Context> contextBinding;
  private dagger.a.d<com.quavonex.microwearapps.net.OkHttpImageDownloader> downloaderBinding;

  public ImageLoaderConfigBinding(ImageLoaderModule module) {
    // ImageLoaderBinding requests this exact key string, so changing one means changing the other.
    super("com.nostra13.universalimageloader.core.ImageLoaderConfiguration", true, "com.quavonex.microwearapps.dagger.ImageLoaderModule", "provideILC");
    this.module = module;
    a(true);
  }

  @Override public com.a.a.b.h get() {
    // Both fields are set only in a(linker); calling get before linking throws
    // NullPointerException.
    return module.provideILC(contextBinding.b(), downloaderBinding.b());
  }

  @Override public void a(o linker) {
    // The ForApplication-qualified key, the same one MainModule's adapter registers the Context
    // under.
    contextBinding = (dagger.a.d<android.content.Context>) linker.a("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", ImageLoaderModule.class, getClass().getClassLoader());
    downloaderBinding = (dagger.a.d<com.quavonex.microwearapps.net.OkHttpImageDownloader>) linker.a("com.quavonex.microwearapps.net.OkHttpImageDownloader", ImageLoaderModule.class, getClass().getClassLoader());
  }

 
  @Override
public Object b()
  {
    return get();
  }
}
