/*
 * Binds a RelativeLayout that holds one fragment container. Its only variable, a ViewState, is
 * stored by setViewState without marking anything dirty. executeBindings just clears the dirty
 * flag, so no view is updated from the state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.presentation.ViewState;
import app.resources.ResourceIds;

public class RelativeFragmentBinding extends FragmentContainerBinding {

	private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	private static final SparseIntArray SPARSE_ID_MAP;

	static {
		SPARSE_ID_MAP = new SparseIntArray();
		// The container takes slot 1 of a two-slot array, and slot 0 is the root layout.
		SPARSE_ID_MAP.put(ResourceIds.fragmentContainer, 1);
	}

	// views
	private final RelativeLayout rootLayout;

	// dirty flag
	private long dirtyFlags = -1;

	public RelativeFragmentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root,
               ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_ID_MAP));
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
			// Bit 2 is the only bit this class sets; it only keeps hasPendingBindings true until
			// the next executeBindings.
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
		// Any other id returns false, and a value of another type throws ClassCastException.
		if (193 == variableId) {
			setViewState((app.presentation.ViewState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewState(ViewState viewModel) {
        // Stores the state only: no bit is set and no rebind is requested.
        this.viewModel = viewModel;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is bound here, so clearing the flag under the lock is all a pass does.
			this.dirtyFlags = 0;
		}
	}

	private RelativeFragmentBinding(DataBindingComponent bindingComponent, View root,
		Object[] bindings) {
		super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
		this.rootLayout = (android.widget.RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
