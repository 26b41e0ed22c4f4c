/*
 * Feeds a RecyclerView one page per image source string, loading each into an ImageView through
 * Glide with the DEFAULT disk cache strategy. The list is held by reference: setMediaList swaps it
 * without notifying the adapter and getMediaList returns the live list, so changes show only after
 * a notify call. onCreateViewHolder inflates the mediaItem layout; binding looks up the string by
 * position and hands it to the holder.
 */
package app.gallery;

import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;

import cache.CacheStrategy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public final class ImagePagerAdapter extends RecyclerView.Adapter {
    private final String tag = ImagePagerAdapter.class.getSimpleName();

    /**
     * Elements are cast to String on bind; any other type throws ClassCastException there.
     */
    private ArrayList mediaList = new ArrayList();

    public final class MediaViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        private String currentMedia;

        public MediaViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(ResourceIds.mediaImage);
        }
        
        public final void bindMedia(String str) {
            this.currentMedia = str;
            // 0 is View.VISIBLE, so the view is made visible before each load.
            this.imageView.setVisibility(0);
            ((RequestBuilder) com.bumptech.glide.Glide.with(this.imageView).load(str).diskCacheStrategy(CacheStrategy.DEFAULT)).into(this.imageView);
        }
    }

    public final ArrayList getMediaList() {
        return this.mediaList;
    }

    public void bindViewHolder(MediaViewHolder mediaViewHolder, int position) {
        Object obj = this.mediaList.get(position);
        mediaViewHolder.bindMedia((String) obj);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(ResourceIdsMain.mediaItem, parent, false);
        return new MediaViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.mediaList.size();
    }

    // Every position gets its own view type.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Since the recycled-view pool is keyed by view type, a holder is only ever reused for the
        // same position, and each new position inflates a fresh layout.
        return position;
    }

    public void recycleMedia(MediaViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public final void setMediaList(ArrayList arrayList) {
        this.mediaList = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only MediaViewHolder.
        bindViewHolder((MediaViewHolder) holder, position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleMedia((MediaViewHolder) holder);
    }
}
