/*
 * Receives the adapter position of a clicked catalogue row.
 */
package com.quavonex.microwearapps.adapters;

public interface WatchfaceClickListener {
    void onItemClick(int position);
}
