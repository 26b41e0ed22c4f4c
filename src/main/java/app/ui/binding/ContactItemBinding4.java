/*
 * Binds one contact list row to a ContactModel and a SelectionViewModel using the data-binding
 * dirty-flag scheme. Each setter and each observed LiveData change sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the object lock,
 * reads only the LiveData the bits call for, and registers them in fifteen local slots. It then
 * pushes texts, icons, visibilities, listeners and the check state to the views. Higher bits are
 * set only in a local copy, to record which way a boolean went, so later blocks know what to read.
 * Check box clicks come back through onClick and toggle this row's position in the selection.
 */
package app.ui.binding;

import app.bindingadapters.CheckedBindingAdapter;

import app.bindingadapters.TextBindingAdapter;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.linphone.core.ConsolidatedPresence;
import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import contact.ContactModel;
import app.resources.ViewIds;
import app.item.viewmodel.SelectionViewModel;

/**
 * Extends ContactRowBinding, which declares the view fields and the variable fields (contactModel,
 * callModel, position and others) that this class writes and reads.
 */
public class ContactItemBinding4 extends ContactRowBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sIncludes is null because there are no included layouts. This table makes mapBindings place
     * the three barrier views by id into slots 13, 14 and 15 of the mapped array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.firstBarrier, 13);
        sViewsWithIds.put(ViewIds.thirdBarrier, 14);
        sViewsWithIds.put(ViewIds.secondBarrier, 15);
    }
    /**
     * rootLayout and avatarImage are the only mapped views held here rather than in the
     * superclass.
     */
    private final ConstraintLayout rootLayout;
    private final ImageView avatarImage;
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor then narrows the flags to the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public ContactItemBinding4(DataBindingComponent bindings, View root) {
        // Maps the inflated tree into a 16-entry array (indices 0 to 15) and hands it to the
        // private constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 16, sIncludes, sViewsWithIds));
    }

    private ContactItemBinding4(DataBindingComponent bindings, View root, Object[] indexedBindings) {
        // The 15 passed here is the number of LiveData slots (0 to 14) that executeBindings
        // registers. Each array index matches one view of the layout.
        super(bindings, root, 15, (ImageView) indexedBindings[1], (TextView) indexedBindings[4], (Barrier) indexedBindings[13], (Barrier) indexedBindings[15], (Barrier) indexedBindings[14], (ImageView) indexedBindings[11], (ImageView) indexedBindings[12], (ImageView) indexedBindings[6], (TextView) indexedBindings[7], (ImageView) indexedBindings[9], (ImageView) indexedBindings[3], (CheckBox) indexedBindings[8], (TextView) indexedBindings[5], (TextView) indexedBindings[10]);
        // Clears the binding tags on each mapped view once mapBindings has located it.
        this.primaryIcon.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryIcon.setTag(null);
        this.favoriteIcon.setTag(null);
        this.timeIcon.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (ConstraintLayout) indexedBindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) indexedBindings[2];
        this.avatarImage.setTag(null);
        this.callIcon.setTag(null);
        this.actionIcon.setTag(null);
        this.checkBox.setTag(null);
        this.detailView.setTag(null);
        this.countText.setTag(null);
        // Tags the root with this binding so the library can find the binding from the view.
        setRootTag(root);
        // Builds the check box listener around this callback with source id 1. executeBindings
        // attaches it only on a full refresh.
        this.mCallback = new ClickHandler(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Local slot 13 holds the contact (Friend) LiveData that executeBindings registers for a
     * selected row. For field id 0 this marks bit 8192 (1 << 13) under the lock and returns true
     * so the base class rebinds; any other field id returns false. Every onChange method below
     * follows the same pattern, with bit 1 << slot.
     */
    private boolean onChangeCallModelStatus(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds the display-name LiveData, read only when a selected contact has no name; marks
     * bit 4.
     */
    private boolean onChangeContactName(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 holds the favorite-visible LiveData that drives secondaryIcon; marks bit 512.
     */
    private boolean onChangeContactPresence(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds the presence-icon resource LiveData shown in timeIcon; marks bit 256.
     */
    private boolean onChangeContactFavorite(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the name-text LiveData shown in nameText; marks bit 2.
     */
    private boolean onChangeContactModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds the secondary-text LiveData shown in primaryLabel; marks bit 128.
     */
    private boolean onChangeContactAvatar(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 holds the header-visible LiveData that drives callIcon; marks bit 1024.
     */
    private boolean onChangeContactDetails(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the presence LiveData that drives avatarImage; marks bit 8.
     */
    private boolean onChangeDisplayName(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds the status-icon resource LiveData for actionIcon; marks bit 16.
     */
    private boolean onChangeCallState(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11 holds the count-resource LiveData for actionIcon; marks bit 2048.
     */
    private boolean onChangeSelection(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the avatar-visible LiveData that drives timeIcon's visibility; marks bit 1.
     */
    private boolean onChangeCallModel(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 14 holds the detail-text LiveData, read only for an unselected row; marks bit 16384.
     */
    private boolean onChangePosition(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 12 holds the count LiveData shown in countText; marks bit 4096.
     */
    private boolean onChangeSelectionFlag(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds the SelectionViewModel's selection-mode LiveData that drives the check box
     * visibility; marks bit 64.
     */
    private boolean onChangeLongClick(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds the SelectionViewModel's selected-items LiveData that drives the check state;
     * marks bit 32.
     */
    private boolean onChangeClick(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2097152L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCallModel((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeContactModel((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeContactName((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeDisplayName((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeCallState((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeClick((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeLongClick((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeContactAvatar((MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeContactFavorite((MutableLiveData) object, fieldId);
            case 9:
                return this.onChangeContactPresence((MutableLiveData) object, fieldId);
            case 10:
                return this.onChangeContactDetails((MutableLiveData) object, fieldId);
            case 11:
                return this.onChangeSelection((MutableLiveData) object, fieldId);
            case 12:
                return this.onChangeSelectionFlag((MutableLiveData) object, fieldId);
            case 13:
                return this.onChangeCallModelStatus((MutableLiveData) object, fieldId);
            case 14:
                return this.onChangePosition((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        if (159 == variableId) {
            this.setCallModel((SelectionViewModel) variableValue);
        } else if (43 == variableId) {
            this.setContactModel((ContactModel) variableValue);
        } else if (29 == variableId) {
            this.setClickHandler((View.OnClickListener) variableValue);
        } else if (69 == variableId) {
            this.setFavorite((Boolean) variableValue);
        } else if (101 == variableId) {
            this.setLongClickHandler((View.OnLongClickListener) variableValue);
        } else {
            if (125 != variableId) {
                return false;
            }

            this.setPosition((Integer) variableValue);
        }

        return true;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }

        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setContactModel(ContactModel contactModel) {
        this.contactModel = contactModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }

        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }

        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setLongClickHandler(View.OnLongClickListener longClickHandler) {
        this.longClickHandler = longClickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }

        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }

        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the fields into locals once, so a concurrent setter cannot swap callModel between
        // the null check and the call; the check box toggles this row's position in the selection.
        Integer position = this.position;
        SelectionViewModel callModel = this.callModel;
        if (callModel != null) {
            callModel.toggleSelection(position);
        }
    }

    @Override
    public void setCallModel(SelectionViewModel callModel) {
        this.callModel = callModel;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }

        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step. A change that arrives while this pass
        // runs then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reads each variable once into a local. Branch bits added to the local dirtyFlags below
        // are never written back to mDirtyFlags.
        SelectionViewModel callModel = this.callModel;
        ContactModel contactModel = this.contactModel;
        View.OnClickListener clickHandler = this.clickHandler;
        Boolean favorite = this.favorite;
        View.OnLongClickListener longClickHandler = this.longClickHandler;
        Integer position = this.position;
        // emptyText is never assigned, so detailText is null whenever detailFlags is clear; the
        // detail view is not written in that case.
        String emptyText = null;
        ArrayList selectedItems;
        int checkBoxVisibility;
        // Selection block, entered for callModel (0x8000), position (0x100000), slot 5 (0x20),
        // slot 6 (0x40) or invalidate-all.
        if ((dirtyFlags & 0x308060L) != 0L) {
            if ((dirtyFlags & 0x308020L) != 0L) {
                LiveData selectedItemsData;
                if (callModel != null) {
                    selectedItemsData = callModel.getSelectedItems();
                } else {
                    selectedItemsData = null;
                }

                // Registering even a null LiveData replaces the slot's previous observer, so a
                // dropped model stops driving this row.
                this.updateLiveDataRegistration(5, selectedItemsData);
                if (selectedItemsData != null) {
                    selectedItems = (ArrayList) selectedItemsData.getValue();
                } else {
                    selectedItems = null;
                }
            } else {
                selectedItems = null;
            }

            // Selection mode is false, null or missing: the check box becomes GONE (8). Selection
            // mode is true: it becomes VISIBLE (0).
            long selectionModeFlags = dirtyFlags & 0x208040L;
            if (selectionModeFlags != 0L) {
                LiveData selectionModeData;
                if (callModel != null) {
                    selectionModeData = callModel.getSelectionMode();
                } else {
                    selectionModeData = null;
                }

                this.updateLiveDataRegistration(6, selectionModeData);
                boolean selectionMode = ViewDataBinding.safeUnbox(selectionModeData != null ? (Boolean) selectionModeData.getValue() : null);
                if (selectionModeFlags != 0L) {
                    // Records the outcome as bit 0x800000 (true) or 0x400000 (false) in the local
                    // flags only.
                    dirtyFlags |= selectionMode ? 8388608L : 4194304L;
                }

                if (!selectionMode) {
                    checkBoxVisibility = 8;
                } else {
                    checkBoxVisibility = 0;
                }
            } else {
                checkBoxVisibility = 0;
            }
        } else {
            checkBoxVisibility = 0;
            selectedItems = null;
        }

        int statusIconResource;
        String countString;
        int actionIconVisibility;
        int secondaryIconVisibility;
        int callIconVisibility;
        int timeIconVisibility;
        boolean selected;
        int countResource;
        int countVisibility;
        String secondaryText;
        SpannableStringBuilder nameSpannable;
        int presenceIconResource;
        int avatarVisibility;
        ConsolidatedPresence presence;
        // Contact block, entered for the model (0x10000), slots 0 to 4 and 7 to 14, or
        // invalidate-all; slots 5 and 6 belong to the selection block.
        if ((dirtyFlags & 0x217f9fL) != 0L) {
            // Avatar-visible controls timeIcon's visibility: false or null gives GONE (8), true
            // gives VISIBLE (0).
            long avatarFlags = dirtyFlags & 0x210001L;
            if (avatarFlags != 0L) {
                LiveData avatarVisibleData;
                if (contactModel != null) {
                    avatarVisibleData = contactModel.getAvatarVisible();
                } else {
                    avatarVisibleData = null;
                }

                this.updateLiveDataRegistration(0, avatarVisibleData);
                boolean avatarVisible = ViewDataBinding.safeUnbox(avatarVisibleData != null ? (Boolean) avatarVisibleData.getValue() : null);
                if (avatarFlags != 0L) {
                    dirtyFlags |= avatarVisible ? 34359738368L : 17179869184L;
                }

                if (!avatarVisible) {
                    timeIconVisibility = 8;
                } else {
                    timeIconVisibility = 0;
                }
            } else {
                timeIconVisibility = 0;
            }

            if ((dirtyFlags & 0x210002L) != 0L) {
                LiveData nameTextData;
                if (contactModel != null) {
                    nameTextData = contactModel.getNameText();
                } else {
                    nameTextData = null;
                }

                this.updateLiveDataRegistration(1, nameTextData);
                if (nameTextData != null) {
                    nameSpannable = (SpannableStringBuilder) nameTextData.getValue();
                } else {
                    nameSpannable = null;
                }
            } else {
                nameSpannable = null;
            }

            // isSelected is a plain call, not LiveData. It is re-read only when the model,
            // invalidate-all or slots 2, 13 or 14 change. Its result picks the detail view's
            // source through bit 0x20000000 (selected) or 0x10000000 (not selected).
            long selectedFlags = dirtyFlags & 0x216004L;
            if (selectedFlags != 0L) {
                if (contactModel != null) {
                    selected = contactModel.isSelected();
                } else {
                    selected = false;
                }

                if (selectedFlags != 0L) {
                    if (selected) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                selected = false;
            }

            // Only ConsolidatedPresence.Offline hides avatarImage (GONE). Any other value,
            // including null, leaves it VISIBLE.
            long presenceFlags = dirtyFlags & 0x210008L;
            if (presenceFlags != 0L) {
                LiveData presenceData;
                if (contactModel != null) {
                    presenceData = contactModel.getPresence();
                } else {
                    presenceData = null;
                }

                this.updateLiveDataRegistration(3, presenceData);
                if (presenceData != null) {
                    presence = (ConsolidatedPresence) presenceData.getValue();
                } else {
                    presence = null;
                }

                int offline;
                if (presence == ConsolidatedPresence.Offline) {
                    offline = 1;
                } else {
                    offline = 0;
                }

                if (presenceFlags != 0L) {
                    dirtyFlags |= offline != 0 ? 33554432L : 16777216L;
                }

                if (offline != 0) {
                    avatarVisibility = 8;
                } else {
                    avatarVisibility = 0;
                }
            } else {
                presence = null;
                avatarVisibility = 0;
            }

            if ((dirtyFlags & 0x210010L) != 0L) {
                LiveData statusIconData;
                if (contactModel != null) {
                    statusIconData = contactModel.getStatusIcon();
                } else {
                    statusIconData = null;
                }

                this.updateLiveDataRegistration(4, statusIconData);
                // A missing LiveData or a null value unboxes to resource 0, which is still handed
                // to the icon adapter.
                statusIconResource = ViewDataBinding.safeUnbox(statusIconData != null ? (Integer) statusIconData.getValue() : null);
            } else {
                statusIconResource = 0;
            }

            if ((dirtyFlags & 0x210080L) != 0L) {
                LiveData secondaryTextData;
                if (contactModel != null) {
                    secondaryTextData = contactModel.getSecondaryText();
                } else {
                    secondaryTextData = null;
                }

                this.updateLiveDataRegistration(7, secondaryTextData);
                if (secondaryTextData != null) {
                    secondaryText = (String) secondaryTextData.getValue();
                } else {
                    secondaryText = null;
                }
            } else {
                secondaryText = null;
            }

            // This resource goes to timeIcon's image; timeIcon's visibility comes from the
            // avatar-visible value.
            if ((dirtyFlags & 0x210100L) != 0L) {
                LiveData presenceIconData;
                if (contactModel != null) {
                    presenceIconData = contactModel.getPresenceIcon();
                } else {
                    presenceIconData = null;
                }

                this.updateLiveDataRegistration(8, presenceIconData);
                presenceIconResource = ViewDataBinding.safeUnbox(presenceIconData != null ? (Integer) presenceIconData.getValue() : null);
            } else {
                presenceIconResource = 0;
            }

            // Favorite-visible drives secondaryIcon: false or null gives GONE, true gives VISIBLE.
            long favoriteFlags = dirtyFlags & 0x210200L;
            if (favoriteFlags != 0L) {
                LiveData favoriteVisibleData;
                if (contactModel != null) {
                    favoriteVisibleData = contactModel.isFavoriteVisible();
                } else {
                    favoriteVisibleData = null;
                }

                this.updateLiveDataRegistration(9, favoriteVisibleData);
                boolean favoriteVisible = ViewDataBinding.safeUnbox(favoriteVisibleData != null ? (Boolean) favoriteVisibleData.getValue() : null);
                if (favoriteFlags != 0L) {
                    dirtyFlags |= favoriteVisible ? 8589934592L : 4294967296L;
                }

                if (!favoriteVisible) {
                    secondaryIconVisibility = 8;
                } else {
                    secondaryIconVisibility = 0;
                }
            } else {
                secondaryIconVisibility = 0;
            }

            // isEnabled is a plain call read only when the model or invalidate-all bit is set.
            // False makes actionIcon INVISIBLE (4), so it keeps its space in the layout.
            long enabledFlags = dirtyFlags & 0x210000L;
            if (enabledFlags != 0L) {
                boolean enabled;
                if (contactModel != null) {
                    enabled = contactModel.isEnabled();
                } else {
                    enabled = false;
                }

                if (enabledFlags != 0L) {
                    dirtyFlags |= enabled ? 549755813888L : 274877906944L;
                }

                if (!enabled) {
                    actionIconVisibility = 4;
                } else {
                    actionIconVisibility = 0;
                }
            } else {
                actionIconVisibility = 0;
            }

            // Header-visible drives callIcon: false or null gives GONE, true gives VISIBLE.
            long headerFlags = dirtyFlags & 0x210400L;
            if (headerFlags != 0L) {
                LiveData headerVisibleData;
                if (contactModel != null) {
                    headerVisibleData = contactModel.isHeaderVisible();
                } else {
                    headerVisibleData = null;
                }

                this.updateLiveDataRegistration(10, headerVisibleData);
                boolean headerVisible = ViewDataBinding.safeUnbox(headerVisibleData != null ? (Boolean) headerVisibleData.getValue() : null);
                if (headerFlags != 0L) {
                    dirtyFlags |= headerVisible ? 2147483648L : 1073741824L;
                }

                if (!headerVisible) {
                    callIconVisibility = 8;
                } else {
                    callIconVisibility = 0;
                }
            } else {
                callIconVisibility = 0;
            }

            if ((dirtyFlags & 0x210800L) != 0L) {
                LiveData countResourceData;
                if (contactModel != null) {
                    countResourceData = contactModel.getCountResource();
                } else {
                    countResourceData = null;
                }

                this.updateLiveDataRegistration(11, countResourceData);
                countResource = ViewDataBinding.safeUnbox(countResourceData != null ? (Integer) countResourceData.getValue() : null);
            } else {
                countResource = 0;
            }

            // For example, count 3 gives text "3" and VISIBLE. Count 0, a null value or no
            // LiveData all give "0" and GONE, because safeUnbox turns null into 0.
            long countFlags = dirtyFlags & 0x211000L;
            if (countFlags != 0L) {
                LiveData countData;
                if (contactModel != null) {
                    countData = contactModel.getCount();
                } else {
                    countData = null;
                }

                this.updateLiveDataRegistration(12, countData);
                int count = ViewDataBinding.safeUnbox(countData != null ? (Integer) countData.getValue() : null);
                countString = String.valueOf(count);
                int countEmpty;
                if (count == 0) {
                    countEmpty = 1;
                } else {
                    countEmpty = 0;
                }

                if (countFlags != 0L) {
                    dirtyFlags |= countEmpty != 0 ? 137438953472L : 68719476736L;
                }

                countVisibility = countEmpty != 0 ? 8 : 0;
            } else {
                countString = null;
                countVisibility = 0;
            }
        } else {
            // No contact input changed. These defaults never reach a view, because every contact
            // view write below is gated by a mask inside 0x217f9f.
            secondaryText = null;
            presence = null;
            nameSpannable = null;
            countString = null;
            timeIconVisibility = 0;
            secondaryIconVisibility = 0;
            actionIconVisibility = 0;
            presenceIconResource = 0;
            countVisibility = 0;
            countResource = 0;
            statusIconResource = 0;
            callIconVisibility = 0;
            avatarVisibility = 0;
            selected = false;
        }

        // The favorite variable drives favoriteIcon: true gives VISIBLE, false or null gives GONE.
        long favoriteVariableFlags = dirtyFlags & 0x240000L;
        int favoriteIconVisibility;
        if (favoriteVariableFlags != 0L) {
            boolean isFavorite = ViewDataBinding.safeUnbox(favorite);
            if (favoriteVariableFlags != 0L) {
                dirtyFlags |= isFavorite ? 2199023255552L : 1099511627776L;
            }

            favoriteIconVisibility = isFavorite ? 0 : 8;
        } else {
            favoriteIconVisibility = 0;
        }

        boolean checked;
        // For example, selected items [0, 3] and position 3 give checked true, since
        // ArrayList.contains compares with equals and Integers match by value. A null list leaves
        // the box unchecked.
        if ((dirtyFlags & 0x308020L) != 0L && selectedItems != null) {
            checked = selectedItems.contains(position);
        } else {
            checked = false;
        }

        int nameMissing;
        String contactName;
        String detail;
        // Runs only when the selected block set a branch bit. A selected row reads the contact's
        // name and registers slot 13. An unselected row reads the detail text and registers slot
        // 14. Only the slot for the branch taken is registered on this pass.
        if ((dirtyFlags & 0x30000000L) != 0L) {
            long contactNameFlags = dirtyFlags & 0x20000000L;
            if (contactNameFlags != 0L) {
                LiveData contact;
                if (contactModel != null) {
                    contact = contactModel.getContact();
                } else {
                    contact = null;
                }

                this.updateLiveDataRegistration(13, contact);
                Friend friend;
                if (contact != null) {
                    friend = (Friend) contact.getValue();
                } else {
                    friend = null;
                }

                if (friend != null) {
                    contactName = friend.getName();
                } else {
                    contactName = null;
                }

                // A null name sets bit 0x8000000, which makes the next block fall back to the
                // display name.
                if (contactName == null) {
                    nameMissing = 1;
                } else {
                    nameMissing = 0;
                }

                if (contactNameFlags != 0L) {
                    dirtyFlags |= nameMissing != 0 ? 134217728L : 67108864L;
                }
            } else {
                contactName = null;
                nameMissing = 0;
            }

            if ((dirtyFlags & 0x10000000L) != 0L) {
                LiveData detailData;
                if (contactModel != null) {
                    detailData = contactModel.getDetail();
                } else {
                    detailData = null;
                }

                this.updateLiveDataRegistration(14, detailData);
                if (detailData != null) {
                    detail = (String) detailData.getValue();
                } else {
                    detail = null;
                }
            } else {
                detail = null;
            }
        } else {
            detail = null;
            contactName = null;
            nameMissing = 0;
        }

        String displayNameText;
        // Reached only for a selected row whose contact has no name, so slot 2 is read and
        // registered only in that case.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            LiveData displayName;
            if (contactModel != null) {
                displayName = contactModel.getDisplayName();
            } else {
                displayName = null;
            }

            this.updateLiveDataRegistration(2, displayName);
            if (displayName != null) {
                displayNameText = (String) displayName.getValue();
            } else {
                displayNameText = null;
            }
        } else {
            displayNameText = null;
        }

        long detailFlags = dirtyFlags & 0x216004L;
        // either the contact's name (display name when it has none) or the detail text
        String detailText = detailFlags != 0L ? selected ? (dirtyFlags & 0x20000000L) != 0L ? nameMissing != 0 ? displayNameText : contactName : null : detail : emptyText;
        // Both writes depend only on the model and invalidate-all bits; the contact icon adapter
        // receives the whole model.
        if ((dirtyFlags & 0x210000L) != 0L) {
            BindingAdapters.setContactIcon(this.primaryIcon, contactModel);
            this.actionIcon.setVisibility(actionIconVisibility);
        }

        if ((dirtyFlags & 0x210080L) != 0L) {
            TextBindingAdapter.setText(this.primaryLabel, secondaryText);
        }

        if ((dirtyFlags & 0x210200L) != 0L) {
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
        }

        if ((dirtyFlags & 0x240000L) != 0L) {
            this.favoriteIcon.setVisibility(favoriteIconVisibility);
        }

        // timeIcon's image and its visibility are gated separately, so a presence-icon change
        // leaves its visibility alone.
        if ((dirtyFlags & 0x210100L) != 0L) {
            BindingAdapters.setImageResourceId(this.timeIcon, presenceIconResource);
        }

        if ((dirtyFlags & 0x210001L) != 0L) {
            this.timeIcon.setVisibility(timeIconVisibility);
        }

        if ((dirtyFlags & 0x210002L) != 0L) {
            TextBindingAdapter.setText(this.nameText, nameSpannable);
        }

        // Click and long-click listeners on the row root follow their own variable bits; a null
        // handler is passed through unchanged.
        if ((dirtyFlags & 0x220000L) != 0L) {
            this.rootLayout.setOnClickListener(clickHandler);
        }

        if ((dirtyFlags & 0x280000L) != 0L) {
            this.rootLayout.setOnLongClickListener(longClickHandler);
        }

        // avatarImage gets both its presence drawable and its visibility from the same presence
        // value.
        if ((dirtyFlags & 0x210008L) != 0L) {
            BindingAdapters.setPresenceIcon(this.avatarImage, presence);
            this.avatarImage.setVisibility(avatarVisibility);
        }

        if ((dirtyFlags & 0x210400L) != 0L) {
            this.callIcon.setVisibility(callIconVisibility);
        }

        // Status icon and count resource both write to actionIcon. When both sets of bits are
        // dirty, the count-resource call runs second.
        if ((dirtyFlags & 0x210010L) != 0L) {
            BindingAdapters.setIconResource(this.actionIcon, statusIconResource);
        }

        if ((dirtyFlags & 0x210800L) != 0L) {
            BindingAdapters.setImageResourceId(this.actionIcon, countResource);
        }

        // Entered for a callModel, position or selected-items change, so the check state follows
        // either list or position changes.
        if ((dirtyFlags & 0x308020L) != 0L) {
            CheckedBindingAdapter.setChecked(this.checkBox, checked);
        }

        // The check box listener depends on no variable, so it is attached only on a full refresh:
        // the first pass or after invalidateAll.
        if ((dirtyFlags & 0x200000L) != 0L) {
            this.checkBox.setOnClickListener(this.mCallback);
        }

        // Tracks the selection-mode value alone; position does not affect visibility.
        if ((dirtyFlags & 0x208040L) != 0L) {
            this.checkBox.setVisibility(checkBoxVisibility);
        }

        // Gated by the same bits that chose between name, display name and detail text.
        if (detailFlags != 0L) {
            TextBindingAdapter.setText(this.detailView, detailText);
        }

        // Text and visibility come from the same count value, so they always change together.
        if ((dirtyFlags & 0x211000L) != 0L) {
            TextBindingAdapter.setText(this.countText, countString);
            this.countText.setVisibility(countVisibility);
        }
    }
}
