/*
 * Dialog fragment that lets the user pick a color with a wheel and saturation and value bars,
 * starting from the color passed to newInstance. onCreateDialog binds the picker and wraps it in a
 * title-less AlertDialog. On OK the chosen color goes to the target fragment if one is set,
 * otherwise to the listener set with setColorPickedListener.
 */
package com.quavonex.microwearapps.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;
import com.quavonex.microwearapps.threedimensions.R;

public class ColorPickerDialog  extends DialogFragment {

    /**
     * Receives the picked color; instanceId is the target request code, or 0 for a listener set
     * directly.
     */
    public interface ColorPickedListener {
        void onColorPicked(int color, int instanceId);
    }

    /**
     * Fallback receiver, used only when no target fragment is set.
     */
    ColorPickedListener colorPickedListener;

    @Bind(R.id.cp_picker)
    ColorPicker colorPicker;

    @Bind(R.id.cp_saturationbar)
    SaturationBar saturationBar;

    @Bind(R.id.cp_valuebar)
    ValueBar valueBar;

    public ColorPickerDialog () {
        // Retained across configuration changes, so the instance and its listener field survive an
        // activity restart.
        setRetainInstance(true);
    }

    public static ColorPickerDialog newInstance(int color) {
        ColorPickerDialog dialogFragment = new ColorPickerDialog();
        Bundle args = new Bundle();
        // The starting color is carried in the arguments under the key COLOR, which onCreateDialog
        // reads back.
        args.putInt("COLOR", color);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void setColorPickedListener(ColorPickedListener listener) {
        colorPickedListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_colorpicker,  null);
        ButterKnife.bind(this, view);

        colorPicker.addSaturationBar(saturationBar);
        colorPicker.addValueBar(valueBar);

        Bundle args = getArguments();
        int color = args.getInt("COLOR");

        colorPicker.setOldCenterColor(color);
        colorPicker.setColor(color);

        // setCancelable(false) stops back presses and outside touches from closing the dialog, so
        // only the two buttons end it; the null listener on the negative button just dismisses.
        Dialog retval = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new OkButtonListener(this))
                .setNegativeButton(android.R.string.no, null)
                .setView(view)
                .setCancelable(false)
                .create();
        retval.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return retval;
    }

    static class OkButtonListener implements DialogInterface.OnClickListener {
        final ColorPickerDialog dialog;

        OkButtonListener(ColorPickerDialog pickerDialog) {
            super();
            dialog = pickerDialog;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int id) {
            // a target fragment gets the color before a directly set listener
            if(dialog.getTargetFragment() != null) {
                if(!(dialog.getTargetFragment() instanceof ColorPickerDialog.ColorPickedListener)) {
                    // A target fragment that cannot receive the result is treated as an error
                    // rather than falling back to colorPickedListener.
                    throw new IllegalArgumentException("TargetFragment must implement ColorPickedListener");
                }
                ((ColorPickerDialog.ColorPickedListener)dialog.getTargetFragment()).onColorPicked(dialog.colorPicker.getColor(), dialog.getTargetRequestCode());
            } else if (dialog.colorPickedListener != null) {
                dialog.colorPickedListener.onColorPicked(dialog.colorPicker.getColor(), 0);
            }
            // Dismisses whenever the code above does not throw, including when no receiver is set.
            dialogInterface.dismiss();
        }
    }
}
