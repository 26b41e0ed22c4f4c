/*
 * Abstract binding for a layout holding a ViewPager2 and a FragmentContainerView. It keeps a
 * protected ProfileViewModel slot that subclasses set through the abstract setViewModel;
 * WaitPagerBinding extends it and observes that model's loading state.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import m7.ProfileViewModel;

public abstract class PagerContainerBinding extends ViewDataBinding {

    public final ViewPager2 pager;
    public final FragmentContainerView fragmentContainer;
    protected ProfileViewModel viewModel;

    protected PagerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 pager, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setViewModel(ProfileViewModel viewModel);

}
