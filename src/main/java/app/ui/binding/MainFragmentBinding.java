/*
 * Abstract data-binding base for the main screen layout. It holds final references to cards,
 * dividers, icons, containers, a ViewPager2 and a TabLayout handed in by a concrete subclass. It
 * also keeps protected slots for a UserInfoViewModel and for click listeners, which that
 * subclass's abstract setters fill. The static inflate methods build the binding by inflating the
 * main fragment layout through ViewDataBinding, optionally with the default binding component. The
 * binding must be inflated before its view model and listeners are supplied through the setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutIds;
import app.viewmodel.UserInfoViewModel;

public abstract class MainFragmentBinding extends ViewDataBinding {
    public final CardView cardContact;
    public final CardView cardMenu;
    public final CardView cardSecondary;
    public final CardView cardStatus;
    public final View dividerBottom;
    public final View dividerView;
    public final ImageView iconPrimary;
    public final ImageView iconSecondary;
    public final RelativeLayout layoutActions;
    public final RelativeLayout layoutBody;
    public final RelativeLayout layoutFooter;
    public final RelativeLayout layoutHeader;
    public final LinearLayoutCompat layoutLeft;
    public final LinearLayoutCompat layoutRight;
    public final LinearLayoutCompat layoutTabs;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;
    public final TextView titleText;
    protected UserInfoViewModel mViewModel;
    protected View.OnClickListener mOnSearchClick;
    protected View.OnClickListener mOnMenuClick;
    protected View.OnClickListener mOnInfoClick;
    protected View.OnClickListener mOnChatClick;
    protected View.OnClickListener mOnVideoClick;
    protected View.OnClickListener mOnCallClick;
    protected View.OnClickListener mOnAddClick;
    protected View.OnClickListener mOnItemLongClick;
    protected View.OnClickListener mOnItemClick;

    /**
     * Stores each view it is given. Parameter order differs from field order, so a subclass must
     * pass views in the order declared here.
     */
    protected MainFragmentBinding(Object bindingComponent, View root, int localFieldCount, CardView cardContact, View dividerView, RelativeLayout layoutHeader, RelativeLayout layoutFooter, RelativeLayout layoutActions, TextView titleText, CardView cardSecondary, LinearLayoutCompat layoutLeft, LinearLayoutCompat layoutRight, CardView cardStatus, RelativeLayout layoutBody, ImageView iconPrimary, LinearLayoutCompat layoutTabs, CardView cardMenu, ImageView iconSecondary, View dividerBottom, ViewPager2 pager, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardContact = cardContact;
        this.dividerView = dividerView;
        this.layoutHeader = layoutHeader;
        this.layoutFooter = layoutFooter;
        this.layoutActions = layoutActions;
        this.titleText = titleText;
        this.cardSecondary = cardSecondary;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.cardStatus = cardStatus;
        this.layoutBody = layoutBody;
        this.iconPrimary = iconPrimary;
        this.layoutTabs = layoutTabs;
        this.cardMenu = cardMenu;
        this.iconSecondary = iconSecondary;
        this.dividerBottom = dividerBottom;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    /**
     * Uses the default component from DataBindingUtil, which is null unless one was set.
     */
    public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the main fragment layout and returns its binding. attachToRoot works as in
        // LayoutInflater, adding the view to root when true. The cast throws ClassCastException if
        // the layout yields another binding type.
        return (MainFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.mainFragment, root, attachToRoot, component);
    }

    /**
     * Abstract; the concrete binding decides how the model reaches the views.
     */
    public abstract void setViewModel(UserInfoViewModel viewModel);

    public UserInfoViewModel getViewModel() {
        // Returns mViewModel as last stored; nothing in this class assigns it.
        return mViewModel;
    }

    /**
     * Each listener setter is abstract. The protected mOn fields give the concrete class a place
     * to hold the listeners.
     */
    public abstract void setOnSearchClick(View.OnClickListener listener);

    public abstract void setOnMenuClick(View.OnClickListener listener);

    public abstract void setOnInfoClick(View.OnClickListener listener);

    public abstract void setOnChatClick(View.OnClickListener listener);

    public abstract void setOnVideoClick(View.OnClickListener listener);

    public abstract void setOnCallClick(View.OnClickListener listener);

    public abstract void setOnHeaderLongClick(View.OnClickListener listener);

    public abstract void setOnHeaderClick(View.OnClickListener listener);
}
