/*
 * Binds a panel with an icon, a container, a list content area and a scroll view to three
 * variables. An Integer is used directly as the container's visibility, a CallInfo's list LiveData
 * fills the content, and an ActionHandler receives icon clicks. Setters and the list LiveData set
 * bits in dirtyFlags and request a rebind; executeBindings copies and clears the bits and updates
 * only the views tied to them. The icon listener and the container's enabled state are applied
 * only on full rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import app.model.ActionHandler;
import app.model.CallInfo;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import callback.ClickHandler;

public class ContactListBinding3 extends PanelBaseBinding implements ClickHandler.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps divider to slot 3 and title to slot 4; both slots go to the base constructor, slot 4 as
	 * the NestedScrollView.
	 */
	private static final SparseIntArray viewsWithIds;
	private final View.OnClickListener clickListener;
	/**
	 * Bits are 0x1 for the list LiveData, 0x2 for count, 0x4 for items, 0x8 for presenter and 0x10
	 * for a full rebind.
	 */
	private long dirtyFlags = -1L;

	public ContactListBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}

	/**
	 * Local field 0 is the LiveData returned by items.getList(); a value change sets bit 0x1.
	 */
	private boolean onListChanged(androidx.lifecycle.MutableLiveData sender, int propertyId) {
		if (propertyId == 0) {
			synchronized (this) {
				this.dirtyFlags |= (long) 0x00000001L;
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
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onListChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}

	private ContactListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (View) bindings[3]
				, (ImageView) bindings[1]
				, (ConstraintLayout) bindings[0]
				, (LinearLayout) bindings[2]
				, (NestedScrollView) bindings[4]
				);
		this.imageView.setTag(null);
		this.container.setTag(null);
		this.content.setTag(null);
		setRootTag(root);
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 89, 169 and 36 are the binding ids for count, items and presenter.
		if (89 == variableId) {
			setCount((Integer) variable);
		}
		else if (169 == variableId) {
			setItems((CallInfo) variable);
		}
		else if (36 == variableId) {
			setPresenter((ActionHandler) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setCount(Integer count) {
		this.selectedIndex = count;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(89);
		super.requestRebind();
	}

	public void setItems(CallInfo items) {
		this.model = items;
		synchronized (this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(169);
		super.requestRebind();
	}

	public void setPresenter(ActionHandler presenter) {
		// Bit 0x8 appears in no mask in executeBindings. onClick reads the settings field
		// directly, so a new presenter takes effect on the next click without redrawing anything.
		this.settings = presenter;
		synchronized (this) {
			this.dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(36);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.Integer count = this.selectedIndex;
		CallInfo items = this.model;
		int countVisibility = 0;
		LiveData<ArrayList<Object>> modelList = null;
		ArrayList<Object> modelListGet = null;

		if ((dirtyFlags & 0x12L) != 0) {
				// The Integer is used as a visibility value. Null unboxes to 0, which is
				// View.VISIBLE, while 8 (View.GONE) hides the container.
				countVisibility = ViewDataBinding.safeUnbox(count);
		}
		// 0x15 covers a list value change, new items, or a full rebind. Bit 0x1 alone re-reads the
		// current value without swapping the CallInfo.
		if ((dirtyFlags & 0x15L) != 0) {
				if (items != null) {
					// read model.getList()
					modelList = items.getList();
				}
				// Registers the current list LiveData, or none when there are no items, so the
				// next value change reaches onListChanged.
				this.updateLiveDataRegistration(0, modelList);


				if (modelList != null) {
					// read model.getList().getValue()
					modelListGet = modelList.getValue();
				}


		}
		if ((dirtyFlags & 0x10L) != 0) {
			this.imageView.setOnClickListener(this.clickListener);
			// A full rebind both attaches the click listener and enables the container.
			BindingAdapters.setEnabled(this.container, true);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			this.container.setVisibility(countVisibility);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			// modelListGet is null when there are no items or the LiveData has no value, and it is
			// passed on as is.
			BindingAdapters.bindListItems(this.content, modelListGet, ResourceIdsMain.list_item);
		}
	}

	@Override
	public final void onClick(int sourceId, View view) {

		ActionHandler presenter = this.settings;
		if (presenter != null) {

			presenter.onIconClicked();
		}
	}

	static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.divider, 3);
        viewsWithIds.put(ResourceIds.title, 4);
    }
}
