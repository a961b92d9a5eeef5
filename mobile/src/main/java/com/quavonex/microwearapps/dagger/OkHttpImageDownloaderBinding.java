/*
 * Builds the OkHttpImageDownloader that the image loader configuration consumes. attach resolves
 * the application Context and the NetworkRequestPerformer, and get passes both to
 * ImageLoaderModule.provide_OkHttpImageDownloader. As a singleton binding, the downloader is
 * created once and shared, and the performer key links it to the singleton performer and
 * OkHttpClient that NetworkModule provides.
 */
package com.quavonex.microwearapps.dagger;

import com.quavonex.microwearapps.net.OkHttpImageDownloader;

import dagger.internal.ProvidesBinding;
import dagger.internal.Binding;
import dagger.internal.Linker;

public final class OkHttpImageDownloaderBinding extends ProvidesBinding<OkHttpImageDownloader> implements javax.inject.Provider<OkHttpImageDownloader> {
  private final ImageLoaderModule module;
  private Binding<android.content.Context> contextBinding;
  private Binding<com.quavonex.microwearapps.net.NetworkRequestPerformer> performerBinding;

  public OkHttpImageDownloaderBinding(ImageLoaderModule module) {
    super("com.quavonex.microwearapps.net.OkHttpImageDownloader", true, "com.quavonex.microwearapps.dagger.ImageLoaderModule", "provide_OkHttpImageDownloader");
    this.module = module;
    setLibrary(true);
  }

  @Override public OkHttpImageDownloader get() {
    // Both fields are null until attach(linker) runs; get before linking throws NullPointerException.
    return module.provide_OkHttpImageDownloader(contextBinding.get(), performerBinding.get());
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<android.content.Context>) linker.requestBinding("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", ImageLoaderModule.class, getClass().getClassLoader());
    // This key matches the one NetworkModule's adapter registers for the request performer.
    performerBinding = (Binding<com.quavonex.microwearapps.net.NetworkRequestPerformer>) linker.requestBinding("com.quavonex.microwearapps.net.NetworkRequestPerformer", ImageLoaderModule.class, getClass().getClassLoader());
  }
}
