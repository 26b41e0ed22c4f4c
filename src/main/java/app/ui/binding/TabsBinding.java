/*
 * Binds a tab header: an icon view gets a page-click listener, and a tab layout and a ViewPager2
 * are handed to the superclass. Bit 1 marks the page-click listener and bit 8 a full rebind.
 * executeBindings attaches that listener to the icon view when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.assistant.FilterViewModel;
import app.resources.ResourceIds;

public class TabsBinding extends TabPagerBinding2 {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots 2 and 3 of the mapped view array are the tab layout and the view pager.
		sViewsWithIds.put(ResourceIds.tabLayout, 2);
		sViewsWithIds.put(ResourceIds.viewPager, 3);
	}
	
	@NonNull
	private final ConstraintLayout rootLayout;
	private long dirtyFlags;

	public TabsBinding(@NonNull DataBindingComponent eVar, @NonNull View view) {
		this(eVar, view, ViewDataBinding.mapBindings(eVar, view, 4, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return (dirtyFlags != 0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 8 alone, which mask 9 in executeBindings includes, so a full rebind
			// reattaches the icon listener.
			dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int n, Object object, int n2) {
		return false;
	}

	@Override
	public boolean setVariable(int i, @Nullable Object obj) {
		// Three ids are accepted; any other returns false and changes nothing.
		if (72 == i) {
			setPageClickListener((OnClickListener) obj);
		} else if (193 == i) {
			setViewPagerAdapter((FilterViewModel) obj);
		} else if (149 != i) {
			return false;
		} else {
			setPageChangeListener((OnClickListener) obj);
		}
		return true;
	}

	@Override
	public void setPageClickListener(@Nullable OnClickListener onClickListener) {
		// Goes into previousClickListener, which executeBindings puts on the icon view when bit 1
		// or 8 is set.
		this.previousClickListener = onClickListener;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(72);
		super.requestRebind();
	}

	public void setPageChangeListener(@Nullable OnClickListener onClickListener) {
		this.nextClickListener = onClickListener;
	}

	public void setViewPagerAdapter(@Nullable FilterViewModel filterViewModel) {
		this.tabViewModel = filterViewModel;
	}

	@Override
	protected void executeBindings() {
		long j;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		OnClickListener onClickListener = this.previousClickListener;
		if ((j & 9) != 0) {
			this.iconView.setOnClickListener(onClickListener);
		}
	}

	private TabsBinding(@NonNull DataBindingComponent eVar, @NonNull View view, @NonNull Object[] objArr) {
		// The superclass gets 0 LiveData slots, as nothing here is observed, plus the icon, tab
		// layout and view pager from slots 1 to 3.
		super(eVar, view, 0, (ImageView) objArr[1], (TabLayout) objArr[2], (ViewPager2) objArr[3]);
		// invalidateAll replaces the -1 with bit 8 alone and schedules the first bind.
		this.dirtyFlags = -1;
		this.iconView.setTag(null);
		this.rootLayout = (ConstraintLayout) objArr[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
}
