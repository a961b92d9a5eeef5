/*
 * Pairs each AM/PM state, including NONE, with a string resource id that is read through getResId.
 */
package com.quavonex.facescollection.library.indicator;

import com.quavonex.facescollection.library.StringResources;

enum AmPmValue {
	NONE(StringResources.empty),
	AM(StringResources.am),
	PM(StringResources.pm);

	private int resId;

	AmPmValue(int resId) {
		this.resId = resId;
	}

	public int getResId() {
		return resId;
	}
}
