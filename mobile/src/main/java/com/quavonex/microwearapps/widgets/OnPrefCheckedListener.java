/*
 * Passes the widget, its RadioGroup and the zero-based index, so one listener can serve several
 * widgets.
 */
package com.quavonex.microwearapps.widgets;

import android.widget.RadioGroup;

/**
 * Told when the user picks another item of a PrefWidget.
 */
public interface OnPrefCheckedListener {
    void onCheckedChanged(PrefWidget checkedView, RadioGroup radioGroup, int checkedIndex);
}
