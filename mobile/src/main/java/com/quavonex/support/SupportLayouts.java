/*
 * Exposes the app's dialog_view layout id under a constant in this package.
 */
package com.quavonex.support;

import com.quavonex.microwearapps.threedimensions.R;

/**
 * Layout of the support dialog.
 */
public final class SupportLayouts {
    public static final int dialog_view = R.layout.dialog_view;
}
