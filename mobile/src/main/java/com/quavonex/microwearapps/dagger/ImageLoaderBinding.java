/*
 * Puts ImageLoaderModule.provideImageLoader into the graph under the ImageLoader key. The linker
 * calls attach, which looks up the configuration binding. Only after that can get pass that
 * binding's configuration to the module and return the initialized loader.
 */
package com.quavonex.microwearapps.dagger;

import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.internal.ProvidesBinding;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class ImageLoaderBinding extends ProvidesBinding<ImageLoader> implements javax.inject.Provider<ImageLoader> {
  private final ImageLoaderModule module;
  private Binding<com.nostra13.universalimageloader.core.ImageLoaderConfiguration> configBinding;

  public ImageLoaderBinding(ImageLoaderModule module) {
    // The true argument marks the binding as singleton, matching @Singleton on provideImageLoader,
    // so the loader is built once per graph.
    super("com.nostra13.universalimageloader.core.ImageLoader", true, "com.quavonex.microwearapps.dagger.ImageLoaderModule", "provideImageLoader");
    this.module = module;
    setLibrary(true);
  }

  @Override public ImageLoader get() {
    // configBinding stays null until attach(linker) runs, so get before linking throws
    // NullPointerException.
    return module.provideImageLoader(configBinding.get());
  }

  @Override public void attach(Linker linker) {
    // Must equal the key ImageLoaderConfigBinding passes to its constructor.
    configBinding = (Binding<com.nostra13.universalimageloader.core.ImageLoaderConfiguration>) linker.requestBinding("com.nostra13.universalimageloader.core.ImageLoaderConfiguration", ImageLoaderModule.class, getClass().getClassLoader());
  }
}
