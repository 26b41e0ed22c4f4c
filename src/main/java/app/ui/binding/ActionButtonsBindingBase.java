/*
 * Abstract binding state for a row of action buttons: four nullable Boolean visibility flags and
 * five click listeners that a concrete subclass reads when it binds. It exposes no views of its
 * own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBindingBase extends ViewDataBinding {

    protected Boolean primaryVisible;
    protected Boolean secondaryVisible;
    protected Boolean tertiaryVisible;
    protected View.OnClickListener primaryClick;
    protected Boolean quaternaryVisible;
    protected View.OnClickListener secondaryClick;
    protected View.OnClickListener tertiaryClick;
    protected View.OnClickListener confirmClick;
    protected View.OnClickListener cancelClick;

    /**
     * localFieldCount is passed to ViewDataBinding unchanged, as the number of observable fields
     * the subclass watches.
     */
    protected ActionButtonsBindingBase(Object bindingComponent, View v, int localFieldCount) {
        super(bindingComponent, v, localFieldCount);
    }
}
