/*
 * Concrete binding for a ConstraintLayout that wraps a SwipeRefreshLayout around a RecyclerView,
 * resolving both by id and handing them to the parent binding. It accepts a list view model and a
 * click listener as variables but only stores them. executeBindings pushes nothing into the views
 * and just clears the dirty state, so hasPendingBindings turns false after the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ResourceIds;
import app.list.ListViewModel;

public class RefreshRecyclerBinding extends RefreshListBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Slots 1 and 2 are found by id, and slot 0 is the tagged root.
		sViewsWithIds.put(ResourceIds.refreshLayout, 1);
		sViewsWithIds.put(ResourceIds.refreshRecycler, 2);
	}

	private final ConstraintLayout rootLayout;
	private long dirtyFlags = -1;

	public RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0; } }

	/**
	 * Bit 0x4 marks a full rebind; this class sets dirtyFlags only to -1, 4 or 0.
	 */
	@Override
	public void invalidateAll() { synchronized (this) { dirtyFlags = 4L; } requestRebind(); }

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Id 193 stores the presenter and id 65 stores the listener; any other id returns false.
		// Neither setter marks a bit, so no rebind follows.
		switch (variableId) {
			case 193:
				setPresenter((ListViewModel)variable); break;
			case 65:
				setBackListener((View.OnClickListener)variable); break;
			default: return false;
		}
		return true;
	}

	@Override
	public void setPresenter(ListViewModel presenter) { this.mPresenter = presenter; }

	/**
	 * The listener is kept in mRefreshListener, where the parent binding can read it.
	 */
	public void setBackListener(View.OnClickListener backListener) { this.mRefreshListener = backListener; }

	@Override
	protected void executeBindings() {
		synchronized (this) { dirtyFlags = 0; }
	}

	private RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (SwipeRefreshLayout) bindings[1], (RecyclerView) bindings[2]
		);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
