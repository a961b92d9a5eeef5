/*
 * Holds a reference point and an AnchorType. positionOn writes the chosen corner, edge midpoint or
 * centre of a rectangle into a caller's Point. positionScaled builds on that: it scales the stored
 * point from the 320-unit reference to the dial, then subtracts that anchor point. Instances come
 * from create, and equality compares both fields.
 */
package com.quavonex.facescollection.library.indicators;

import android.graphics.Point;
import android.graphics.Rect;

public class Anchor {



	private Point where;

	private AnchorType type;

	public static Anchor create(Point where, AnchorType type) {
		Anchor anchor = new Anchor();
		anchor.where = where;
		anchor.type = type;
		return anchor;
	}

	public AnchorType getType() {
		return type;
	}

	public void setType(AnchorType type) {
		this.type = type;
	}

	/**
	 * Overwrites both coordinates of p and returns nothing, so the caller can reuse one Point; a
	 * CENTER_RIGHT anchor on (0,0,100,50) gives (100,25).
	 */
	public void positionOn(Rect on, Point p) {

		switch (type) {
		case TOP_LEFT:
			p.x = on.left;
			p.y = on.top;
			break;
		case TOP_CENTER:
			p.x = on.centerX();
			p.y = on.top;
			break;
		case TOP_RIGHT:
			p.x = on.right;
			p.y = on.top;
			break;
		case CENTER_RIGHT:
			p.x = on.right;
			p.y = on.centerY();
			break;
		case BOTTOM_RIGHT:
			p.x = on.right;
			p.y = on.bottom;
			break;
		case BOTTOM_CENTER:
			p.x = on.centerX();
			p.y = on.bottom;
			break;
		case BOTTOM_LEFT:
			p.x = on.left;
			p.y = on.bottom;
			break;
		case CENTER_LEFT:
			p.x = on.left;
			p.y = on.centerY();
			break;
		case CENTER:
			p.x = on.centerX();
			p.y = on.centerY();
			break;

		}

	}

	// "where" is given on a 320x320 reference dial and scaled to the real one
	public void positionScaled(Rect on, Rect dialDim, Point beScaledPoint) {
		positionOn(on, beScaledPoint);
		float scaleX = dialDim.width() / 320.0f;
		float scaleY = dialDim.height() / 320.0f;

		// The result is the scaled point less the anchor point: on a 640x640 dial the scale is 2,
		// so where (100,60) with TOP_LEFT on left 50, top 20 gives (150,100).
		beScaledPoint.x = (int) (scaleX * where.x - beScaledPoint.x);
		beScaledPoint.y = (int) (scaleY * where.y - beScaledPoint.y);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Anchor other = (Anchor) o;
		if (type != other.type)
			return false;
		return where.equals(other.where);
	}

	@Override
	public int hashCode() {
		int result = where.hashCode();
		// A null type adds 0, so the hash still depends on the point.
		result = 31 * result + (type != null ? type.hashCode() : 0);
		return result;
	}

}
