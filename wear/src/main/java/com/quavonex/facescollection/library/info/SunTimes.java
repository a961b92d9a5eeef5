/*
 * Joins Created and Modified into one type and adds no members of its own.
 */
package com.quavonex.facescollection.library.info;

public interface SunTimes extends Created, Modified {
}
