/*
 * Integer resource IDs for the update dialog's title, message and button label, used by
 * VersionCheckDialog.
 */
package com.quavonex.versioncheck;

public final class VersionCheckResources {

    public static final int dialog_versioncheck_btn_update = 0x7F070059;
    public static final int dialog_versioncheck_text = 0x7F07005A;
    public static final int dialog_versioncheck_title = 0x7F07005B;

}
