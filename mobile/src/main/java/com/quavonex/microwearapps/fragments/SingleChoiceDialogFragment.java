/*
 * The arguments carry the title, entries and checked index, so the dialog can be rebuilt from
 * them. A click reports through the listener and then closes the dialog. The fragment is retained,
 * which keeps a listener set in code across configuration changes.
 */
package com.quavonex.microwearapps.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Dialog for picking one of a list of texts; the listener gets the index and the exact text
 * picked. A checked index of -1 preselects nothing.
 */
public class SingleChoiceDialogFragment extends DialogFragment {

    public interface OnItemChoosenListener {
        void onItemChoosen(int choosenIndex, int instanceId, String displayString);
    }

    private OnItemChoosenListener listener;

    public SingleChoiceDialogFragment() {
        // Retaining the instance preserves the listener field, which the argument bundle cannot
        // hold.
        setRetainInstance(true);
    }

    public static SingleChoiceDialogFragment newInstance(String title, String[] entries, int checkedIndex) {
        SingleChoiceDialogFragment fragment = new SingleChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putStringArray("ENTRIES", entries);
        args.putInt("CHECKED", checkedIndex);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemChoosenListener(OnItemChoosenListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Declared final so the click handler can return the picked text.
        final String[] entries = getArguments().getStringArray("ENTRIES");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("TITLE"))
                .setSingleChoiceItems(entries, getArguments().getInt("CHECKED"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The target request code is passed as the instance id, which lets one
                            // listener tell several dialogs apart.
                            listener.onItemChoosen(which, getTargetRequestCode(), entries[which]);
                        }
                        // Dismisses on every pick, with or without a listener.
                        dismiss();
                    }
                })
                .create();
    }
}
