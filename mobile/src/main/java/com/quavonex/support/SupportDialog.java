/*
 * Shows a dialog with a validated text field and, on confirmation, opens an email chooser
 * addressed to a support address, with the user's text plus device and app details as the body.
 * The views are built in the constructor; create then sets the address and subject, which are read
 * only when sendEmail runs.
 */
package com.quavonex.support;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;

import com.andreabaccega.widget.FormEditText;

public class SupportDialog extends AlertDialog {

    FormEditText editText;
    private String subject;
    private String email;
    /**
     * Attached to the positive button in show rather than through setButton, so clicks reach the
     * validation check without AlertDialog dismissing the dialog first.
     */
    private View.OnClickListener clickListener = new SendClickListener(this);

    protected SupportDialog(Context context) {
        this(context, 0);
    }

    protected SupportDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupViews();
    }

    public static SupportDialog create(Context context, String supportEmail, String supportSubject) {
        SupportDialog dialog = new SupportDialog(context);
        dialog.subject = supportSubject;
        dialog.email = supportEmail;
        return dialog;
    }

    final void sendEmail() {
        // SENDTO with a mailto URI limits the chooser to apps that handle email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", email, null));

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, buildBody());
        getContext().startActivity(Intent.createChooser(emailIntent, getContext().getString(SupportStrings.support_dialog_title)));
        dismiss();
    }

    private String getAppVersion() {
        PackageInfo pInfo = null;
        String version = "unknown (unknown)";
        try {
            pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            // Produces text such as "2.1 (21)"; if the package lookup fails, the method returns
            // the "unknown (unknown)" fallback instead.
            version = pInfo.versionName + " (" + pInfo.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private String buildBody() {
        // The format arguments go in this order: typed text, brand, device, OS release, app
        // version.
        return String.format(getContext().getString(SupportStrings.email_text), editText.getText().toString(), Build.BRAND, Build.DEVICE, Build.VERSION.RELEASE, getAppVersion());
    }

    private void setupViews() {
        setButton(BUTTON_POSITIVE, getContext().getString(SupportStrings.go_button_label), (OnClickListener) null);
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.no), (OnClickListener) null);
        setTitle(getContext().getString(SupportStrings.support_dialog_title));
        View view = LayoutInflater.from(getContext()).inflate(SupportLayouts.dialog_view, null, false);
        // The inflated layout must contain a FormEditText with id android.R.id.text1, or the cast
        // or later calls fail.
        editText = (FormEditText) view.findViewById(android.R.id.text1);
        setView(view);
    }

    @Override
    public void show() {
        super.show();
        // Buttons exist only after super.show(), so the listener cannot be set earlier.
        getButton(BUTTON_POSITIVE).setOnClickListener(clickListener);
    }

}
