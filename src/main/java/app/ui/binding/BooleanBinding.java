/*
 * Abstract data binding base that keeps one nullable Boolean variable, checked, and leaves its
 * setter to a concrete binding that stores it and rebinds.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a single boolean variable.
 */
public abstract class BooleanBinding extends ViewDataBinding {

    protected Boolean checked;

    protected BooleanBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setChecked(Boolean value);
}
