/*
 * Binds a header layout whose only mapped views are the root ConstraintLayout and a label
 * TextView; it has no variables and observes nothing. The label is exposed through the base class
 * and is never written by this binding. invalidateAll and executeBindings only set and clear the
 * dirty flag, which keeps hasPendingBindings accurate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class HeaderBinding4 extends CaptionBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps label to slot 1, the TextView handed to the base class.
	 */
	private static final SparseIntArray viewsWithIds;
	private final ConstraintLayout rootLayout;
	/**
	 * Starts at -1, so the binding counts as pending until its first executeBindings.
	 */
	private long dirtyFlags = -1L;

	public HeaderBinding4(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	private HeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TextView) bindings[1]
				);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to write. Clearing the flag makes hasPendingBindings return false
			// until the next invalidateAll.
			this.dirtyFlags = 0;
		}
	}

	static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.label, 1);
    }
}
