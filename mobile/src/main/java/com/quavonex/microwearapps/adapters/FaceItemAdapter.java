/*
 * RecyclerView adapter over a plain array of watch faces. Each row shows a name and an image that
 * the injected ImageLoader loads asynchronously. A row click reports its adapter position to the
 * WatchfaceClickListener, which can then fetch the item through getWatchface.
 */
package com.quavonex.microwearapps.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavonex.microwearapps.dagger.Injector;
import com.quavonex.microwearapps.net.beans.WatchfaceData;
import com.quavonex.microwearapps.threedimensions.R;

import javax.inject.Inject;

/**
 * Catalogue grid: one image and name per watch face. A null list shows nothing.
 */
public class FaceItemAdapter extends RecyclerView.Adapter<FaceItemAdapter.FaceViewHolder> {

    @Inject
    ImageLoader imageLoader;

    private final WatchfaceClickListener listener;
    private WatchfaceData[] watchfaces;

    public FaceItemAdapter(WatchfaceClickListener listener) {
        this.listener = listener;
        // Injection happens in the constructor, so imageLoader is set before the first bind.
        Injector.inject(this);
    }

    public void setWatchfaces(WatchfaceData[] watchfaces) {
        // Replaces only the array reference and does not trigger a redraw.
        this.watchfaces = watchfaces;
    }

    public WatchfaceData getWatchface(int position) {
        return watchfaces[position];
    }

    @Override
    public int getItemCount() {
        return watchfaces == null ? 0 : watchfaces.length;
    }

    @Override
    public FaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watchface, parent, false);
        final FaceViewHolder holder = new FaceViewHolder(view);
        // The holder is captured once and its adapter position is read at click time, so a
        // recycled row reports the item it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(FaceViewHolder holder, int position) {
        WatchfaceData watchface = watchfaces[position];
        holder.name.setText(watchface.getName());
        imageLoader.displayImage(watchface.getImageUrl(), holder.image);
    }

    static class FaceViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        FaceViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding does not search the layout.
            image = (ImageView) itemView.findViewById(android.R.id.icon);
            name = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
