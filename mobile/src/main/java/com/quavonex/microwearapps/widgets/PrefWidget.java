/*
 * Wraps a RadioGroup made in inflateContent, which the constructor then fills from android:entries
 * when the XML names an array. setItems rebuilds the buttons, setSelectedItem checks one by index,
 * and getSelectedItemPosition maps the checked id back to its index. The selecting flag is raised
 * around each programmatic change, and the group's change callback stays silent while it is up.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Preference row offering one choice among radio items. The items come from android:entries or
 * setItems. The listener hears the user's picks only, not setSelectedItem.
 */
public class PrefWidget extends BasePrefWidget {

    /**
     * Set by inflateContent, which runs inside the base constructor; no initializer, so it keeps
     * that value.
     */
    private RadioGroup radioGroup;
    private OnPrefCheckedListener listener;
    private boolean selecting;

    public PrefWidget(Context context) {
        this(context, null);
    }

    public PrefWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrefWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 0 means there is no entries attribute; a null attrs, as from the one-argument
        // constructor, also gives 0.
        final int entriesId = attrs != null
                ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", 0)
                : 0;
        if (entriesId != 0) {
            setItems(context.getResources().getStringArray(entriesId), LinearLayout.VERTICAL);
        }
    }

    @Override
    public void inflateContent(ViewGroup view, Context context) {
        radioGroup = new RadioGroup(context);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // NO_ID arrives when a check is cleared, which is not a pick. The group has
                // already stored the new id, so the index read here is the picked one.
                if (!selecting && listener != null && checkedId != View.NO_ID) {
                    listener.onCheckedChanged(PrefWidget.this, group, getSelectedItemPosition());
                }
            }
        });
        view.addView(radioGroup);
    }

    /**
     * Replaces the items, laid out in the given LinearLayout orientation; none is selected.
     */
    public void setItems(String[] items, int orientation) {
        selecting = true;
        // Cleared first so that no checked id from the old buttons survives their removal.
        radioGroup.clearCheck();
        radioGroup.removeAllViews();
        selecting = false;
        radioGroup.setOrientation(orientation);
        for (String item : items) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup tells buttons apart by id in check and getCheckedRadioButtonId, so each
            // button gets a fresh unique id.
            button.setId(View.generateViewId());
            button.setText(item);
            radioGroup.addView(button);
        }
    }

    public void setSelectedItem(int position) {
        selecting = true;
        // Positions outside the items, including -1, clear the selection rather than throw; with
        // three items, position 3 clears it.
        if (position >= 0 && position < radioGroup.getChildCount()) {
            radioGroup.check(radioGroup.getChildAt(position).getId());
        } else {
            radioGroup.clearCheck();
        }
        selecting = false;
    }

    /**
     * -1 while nothing is selected.
     */
    public int getSelectedItemPosition() {
        // With nothing checked the id is -1, findViewById(-1) finds no view, and
        // indexOfChild(null) gives -1.
        return radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
    }

    public void setOnCheckedChangeListener(OnPrefCheckedListener listener) {
        this.listener = listener;
    }
}
