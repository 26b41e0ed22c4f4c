/*
 * Base binding for a toolbar that exposes a title view and a FragmentContainerView, with protected
 * fields for a PhoneAccountViewModel and start and end click listeners. Subclasses fill these
 * fields through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import viewmodels.PhoneAccountViewModel;

public abstract class ToolbarBinding2 extends ViewDataBinding {

	protected PhoneAccountViewModel viewModel;
	protected View.OnClickListener startClickListener;
	public final FragmentContainerView fragmentContainer;
	protected View.OnClickListener endClickListener;
	public final TextView titleView;

	protected ToolbarBinding2(Object bindingComponent, View root, int localFieldCount
			, TextView titleView
			, FragmentContainerView fragmentContainer
			) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.fragmentContainer = fragmentContainer;
	}

	public abstract void setOnStartClickListener(View.OnClickListener onStartClick);

	public abstract void setOnEndClickListener(View.OnClickListener onEndClick);

	public abstract void setViewModel(PhoneAccountViewModel viewModel);

	/**
	 * Returns the field as it stands, which is null until a subclass stores a model in it.
	 */
	public PhoneAccountViewModel getViewModel() {
		return viewModel;
	}

}
