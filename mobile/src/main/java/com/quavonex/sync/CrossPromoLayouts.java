/*
 * Makes the app's crosspromotion_layout id available to the sync package as one named constant.
 */
package com.quavonex.sync;

import com.quavonex.microwearapps.threedimensions.R;

/**
 * Layout of the cross-promotion dialog.
 */
public final class CrossPromoLayouts {
    public static final int crosspromotion_layout = R.layout.crosspromotion_layout;
}
