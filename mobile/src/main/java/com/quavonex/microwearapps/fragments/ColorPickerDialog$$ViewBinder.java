/*
 * Binds the color wheel and its saturation and value bars from the dialog's inflated layout into
 * ColorPickerDialog's fields, and unbind clears them again. findRequiredView fails at bind time if
 * any of the three ids is missing from source.
 */
package com.quavonex.microwearapps.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavonex.microwearapps.threedimensions.R;

public class ColorPickerDialog$$ViewBinder<T extends ColorPickerDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cp_picker, "field 'colorPicker'");
    target.colorPicker = finder.castView(view, R.id.cp_picker, "field 'colorPicker'");
    view = finder.findRequiredView(source, R.id.cp_saturationbar, "field 'saturationBar'");
    target.saturationBar = finder.castView(view, R.id.cp_saturationbar, "field 'saturationBar'");
    view = finder.findRequiredView(source, R.id.cp_valuebar, "field 'valueBar'");
    target.valueBar = finder.castView(view, R.id.cp_valuebar, "field 'valueBar'");
  }

  @Override public void unbind(T target) {
    target.colorPicker = null;
    target.saturationBar = null;
    target.valueBar = null;
  }
}
