/*
 * Reads the watch face and its optional feature names from the arguments, then fills in the image,
 * name, feature list and store button.
 */
package com.quavonex.microwearapps.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavonex.microwearapps.dagger.Injector;
import com.quavonex.microwearapps.net.beans.Features;
import com.quavonex.microwearapps.net.beans.WatchfaceData;
import com.quavonex.microwearapps.threedimensions.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Detail screen of one watch face: its image, name and features, and a link to its store page.
 */
public class SingleWatchfaceFragment extends Fragment {

    @Inject
    ImageLoader imageLoader;

    /**
     * Both objects go in as Serializable arguments, so they survive the fragment being recreated;
     * features may be null.
     */
    public static SingleWatchfaceFragment newInstance(WatchfaceData watchface, Features features) {
        SingleWatchfaceFragment fragment = new SingleWatchfaceFragment();
        Bundle args = new Bundle();
        args.putSerializable("WATCHFACE", watchface);
        args.putSerializable("FEATURES", features);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injected before imageLoader is used below.
        Injector.inject(this);
        View view = inflater.inflate(R.layout.fragment_singlewatchface, container, false);
        final WatchfaceData watchface = (WatchfaceData) getArguments().getSerializable("WATCHFACE");
        Features features = (Features) getArguments().getSerializable("FEATURES");

        // The image loads asynchronously into the icon view.
        imageLoader.displayImage(watchface.getImageUrl(), (ImageView) view.findViewById(android.R.id.icon));
        ((TextView) view.findViewById(android.R.id.text1)).setText(watchface.getName());

        // Feature ids without a display name are shown as they are.
        List<String> names = new ArrayList<>();
        // With no feature ids, names stays empty and the label is formatted with nothing listed.
        if (watchface.getFeatures() != null) {
            for (String id : watchface.getFeatures()) {
                // Looks each id up in the features map. For ids x and y with a map holding only x,
                // the list shows the mapped name of x, then y as it stands.
                String name = features != null && features.getFeatures() != null ? features.getFeatures().get(id) : null;
                names.add(name != null ? name : id);
            }
        }
        ((TextView) view.findViewById(android.R.id.text2))
                .setText(getString(R.string.watchface_features, TextUtils.join(", ", names)));

        view.findViewById(android.R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: scheme hands the package id to whatever store app handles that
                // scheme.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + watchface.getPackageName())));
            }
        });
        return view;
    }
}
