/*
 * Outcome of a background load, carried in each LoadResult.
 */
package com.quavonex.microwearapps.background;

public enum ResultStatus {
    OK, NETWORK_ERROR, PROCESS_RESPONSE_ERROR
}
