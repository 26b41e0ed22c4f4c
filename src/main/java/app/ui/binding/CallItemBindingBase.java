/*
 * Defines the call tile that subclasses build on: a progress bar, mute icon, display text, rounded
 * video texture view and avatar image, each fixed once in the constructor, plus the
 * CallItemViewModel that a subclass binds from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.viewmodel.CallItemViewModel;

/**
 * Base for a call item layout. It holds the views, and callViewModel stays null until assigned.
 */
public abstract class CallItemBindingBase extends ViewDataBinding {

    protected CallItemViewModel callViewModel;

    public final ProgressBar progressBar;
    public final ImageView muteIcon;
    public final TextView displayText;
    public final RoundCornersTextureView videoView;
    public final ImageView avatarImage;

    /**
     * The subclass has already resolved these views, so this constructor only stores them.
     * localFieldCount is passed through unchanged to ViewDataBinding.
     */
    protected CallItemBindingBase(Object bindingComponent, View v, int localFieldCount, ProgressBar progressBar
            , ImageView muteIcon, TextView displayText, RoundCornersTextureView videoView
            , ImageView avatarImage

    ) {
        super(bindingComponent, v, localFieldCount);
        this.progressBar = progressBar;
        this.muteIcon = muteIcon;
        this.displayText = displayText;
        this.videoView = videoView;
        this.avatarImage = avatarImage;
    }
}
