/*
 * Shows a contact row: an avatar, a title and a subtitle. The title is the contact's own name, or
 * a display name when the contact has none. It observes three LiveData from ContactViewModel:
 * subject (slot 0, bit 1), display name (slot 1, bit 2) and contact (slot 2, bit 4). Bit 8 marks a
 * new view model and bit 16 a full rebind. onFieldChange turns LiveData notifications into those
 * bits. executeBindings re-reads only the affected values and re-registers each LiveData it reads,
 * so observation follows whatever the current view model returns. Bits 32 and 64 are set only
 * during a pass, to record whether the display name is needed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.contact.viewmodel.ContactViewModel;
import app.bindingadapters.TextBindingAdapter;

public class ContactNameBinding extends InfoRowBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: no view in this layout is looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 43 is the only accepted id, and its value is cast to ContactViewModel.
        if (43 != variableId) {
            return false;
        }
        setViewModel((ContactViewModel) variable);
        return true;
    }

    public ContactNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData, matching local ids 0 to 2 in onFieldChange. Slots
        // 1, 2 and 3 are icon, title and subtitle.
        super(bindingComponent, root, 3, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 falls inside every mask tested in executeBindings (31, 25, 30 and 24), so a
            // full rebind refreshes every view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Unknown slots return false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onChangeSubjectData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeDisplayNameData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeContactData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSubjectData(MutableLiveData<String> data, int fieldId) {
        // Only fieldId 0 is handled; any other id returns false and leaves the mask unchanged. The
        // same rule holds in the two methods below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeDisplayNameData(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeContactData(MutableLiveData<Friend> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public void setViewModel(ContactViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String str;
        String name;
        boolean contactNull;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactViewModel ContactViewModel = this.viewModel;
        // 31 covers bits 1, 2, 4, 8 and 16. A display-name change (bit 2) enters here too and
        // matches mask 30, so the contact's name is re-read before the fallback is decided.
        if ((dirtyFlags & 31) != 0) {
            // 25 = subject (1) + view model (8) + full (16).
            if ((dirtyFlags & 25) != 0) {
                LiveData mSubjectData;
                if (ContactViewModel != null) {
                    mSubjectData = ContactViewModel.getSubject();
                } else {
                    mSubjectData = null;
                }
                // Called on every pass through this branch, even with a null LiveData, so slot 0
                // tracks whatever the current view model returns.
                updateLiveDataRegistration(0, mSubjectData);
                if (mSubjectData != null) {
                    str = (String) mSubjectData.getValue();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
            // 30 = display name (2) + contact (4) + view model (8) + full (16).
            if ((dirtyFlags & 30) != 0) {
                LiveData mContactData;
                if (ContactViewModel != null) {
                    mContactData = ContactViewModel.getContact();
                } else {
                    mContactData = null;
                }
                updateLiveDataRegistration(2, mContactData);
                Friend friend;
                if (mContactData != null) {
                    friend = (Friend) mContactData.getValue();
                } else {
                    friend = null;
                }
                if (friend != null) {
                    name = friend.getName();
                } else {
                    name = null;
                }
                // contactNull is true when there is no Friend or the Friend's name is null.
                if (name == null) {
                    contactNull = true;
                } else {
                    contactNull = false;
                }
                if ((dirtyFlags & 30) != 0) {
                    if (contactNull) {
                        // Bit 64 asks the code below to read the display name, and bit 32 records
                        // that the contact's own name is used. For example, a Friend named Ann
                        // sets 32, the display name is skipped and the title becomes Ann.
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
            } else {
                contactNull = false;
                name = null;
            }
        } else {
            str = null;
            contactNull = false;
            name = null;
        }
        // The display name is only needed when the contact has no name of its own
        String displayName;
        // Bit 64 is never set by a setter or field change, so the display name is read and
        // registered only on a pass where the contact has no name.
        if ((dirtyFlags & 64) != 0) {
            LiveData mDisplayNameData;
            if (ContactViewModel != null) {
                mDisplayNameData = ContactViewModel.getDisplayName();
            } else {
                mDisplayNameData = null;
            }
            updateLiveDataRegistration(1, mDisplayNameData);
            if (mDisplayNameData != null) {
                displayName = (String) mDisplayNameData.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        // Without mask 30 the name is set to null, but the title update below is gated by the same
        // mask, so that null is never shown.
        if ((30 & dirtyFlags) != 0) {
            if (contactNull) {
                name = displayName;
            }
        } else {
            name = null;
        }
        if ((24 & dirtyFlags) != 0) {
            // 24 = view model (8) + full (16): the avatar reloads when the view model is replaced,
            // not on LiveData changes.
            BindingAdapters.loadAvatar(this.iconImage, ContactViewModel);
        }
        if ((30 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, name);
        }
        if ((dirtyFlags & 25) != 0) {
            // The subtitle uses mask 25, the same bits that decided whether the subject was read.
            TextBindingAdapter.setText(this.subtitleText, str);
        }
    }
}
