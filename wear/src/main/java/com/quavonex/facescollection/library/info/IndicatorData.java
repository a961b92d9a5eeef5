package com.quavonex.facescollection.library.info;

/**
 * All the data the indicators read; each indicator is typed by the one part it needs.
 */
public interface IndicatorData extends Angled, Created, HasBounds, HasEntry, HasOffset, HasPivot,
        HasRegion, Labeled, Located, Modified, Opaque, Rotatable, Scalable, Spaced, Timed, Weighted,
        Zoomed, SunTimes, Interval, Seasonal {
}
