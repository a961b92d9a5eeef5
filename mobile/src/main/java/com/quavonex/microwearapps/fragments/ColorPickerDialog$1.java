package com.quavonex.microwearapps.fragments;

import android.content.DialogInterface;

/**
 * Handler for the OK button: it delivers the chosen color, then dismisses the dialog.
 */
class ColorPickerDialog$1 implements DialogInterface.OnClickListener {
    final ColorPickerDialog dialog;

    ColorPickerDialog$1(ColorPickerDialog dialog0) {
        super();
        dialog = dialog0;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int id) {
        // a target fragment gets the color before a directly set listener
        if(dialog.getTargetFragment() != null) {
            // A target that cannot receive the color throws here instead of silently dropping the
            // result.
            if(!(dialog.getTargetFragment() instanceof ColorPickerDialog.ColorPickedListener)) {
                throw new IllegalArgumentException("TargetFragment must implement ColorPickedListener");
            }
            ((ColorPickerDialog.ColorPickedListener)dialog.getTargetFragment()).onColorPicked(dialog.colorPicker.getColor(), dialog.getTargetRequestCode());
        } else if (dialog.colorPickedListener != null) {
            // A directly set listener always gets 0 as the second argument.
            dialog.colorPickedListener.onColorPicked(dialog.colorPicker.getColor(), 0);
        }
        // The dialog is dismissed even when nobody receives the color.
        dialogInterface.dismiss();
    }
}
