/*
 * Abstract binding that exposes a TabLayout and a TabViewModel, with static factories that inflate
 * the tab layout resource through data binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.resources.ResourceIdsMain;
import app.tab.viewmodel.TabViewModel;

public abstract class TabLayoutBinding extends ViewDataBinding {

	protected TabViewModel viewModel;

	protected TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
		TabLayout tabLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
	}

	public final com.google.android.material.tabs.TabLayout tabLayout;

	public static TabLayoutBinding inflate(LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

	public static TabLayoutBinding inflate(LayoutInflater inflater,
		Object component) {
    // Inflated with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.tabLayout, null, false, component);
  }

	public abstract void setViewModel(TabViewModel viewModel);
}
