/*
 * Binds the base preference widget's title view and clears it on unbind. The subclass binders call
 * these methods first and then bind their own views.
 */
package com.quavonex.microwearapps.widgets;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BasePrefWidget$$ViewBinder<T extends BasePrefWidget> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
