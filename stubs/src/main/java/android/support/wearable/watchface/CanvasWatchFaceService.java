/*
 * Stand-in for the Wearable Support Library's CanvasWatchFaceService
 * (android.support.wearable.watchface): its engine draws each invalidate() through
 * onDraw(Canvas, Rect) into a Bitmap that stands for the screen, 320x320 unless
 * onSurfaceChanged gives another size.
 */
package android.support.wearable.watchface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

public abstract class CanvasWatchFaceService extends WatchFaceService {

    @Override
    public abstract Engine onCreateEngine();

    public static class Engine extends WatchFaceService.Engine {
        private Bitmap screen = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);

        public Engine(CanvasWatchFaceService service) {
            super(service);
        }

        public void onDraw(Canvas canvas, Rect bounds) {
        }

        /**
         * Draws at once, on the calling thread, into the cleared bitmap; the library's invalidate
         * only schedules a draw to the surface.
         */
        public void invalidate() {
            synchronized (this) {
                screen.eraseColor(0);
                onDraw(new Canvas(screen), new Rect(0, 0, screen.getWidth(), screen.getHeight()));
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            synchronized (this) {
                screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        }

        /** The screen as last drawn. */
        public Bitmap getScreen() {
            return screen;
        }
    }
}
