/*
 * Abstract data-binding base for a call screen layout. It holds four view references fixed at
 * construction, plus five protected variable fields that subclasses fill through the abstract
 * setters. Only the constructor is concrete, and it forwards the binding component, root view and
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.model.ActionHandler;
import app.model.CallState;
import app.model.CallViewModel;

public abstract class CallViewBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final RoundCornersTextureView textureView;
    public final ImageView imageView;
    public final ConstraintLayout callRootLayout;
    // variables
    protected CallViewModel cameraState;
    protected CallState callState;
    protected ActionHandler renderState;
    protected View.OnClickListener clickHandler;
    protected View.OnClickListener clickCallback;

    /**
     * localFieldCount is the number of observable slots ViewDataBinding reserves for the subclass.
     * The four views are final, so they are bound once here and never replaced.
     */
    protected CallViewBindingBase(Object component, View view, int localFieldCount, LinearLayout container, RoundCornersTextureView textureView, ImageView imageView, ConstraintLayout rootLayout) {
        super(component
                , view
                , localFieldCount);
        this.container = container;
        this.textureView = textureView;
        this.imageView = imageView;
        this.callRootLayout = rootLayout;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);

    public abstract void setCallState(CallState CallLiveData);

    public abstract void setRenderState(ActionHandler RenderLiveData);

    public abstract void setCameraState(CallViewModel CameraLiveData);

    public abstract void setClickHandler(View.OnClickListener ClickHandler);
}
