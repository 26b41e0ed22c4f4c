/*
 * Abstract binding base that stores an action image, a rounded texture view and its container, all
 * fixed at construction. It also declares setCallback for a PresentationHandler, which a subclass
 * is to store in handler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.presentation.PresentationHandler;

/**
 * Base of the texture video layout (TextureVideoBinding): its id-mapped action image, video surface
 * and container, and the handler the subclass binds.
 */
public abstract class HistoryListAdapter extends ViewDataBinding {
    public final ImageView actionImage;
    public final RoundCornersTextureView roundedTextureView;
    public final RelativeLayout videoContainer;
    /**
     * Written through setCallback, not through a setter named after the field, and null until
     * then.
     */
    protected PresentationHandler handler;

    /**
     * The three views are stored under their parameter names, and only the root and
     * localFieldCount go to ViewDataBinding.
     */
    protected HistoryListAdapter(Object bindingComponent, View root, int localFieldCount, ImageView actionImage,
            RoundCornersTextureView roundedTextureView, RelativeLayout videoContainer) {
        super(bindingComponent, root, localFieldCount);
        this.actionImage = actionImage;
        this.roundedTextureView = roundedTextureView;
        this.videoContainer = videoContainer;
    }

    public abstract void setCallback(PresentationHandler callback);
}
