package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.viewmodel.CallItemViewModel;

/**
 * Base for a call item layout. It holds the views, and callModel stays null until assigned.
 */
public abstract class CallItemBindingBase extends ViewDataBinding {

    protected CallItemViewModel callModel;

    public final ProgressBar progressBar;
    public final ImageView avatarImage;
    public final TextView statusText;
    public final RoundCornersTextureView videoView;
    public final ImageView overlayImage;

    /**
     * Views are passed in parameter order. localFieldCount is the number of fields the subclass
     * observes.
     */
    protected CallItemBindingBase(Object bindingComponent, View v, int localFieldCount, ProgressBar progressBar
            , ImageView avatarImage, TextView statusText, RoundCornersTextureView videoView
            , ImageView overlayImage

    ) {
        super(bindingComponent, v, localFieldCount);
        this.progressBar = progressBar;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
        this.videoView = videoView;
        this.overlayImage = overlayImage;
    }
}
