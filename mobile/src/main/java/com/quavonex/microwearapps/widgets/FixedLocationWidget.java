/*
 * A preference row for entering a place name and showing its coordinates. The button hands the
 * edit field to a GeocodeRequestListener, and results are shown through setLocationCoords and
 * setEditTextContent. setControlsEnabled turns all of the row's controls on or off together.
 */
package com.quavonex.microwearapps.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavonex.microwearapps.threedimensions.R;

import java.util.List;
import java.util.Locale;

public class FixedLocationWidget extends BasePrefWidget {

    @Bind(android.R.id.edit) EditText editText;
    @Bind(android.R.id.text1) TextView locationCoords;
    @Bind(android.R.id.button1) Button button;
    @Bind({android.R.id.title, android.R.id.edit, android.R.id.text1, android.R.id.button1})
    List<View> allViews;
    private GeocodeRequestListener geocodeRequestedListener;

    /**
     * One setter is shared by all instances, and ButterKnife.apply calls it once per view in the
     * list with the same flag.
     */
    private static ButterKnife.Setter<View, Boolean> enabledSetter = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean enabled, int index) {
            view.setEnabled(enabled);
        }
    };

    public FixedLocationWidget(Context context) {
        this(context, null);
    }

    public FixedLocationWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedLocationWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateContent(ViewGroup view, Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_fixedlocationitem, view, true);
    }

    @OnClick(android.R.id.button1)
    void onBtnClick() {
        // The listener receives both this widget and the edit field. setGeocodeRequestedListener
        // must have run before the first click, or the listener field is null.
        this.geocodeRequestedListener.onGeocodeRequested(this, this.editText);
    }

    public Button getProgressButton() {
        return this.button;
    }

    public String getText() {
        return this.editText.getText().toString();
    }

    public void setControlsEnabled(boolean enabled) {
        // For example, passing false disables all four bound views, the title included.
        ButterKnife.apply(this.allViews, enabledSetter, enabled);
    }

    public void setGeocodeRequestedListener(GeocodeRequestListener geocodeRequestedListener) {
        this.geocodeRequestedListener = geocodeRequestedListener;
    }

    public void setEditTextContent(String locationName) {
        this.editText.setText(locationName);

    }

    /**
     * Set the displayed Text of the geocode view containing the Coords of the currently
     * selected location
     */
    public void setLocationCoords(double latitude, double longitude) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is.
        // Values are rounded to five decimals, so 48.137154, 11.576124 becomes "48.13715,
        // 11.57612".
        this.locationCoords.setText(String.format(Locale.ENGLISH, "%.5f, %.5f", latitude, longitude));
    }
}
