package com.quavonex.microwearapps.dagger;

import com.a.a.b.g_2;

import dagger.a.aa;
import dagger.a.o;

public final class ImageLoaderBinding extends aa implements javax.inject.Provider<g_2> {
  private final ImageLoaderModule module;
  private dagger.a.d<com.a.a.b.h> configBinding;

  public ImageLoaderBinding(ImageLoaderModule module) {
    super("com.nostra13.universalimageloader.core.ImageLoader", true, "com.quavonex.microwearapps.dagger.ImageLoaderModule", "provideImageLoader");
    this.module = module;
    a(true);
  }

  @Override public g_2 get() {
    // configBinding stays null until a(linker) runs, so get before linking throws
    // NullPointerException.
    return module.provideImageLoader(configBinding.b());
  }

  @Override public void a(o linker) {
    // Must equal the key ImageLoaderConfigBinding passes to its constructor.
    configBinding = (dagger.a.d<com.a.a.b.h>) linker.a("com.nostra13.universalimageloader.core.ImageLoaderConfiguration", ImageLoaderModule.class, getClass().getClassLoader());
  }

  
  @Override
public Object b()
  {
    return get();
  }
}
