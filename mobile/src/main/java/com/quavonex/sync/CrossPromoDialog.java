/*
 * Shows a dialog fragment that holds a web page picked by this app's package name and a +1 button
 * for the app's store listing. onCreateDialog inflates the layout, binds the button and then sets
 * up the web view. The page address can take a sub path from the fragment arguments. A +1 click
 * starts the button's intent for a result, and that result rebinds the button.
 */
package com.quavonex.sync;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.plus.PlusOneButton;

public class CrossPromoDialog extends DialogFragment implements PlusOneButton.OnPlusOneClickListener {

    private PlusOneButton plusOneButton;
    private WebView webView;

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new CrossPromoWebViewClient(this));
        // buildUrl returns a format pattern whose single %s takes the package name, so a PATH
        // value must not carry format specifiers of its own.
        webView.loadUrl(String.format(buildUrl(), webView.getContext().getPackageName()));
    }

    // An optional "PATH" argument selects a sub page of the promotion site.
    private String buildUrl() {
        if (getArguments() == null || TextUtils.isEmpty(getArguments().getString("PATH"))) {
            return "https://xpromotion.gamestudio.example/?pname=%s";
        } else {
            // PATH goes straight after the host, so it needs its own leading slash: "/games" gives
            // host + "/games?pname=%s".
            return "https://xpromotion.gamestudio.example" + getArguments().getString("PATH") + "?pname=%s";
        }
    }

    private void bindPlusOneButton() {
        plusOneButton.initialize(String.format("https://market.android.com/details?id=%s", getActivity().getPackageName()), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refresh the +1 button once the +1 flow returns.
        if (requestCode == 1026) {
            bindPlusOneButton();
            Log.d("onPlusOne", "fragment onActivity result plusone");
        }
    }

    @Override
    public void onPlusOneClick(Intent intent) {
        Log.d("onPlusOne", "onPlusOneClick" + intent);
        // 1026 is the request code that onActivityResult checks, so the two must change together
        // or the button is never refreshed.
        startActivityForResult(intent, 1026);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View crosspromotionLayout =
                getActivity().getLayoutInflater().inflate(CrossPromoLayouts.crosspromotion_layout, null);

        plusOneButton = (PlusOneButton) crosspromotionLayout
                .findViewById(CrossPromoIds.xpromo_plusonebtn);
        bindPlusOneButton();

        webView = (WebView) crosspromotionLayout.findViewById(CrossPromoIds.xpromo_webview);
        configureWebView();

        return new AlertDialog.Builder(getActivity()).setView(crosspromotionLayout).create();
    }
}
