/*
 * Fixes a video page's container and video view at construction and leaves the playlist model to
 * arrive later through setPlaylist, which a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import media.VideoPlaylistViewModel;

/**
 * Base for a video page binding (VideoBinding): the fragment container and the video view, and the
 * playlist view model that the subclass's setter stores.
 */
public abstract class AbstractVideoBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final VideoView videoView;
    protected VideoPlaylistViewModel playlist;

    /**
     * Passes localFieldCount to ViewDataBinding unchanged; the subclass supplies the two views
     * already found in the layout.
     */
    protected AbstractVideoBinding(Object bindingComponent, View root, int localFieldCount,
            FragmentContainerView fragmentContainer, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.videoView = videoView;
    }

    public abstract void setPlaylist(VideoPlaylistViewModel playlist);
}
