/*
 * Parallel flavor tables: flavorTitleIds and flavorKeys pair up by index, so index 1 gives the
 * orange title and the key "orange".
 */
package com.quavonex.microwearapps;

import com.quavonex.microwearapps.threedimensions.R;

public class FlavorResources {

    public static final int[] tempFormatIds = new int[] { R.id.pw_tempformat };
    public static final int[] flavorTitleIds = new int[] { R.string.flavor_default, R.string.flavor_orange };
    public static final String[] flavorKeys = new String[] { "_default", "orange" };

}
