/*
 * Binds a row layout with a divider and two text views to a title string and a click listener.
 * Each setter stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set:
 * the title goes to the primary text view and the listener to the secondary text view. The
 * constructor calls invalidateAll last, so the first pass writes both views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextBindingAdapter;
import app.resources.ResourceIds;

public class ActionRowBinding3 extends ActionBaseBinding {

	/**
	 * No included layouts, so mapBindings receives null here.
	 */
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps the divider id to slot 3 of the bindings array, the slot passed to the base constructor
	 * as a plain View.
	 */
	private static final SparseIntArray viewsWithIds;
	private final ConstraintLayout rootLayout;
	/**
	 * Bits are 0x1 for the title, 0x2 for the listener and 0x4 for a full rebind. Starting at -1
	 * (all bits set) makes hasPendingBindings report true even before the constructor's
	 * invalidateAll runs.
	 */
	private long dirtyFlags = -1L;

	public ActionRowBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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
			// Assigns rather than ORs. Bit 0x4 is in both masks 0x5 and 0x6, so the next pass
			// rewrites the text and the listener.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	private ActionRowBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (View) bindings[3]
				, (TextView) bindings[1]
				, (TextView) bindings[2]
				);
		this.primaryText.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secondaryText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 51 and 52 are the binding ids for title and clickListener; any other id is not stored
		// and the method returns false.
		if (51 == variableId) {
			setTitle((String) variable);
		}
		else if (52 == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTitle(String text) {
		this.title = text;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(51);
		super.requestRebind();
	}

	@Override
	public void setClickListener(View.OnClickListener actionListener) {
		this.clickListener = actionListener;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(52);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock means a setter running during this pass sets
			// fresh bits for the next pass instead of having them wiped afterwards.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String text = this.title;
		View.OnClickListener actionListener = this.clickListener;

		// Example: after only setTitle the flags are 0x1. Then 0x1 & 0x5 = 0x1, so the text is
		// written, and 0x1 & 0x6 = 0, so the listener is left alone.
		if ((dirtyFlags & 0x5L) != 0) {
			TextBindingAdapter.setText(this.primaryText, text);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.secondaryText.setOnClickListener(actionListener);
		}
	}

	static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.divider, 3);
    }
}
