/*
 * Binds a chat room row to a ChatRoomViewModel through four variables (profile, two click
 * listeners, a showing flag) and six LiveData values it subscribes to. Setters and LiveData
 * changes OR bits into dirtyFlags and request a rebind. executeBindings() then snapshots and
 * clears the flags, reads only the values whose masks match, and adds derived bits for branch
 * outcomes such as offline or a missing contact name. It updates only the affected views. Clicks
 * on the subtitle and status views pass through ClickHandler into onClick(), which forwards them
 * to the profile.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.daldefen.videochat.views.MarqueeTextView;

import org.linphone.core.ChatRoom;
import org.linphone.core.ConsolidatedPresence;
import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import app.chat.ChatRoomViewModel;
import callback.ClickHandler;
import app.resources.ResourceIds;

/**
 * Binds one chat room row; each observed value and variable owns one bit of dirtyFlags, and executeBindings()
 * rebinds only the views whose bits are set.
 */
public class ChatRoomItemBinding extends CardPanelBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageView presenceIcon;
    private final ImageView securityIcon;
    private final ImageView clearTextIcon;
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener firstClickListener;
    /**
     * The initial -1 lasts only until the constructor's invalidateAll() replaces it with 0x400.
     */
    private long dirtyFlags = -1L;

    static {
        // Sends relative_layout and barrier to slots 10 and 11 of the 12-slot array; slots 0 to 9
        // are the other views the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.relative_layout, 10);
        sViewsWithIds.put(ResourceIds.barrier, 11);
    }

    public ChatRoomItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ChatRoomItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 6 local fields match the observed values 0 to 5 dispatched in onFieldChange().
        super(bindingComponent, view, 6
                , (Barrier) bindings[11]
                , (RelativeLayout) bindings[10]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[5]
                , (MarqueeTextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (MarqueeTextView) bindings[9]
        );
        // Each bound view's tag is reset to null once mapped, and setRootTag() then attaches this
        // binding to the root view.
        this.mAvatar.setTag(null);
        this.mRightPanel.setTag(null);
        this.mNameText.setTag(null);
        this.mSubtitle.setTag(null);
        this.mStatus.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.presenceIcon = (ImageView) bindings[2];
        this.presenceIcon.setTag(null);
        this.securityIcon = (ImageView) bindings[3];
        this.securityIcon.setTag(null);
        this.clearTextIcon = (ImageView) bindings[4];
        this.clearTextIcon.setTag(null);
        this.mTitleText.setTag(null);
        setRootTag(view);
        // Source ids 2 and 1 are the values onClick() switches on; they must stay paired with the
        // listeners set in executeBindings().
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        // Runs after both listeners exist, because the first pass under bit 0x400 attaches
        // firstClickListener and secondaryClickListener.
        invalidateAll();
    }

    /**
     * Field 5 is the actions-enabled value registered in executeBindings(); any change on it sets bit 0x20.
     */
    private boolean onField5Changed(MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 is the contact LiveData; bit 0x10 is in mask 0x492, so the name text is recomputed.
     */
    private boolean onField4Changed(MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 1 is the display name LiveData, which is registered only while the contact name is
     * missing; bit 0x2 is also in mask 0x492.
     */
    private boolean onField1Changed(MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 is the presence LiveData; bit 0x4 is in mask 0x484, which redraws the presence icon.
     */
    private boolean onField2Changed(MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 is the security level LiveData, registered only while the row is shown; bit 0x1 is
     * in mask 0x681. As in every handler here, only fieldId 0 sets the bit, and any other id
     * returns false with the flags untouched.
     */
    private boolean onField0Changed(MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is the actions-visible LiveData; bit 0x8 is in masks 0x4a8 and 0x488, which cover
     * the enabled state and the right panel's visibility.
     */
    private boolean onField3Changed(MutableLiveData owner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, including the internal bits executeBindings() adds during a
        // pass.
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
            // Replaces all bits with 0x400, the bit every mask in executeBindings() includes, so one pass
            // rebinds everything.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateLiveDataRegistration() in
        // executeBindings(); ids outside 0 to 5 are ignored.
        switch (localFieldId) {
            case 0:
                return onField0Changed((MutableLiveData) object, fieldId);
            case 1:
                return onField1Changed((MutableLiveData) object, fieldId);
            case 2:
                return onField2Changed((MutableLiveData) object, fieldId);
            case 3:
                return onField3Changed((MutableLiveData) object, fieldId);
            case 4:
                return onField4Changed((MutableLiveData) object, fieldId);
            case 5:
                return onField5Changed((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged(); unknown ids return
        // false without storing anything.
        if (139 == variableId) {
            setOnItemClick((android.view.View.OnClickListener) variable);
        } else if (43 == variableId) {
            setProfile((ChatRoomViewModel) variable);
        } else if (166 == variableId) {
            setOnActionClick((android.view.View.OnClickListener) variable);
        } else if (91 == variableId) {
            setShowing((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProfile(ChatRoomViewModel profile) {
        // Bit 0x80 is in each profile mask (0x4be, 0x484, 0x480, 0x4a8, 0x488, 0x492, 0x681) but
        // not in the listener masks 0x500 and 0x440. A new profile therefore reloads and
        // re-registers its values without reattaching listeners.
        this.mProfile = profile;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setShowing(java.lang.Boolean showing) {
        // Bit 0x200 is only in mask 0x681, so changing showing recomputes just the two security
        // icons.
        this.mShowing = showing;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setOnItemClick(android.view.View.OnClickListener onItemClick) {
        // Stored in mOnActionClick with bit 0x40; under mask 0x440, executeBindings() attaches it
        // to mRightPanel.
        this.mOnActionClick = onItemClick;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setOnActionClick(android.view.View.OnClickListener onActionClick) {
        // Stored in mOnRootClick with bit 0x100; under mask 0x500, executeBindings() attaches it
        // to mAvatar.
        this.mOnRootClick = onActionClick;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    // Callback of the click listeners created in the constructor; sourceId tells which one fired.
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Source 1 comes from firstClickListener on mSubtitle and calls onActionClick(); source 2
        // comes from secondaryClickListener on mStatus and calls onItemClick(). With a null
        // profile, or any other source id, the click does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ChatRoomViewModel profile = mProfile;
                if (profile != null) {
                    profile.onItemClick();
                }
            }
        } else {
            ChatRoomViewModel profile = mProfile;
            if (profile != null) {
                profile.onActionClick();
            }
        }
    }

    // Each bit of dirtyFlags marks a variable or observed value whose views need to be rebound.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change arriving during the pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read into locals once, so the whole pass works on one set of values.
        View.OnClickListener onItemClick = mOnActionClick;
        ChatRoomViewModel profile = mProfile;
        View.OnClickListener onActionClick = mOnRootClick;
        Boolean showing = mShowing;
        // 8 is View.GONE and 0 is View.VISIBLE in the visibility values below.
        int gone = 8;
        ConsolidatedPresence presence;
        int presenceIconVisibility;
        int iconResource;
        boolean actionsVisible;
        int rightPanelVisibility;
        String contactName;
        boolean contactNameMissing;
        String subtitle;
        int iconTint;
        // Mask 0x4be gathers invalidation, the profile and LiveData fields 1 to 5. When none of
        // these is set, the values below keep their defaults and none of those LiveData is
        // re-registered.
        if ((0x4beL & dirtyFlags) != 0L) {
            long presenceDirty = dirtyFlags & 0x484L;
            if (presenceDirty != 0L) {
                LiveData presenceData = profile != null ? profile.getPresence() : null;
                // Registers the current presence LiveData as local field 2, so its later changes
                // reach onField2Changed().
                updateLiveDataRegistration(2, presenceData);
                presence = presenceData != null ? (ConsolidatedPresence) presenceData.getValue() : null;
                // Example: presence Offline gives visibility 8 and derived bit 0x10000, while any
                // other value, or null, gives 0 and bit 0x8000.
                boolean offline = presence == ConsolidatedPresence.Offline;
                if (presenceDirty != 0L) {
                    dirtyFlags |= offline ? 0x10000L : 0x8000L;
                }
                presenceIconVisibility = offline ? 8 : 0;
            } else {
                presenceIconVisibility = 0;
                presence = null;
            }
            // These plain getters are read only when the profile changed or everything was
            // invalidated; a null profile yields 0 and null.
            if ((dirtyFlags & 0x480L) != 0L && profile != null) {
                iconResource = profile.getIconResource();
                subtitle = profile.getSubtitle();
                iconTint = profile.getIconTint();
            } else {
                iconResource = 0;
                subtitle = null;
                iconTint = 0;
            }
            long actionsVisibleDirty = dirtyFlags & 0x4a8L;
            if (actionsVisibleDirty != 0L) {
                LiveData actionsVisibleData = profile != null ? profile.getActionsVisible() : null;
                updateLiveDataRegistration(3, actionsVisibleData);
                // safeUnbox turns a null LiveData or value into false, which counts as not
                // visible.
                actionsVisible = ViewDataBinding.safeUnbox(actionsVisibleData != null ? (Boolean) actionsVisibleData.getValue() : null);
                if (actionsVisibleDirty != 0L) {
                    if (actionsVisible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x488L) != 0L) {
                    dirtyFlags |= actionsVisible ? 0x4000000L : 0x2000000L;
                }
                // Example: invalidation with actionsVisible false sets 0x20000 and 0x2000000 and
                // gives rightPanelVisibility 8. A change to field 5 alone falls outside 0x488, so
                // the panel keeps its current visibility.
                if ((dirtyFlags & 0x488L) != 0L && !actionsVisible) {
                    rightPanelVisibility = 8;
                } else {
                    rightPanelVisibility = 0;
                }
            } else {
                actionsVisible = false;
                rightPanelVisibility = 0;
            }
            long contactDirty = dirtyFlags & 0x492L;
            // Registers the contact LiveData as field 4; the name is read only when a Friend is
            // present.
            if (contactDirty != 0L) {
                LiveData contactData = profile != null ? profile.getContact() : null;
                updateLiveDataRegistration(4, contactData);
                Friend friend = contactData != null ? (Friend) contactData.getValue() : null;
                contactName = friend != null ? friend.getName() : null;
                // A missing contact name sets 0x400000, which makes executeBindings() read the display name as
                // the fallback.
                contactNameMissing = contactName == null;
                if (contactDirty != 0L) {
                    if (contactNameMissing) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                contactName = null;
                contactNameMissing = false;
            }
        } else {
            presenceIconVisibility = 0;
            presence = null;
            iconResource = 0;
            actionsVisible = false;
            rightPanelVisibility = 0;
            contactName = null;
            contactNameMissing = false;
            subtitle = null;
            iconTint = 0;
        }
        // Mask 0x681 covers invalidation, the profile, showing and the security level. Its outcome
        // bits, 0x104000 when shown and 0x82000 when hidden, steer the next block.
        long showingDirty = dirtyFlags & 0x681L;
        boolean isShowing;
        if (showingDirty != 0L) {
            isShowing = ViewDataBinding.safeUnbox(showing);
            if (showingDirty != 0L) {
                if (isShowing) {
                    dirtyFlags |= 0x104000L;
                } else {
                    dirtyFlags |= 0x82000L;
                }
            }
        } else {
            isShowing = false;
        }
        boolean clearText;
        String displayName;
        boolean actionsEnabled;
        boolean secured;
        // 0x544000 joins the derived triggers: shown (0x104000), actions visible (0x40000) and
        // contact name missing (0x400000). Each LiveData below is read and registered only under
        // its own trigger.
        if ((dirtyFlags & 0x544000L) != 0L) {
            if ((dirtyFlags & 0x104000L) != 0L) {
                // clearText needs bit 0x4000 and secured needs 0x100000, and the shown branch sets
                // both together. Example: level ClearText gives clearText true and secured false.
                LiveData securityLevelData = profile != null ? profile.getSecurityLevel() : null;
                updateLiveDataRegistration(0, securityLevelData);
                ChatRoom.SecurityLevel level = securityLevelData != null
                        ? (ChatRoom.SecurityLevel) securityLevelData.getValue() : null;
                clearText = (dirtyFlags & 0x4000L) != 0L && level == ChatRoom.SecurityLevel.ClearText;
                if ((dirtyFlags & 0x100000L) != 0L) {
                    secured = level != ChatRoom.SecurityLevel.ClearText;
                } else {
                    secured = false;
                }
            } else {
                secured = false;
                clearText = false;
            }
            // Example: a Friend with a null name set 0x400000 above, so the display name is read
            // here and later shown in mNameText. With a name present, this branch is skipped and
            // displayName stays null.
            if ((dirtyFlags & 0x400000L) != 0L) {
                LiveData displayNameData = profile != null ? profile.getDisplayName() : null;
                updateLiveDataRegistration(1, displayNameData);
                displayName = displayNameData != null ? (String) displayNameData.getValue() : null;
            } else {
                displayName = null;
            }
            // actionsEnabled is read, and field 5 registered, only when actions were found visible
            // in this pass (bit 0x40000).
            if ((dirtyFlags & 0x40000L) != 0L) {
                LiveData actionsEnabledData = profile != null ? profile.getActionsEnabled() : null;
                updateLiveDataRegistration(5, actionsEnabledData);
                actionsEnabled = ViewDataBinding.safeUnbox(actionsEnabledData != null ? (Boolean) actionsEnabledData.getValue() : null);
            } else {
                actionsEnabled = false;
            }
        } else {
            secured = false;
            actionsEnabled = false;
            clearText = false;
            displayName = null;
        }
        long iconsDirty = dirtyFlags & 0x681L;
        int clearTextVisibility;
        int securedVisibility;
        if (iconsDirty != 0L) {
            // A hidden row forces both security flags false, so both icons end with visibility 8.
            if (!isShowing) {
                clearText = false;
            }
            if (!isShowing) {
                secured = false;
            }
            if (iconsDirty != 0L) {
                dirtyFlags |= clearText ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x681L) != 0L) {
                dirtyFlags |= secured ? 0x1000000L : 0x800000L;
            }
            // Example: shown with level ClearText gives clearTextVisibility 0 and
            // securedVisibility 8; securityIcon takes the first value and clearTextIcon the
            // second.
            clearTextVisibility = clearText ? 0 : 8;
            securedVisibility = secured ? 0 : gone;
        } else {
            securedVisibility = 0;
            clearTextVisibility = 0;
        }
        long enabledDirty = dirtyFlags & 0x4a8L;
        // actionsEnabled stays true only if mask 0x4a8 matched and actions are visible; otherwise
        // mSubtitle and mStatus are disabled.
        if (enabledDirty == 0L || !actionsVisible) {
            actionsEnabled = false;
        }
        long nameDirty = dirtyFlags & 0x492L;
        // Falls back to the display name when the contact has no name.
        String name = nameDirty != 0L ? (!contactNameMissing ? contactName : displayName) : null;
        // Each view update below is gated by the same mask that computed its value, so views whose
        // inputs did not change are not rewritten.
        if ((dirtyFlags & 0x500L) != 0L) {
            this.mAvatar.setOnClickListener(onActionClick);
        }
        if ((dirtyFlags & 0x480L) != 0L) {
            BindingAdapters.loadAvatar(this.mAvatar, profile);
            BindingAdapters.setIconResource(this.clearTextIcon, iconResource);
            BindingAdapters.setIconTint(this.clearTextIcon, iconTint);
            TextBindingAdapter.setText(this.mTitleText, subtitle);
        }
        if ((0x440L & dirtyFlags) != 0L) {
            this.mRightPanel.setOnClickListener(onItemClick);
        }
        if ((dirtyFlags & 0x488L) != 0L) {
            this.mRightPanel.setVisibility(rightPanelVisibility);
        }
        if (nameDirty != 0L) {
            TextBindingAdapter.setText(this.mNameText, name);
        }
        if (enabledDirty != 0L) {
            this.mSubtitle.setEnabled(actionsEnabled);
            this.mStatus.setEnabled(actionsEnabled);
        }
        // Bit 0x400 is set only by invalidateAll(), so the internal listeners are attached on the
        // first pass and after each full invalidation.
        if ((0x400L & dirtyFlags) != 0L) {
            this.mSubtitle.setOnClickListener(firstClickListener);
            this.mStatus.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0x484L) != 0L) {
            this.presenceIcon.setVisibility(presenceIconVisibility);
            BindingAdapters.setPresenceIcon(this.presenceIcon, presence);
        }
        // When 0x681 is clear, both visibility locals stay at 0 and are not applied.
        if ((dirtyFlags & 0x681L) != 0L) {
            this.securityIcon.setVisibility(clearTextVisibility);
            this.clearTextIcon.setVisibility(securedVisibility);
        }
    }
}
