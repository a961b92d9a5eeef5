/*
 * Checks only how each URL begins, so any other scheme, http included, stays with the WebView. The
 * two schemes handed off go out as ACTION_VIEW intents started through the dialog.
 */
package com.quavonex.sync;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the promotion pages in the dialog's WebView; store and mail links go to the apps that
 * handle them.
 */
class CrossPromoWebViewClient extends WebViewClient {
    final CrossPromoDialog dialog;

    CrossPromoWebViewClient(CrossPromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("market:") || url.startsWith("mailto:")) {
            dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            // Returning true tells the WebView the link has been handled, so it does not try to
            // load the scheme itself; false lets it load the page in place.
            return true;
        }
        return false;
    }
}
