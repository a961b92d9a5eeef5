/*
 * A base row for preference widgets. The constructor inflates a shared layout and lets the
 * subclass inflate its own views into the frame inside it. It then binds all views and finally
 * sets the title.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quavonex.microwearapps.threedimensions.R;

public abstract class BasePrefWidget extends LinearLayout {

    @Bind(android.R.id.title) TextView title;
    FrameLayout container;

    public BasePrefWidget(Context context) {
        this(context, null);
    }

    public BasePrefWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasePrefWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_baseprefitem, this, true);

        container = (FrameLayout) findViewById(R.id.fl);
        // This runs before the subclass constructor body, so implementations must not rely on the
        // subclass's own fields being set yet.
        inflateContent(container, context);

        // Binding has to come after inflateContent, because the subclass binders require views
        // that only that call inflates.
        ButterKnife.bind(this);

        // The title comes from the android:text attribute, falling back to the app name
        final int textId = attrs != null
                ? attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", R.string.app_name)
                : R.string.app_name;
        String text = context.getString(textId);
        setTitle(text);
    }

    public final void setTitle(String title) {
        this.title.setText(title);
    }

    public abstract void inflateContent(ViewGroup view, Context context);
}
