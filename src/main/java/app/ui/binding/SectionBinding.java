/*
 * Abstract base binding that only holds a bindable ItemModel for subclasses and passes its
 * constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import item.ItemModel;

public abstract class SectionBinding extends ViewDataBinding {

    @Bindable
    protected ItemModel mItemModel;

    protected SectionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
