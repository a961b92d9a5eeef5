/*
 * Butter Knife binder for MainActivity: bind looks up the toolbar and the content frame in the
 * source by id and assigns them to the @Bind fields, and unbind clears both fields.
 */
package com.quavonex.microwearapps;

import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.quavonex.microwearapps.threedimensions.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
	@Override public void bind(final Finder finder, final T target, Object source) {

		// findRequiredView fails if the id is missing from the layout; the "field 'toolbar'" text
		// names the field in that error.
		target.toolbar = ( Toolbar ) finder.castView(finder.findRequiredView( source,
			R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'" );

		target.contentFrame = ( FrameLayout ) finder.castView(finder.findRequiredView( source,
			R.id.content_frame, "field 'contentFrame'"), R.id.content_frame, "field 'contentFrame'"
		);
	}

	@Override
	public void unbind(T target) {

		target.toolbar = null;
		target.contentFrame = null;
	}
}
