/*
 * Handles the support dialog's positive button: the email is sent only when the text field passes
 * its validation, and otherwise the dialog stays open.
 */
package com.quavonex.support;

import android.view.View;

class SendClickListener implements View.OnClickListener {

    final SupportDialog dialog;

    SendClickListener(SupportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.editText.testValidity()) {
            dialog.sendEmail();
        }
    }
}
