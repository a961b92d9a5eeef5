/*
 * Lays out child indicators one after another, in a row or a column, as a single anchored group.
 * update forwards data to the visible children. expandBounds measures each child into measureRects
 * and totals the group size into lastMeasuredRect. draw moves that rectangle with the group's
 * anchor and draws each child at its running offset. Both measure results are read by draw, so
 * expandBounds must come before draw.
 */
package com.quavonex.facescollection.library.indicators2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.quavonex.facescollection.library.indicators.ParentAlignment;
import com.quavonex.facescollection.library.indicators.Anchor;
import com.quavonex.facescollection.library.indicators.AnchorType;
import com.quavonex.facescollection.library.indicators.Orientation;
import com.quavonex.facescollection.library.model.AssetsManager;
import com.quavonex.facescollection.library.model.DisplayFormat;
import com.quavonex.facescollection.library.render.ResourceLoader;

import java.util.ArrayList;
import java.util.List;

public class LayeredGroup<T> extends Indicator<T> {

	/**
	 * Children without an anchor are placed at the top-left corner of the space the group gives
	 * them.
	 */
	private static final Anchor CHILD_ANCHOR = Anchor.create(new Point(0, 0), AnchorType.TOP_LEFT);

	protected Indicator[] children;
	protected Orientation orientation;

	/**
	 * Indexed like children. Entries of invisible children keep their earlier value and are
	 * skipped when drawing.
	 */
	private transient Rect measureRects[];

	private transient Rect lastMeasuredRect;
	private transient boolean lastDrawDimmed = false;

	private transient Point rectOffset = new Point();

	@Override
	public void draw(Canvas canvas, Rect screenCoords, boolean dimmed) {
		getAnchor().positionScaled(lastMeasuredRect, screenCoords, rectOffset);
		// The offset is applied only for this draw and removed at the end, so the measured
		// rectangle stays unpositioned for the next call.
		lastMeasuredRect.offset(rectOffset.x, rectOffset.y);

		// In verbose mode the group's placed bounds are outlined in red.
		if (ResourceLoader.verbose) {
			Paint debugPaint = new Paint();
			debugPaint.setStyle(Paint.Style.STROKE);
			debugPaint.setStrokeWidth(1);
			debugPaint.setColor(Color.RED);
			canvas.drawRect(lastMeasuredRect, debugPaint);
		}
		canvas.save();
		// Children draw relative to the group's top-left corner, and restore undoes this
		// afterwards.
		canvas.translate(lastMeasuredRect.left, lastMeasuredRect.top);

		if (Orientation.HORIZONTAL.equals(orientation)) {
			drawHorizontal(canvas, screenCoords, dimmed);
		} else {
			drawVertical(canvas, screenCoords, dimmed);
		}

		canvas.restore();

		lastMeasuredRect.offset(-rectOffset.x, -rectOffset.y);
	}

	private void drawHorizontal(Canvas canvas, Rect screenCoords, boolean dimmed) {

		// Margins scale against a 320-pixel reference width. On a 400-pixel screen the scale is
		// 1.25.
		float scale = screenCoords.width() / 320f;
		int translatedTotal = 0;
		for (int i = 0; i < children.length; ++i) {
			Indicator child = children[i];

			if (!child.isVisible(dimmed))
				continue;

			// Children with no alignment are set to START for good, so the same default applies on
			// later draws.
			if (child.getParentAlignment() == null) {
				child.setParentAlignment(ParentAlignment.START);
			}
			canvas.save();

			// x is the running width of earlier children plus this child's start margin. y comes
			// from the alignment, using the child's height and the group's height.
			canvas.translate(translatedTotal + child.scaleStart(scale),
					child.getParentAlignment().calcValue
							(measureRects[i].height(), lastMeasuredRect.height()));
			child.draw(canvas, screenCoords, dimmed);

			// Moves past this child's width and margins. The compound assignment truncates the sum
			// to int.
			translatedTotal +=
					measureRects[i].width() + child.getTotalMargin(scale);
			canvas.restore();
		}
	}

