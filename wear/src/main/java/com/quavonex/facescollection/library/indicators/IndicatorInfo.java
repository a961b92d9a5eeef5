/*
 * Holds one lookup entry (a name resource id, a `what` key and a class) and finds an entry's
 * position in an array by its key, which callers use to pick the class for a key.
 */
package com.quavonex.facescollection.library.indicators;

import android.text.TextUtils;

import com.quavonex.facescollection.library.indicators2.Indicator;

import lombok.Getter;

public class IndicatorInfo {

    private final int nameResID;
    @Getter
    private final String what;
    @Getter
    private final Class clazz;

    public IndicatorInfo(int nameResID, String what, Class clazz) {
        this.nameResID = nameResID;
        this.what = what;
        this.clazz = clazz;

        if (clazz.isInstance(Indicator.class))
            throw new IllegalArgumentException("This is only for indicators");
    }

    /**
     * Returns -1 for a null or empty `what`, or for no match. Otherwise it returns the first
     * matching index.
     */
    public static int indexOf(String what, IndicatorInfo[] list) {
        if (TextUtils.isEmpty(what))
            return -1;

        // A null array, or a null element reached before a match, throws NullPointerException; a
        // non-matching `what` scans the whole array.
        for (int i = 0; i < list.length; i++)
            if (what.equals(list[i].getWhat()))
                return i;

        return -1;
    }

}
