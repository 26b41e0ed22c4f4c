/*
 * Binds a screen holding a message text view, an error fragment container and an included wait
 * layout to a WaitViewModel. The model's title LiveData drives the message text and its enabled
 * LiveData drives the wait layout's loading state; they are observed as local fields 0 and 1.
 * Invalidation, pending-binding checks and the lifecycle owner are passed through to the included
 * binding. Each executeBindings pass ends by running the included binding's own pending work, so
 * the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindingadapters.TextBindingAdapter;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.wait.WaitViewModel;

public class WaitFragmentBinding extends ContainerFragmentBinding {

	/**
	 * The root (slot 0) includes the layout "wait_layout", whose binding object lands in slot 2 of
	 * the bindings array.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps errorLayout to slot 3, the FragmentContainerView given to the base class.
	 */
	private static final SparseIntArray viewsWithIds;
	private final RelativeLayout rootLayout;
	private final WaitLayoutBinding waitLayout;
	private final TextView messageView;
	/**
	 * Bits are 0x1 for the title LiveData, 0x2 for the enabled LiveData, 0x4 for the model and 0x8
	 * for a full rebind.
	 */
	private long dirtyFlags = -1L;

	public WaitFragmentBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
	}

	private boolean onTitleChanged(androidx.lifecycle.MutableLiveData sender, int propertyId) {
		if (propertyId == 0) {
			synchronized (this) {
				this.dirtyFlags |= (long) 0x00000001L;
			}
			return true;
		}
		return false;
	}

	private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData sender, int propertyId) {
		if (propertyId == 0) {
			synchronized (this) {
				this.dirtyFlags |= (long) 0x00000002L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending work for this binding.
		if (waitLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x8L;
		}
		// The included binding is invalidated as well, so a full rebind also repaints the wait
		// layout.
		this.waitLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the included binding observes its LiveData under the same lifecycle as this
		// binding.
		this.waitLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onTitleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
		case 1 :
			return onEnabledChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}

	private WaitFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 is the number of LiveData local fields, matching the cases in onFieldChange.
		super(bindingComponent, root, 2
				, (FragmentContainerView) bindings[3]
				);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.waitLayout = (WaitLayoutBinding) bindings[2];
		// Links the included binding to this one as its container.
		setContainedBinding(waitLayout);
		this.messageView = (TextView) bindings[1];
		this.messageView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 193 is the binding id for the view model; any other id returns false.
		if (193 == variableId) {
			setViewModel((WaitViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(WaitViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(193);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String TitleContact = null;
		LiveData<Boolean> viewModelEnabled = null;
		java.lang.Boolean viewModelEnabledGet = null;
		LiveData<String> viewModelTitle = null;
		WaitViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0xfL) != 0) {
			// 0xd is 0x1, 0x4 and 0x8 combined, so an enabled change alone (0x2) skips the title.
			if ((dirtyFlags & 0xdL) != 0) {
				if (viewModel != null) {
					// read viewModel.title
					viewModelTitle = viewModel.getTitle();
				}
				this.updateLiveDataRegistration(0, viewModelTitle);


				if (viewModelTitle != null) {
					// read viewModel.title.getValue()
					TitleContact = viewModelTitle.getValue();
				}
			}
			// 0xe is 0x2, 0x4 and 0x8 combined, so a title change alone (0x1) skips this block.
			if ((dirtyFlags & 0xeL) != 0) {
				if (viewModel != null) {
					// read viewModel.enabled
					viewModelEnabled = viewModel.getEnabled();
				}
				this.updateLiveDataRegistration(1, viewModelEnabled);


				if (viewModelEnabled != null) {
					// read viewModel.enabled.getValue()
					viewModelEnabledGet = viewModelEnabled.getValue();
				}
			}
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// The value is null when there is no model or no value yet, and it is passed
			// unconverted to the included binding.
			this.waitLayout.setLoading(viewModelEnabledGet);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			TextBindingAdapter.setText(this.messageView, TitleContact);
		}
		// Runs on every pass whatever the flags are, so changes made inside the included binding
		// are applied too.
		ViewDataBinding.executeBindingsOn(this.waitLayout);
	}

	static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"wait_layout"}, new int[]{2}, new int[]{ResourceIdsMain.wait_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.errorLayout, 3);
    }
}