	private void drawVertical(Canvas canvas, Rect screenCoords, boolean dimmed) {

		float scale = screenCoords.width() / 320f;
		int translatedTotal = 0;
		for (int i = 0; i < children.length; ++i) {
			Indicator child = children[i];

			if (!child.isVisible(dimmed))
				continue;

			if (child.getParentAlignment() == null) {
				child.setParentAlignment(ParentAlignment.START);
			}

			canvas.save();

			// Mirrors the horizontal case: the alignment sets x and the running height sets y.
			canvas.translate(
					child.getParentAlignment()
							.calcValue(measureRects[i].width(), lastMeasuredRect.width()),
					translatedTotal + child.scaleStart(scale));
			child.draw(canvas, screenCoords, dimmed);

			translatedTotal +=
					measureRects[i].height() + child.getTotalMargin(scale);

			canvas.restore();
		}
	}

	@Override
	public void expandBounds(Rect bounds, Rect screenRect, boolean dimmed) {
		if (isVisible(dimmed)) {
			// The array is reallocated only when the child count changes. Otherwise earlier rects
			// are overwritten in place.
			if (measureRects == null || measureRects.length != children.length) {
				measureRects = new Rect[children.length];
			}

			float scale = screenRect.width() / 320f;
			for (int i = 0; i < children.length; ++i) {
				Indicator child = children[i];

				if (!child.isVisible(dimmed))
					continue;

				if (child.getAnchor() == null) {
					child.setAnchor(CHILD_ANCHOR);
				}
				Rect curChildBounds = new Rect();
				child.expandBounds(curChildBounds, screenRect, dimmed);

				measureRects[i] = curChildBounds;
				if (orientation.equals(Orientation.VERTICAL)) {
					// Stacking children 40 and 30 tall, each with 5 of margin, adds 45 and then
					// 35, so the bottom grows by 80. The width is the largest child width.
					bounds.bottom += (int) (curChildBounds.height() + child.getTotalMargin(scale));
					bounds.right =
							Math.max(bounds.right, curChildBounds.width());
				} else {
					bounds.bottom =
							Math.max(bounds.bottom, curChildBounds.height());
					bounds.right += (int) (curChildBounds.width() + child.getTotalMargin(scale));
				}

			}
		}
		// The rectangle is copied even when the group is hidden, so draw always has a rectangle to
		// offset.
		lastMeasuredRect = new Rect(bounds);
	}

	@Override
	public boolean update(T newDataWrapper, DisplayFormat displayFormat,
	                      Context context, AssetsManager assetsManager, boolean dimmed) {
		boolean allChanged = false;
		// A change between dimmed and normal forces a redraw even when no child reports a change.
		if (lastDrawDimmed != dimmed) {
			allChanged = true;
		}
		lastDrawDimmed = dimmed;
		if (isVisible(dimmed)) {
			boolean somethingChanged = false;
			for (Indicator child : children) {
				if (child.isVisible(dimmed)) {
					// The child's update is called before the || check, so every visible child
					// updates even after one has reported a change.
					somethingChanged = child.update(newDataWrapper, displayFormat, context,
							assetsManager, dimmed) || somethingChanged;
				}
			}
			allChanged = allChanged || somethingChanged;
		}
		return allChanged;
	}

	@Override
	public String[] getPreloadUrls() {
		// Merges the children's URLs, keeping first-seen order and dropping duplicates.
		List<String> ret = new ArrayList<>();
		for (Indicator indicator : children) {
			for (String url : indicator.getPreloadUrls()) {
				if (!ret.contains(url)) {
					ret.add(url);
				}
			}
		}

		String[] retArr = new String[ret.size()];
		ret.toArray(retArr);
		return retArr;
	}

	@Override
	public String[] getAllUrls() {
		// Same merge as getPreloadUrls. A null from a child is kept once, since List.contains
		// matches null.
		List<String> ret = new ArrayList<>();
		for (Indicator indicator : children) {
			for (String url : indicator.getAllUrls()) {
				if (!ret.contains(url)) {
					ret.add(url);
				}
			}
		}

		String[] retArr = new String[ret.size()];
		ret.toArray(retArr);
		return retArr;
	}
}
