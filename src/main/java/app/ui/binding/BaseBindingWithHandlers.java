/*
 * Abstract data-binding base that keeps a badge count, a long-click listener and an item model for
 * subclasses, and only forwards construction to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import items.ItemViewModel;

public abstract class BaseBindingWithHandlers extends ViewDataBinding {

    protected Integer badgeCount;
    protected View.OnLongClickListener longClickHandler;
    protected ItemViewModel model;

    protected BaseBindingWithHandlers(Object obj, View root, int i) {
        super(obj, root, i);
    }
}
