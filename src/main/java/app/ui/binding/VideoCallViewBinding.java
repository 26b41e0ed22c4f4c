/*
 * Abstract binding for a call view: it exposes a root ConstraintLayout, a rounded texture view, an
 * image view and an included ActionBaseBinding, and declares setters for two click listeners and
 * two models for a subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import model.CallLayoutViewModel;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

public abstract class VideoCallViewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RoundCornersTextureView videoView;
    public final ImageView imageView;
    public final ActionBaseBinding rendererItem;
    protected CallLayoutViewModel secondModel;
    protected ActionHandler thirdModel;
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;

    /**
     * Only declared here; what a setter stores and whether it requests a rebind is decided by the
     * subclass.
     */
    public abstract void setFirstClickHandler(View.OnClickListener onClickListener);

    public abstract void setSecondClickHandler(View.OnClickListener onClickListener);

    public abstract void setSecondModel(CallLayoutViewModel callViewModel);

    public abstract void setThirdModel(ActionHandler callActionHandler);

    /**
     * Views arrive by position after the observed-field count; the superclass receives only the
     * tag object, the root and that count.
     */
    protected VideoCallViewBinding(Object obj, View root, int localFieldCount,
            RoundCornersTextureView videoView,
            ImageView imageView,
            ActionBaseBinding rendererItem,
            ConstraintLayout rootLayout) {
        super(obj, root, localFieldCount);
        this.videoView = videoView;
        this.imageView = imageView;
        this.rendererItem = rendererItem;
        this.rootLayout = rootLayout;
    }
}
