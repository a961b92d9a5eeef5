package com.quavonex.microwearapps.utils;

import android.content.Context;

import dagger.a.o;

/**
 * Supplies TagManagerHandler with the Context bound under the ForApplication qualifier and the bus
 * binding.
 */
public final class TagManagerHandler$$InjectAdapter extends dagger.a.d implements javax.inject.a_2<TagManagerHandler> {
  private dagger.a.d<Context> contextBinding;
  private dagger.a.d<com.b.b.b_2> busBinding;

  public TagManagerHandler$$InjectAdapter() {
    super("com.quavonex.microwearapps.utils.TagManagerHandler", "members/com.quavonex.microwearapps.utils.TagManagerHandler", false, TagManagerHandler.class);
  }

  /**
   * Needs a(o) to have run first; until then both bindings are null. Each call builds a new
   * handler.
   */
  @Override public TagManagerHandler a() {
    return new TagManagerHandler(contextBinding.b(), busBinding.b());
  }

  @Override public void a(o injector) {
    // Key strings must exactly match those of the providing module, qualifier included.
    contextBinding = (dagger.a.d<Context>) injector.a("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", TagManagerHandler.class, getClass().getClassLoader());
    busBinding = (dagger.a.d<com.b.b.b_2>) injector.a("com.squareup.otto.Bus", TagManagerHandler.class, getClass().getClassLoader());
  }

  @Override public Object b() {
    return a();
  }

}
