/*
 * Dagger module adapter for ImageLoaderModule, contributing the ImageLoader, its configuration and
 * an OkHttpImageDownloader.
 */
package com.quavonex.microwearapps.dagger;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * The ImageLoader is initialised by its provider, so whatever shows images must be injected
 * through one of these classes.
 */
public final class ImageLoaderModule$$ModuleAdapter extends ModuleAdapter<ImageLoaderModule> {
  /**
   * FaceItemAdapter and SingleWatchfaceFragment are the two entry points, matching their
   * Injector.inject calls; any new class that injects ImageLoader has to be added here.
   */
  private static final String[] INJECTS = new String[] { "members/com.quavonex.microwearapps.adapters.FaceItemAdapter", "members/com.quavonex.microwearapps.fragments.SingleWatchfaceFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };
  private static final Class<?>[] INCLUDES = new Class<?>[] {  };

  public ImageLoaderModule$$ModuleAdapter() {
    super(ImageLoaderModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ImageLoaderModule newModule() {
    return new ImageLoaderModule();
  }

  @Override public void getBindings(BindingsGroup map, ImageLoaderModule module) {
    // The configuration and the downloader are bound beside the loader, so other bindings can
    // request them by these type names.
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.ImageLoaderConfiguration", new ImageLoaderConfigBinding(module));
    map.contributeProvidesBinding("com.nostra13.universalimageloader.core.ImageLoader", new ImageLoaderBinding(module));
    map.contributeProvidesBinding("com.quavonex.microwearapps.net.OkHttpImageDownloader", new OkHttpImageDownloaderBinding(module));
  }
}
