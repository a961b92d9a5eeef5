/*
 * Connects a SettingsFragment to its inflated layout. bind looks up each required view by resource
 * id, casts it into the matching field, attaches click listeners that forward to the fragment's
 * handlers, and gathers two lists of preference widgets. unbind clears the field references again.
 * findRequiredView fails with the given description when an id is missing from the layout, so bind
 * never leaves one of these fields null. The same widget can appear both as a single field and
 * inside a list, so both references point to one view object.
 */
package com.quavonex.microwearapps.fragments;

import android.view.View;

/**
 * Generic over T so the same binder serves SettingsFragment or any subclass. It assigns the
 * target's fields directly, so those fields must stay accessible from this package.
 */
public class SettingsFragment$$ViewBinder<T extends com.quavonex.microwearapps.fragments.SettingsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the root that ButterKnife.bind was given, and every lookup searches inside it. No
   * lookup depends on another, but every id must resolve or bind stops with an exception.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type. A view of an incompatible
    // class makes the cast fail, and the description names the field in the error.
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_weatherprovider, "field 'weatherProvider'");
    target.weatherProvider = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_weatherprovider, "field 'weatherProvider'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_lastweatherdata, "field 'lastWeatherData'");
    target.lastWeatherData = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_lastweatherdata, "field 'lastWeatherData'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_weatherrefresh, "field 'weatherRefresh'");
    target.weatherRefresh = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_weatherrefresh, "field 'weatherRefresh'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_timeformat, "field 'timeFormat'");
    target.timeFormat = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_timeformat, "field 'timeFormat'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_tempformat, "field 'tempFormat'");
    target.tempFormat = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_tempformat, "field 'tempFormat'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_vibphonedisconnected_cycles, "field 'phoneDisconnectedVibrations'");
    target.phoneDisconnectedVibrations = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_vibphonedisconnected_cycles, "field 'phoneDisconnectedVibrations'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_wearvibration, "field 'wearVibration'");
    target.wearVibration = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_wearvibration, "field 'wearVibration'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_overlaycolor, "field 'customizeColorWidget'");
    target.customizeColorWidget = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_overlaycolor, "field 'customizeColorWidget'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_locationprovider, "field 'locationProvider'");
    target.locationProvider = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_locationprovider, "field 'locationProvider'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_flavor, "field 'flavor'");
    target.flavor = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_flavor, "field 'flavor'");
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_fixedlocation, "field 'fixedLocationWidget'");
    target.fixedLocationWidget = finder.castView(view, com.quavonex.microwearapps.threedimensions.R.id.pw_fixedlocation, "field 'fixedLocationWidget'");
    // The buttons are found only so a listener can be set on them, and no field keeps them.
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // double tap calls the handler once.
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.btn_browsermorefaces, "method 'onClickBrowseMoreFaces'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        // target is captured by the listener, so the button keeps a reference to the fragment for
        // as long as the listener stays set.
        target.onClickBrowseMoreFaces(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.btn_facebook, "method 'onClickFollowUsOnFacebook'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClickFollowUsOnFacebook(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.btn_google_plus, "method 'onClickFollowUsOnGplus'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClickFollowUsOnGplus(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.btn_browsermoreapps, "method 'onClickBrowseMoreApps'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClickBrowseMoreApps(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.btn_contactus, "method 'onClickContactUs'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onClickContactUs(clickedView);
      }
    });
    // listOf keeps the order given, and SettingsFragment attaches its checked listener to each
    // element in that order. Each id is looked up again even though most were already bound to
    // single fields above.
    target.checkboxWidgets = finder.listOf(
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_flavor, "field 'checkboxWidgets'"),
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_weatherprovider, "field 'checkboxWidgets'"),
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_weatherrefresh, "field 'checkboxWidgets'"),
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_timeformat, "field 'checkboxWidgets'"),
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_tempformat, "field 'checkboxWidgets'"),
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_locationprovider, "field 'checkboxWidgets'"),
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_vibphonedisconnected_cycles, "field 'checkboxWidgets'"),
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_wearvibration, "field 'checkboxWidgets'")
    );
    // Only time format and temperature format are in this list. SettingsFragment.onCheckedChanged
    // uses membership here to decide that a change belongs to the watch's user configuration.
    target.userConfWidgets = finder.listOf(
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_timeformat, "field 'userConfWidgets'"),
      finder.findRequiredView(source, com.quavonex.microwearapps.threedimensions.R.id.pw_tempformat, "field 'userConfWidgets'")
    );
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on their views.
   * SettingsFragment calls this through ButterKnife.unbind in onDestroyView, and the fields stay
   * null until the next bind.
   */
  @Override public void unbind(T target) {
    target.weatherProvider = null;
    target.lastWeatherData = null;
    target.weatherRefresh = null;
    target.timeFormat = null;
    target.tempFormat = null;
    target.phoneDisconnectedVibrations = null;
    target.wearVibration = null;
    target.customizeColorWidget = null;
    target.locationProvider = null;
    target.flavor = null;
    target.fixedLocationWidget = null;
    target.checkboxWidgets = null;
    target.userConfWidgets = null;
  }
}
