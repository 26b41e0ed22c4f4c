/*
 * Binds a toolbar layout whose only variable is a click listener. setClickListener stores it, sets
 * bit 0x1 and requests a rebind, and executeBindings attaches it to the button layout. Title,
 * icon, action layout and action text are found by id only and handed to the parent constructor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ToolbarBinding extends ToolbarItemBinding{

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	private static final SparseIntArray SPARSE_ID_MAP;

	static {
		SPARSE_ID_MAP = new SparseIntArray();
		// Places the four unbound views at slots 2 to 5; slots 0 and 1 are the root and the button
		// layout.
		SPARSE_ID_MAP.put(ResourceIds.toolbarTitle, 2);
		SPARSE_ID_MAP.put(ResourceIds.toolbarIcon, 3);
		SPARSE_ID_MAP.put(ResourceIds.toolbarActionLayout, 4);
		SPARSE_ID_MAP.put(ResourceIds.toolbarActionText, 5);
	}

	// views
	private final ConstraintLayout rootLayout;

	private final LinearLayoutCompat buttonLayout;

	// dirty flag
	private long dirtyFlags = -1;

	public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
               ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_ID_MAP));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 2 is the full-rebind bit 0x2. Together with 0x1 for the listener it fills the 0x3
			// mask that executeBindings tests.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Unknown ids return false, and a value of another type throws ClassCastException.
		if (165 == variableId) {
			setClickListener((android.view.View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClickListener(android.view.View.OnClickListener clickListener) {
		this.mClickListener = clickListener;
		synchronized(this) {
			// The listener is stored before the bit is set, so the rebind reads the new value.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(165);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// variable
		android.view.View.OnClickListener clickListener = this.mClickListener;

		// Either a new listener or a full rebind reattaches it, and a null listener is passed
		// through unchanged.
		if ((dirtyFlags & 0x3L) != 0) {
			this.buttonLayout.setOnClickListener(clickListener);
		}
	}

	private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots 3, 4, 2 and 5 go to the parent in that order. mapBindings filled six slots,
		// matching the count in the public constructor.
		super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.buttonLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
		this.buttonLayout.setTag(null);
		setRootTag(root);
		// Schedules the first pass, which attaches whatever listener is set by then.
		invalidateAll();
	}
}
