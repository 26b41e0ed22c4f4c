/*
 * Binds a ContactViewModel3 to a contact row showing an avatar, title, subtitle, name and presence
 * icon. setItem and three LiveData callbacks record changes as bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings snapshots those bits, reads only the
 * affected values and updates the matching views through the binding adapters. The name comes from
 * the contact's Friend, and the display-name LiveData is read and observed only while that name is
 * null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.daldefen.videochat.views.MarqueeTextView;

import org.linphone.core.ConsolidatedPresence;
import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import items.ContactViewModel3;

public class ContactItemBinding3 extends ItemBaseBinding {
    /**
     * Bits 1, 2 and 4 mark the display-name, presence and contact LiveData (local fields 0–2), 8 a
     * new item and 16 a full invalidation. Larger values are set only on the local snapshot inside
     * executeBindings.
     */
    private long mDirtyFlags;
    private final ImageView avatarImage;
    private final RelativeLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MarqueeTextView nameText;
    private final MarqueeTextView subtitleText;

    public ContactItemBinding3(DataBindingComponent component, View view) {
        // mapBindings returns 6 views, which the private constructor reads back by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Contact LiveData (local field 2) sets 4. In all three handlers only fieldId 0 counts as a
     * change, and true makes the base class schedule a rebind.
     */
    private boolean onChangeObservable2(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Display-name LiveData (local field 0) sets 1.
     */
    private boolean onChangeObservable0(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Presence LiveData (local field 1) sets 2.
     */
    private boolean onChangeObservable1(MutableLiveData viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 falls in the masks 0x18, 0x1a and 0x1d, so every view group is refreshed.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeObservable0((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeObservable1((MutableLiveData) obj, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeObservable2((MutableLiveData) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Only variable 43 is handled; any other id returns false, and a value of the wrong type
        // throws ClassCastException.
        if (43 == variableId) {
            setItem((ContactViewModel3) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setItem(ContactViewModel3 contactViewModel3) {
        // Bit 8 appears in every item-driven mask, so the next pass re-reads the title, subtitle,
        // avatar, presence and name from the new item.
        this.item = contactViewModel3;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so a change made during this pass schedules
            // another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        ContactViewModel3 contactViewModel3 = this.item;
        String title;
        ConsolidatedPresence presence;
        int presenceVisibility;
        String name;
        boolean nameMissing;
        String subtitle;
        if ((0x1fL & dirtyFlags) != 0L) {
            // Title and subtitle come from plain getters, not LiveData, so they refresh only on a
            // new item or on invalidation (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0L && contactViewModel3 != null) {
                title = contactViewModel3.getTitle();
                subtitle = contactViewModel3.getSubtitle();
            } else {
                title = null;
                subtitle = null;
            }
            // 0x1a covers the presence LiveData plus a new item or invalidation.
            long presenceDirty = dirtyFlags & 0x1aL;
            if (presenceDirty != 0L) {
                LiveData presenceData = contactViewModel3 != null ? contactViewModel3.getPresenceStatus() : null;
                updateLiveDataRegistration(1, presenceData);
                presence = presenceData != null ? (ConsolidatedPresence) presenceData.getValue() : null;
                boolean offline = presence == ConsolidatedPresence.Offline;
                if (presenceDirty != 0L) {
                    dirtyFlags |= offline ? 256L : 128L;
                }
                // Only ConsolidatedPresence.Offline hides the icon (8 is View.GONE); any other
                // value, including null when there is no LiveData or value, leaves it visible (0).
                presenceVisibility = offline ? 8 : 0;
            } else {
                presenceVisibility = 0;
                presence = null;
            }
            // 0x1d covers the contact and display-name LiveData plus a new item or invalidation.
            long contactDirty = dirtyFlags & 0x1dL;
            if (contactDirty != 0L) {
                LiveData contactData = contactViewModel3 != null ? contactViewModel3.getContact() : null;
                updateLiveDataRegistration(2, contactData);
                Friend friend = contactData != null ? (Friend) contactData.getValue() : null;
                name = friend != null ? friend.getName() : null;
                // A null Friend also counts as a missing name.
                nameMissing = name == null;
                if (contactDirty != 0L) {
                    if (nameMissing) {
                        // 0x40 asks for the display-name LiveData to be read and observed below;
                        // 0x20 marks that the name was present.
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                nameMissing = false;
                name = null;
            }
        } else {
            presenceVisibility = 0;
            nameMissing = false;
            title = null;
            presence = null;
            name = null;
            subtitle = null;
        }
        // Falls back to the display name when the contact has no name.
        String displayName;
        // Reached only on passes where the name was missing.
        if ((0x40L & dirtyFlags) != 0L) {
            LiveData displayNameData = contactViewModel3 != null ? contactViewModel3.getDisplayName() : null;
            updateLiveDataRegistration(0, displayNameData);
            displayName = displayNameData != null ? (String) displayNameData.getValue() : null;
        } else {
            displayName = null;
        }
        long nameDirty = dirtyFlags & 0x1dL;
        // For example, a Friend whose getName() returns a non-null string shows that string; a
        // null Friend or name shows the display-name value, which may itself be null.
        String shownName = nameDirty != 0L ? (nameMissing ? displayName : name) : null;
        if ((0x18L & dirtyFlags) != 0L) {
            // Avatar, subtitle and title follow only item changes or invalidation.
            BindingAdapters.loadAvatar(this.iconView, contactViewModel3);
            TextBindingAdapter.setText(this.subtitleText, subtitle);
            TextBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The presence icon and its visibility are applied together to the same view.
            BindingAdapters.setPresenceIcon(this.avatarImage, presence);
            this.avatarImage.setVisibility(presenceVisibility);
        }
        if (nameDirty != 0L) {
            TextBindingAdapter.setText(this.nameText, shownName);
        }
    }

    private ContactItemBinding3(DataBindingComponent component, View view, Object[] objs) {
        // 3 is the number of local observable fields; objs[1] and objs[3] are handed to the base
        // class constructor.
        super(component, view, 3, (ImageView) objs[1], (TextView) objs[3]);
        // -1 marks every bit until invalidateAll below narrows it to 16.
        this.mDirtyFlags = -1;
        // Each view's tag is cleared once mapBindings has located the view.
        this.iconView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objs[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        ImageView imageView = (ImageView) objs[2];
        this.avatarImage = imageView;
        imageView.setTag(null);
        MarqueeTextView marqueeTextView = (MarqueeTextView) objs[4];
        this.nameText = marqueeTextView;
        marqueeTextView.setTag(null);
        MarqueeTextView marqueeTextView2 = (MarqueeTextView) objs[5];
        this.subtitleText = marqueeTextView2;
        marqueeTextView2.setTag(null);
        this.titleView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then requests the
        // first full pass.
        setRootTag(view);
        invalidateAll();
    }
}
