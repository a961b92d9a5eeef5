/*
 * A preference row for choosing a color and a blending mode. It shows the current color as a
 * tinted image and the mode as text. A click on either row gives haptic feedback and asks the
 * registered ColorChangeListener to pick a new value. setColor and setBlendingMode only update the
 * display.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.quavonex.microwearapps.threedimensions.R;

public class CustomizeColorWidget extends BasePrefWidget {

    @Bind(R.id.prefcolor) ImageView colorView;
    @Bind(R.id.blendingmode) TextView blendingMode;
    private ColorChangeListener listener;

    public CustomizeColorWidget(Context context) {
        this(context, null);
    }

    public CustomizeColorWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeColorWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getBlendingModeText() {
        return blendingMode.getText().toString();
    }

    @Override
    public void inflateContent(ViewGroup view, Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_colorwidget, view, true);
    }

    /**
     * setListener must have been called before the first click, or listener is null here.
     */
    @OnClick(R.id.ll_colorwidget_color)
    public void onClickColor(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        this.listener.pickColor();
    }

    @OnClick(R.id.ll_colorwidget_blendingmode)
    public void onClickBlendingMode(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        this.listener.pickBlendingMode();
    }

    public void setBlendingMode(String mode) {
        this.blendingMode.setText(mode);
    }

    public void setColor(int color) {
        // SRC_ATOP paints the color only over the image's visible pixels, so the icon keeps its
        // shape and transparency while its hue changes.
        this.colorView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        this.colorView.invalidate();
    }

    public void setListener(ColorChangeListener listener) {
        this.listener = listener;
    }
}
