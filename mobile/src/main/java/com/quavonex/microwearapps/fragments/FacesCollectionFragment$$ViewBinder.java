/*
 * Extends the base binder with the recycler_view field: bind fills the inherited pane fields first
 * and then recyclerView, and unbind clears them in the same order.
 */
package com.quavonex.microwearapps.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavonex.microwearapps.threedimensions.R;

public class FacesCollectionFragment$$ViewBinder<T extends FacesCollectionFragment> extends BaseCollectionFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
