/*
 * Abstract binding that exposes a layout's FragmentContainerView and holds a ViewState, leaving
 * each subclass to decide in setViewState how that state is stored or bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.presentation.ViewState;

public abstract class FragmentContainerBinding extends ViewDataBinding {

	protected ViewState viewModel;

	protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
		FragmentContainerView container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
	}

	public final androidx.fragment.app.FragmentContainerView container;

	public abstract void setViewState(ViewState viewModel);
}
