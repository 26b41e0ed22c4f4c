/*
 * Base binding that adds a protected ItemViewModel field for subclasses to fill; its constructor
 * only forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.item.ItemViewModel;

public abstract class BaseModelBinding extends ViewDataBinding {

	protected ItemViewModel model;

	protected BaseModelBinding(Object bindingComponent, View root, int localFieldCount
			) {
		super(bindingComponent, root, localFieldCount);
	}

}
