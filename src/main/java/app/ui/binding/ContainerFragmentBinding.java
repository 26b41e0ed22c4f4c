/*
 * Base binding for a layout holding a FragmentContainerView, exposed as container, plus a
 * protected WaitViewModel field. Subclasses implement setViewModel; WaitFragmentBinding does so by
 * storing the model, marking it dirty and requesting a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.wait.WaitViewModel;

public abstract class ContainerFragmentBinding extends ViewDataBinding {

	protected WaitViewModel viewModel;
	public final FragmentContainerView container;

	protected ContainerFragmentBinding(Object bindingComponent, View root, int localFieldCount
			, FragmentContainerView container
			) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
	}

	public abstract void setViewModel(WaitViewModel viewModel);
}
