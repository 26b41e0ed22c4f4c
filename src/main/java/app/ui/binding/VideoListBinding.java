/*
 * Holds a video list screen's views: a background image, a fragment container, a TextureView
 * preview, a RecyclerView and a bottom panel. Its binding variables are a video view model plus
 * click and touch listeners. The constructor stores the views after the base constructor runs, and
 * all three setters are abstract.
 */
package app.ui.binding;

import android.view.TextureView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoViewModel;

/**
 * 视频列表绑定
 */
public abstract class VideoListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final TextureView previewTexture;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final LinearLayout bottomPanel;
    @Nullable
    protected VideoViewModel viewModel;
    @Nullable
    protected OnClickListener clickListener;
    /**
     * Unlike the click listener, this one receives raw touch events; which view gets it is left to
     * the subclass.
     */
    @Nullable
    protected OnTouchListener touchListener;

    /**
     * Each parameter fills the field in the same position: background, container, preview, list,
     * panel.
     */
    protected VideoListBinding(Object component, View root, int flags, ImageView background, FragmentContainerView container, TextureView preview, RecyclerView list, LinearLayout panel) {
        super(component, root, flags);
        this.backgroundImage = background;
        this.fragmentContainer = container;
        this.previewTexture = preview;
        this.itemList = list;
        this.bottomPanel = panel;
    }

    public abstract void setClickListener(@Nullable OnClickListener listener);

    public abstract void setTouchListener(@Nullable OnTouchListener listener);

    public abstract void setViewModel(@Nullable VideoViewModel model);

}
