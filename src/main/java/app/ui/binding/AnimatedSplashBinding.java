/*
 * Binds a layout made of a root ConstraintLayout, a FragmentContainerView and a
 * LottieAnimationView, and hands the last two to LottieBinding. It has no observed fields, and
 * executeBindings() updates no view, so a binding pass only clears the flags that invalidateAll()
 * set. The one variable it accepts is the config ActionHandler, which is kept in the inherited
 * mConfig field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;

import app.model.ActionHandler;
import app.resources.ResourceIds;

public class AnimatedSplashBinding extends LottieBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings() reports pending work until the first executeBindings() pass clears it.
     */
    private long dirtyFlags = -1L;

    static {
        // Places the two id-addressed views in slots 1 and 2 of the array that mapBindings()
        // fills; slot 0 holds the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.fragment_container, 1);
        sViewsWithIds.put(ResourceIds.animation_view, 2);
    }

    public AnimatedSplashBinding(DataBindingComponent bindingComponent, View view) {
        // 3 is the size of the bindings array, which covers slots 0 to 2 read by the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AnimatedSplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 local fields, so no observed value can mark this binding dirty; onFieldChange() always returns
        // false.
        super(bindingComponent, view, 0
                , (FragmentContainerView) bindings[1]
                , (LottieAnimationView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only flag set here, and executeBindings() resets the flags to 0, so
            // any nonzero value only means a pass is pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is the variable id routed to setConfig(); any other id returns false and nothing is
        // stored.
        if (36 == variableId) {
            setConfig((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(ActionHandler config) {
        // Stores the value without setting a dirty bit or requesting a rebind; executeBindings()
        // reads no variable.
        this.mConfig = config;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
