/*
 * Declares the abstract binding for a tab screen with an icon, a ViewPager2 and a TabLayout,
 * carrying a DetailViewModel and four click listeners. Getters here read the protected fields,
 * while the matching setters are abstract and left to a subclass. The static inflate() methods
 * build the binding from the tab_pager layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.home.DetailViewModel;
import app.resources.ResourceIdsMain;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    /**
     * All five variables start null, so each getter returns null until the field is assigned.
     */
    protected DetailViewModel tabModel;
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    protected View.OnClickListener thirdClickListener;
    protected View.OnClickListener fourthClickListener;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ViewPager2 viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public abstract void setFirstClickListener(View.OnClickListener firstClickListener);

    public View.OnClickListener getFirstClickListener() {
        return firstClickListener;
    }

    public View.OnClickListener getSecondClickListener() {
        return secondClickListener;
    }

    public View.OnClickListener getThirdClickListener() {
        return thirdClickListener;
    }

    public View.OnClickListener getFourthClickListener() {
        return fourthClickListener;
    }

    public DetailViewModel getTabModel() {
        return tabModel;
    }

    public abstract void setSecondClickListener(View.OnClickListener secondClickListener);

    public abstract void setThirdClickListener(View.OnClickListener thirdClickListener);

    public abstract void setFourthClickListener(View.OnClickListener fourthClickListener);

    public abstract void setTabModel(DetailViewModel tab);

    /**
     * Calls androidx.databinding.DataBindingUtil.getDefaultComponent() first, then inflates with no binding component.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal() inflates ResourceIdsMain.tab_pager under root and attaches it when
        // attachToRoot is true; the cast needs that layout to produce a TabPagerBinding, and
        // component passes through unchanged.
        return (TabPagerBinding) ViewDataBinding.inflateInternal(inflater, ResourceIdsMain.tab_pager, root, attachToRoot, component);
    }
}
