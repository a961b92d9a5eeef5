/*
 * Declares a single accessor, getTime, which yields a java.util.Date.
 */
package com.quavonex.facescollection.library.info;

import java.util.Date;

public interface Timed {
    Date getTime();
}
