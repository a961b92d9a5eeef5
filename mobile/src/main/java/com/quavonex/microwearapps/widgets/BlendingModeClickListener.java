/*
 * Forwards clicks on a CustomizeColorWidget's blending-mode view, together with the clicked view,
 * to onClickBlendingMode.
 */
package com.quavonex.microwearapps.widgets;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The ButterKnife base class filters rapid repeat clicks before doClick is reached, so one tap
 * gives one call.
 */
class BlendingModeClickListener extends DebouncingOnClickListener {
    final CustomizeColorWidget$$ViewBinder<?> binder;
    final CustomizeColorWidget target;

    BlendingModeClickListener(CustomizeColorWidget$$ViewBinder<?> binder, CustomizeColorWidget target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClickBlendingMode(v);
    }
}
