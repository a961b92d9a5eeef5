/*
 * Declares a contract for drawing one indicator onto a canvas, given its visibility and its
 * position.
 */
package com.quavonex.facescollection.library.drawing.selection;

import android.graphics.Canvas;

import com.quavonex.facescollection.library.indicators2.Indicator;

public interface FaceDrawer {

    /**
     * The index and count arguments place this indicator among a group, and nothing here checks
     * that index is below count.
     */
    void draw(Indicator indicator, Canvas canvas, boolean visible, boolean normalStandby, int index, int count);
}
