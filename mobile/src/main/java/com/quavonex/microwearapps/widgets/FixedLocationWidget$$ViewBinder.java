/*
 * Binds the location widget's edit field, coordinate text and button after the base title binding.
 * It hooks the button to the widget's geocode handler and gathers four views into one list. unbind
 * clears every field it set.
 */
package com.quavonex.microwearapps.widgets;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class FixedLocationWidget$$ViewBinder<T extends FixedLocationWidget>
    extends BasePrefWidget$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, android.R.id.edit, "field 'editText'");
    target.editText = finder.castView(view, android.R.id.edit, "field 'editText'");
    view = finder.findRequiredView(source, android.R.id.text1, "field 'locationCoords'");
    target.locationCoords = finder.castView(view, android.R.id.text1, "field 'locationCoords'");
    view = finder.findRequiredView(source, android.R.id.button1, "field 'button' and method 'onBtnClick'");
    target.button = finder.castView(view, android.R.id.button1, "field 'button'");
    view.setOnClickListener(
      new GeocodeButtonClickListener(this, target));
    // The list holds the title, edit field, coordinate text and button in that order, each looked
    // up again by its id. This is the list that setControlsEnabled toggles.
    target.allViews = Finder.listOf(
        finder.<View>findRequiredView(source, android.R.id.title, "field 'allViews'"), 
        finder.<View>findRequiredView(source, android.R.id.edit, "field 'allViews'"), 
        finder.<View>findRequiredView(source, android.R.id.text1, "field 'allViews'"), 
        finder.<View>findRequiredView(source, android.R.id.button1, "field 'allViews'")
    );
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editText = null;
    target.locationCoords = null;
    target.button = null;
    target.allViews = null;
  }
}
