/*
 * Data-binding base that forwards its constructor arguments to ViewDataBinding and gives
 * subclasses a protected FormViewModel slot.
 */
package app.ui.binding;

import android.view.View;

import form.FormViewModel;

public abstract class BaseFormBinding extends androidx.databinding.ViewDataBinding {
    protected FormViewModel viewModel;

    protected BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
