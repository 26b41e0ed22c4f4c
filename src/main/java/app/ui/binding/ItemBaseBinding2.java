/*
 * Holds the variables of an item binding (a badge count, a long-click listener and an
 * ItemViewModel) with no view references. The constructor only forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import chatroom.ItemViewModel;

public abstract class ItemBaseBinding2 extends ViewDataBinding {
    protected Integer badgeCount;
    protected View.OnLongClickListener longClickListener;
    protected ItemViewModel viewModel;

    protected ItemBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
