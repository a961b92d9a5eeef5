/*
 * Holds fixed int view ids that CrossPromoDialog passes to findViewById to find its +1 button and
 * its web view.
 */
package com.quavonex.sync;

/**
 * View ids used by the cross-promotion layout.
 */
public final class CrossPromoIds {
     public static final int adjust_height = 2131623980;
     public static final int adjust_width = 2131623981;

    public static final int none = 2131623956;

    public static final int xpromo_plusonebtn;

    public static final int xpromo_webview;

    static {
        xpromo_plusonebtn = 2131624053;
        xpromo_webview = 2131624054;
    }

}
