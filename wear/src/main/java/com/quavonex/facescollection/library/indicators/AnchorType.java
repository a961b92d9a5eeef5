/*
 * Lists the nine anchor positions: four corners, four edge midpoints and the centre, with a Gson
 * adapter.
 */
package com.quavonex.facescollection.library.indicators;

import com.google.gson.TypeAdapter;

public enum AnchorType {
    TOP_LEFT  () ,
    TOP_CENTER () ,
    TOP_RIGHT() ,
    CENTER_RIGHT() ,
    BOTTOM_RIGHT() ,
    BOTTOM_CENTER() ,
    BOTTOM_LEFT()  ,
    CENTER_LEFT(),
    CENTER();

	public static TypeAdapter<AnchorType> JSONDESERIALIZER = new AnchorTypeAdapter();


}
