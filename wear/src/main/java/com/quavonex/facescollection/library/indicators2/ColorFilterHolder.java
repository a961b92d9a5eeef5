/*
 * Builds the PorterDuff color filter for a layer from color strings and a mode name. Each filter,
 * normal and dimmed, is created on first request and reused after that. Both use the same mode.
 */
package com.quavonex.facescollection.library.indicators2;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;

public class ColorFilterHolder {
	private String color, colorDimmed;
	private String mode;

	private transient PorterDuffColorFilter colorFilter;

	private transient PorterDuffColorFilter colorFilterDimmed;

	public PorterDuffColorFilter getColorFilter(boolean dimmed) {
		PorterDuffColorFilter returned = null;
		// The dimmed filter is used only when a dimmed color is set and differs from the normal
		// color. Otherwise the normal filter is returned in both states.
		if (dimmed && !TextUtils.isEmpty(colorDimmed) && !TextUtils.equals(color, colorDimmed)) {
			if (colorFilterDimmed == null) {
				// Color.parseColor and PorterDuff.Mode.valueOf throw on strings they cannot parse.
				// A cached filter is never rebuilt, so later field changes are ignored.
				colorFilterDimmed = new PorterDuffColorFilter(Color.parseColor(colorDimmed), PorterDuff.Mode.valueOf(mode));
			}
			returned = colorFilterDimmed;
		} else {
			if (colorFilter == null) {
				colorFilter = new PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.valueOf(mode));
			}
			returned = colorFilter;
		}
		return returned;
	}
}
