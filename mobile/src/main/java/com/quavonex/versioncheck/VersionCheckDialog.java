/*
 * Shows the update prompt, which cannot be cancelled when forceUpdate is true. The positive
 * button's click handler is attached after show(), so clicking it does not auto-dismiss the
 * dialog.
 */
package com.quavonex.versioncheck;

import android.app.Activity;
import android.app.AlertDialog;

public class VersionCheckDialog {

    public static void show(Activity activity, boolean forceUpdate) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(!forceUpdate)
                .setTitle(VersionCheckResources.dialog_versioncheck_title)
                .setMessage(VersionCheckResources.dialog_versioncheck_text)
                .setPositiveButton(VersionCheckResources.dialog_versioncheck_btn_update, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new UpdateClickListener(activity));

    }
}
