/*
 * Concrete binding for a ConstraintLayout row that holds an outline label, a row container, an
 * icon and a title, with no variables or observed data. The views are resolved once from tags and
 * ids and handed to the parent binding, after which each pass only clears the dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.OutlineTextView;

import app.resources.ResourceIds;

public class OutlineTextBinding extends OutlineLabelBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		// Four views found by id fill slots 1 to 4, and slot 0 is the tagged root.
		sViewsWithIds.put(ResourceIds.outlineRow, 1);
		sViewsWithIds.put(ResourceIds.outlineTitle, 2);
		sViewsWithIds.put(ResourceIds.outlineIcon, 3);
		sViewsWithIds.put(ResourceIds.outlineLabel, 4);
	}

	private final ConstraintLayout rootLayout;
	private long dirtyFlags = -1;

	public OutlineTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0; } }

	/**
	 * Bit 0x1 is the only flag this class sets; it marks the single pending pass.
	 */
	@Override
	public void invalidateAll() { synchronized (this) { dirtyFlags = 0x1L; } requestRebind(); }

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) { return false; }

	/**
	 * Reports every variable id as handled, although nothing is stored.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) { return true; }

	@Override
	protected void executeBindings() {
		synchronized (this) { dirtyFlags = 0; }
	}

	private OutlineTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observed fields; the slot order 4, 1, 3, 2 follows the parent constructor's
		// parameter order.
		super(bindingComponent, root, 0
				, (OutlineTextView) bindings[4], (RelativeLayout) bindings[1], (ImageView) bindings[3]
				, (TextView) bindings[2]
		);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
