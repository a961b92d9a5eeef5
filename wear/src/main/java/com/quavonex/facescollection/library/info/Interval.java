package com.quavonex.facescollection.library.info;

/**
 * From sunrise to sunset, with the current time.
 */
public interface Interval extends SunTimes, Timed {
}
