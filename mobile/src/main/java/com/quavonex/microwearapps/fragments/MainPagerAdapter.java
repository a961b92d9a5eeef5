/*
 * Pager adapter with two fixed pages; SCREENS, TITLES and getItem must agree in order and length.
 */
package com.quavonex.microwearapps.fragments;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quavonex.microwearapps.threedimensions.R;

/**
 * The two pages of MainFragment.
 */
class MainPagerAdapter extends FragmentPagerAdapter {
    static final String[] SCREENS = new String[] { "settings", "facescollection" };
    private static final int[] TITLES = new int[] { R.string.page_settings, R.string.page_facescollection };

    private final Resources resources;

    MainPagerAdapter(FragmentManager fragmentManager, Resources resources) {
        super(fragmentManager);
        this.resources = resources;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the page. Any
        // position other than 0 yields the catalogue, and getCount limits positions to 0 and 1.
        return position == 0 ? new SettingsFragment() : new FacesCollectionFragment();
    }

    @Override
    public int getCount() {
        // The page count follows SCREENS, so adding a page also means extending TITLES and
        // getItem.
        return SCREENS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return resources.getString(TITLES[position]);
    }
}
