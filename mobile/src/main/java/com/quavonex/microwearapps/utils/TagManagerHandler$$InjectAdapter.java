/*
 * A Dagger binding that creates TagManagerHandler objects. attach asks the linker for a Context
 * binding qualified with ForApplication and for the Otto Bus binding. get then passes their
 * current values to the handler's constructor.
 */
package com.quavonex.microwearapps.utils;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

public final class TagManagerHandler$$InjectAdapter extends Binding<TagManagerHandler> implements javax.inject.Provider<TagManagerHandler> {
  private Binding<Context> contextBinding;
  private Binding<com.squareup.otto.Bus> busBinding;

  public TagManagerHandler$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so get never reuses a handler. Each
    // handler it builds registers itself on the bus in its constructor.
    super("com.quavonex.microwearapps.utils.TagManagerHandler", "members/com.quavonex.microwearapps.utils.TagManagerHandler", false, TagManagerHandler.class);
  }

  /**
   * Needs attach(Linker) to have run first; until then both bindings are null. Each call builds a new
   * handler.
   */
  @Override public TagManagerHandler get() {
    return new TagManagerHandler(contextBinding.get(), busBinding.get());
  }

  @Override public void attach(Linker linker) {
    contextBinding = (Binding<Context>) linker.requestBinding("@com.quavonex.microwearapps.dagger.ForApplication()/android.content.Context", TagManagerHandler.class, getClass().getClassLoader());
    busBinding = (Binding<com.squareup.otto.Bus>) linker.requestBinding("com.squareup.otto.Bus", TagManagerHandler.class, getClass().getClassLoader());
  }

}
