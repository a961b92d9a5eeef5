/*
 * Joins Timed and Located into one type and adds no members of its own.
 */
package com.quavonex.facescollection.library.info;

public interface Seasonal extends Timed, Located {
}
