/*
 * Abstract data-binding base for a tabbed pager: an icon, a TabLayout and a ViewPager2, all fixed
 * at construction, with protected listener and FilterViewModel fields and one abstract setter for
 * a page click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.assistant.FilterViewModel;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    protected View.OnClickListener nextClickListener;
    protected View.OnClickListener previousClickListener;
    protected FilterViewModel tabViewModel;

    protected TabPagerBinding2(final Object o, final View view, final int n, final ImageView iconView, final TabLayout tabLayout, final ViewPager2 viewPager) {
        super(o, view, n);
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * This is the only setter declared in this class, and it accepts null.
     */
    public abstract void setPageClickListener(@Nullable final View.OnClickListener p0);
}
