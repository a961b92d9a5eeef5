/*
 * Stand-in for the Wearable Support Library's WatchFaceStyle (android.support.wearable.watchface):
 * how the host should show its system UI over a watch face, built by WatchFaceStyle.Builder. No
 * system UI is drawn here, so the style carries nothing more.
 */
package android.support.wearable.watchface;

import android.app.Service;

public class WatchFaceStyle {

    WatchFaceStyle() {
    }

    public static class Builder {

        public Builder(Service service) {
        }

        public WatchFaceStyle build() {
            return new WatchFaceStyle();
        }
    }
}
