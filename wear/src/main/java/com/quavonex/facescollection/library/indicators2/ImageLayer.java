/*
 * Draws one bitmap layer, with a normal or dimmed image, an opacity and an optional color filter.
 * update picks the bitmap, alpha and filter. expandBounds then sizes the image rectangle and
 * places it with the anchor, and draw paints it. draw uses the rectangle from expandBounds, so
 * expandBounds must run first.
 */
package com.quavonex.facescollection.library.indicators2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.TextUtils;

import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.render.ResourceLoader;

public class ImageLayer extends Indicator<Object> {

	private String url;
	private String urlDimmed;

	private ColorFilterHolder layerColorFilter;

	/**
	 * When true the image is scaled to the screen width. When false it is scaled against a
	 * 320-pixel reference width.
	 */
	private boolean fitXY = true;

	private transient Bitmap bitmapToDraw;
	/**
	 * Holds the scaled and positioned target rectangle that draw paints into.
	 */
	private transient Rect imageRectBounds = new Rect();
	private transient Point offset = new Point();
	private transient int curAlpha = 255;

	private transient PorterDuffColorFilter curColorFilter;

	/**
	 * Makes the first update report a change even when the alpha is unchanged.
	 */
	private transient boolean isFirstOnNewData = true;

	@Override
	public void draw(Canvas canvas, Rect screenCoords, boolean dimmed) {
		// The paint is shared, so the filter and alpha are reset after drawing to keep them from
		// reaching other layers.
		ResourceLoader.defaultPaint.setAlpha(curAlpha);
		if (curColorFilter != null) {
			ResourceLoader.defaultPaint.setColorFilter(curColorFilter);
		}
		canvas.drawBitmap(bitmapToDraw, null /* draw the whole bitmap */, imageRectBounds,
				ResourceLoader.defaultPaint);
		ResourceLoader.defaultPaint.setColorFilter(null);
		ResourceLoader.defaultPaint.setAlpha(255);
	}

	@Override
	public void expandBounds(Rect bounds, Rect screenCoords, boolean dimmed) {
		ResourceLoader.fillRectFromBitmap(bitmapToDraw, imageRectBounds);
		if (fitXY) {
			// A 200-pixel-wide bitmap on a 400-pixel screen gives a factor of 2, so the bitmap
			// fills the width.
			float inc = screenCoords.width() / (float) bitmapToDraw.getWidth();
			ResourceLoader.scaleRect(imageRectBounds, inc, inc);
		} else {
			// On a 480-pixel screen the factor is 1.5, so a 100-pixel bitmap becomes 150.
			float inc = screenCoords.width() / 320f;
			ResourceLoader.scaleRect(imageRectBounds, inc, inc);
		}

		// The bounds take the scaled size before the anchor offset is applied. Only
		// imageRectBounds is moved into screen position.
		bounds.union(imageRectBounds);

		getAnchor().positionScaled(imageRectBounds, screenCoords, offset);
		imageRectBounds.offset(offset.x, offset.y);
	}

	@Override
	public boolean update(Object newDataWrapper, DisplayFormat displayFormat, Context context,
						  AssetsManager assetsManager, boolean dimmed) {
		boolean changed = false;
		// An opacity of 0.5 gives (int) 127.5, which is 127.
		int newAlpha = (int) (255 * evalOpacity(displayFormat, newDataWrapper));

		if (curAlpha != newAlpha) {
			changed = true;
		}

		// The bitmap is looked up on every update, so switching the dimmed state changes the image
		// without a separate flag.
		bitmapToDraw = assetsManager.getBitmap(selectUrl(dimmed));

		curAlpha = newAlpha;

		changed = changed || this.isFirstOnNewData;

		this.isFirstOnNewData = false;

		// Without a holder, curColorFilter stays null and draw applies no filter.
		if (layerColorFilter != null) {
			curColorFilter = layerColorFilter.getColorFilter(dimmed);
		}

		return changed;
	}

	public String selectUrl(boolean dimmed) {
		// Falls back to url when not dimmed or when no dimmed image is set.
		return dimmed && !TextUtils.isEmpty(urlDimmed) ? urlDimmed : url;
	}

	@Override
	public String[] getPreloadUrls() {
		return new String[0];
	}

	@Override
	public String[] getAllUrls() {
		// Either entry may be null when that URL is not set.
		return new String[]{getUrl(), getUrlDimmed()};
	}

	public String getUrl() {
		return url;
	}

	public String getUrlDimmed() {
		return urlDimmed;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		ImageLayer that = (ImageLayer) o;

		if (fitXY != that.fitXY) return false;
		if (layerColorFilter != null ? !layerColorFilter.equals(that.layerColorFilter) :
				that.layerColorFilter != null) return false;
		if (url != null ? !url.equals(that.url) : that.url != null) return false;
		if (urlDimmed != null ? !urlDimmed.equals(that.urlDimmed) : that.urlDimmed != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (url != null ? url.hashCode() : 0);
		result = 31 * result + (urlDimmed != null ? urlDimmed.hashCode() : 0);
		result = 31 * result + (layerColorFilter != null ? layerColorFilter.hashCode() : 0);
		result = 31 * result + (fitXY ? 1 : 0);
		return result;
	}

}
