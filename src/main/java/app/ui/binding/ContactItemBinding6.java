/*
 * Binds a contact row to a ContactStatus model: avatar, status icon, status text, name, an action
 * button with its icon, and a divider. Three LiveData values of the model (action state, display
 * name, contact) are observed as local fields 0 to 2. Their changes, like setViewModel and
 * invalidateAll, set bits in dirtyFlags, and executeBindings recomputes only the values behind the
 * set bits before writing them to the views. A ClickHandler built around this binding is the
 * action button's listener, and onClick forwards to the current model.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.contact.ContactStatus;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import callback.ClickHandler;

public class ContactItemBinding6 extends RelativeLayoutBinding implements ClickHandler.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps contentLayout to slot 7, the RelativeLayout handed to the base class.
	 */
	private static final SparseIntArray viewsWithIds;
	private final RelativeLayout rootLayout;
	private final ImageView avatarView;
	private final ImageView statusIcon;
	private final TextView nameView;
	private final TextView statusView;
	private final ImageView actionButton;
	private final View divider;
	/**
	 * Created once in the constructor with source id 1, and attached to the action button only on
	 * a full rebind.
	 */
	private final View.OnClickListener clickListener;
	/**
	 * Bits are 0x1 for the action-state LiveData, 0x2 for the display-name LiveData, 0x4 for the
	 * contact LiveData, 0x8 for the model and 0x10 for a full rebind. Bits from 0x20 upward are
	 * only set on the local copy inside executeBindings to record which branch was taken.
	 */
	private long dirtyFlags = -1L;

	public ContactItemBinding6(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
	}

	/**
	 * Local field 0 is the model's action-state LiveData, registered in executeBindings. Property
	 * id 0 is its value change, and it sets bit 0x1 so the action icon is recomputed.
	 */
	private boolean onNameChanged(androidx.lifecycle.MutableLiveData sender, int propertyId) {
		if (propertyId == 0) {
			synchronized (this) {
				this.dirtyFlags |= (long) 0x00000001L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 1 is the display-name LiveData; a value change sets bit 0x2.
	 */
	private boolean onDisplayNameChanged(androidx.lifecycle.MutableLiveData sender, int propertyId) {
		if (propertyId == 0) {
			synchronized (this) {
				this.dirtyFlags |= (long) 0x00000002L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Local field 2 is the contact LiveData; a value change sets bit 0x4.
	 */
	private boolean onContactChanged(androidx.lifecycle.MutableLiveData sender, int propertyId) {
		if (propertyId == 0) {
			synchronized (this) {
				this.dirtyFlags |= (long) 0x00000004L;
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
			// 0x10 alone is enough for a full rebind because it is part of every mask (0x18, 0x19,
			// 0x1e, 0x1f). It is also the only bit that attaches the click listener.
			this.dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
		case 1 :
			return onDisplayNameChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
		case 2 :
			return onContactChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
		}
		return false;
	}

	private ContactItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the number of LiveData local fields, matching the cases in onFieldChange.
		super(bindingComponent, root, 3
				, (RelativeLayout) bindings[7]
				);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.avatarView = (ImageView) bindings[1];
		this.avatarView.setTag(null);
		this.statusIcon = (ImageView) bindings[2];
		this.statusIcon.setTag(null);
		this.nameView = (TextView) bindings[3];
		this.nameView.setTag(null);
		this.statusView = (TextView) bindings[4];
		this.statusView.setTag(null);
		this.actionButton = (ImageView) bindings[5];
		this.actionButton.setTag(null);
		this.divider = (View) bindings[6];
		this.divider.setTag(null);
		setRootTag(root);
		// Built before invalidateAll so the first full pass finds a non-null listener to attach.
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (43 == variableId) {
			setViewModel((ContactStatus) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Bit 0x8 lies in masks 0x18, 0x19 and 0x1e, so a new model re-reads every getter and
	 * re-registers all observed LiveData.
	 */
	public void setViewModel(ContactStatus viewModel) {
		this.statusModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(43);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ContactStatus viewModel = this.statusModel;
		String contactName = null;
		boolean contactNameIsNull = false;
		int statusIconVisibility = 0;
		int actionButtonVisibility = 0;
		int dividerVisibility = 0;
		String status = null;
		Drawable actionDrawable = null;
		String contactDisplayName = null;

		// 0x1f is the union of bits 0x1 to 0x10; the nested blocks below split it by the inputs
		// each one reads.
		if ((dirtyFlags & 0x1fL) != 0) {
			// 0x18 means a new model or a full rebind, the only cases where the plain getters need
			// re-reading.
			if ((dirtyFlags & 0x18L) != 0) {
				boolean statusIconVisible = false;
				boolean actionVisible = false;
				boolean dividerVisible = false;
				if (viewModel != null) {
					statusIconVisible = viewModel.isStatusIconVisible();
					actionVisible = viewModel.isActionVisible();
					dividerVisible = viewModel.isDividerVisible();
					status = viewModel.getStatus();
				}
				// These inner tests repeat the outer one and only record branch bits
				// (0x800/0x1000, 0x20/0x40, 0x80/0x100) on the local copy.
				if ((dirtyFlags & 0x18L) != 0) {
					if (statusIconVisible) {
						dirtyFlags |= 0x1000L;
					}
					else {
						dirtyFlags |= 0x800L;
					}
				}
				if ((dirtyFlags & 0x18L) != 0) {
					if (actionVisible) {
						dirtyFlags |= 0x40L;
					}
					else {
						dirtyFlags |= 0x20L;
					}
				}
				if ((dirtyFlags & 0x18L) != 0) {
					if (dividerVisible) {
						dirtyFlags |= 0x100L;
					}
					else {
						dirtyFlags |= 0x80L;
					}
				}
				// With a null model all three flags stay false, so these views become GONE and the
				// status text stays null.
				statusIconVisibility = ((statusIconVisible) ? (View.VISIBLE) : (View.GONE));
				actionButtonVisibility = ((actionVisible) ? (View.VISIBLE) : (View.GONE));
				dividerVisibility = ((dividerVisible) ? (View.VISIBLE) : (View.GONE));
			}
			// 0x19 adds bit 0x1 to 0x18, so a change in the action-state value alone recomputes
			// the icon.
			if ((dirtyFlags & 0x19L) != 0) {
				LiveData<Boolean> viewModelActionState = null;
				if (viewModel != null) {
					viewModelActionState = viewModel.getActionState();
				}
				// Re-points local field 0 at the current action-state LiveData, or at none when it
				// is null, so later value changes arrive through onFieldChange.
				this.updateLiveDataRegistration(0, viewModelActionState);
				// safeUnbox turns a missing LiveData or a null value into false, so the inactive
				// icon is shown.
				boolean actionActive = ViewDataBinding.safeUnbox(viewModelActionState != null ? viewModelActionState.getValue() : null);
				if ((dirtyFlags & 0x19L) != 0) {
					if (actionActive) {
						dirtyFlags |= 0x4000L;
					}
					else {
						dirtyFlags |= 0x2000L;
					}
				}
				Context context = this.actionButton.getContext();
				actionDrawable = AppCompatResources.getDrawable(context, actionActive ? DrawableIds.iconActive : DrawableIds.iconInactive);
			}
			// 0x1e is 0x2, 0x4, 0x8 and 0x10 combined. A display-name change enters here too,
			// because the choice between name and display name below depends on the contact's
			// name.
			if ((dirtyFlags & 0x1eL) != 0) {
				LiveData<Friend> viewModelContact = null;
				Friend viewModelContactGet = null;
				if (viewModel != null) {
					// read viewModel.getContact()
					viewModelContact = viewModel.getContact();
				}
				this.updateLiveDataRegistration(2, viewModelContact);

				if (viewModelContact != null) {
					// read viewModel.getContact().getValue()
					viewModelContactGet = viewModelContact.getValue();
				}
				contactName = (viewModelContactGet != null) ? viewModelContactGet.getName() : null;
				contactNameIsNull = contactName == null;
				// 0x400 records that the contact name is null and gates the display-name read
				// below; 0x200 records a non-null name.
				if ((dirtyFlags & 0x1eL) != 0) {
					if (contactNameIsNull) {
						dirtyFlags |= 0x400L;
					}
					else {
						dirtyFlags |= 0x200L;
					}
				}
			}
		}
		// the display name is only read when the contact has no name
		if ((dirtyFlags & 0x400L) != 0) {
			LiveData<String> viewModelDisplayName = null;
			if (viewModel != null) {
				// read viewModel.getDisplayName()
				viewModelDisplayName = viewModel.getDisplayName();
			}
			this.updateLiveDataRegistration(1, viewModelDisplayName);

			if (viewModelDisplayName != null) {
				// read viewModel.getDisplayName().getValue()
				contactDisplayName = viewModelDisplayName.getValue();
			}
		}
		// Example: the contact name is null and the display name is "Guest", so bit 0x400 is set
		// and "Guest" is shown. With the name "Front desk", that name is shown and the display
		// name is not read. When 0x1e is clear, nameText stays null and the name view is not
		// written.
		String nameText = ((dirtyFlags & 0x1eL) != 0) ? (contactNameIsNull ? contactDisplayName : contactName) : null;
		if ((dirtyFlags & 0x18L) != 0) {
			// loadAvatar receives the view model even when it is null.
			BindingAdapters.loadAvatar(this.avatarView, viewModel);
			this.statusIcon.setVisibility(statusIconVisibility);
			TextBindingAdapter.setText(this.statusView, status);
			this.actionButton.setVisibility(actionButtonVisibility);
			this.divider.setVisibility(dividerVisibility);
		}
		if ((dirtyFlags & 0x1eL) != 0) {
			TextBindingAdapter.setText(this.nameView, nameText);
		}
		// Only a full rebind attaches the listener, once per invalidateAll.
		if ((dirtyFlags & 0x10L) != 0) {
			this.actionButton.setOnClickListener(this.clickListener);
		}
		// Uses the same mask as the block that computed actionDrawable, so it never writes a
		// drawable that was not recomputed.
		if ((dirtyFlags & 0x19L) != 0) {
			DrawableAdapter.setImageDrawable(this.actionButton, actionDrawable);
		}
	}

	@Override
	public final void onClick(int sourceId, View view) {

		ContactStatus viewModel = this.statusModel;
		if (viewModel != null) {

			viewModel.onActionClicked();
		}
	}

	static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.contentLayout, 7);
    }
}
