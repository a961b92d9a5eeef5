/*
 * Binds and releases the seven views of BaseCollectionFragment's shared layout. bind looks up each
 * id in source through the Finder, which fails when a view is absent, and stores the view in the
 * matching package-visible field. unbind sets the same fields back to null, and the fragment's
 * posted tasks and animation callbacks check for that null before they touch a view.
 */
package com.quavonex.microwearapps.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavonex.microwearapps.threedimensions.R;

public class BaseCollectionFragment$$ViewBinder<T extends BaseCollectionFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressContainer, "field 'progressContainer'");
    target.progressContainer = finder.castView(view, R.id.progressContainer, "field 'progressContainer'");
    view = finder.findRequiredView(source, R.id.errorContainer, "field 'errorContainer'");
    target.errorContainer = finder.castView(view, R.id.errorContainer, "field 'errorContainer'");
    view = finder.findRequiredView(source, R.id.tv_errorText, "field 'errorTextView'");
    target.errorTextView = finder.castView(view, R.id.tv_errorText, "field 'errorTextView'");
    view = finder.findRequiredView(source, R.id.tv_errorHelpText, "field 'errorHelpText'");
    target.errorHelpText = finder.castView(view, R.id.tv_errorHelpText, "field 'errorHelpText'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry'");
    // btnRetry is declared as a plain View, so the found view is stored without a cast.
    target.btnRetry = view;
    view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.contentFrame = finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Clears every field that bind sets, so the fragment keeps no references to a destroyed view
   * hierarchy.
   */
  @Override public void unbind(T target) {
    target.progressContainer = null;
    target.errorContainer = null;
    target.errorTextView = null;
    target.errorHelpText = null;
    target.btnRetry = null;
    target.contentFrame = null;
    target.progressBar = null;
  }
}
