package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.ItemViewModel;

/**
 * Base binding holding an item view model for subclasses; it declares no views.
 */
public abstract class ListBaseBinding extends ViewDataBinding {

    protected ItemViewModel listViewModel;

    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
