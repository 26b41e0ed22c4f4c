/*
 * Holds a fragment container and a VideoView together with a VideoModel variable that subclasses
 * set through setViewModel. The constructor stores the two views and forwards the binding
 * component, root and LiveData slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class VideoFragmentBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    protected video.VideoModel model;
    public final VideoView videoView;

    public abstract void setViewModel(video.VideoModel viewModel);

    protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer2, VideoView videoView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer2;
        this.videoView = videoView2;
    }
}
