/*
 * Builds the image loader configuration by feeding two dependencies into
 * ImageLoaderModule.provideILC. The linker calls attach first to resolve the application Context
 * and OkHttpImageDownloader bindings. get then pulls both values and calls the module, and because
 * the binding is a singleton the graph reuses the first configuration.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.ProvidesBinding;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class ImageLoaderConfigBinding extends ProvidesBinding<com.nostra13.universalimageloader.core.ImageLoaderConfiguration> implements javax.inject.Provider<com.nostra13.universalimageloader.core.ImageLoaderConfiguration> {
  private final ImageLoaderModule module;
  private Binding<android.content.Context> contextBinding;
  private Binding<com.quavonex.microwearapps.net.OkHttpImageDownloader> downloaderBinding;

  public ImageLoaderConfigBinding(ImageLoaderModule module) {
    super("com.nostra13.universalimageloader.core.ImageLoaderConfiguration", true, "com.quavonex.microwearapps.dagger.ImageLoaderModule", "provideILC");
    this.module = module;
    setLibrary(true);
  }

  @Override public com.nostra13.universalimageloader.core.ImageLoaderConfiguration get() {
    // Both fields are set only in attach(linker); calling get before linking throws
    // NullPointerException.
    return module.provideILC(contextBinding.get(), downloaderBinding.get());
  }

  @Override public void attach(Linker linker) {
    // Keys must match exactly what other bindings contribute: this Context key is the one
    // MainModule's adapter registers, and the downloader key is OkHttpImageDownloaderBinding's;
    // ImageLoaderModule.class is named as the requester.
    contextBinding = (Binding<android.content.Context>) linker.requestBinding("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", ImageLoaderModule.class, getClass().getClassLoader());
    downloaderBinding = (Binding<com.quavonex.microwearapps.net.OkHttpImageDownloader>) linker.requestBinding("com.quavonex.microwearapps.net.OkHttpImageDownloader", ImageLoaderModule.class, getClass().getClassLoader());
  }
}
