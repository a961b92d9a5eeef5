/*
 * Builds the pager in onCreateView and reports screen views on the injected bus: once for the
 * starting page, then on every page change.
 */
package com.quavonex.microwearapps.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavonex.microwearapps.dagger.Injector;
import com.quavonex.microwearapps.threedimensions.R;
import com.quavonex.microwearapps.utils.ScreenViewEvent;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Main screen: a pager holding the settings (page 0) and the watch-face catalogue (page 1) as
 * child fragments. Each page shown is posted to the bus as a screen view.
 */
public class MainFragment extends Fragment {

    @Inject
    Bus bus;

    /**
     * SettingsFragment turns it to the catalogue.
     */
    ViewPager pager;

    final ViewPager.OnPageChangeListener screenViewListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            postScreenView(position);
        }
    };

    private void postScreenView(int position) {
        // The page position indexes MainPagerAdapter.SCREENS, so page order and screen names must
        // stay aligned.
        bus.post(ScreenViewEvent.builder().screen(MainPagerAdapter.SCREENS[position]).build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes first because postScreenView below needs bus.
        Injector.inject(this);
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        pager = (ViewPager) view.findViewById(R.id.pager);
        // Using the child fragment manager keeps the page fragments owned by this fragment.
        pager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), getResources()));
        pager.addOnPageChangeListener(screenViewListener);
        // onPageSelected does not fire for the starting page, so that page is posted here by hand.
        postScreenView(pager.getCurrentItem());
        return view;
    }
}
