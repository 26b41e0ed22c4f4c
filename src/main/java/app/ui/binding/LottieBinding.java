/*
 * Abstract data-binding base exposing a fragment container and a Lottie animation view as public
 * finals. It also holds a protected ActionHandler field whose abstract setter a subclass supplies.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

import app.model.ActionHandler;

public abstract class LottieBinding extends ViewDataBinding {
    
    public final FragmentContainerView mFragmentContainer;
    public final LottieAnimationView mAnimation;
    protected ActionHandler mConfig;
    
    /**
     * The int goes to ViewDataBinding as its count of observable slots.
     */
    protected LottieBinding(Object component, View root, int id,
            FragmentContainerView fragmentContainer, LottieAnimationView animation) {
        super(component, root, id);
        this.mFragmentContainer = fragmentContainer;
        this.mAnimation = animation;
    }
    
    public abstract void setConfig(ActionHandler data);
}
