/*
 * Sends debounced clicks on a FixedLocationWidget's button to onBtnClick. Unlike the color
 * listeners it passes no view, so the handler gets no hint of which view was tapped.
 */
package com.quavonex.microwearapps.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeocodeButtonClickListener extends DebouncingOnClickListener {
    final FixedLocationWidget$$ViewBinder<?> binder;
    final FixedLocationWidget target;

    GeocodeButtonClickListener(FixedLocationWidget$$ViewBinder<?> binder, FixedLocationWidget target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onBtnClick();
    }
}
