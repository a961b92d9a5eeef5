/*
 * Binds the color widget's views on top of the base title binding and wires the two clickable rows
 * to the widget's handlers. unbind clears the fields after the base binder has cleared the title.
 */
package com.quavonex.microwearapps.widgets;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.quavonex.microwearapps.threedimensions.R;

public class CustomizeColorWidget$$ViewBinder<T extends CustomizeColorWidget> extends BasePrefWidget$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.prefcolor, "field 'colorView'");
    target.colorView = finder.castView(view, R.id.prefcolor, "field 'colorView'");

    view = finder.findRequiredView(source, R.id.blendingmode, "field 'blendingMode'");
    target.blendingMode = finder.castView(view, R.id.blendingmode, "field 'blendingMode'");

    // The clickable rows are not kept in fields, so unbind does not reach them and their listeners
    // stay attached.
    view = finder.findRequiredView(source, R.id.ll_colorwidget_color, "method 'onClickColor'");
    view.setOnClickListener(
      new ColorClickListener(this, target));

    view = finder.findRequiredView(source, R.id.ll_colorwidget_blendingmode, "method 'onClickBlendingMode'");
    view.setOnClickListener(
      new BlendingModeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.colorView = null;
    target.blendingMode = null;
  }
}
