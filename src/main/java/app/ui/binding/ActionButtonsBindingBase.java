package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the variables for a generated subclass. The Boolean flags are boxed and stay null until a
 * value is assigned.
 */
public abstract class ActionButtonsBindingBase extends ViewDataBinding {

    protected Boolean expandedFlag;
    protected Boolean selectedFlag;
    protected Boolean checkedFlag;
    protected View.OnClickListener clickListener1;
    protected Boolean visibleFlag;
    protected View.OnClickListener clickListener2;
    protected View.OnClickListener clickListener3;
    protected View.OnClickListener clickListener4;
    protected View.OnClickListener clickListener5;

    protected ActionButtonsBindingBase(Object bindingComponent, View v, int localFieldCount) {
        super(bindingComponent, v, localFieldCount);
    }
}
