/*
 * The widget and its text field are both passed, so the implementer can read the typed place and
 * knows which widget asked.
 */
package com.quavonex.microwearapps.widgets;

import android.widget.EditText;

/**
 * Asked to find the place typed into a FixedLocationWidget.
 */
public interface GeocodeRequestListener {
    void onGeocodeRequested(FixedLocationWidget boundWidget, EditText editText);
}
