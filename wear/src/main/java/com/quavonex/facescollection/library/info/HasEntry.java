/*
 * Declares a single accessor, getMoonPhase, which returns a FrameInfo object.
 */
package com.quavonex.facescollection.library.info;

import com.quavonex.facescollection.library.model.FrameInfo;

public interface HasEntry {
    FrameInfo getMoonPhase();
}
