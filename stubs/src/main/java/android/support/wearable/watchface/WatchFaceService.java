/*
 * Stand-in for the Wearable Support Library's WatchFaceService (android.support.wearable.watchface):
 * a WallpaperService whose engine hears ambient-mode changes and time ticks and takes a
 * WatchFaceStyle. The host (or a test playing it) calls these callbacks.
 */
package android.support.wearable.watchface;

import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;

public abstract class WatchFaceService extends WallpaperService {

    public static class Engine extends WallpaperService.Engine {
        public Engine(WatchFaceService service) {
            service.super();
        }

        public void onAmbientModeChanged(boolean inAmbientMode) {
        }

        public void onTimeTick() {
        }

        /**
         * Ignores the style, which the library hands to the system to set its UI.
         */
        public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
        }

        /** No notification card peeks here, so its position is an empty rect. */
        public Rect getPeekCardPosition() {
            return new Rect();
        }
    }
}
