/*
 * Binds one contact row to a ContactItemViewModel: avatar, indicator and right icons, presence
 * icon, call icon, name and status text, click listener and a disabled overlay. Setters and
 * LiveData change handlers OR bits into dirtyFlags and request a rebind. executeBindings() takes
 * and clears those bits under the lock, re-reads only the parts whose masks are hit, and pushes
 * the results to the views. Bits 1 to 16 belong to the five observed LiveData slots, 32 to the
 * view model, 64 to the click listener and 128 to invalidateAll(). Bits from 256 upward only mark
 * branches within one pass.
 */
package app.ui.binding;

import app.bindingadapters.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.contacts.ContactItemViewModel;
import app.resources.ResourceIds;

import org.linphone.core.ConsolidatedPresence;
import org.linphone.core.Friend;

public class ContactItemBinding extends ClickableImagesBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps item_content to index 10 of the mapped view array. The constructor passes that index to
     * the superclass as a RelativeLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Every read and write of this field happens inside synchronized(this).
     */
    private long dirtyFlags;

    private final RelativeLayout contactLayout;

    private final ImageView presenceIcon;

    private final ImageView callIcon;

    private final TextView nameTextview;

    private final TextView statusTextview;

    private final View view3;

    private final FrameLayout container2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ResourceIds.item_content, 10);
    }

    public ContactItemBinding(DataBindingComponent bindingComponent, View view) {
        // 11 is the number of views in the layout, so mapBindings() returns an array indexed 0 to
        // 10, which the private constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, INCLUDES, VIEWS_WITH_IDS));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 128 is part of every mask that executeBindings() tests, so the next pass rebinds
            // every view and re-registers each LiveData.
            this.dirtyFlags = 128L;
        }

        this.requestRebind();
    }

    /**
     * Observed slots 0 to 4 map to the flag bits 1, 2, 4, 8 and 16; the slots match the V(...)
     * calls in executeBindings().
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return this.onOnlineChanged((MutableLiveData)obj, i2);
            case 1:
                return this.onRingingChanged((MutableLiveData)obj, i2);
            case 2:
                return this.onCallStateChanged((MutableLiveData)obj, i2);
            case 3:
                return this.onMutedChanged((MutableLiveData)obj, i2);
            case 4:
                return this.onPresenceChanged((MutableLiveData)obj, i2);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only ids 43 (view model) and 29 (click listener) are accepted. Any other id returns
        // false and changes nothing.
        if (43 == i) {
            this.setViewModel((ContactItemViewModel)obj);
        } else {
            if (29 != i) {
                return false;
            }

            this.setClickListener((View.OnClickListener)obj);
        }

        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized(this) {
            // Bit 64 appears only in the 192 mask, so a new listener reattaches the row's click
            // handler without re-reading any view model data.
            this.dirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ContactItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 32 is in every data mask (161, 164, 168, 160, 178), so swapping the view model
            // rebinds all data views and moves each LiveData registration to the new model.
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long f;
        synchronized(this) {
            // Reading and clearing happen together under the lock, so bits set while this pass
            // runs are kept for the next pass instead of being wiped.
            f = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ContactItemViewModel viewModel = this.viewModel;
        View.OnClickListener onClickListener = this.clickListener;
        int centerIconVisibility;
        int overlayVisibility;
        boolean layoutEnabled;
        int rightIconVisibility;
        int presenceVisibility;
        String name;
        int callIconVisibility;
        String statusText;
        ConsolidatedPresence presence;
        boolean nameMissing;

        // 191 covers every bit except the listener bit 64. If only the listener changed, the else
        // branch fills in defaults that no later view update reads.
        if ((f & 191L) != 0L) {
            long indicatorDirty = f & 161L;
            if (indicatorDirty != 0L) {
                LiveData indicatorVisible = viewModel != null ? viewModel.getIndicatorVisible() : null;
                // Registering slot 0 routes later changes of this LiveData to bit 1 through
                // onFieldChange(). Passing null drops the old registration when there is no view
                // model.
                this.updateLiveDataRegistration(0, indicatorVisible);
                // safeUnbox turns null into false, so an unset indicator makes the center icon
                // INVISIBLE (4).
                boolean showIndicator = ViewDataBinding.safeUnbox(indicatorVisible != null ? (Boolean)indicatorVisible.getValue() : null);
                if (indicatorDirty != 0L) {
                    // These high bits are set only on the local copy. dirtyFlags is already
                    // cleared, so they never outlive this pass.
                    f |= showIndicator ? 524288L : 262144L;
                }

                centerIconVisibility = showIndicator ? 0 : 4;
            } else {
                centerIconVisibility = 0;
            }

            long presenceDirty = f & 164L;
            // Defaults to GONE (8) and becomes VISIBLE only when the view model asks for the call
            // icon, so a null view model hides it.
            callIconVisibility = 8;
            if (presenceDirty != 0L) {
                LiveData presenceStatus = viewModel != null ? viewModel.getPresenceStatus() : null;
                this.updateLiveDataRegistration(2, presenceStatus);
                presence = presenceStatus != null ? (ConsolidatedPresence)presenceStatus.getValue() : null;
                // Only Offline hides the presence icon. A null presence, as with no view model,
                // leaves the icon visible and passes null to setPresenceIcon().
                boolean offline = presence == ConsolidatedPresence.Offline;
                if (presenceDirty != 0L) {
                    f |= offline ? 2048L : 1024L;
                }

                presenceVisibility = offline ? 8 : 0;
            } else {
                presenceVisibility = 0;
                presence = null;
            }

            long disabledDirty = f & 168L;
            if (disabledDirty != 0L) {
                LiveData disabledData = viewModel != null ? viewModel.getDisabled() : null;
                this.updateLiveDataRegistration(3, disabledData);
                boolean disabled = ViewDataBinding.safeUnbox(disabledData != null ? (Boolean)disabledData.getValue() : null);
                if (disabledDirty != 0L) {
                    f |= disabled ? 32768L : 16384L;
                }

                // A disabled row shows the view3 overlay and turns off contactLayout. For example,
                // disabled=true gives overlay visibility 0 and enabled false, and the reverse
                // holds when the row is enabled.
                overlayVisibility = disabled ? 0 : 8;
                layoutEnabled = ViewDataBinding.safeUnbox(!disabled);
            } else {
                overlayVisibility = 0;
                layoutEnabled = false;
            }

            long viewModelDirty = f & 160L;
            if (viewModelDirty != 0L) {
                boolean showCallIcon;
                boolean showRightIcon;
                if (viewModel != null) {
                    showCallIcon = viewModel.getCallIconVisible();
                    showRightIcon = viewModel.getRightIconVisible();
                    statusText = viewModel.getStatusText();
                } else {
                    showCallIcon = false;
                    showRightIcon = false;
                    statusText = null;
                }

                if (viewModelDirty != 0L) {
                    f |= showCallIcon ? 8192L : 4096L;
                }

                if ((f & 160L) != 0L) {
                    f |= showRightIcon ? 512L : 256L;
                }

                if (showCallIcon) {
                    callIconVisibility = 0;
                }

                rightIconVisibility = showRightIcon ? 0 : 4;
            } else {
                rightIconVisibility = 0;
                callIconVisibility = 0;
                statusText = null;
            }

            // 178 adds bit 2 (display name) to the contact mask. A display-name change therefore
            // re-reads the contact, finds the name still missing, sets 0x20000 and re-reads the
            // display name below.
            long nameDirty = f & 178L;
            if (nameDirty != 0L) {
                LiveData contact = viewModel != null ? viewModel.getContact() : null;
                this.updateLiveDataRegistration(4, contact);
                Friend friend = contact != null ? (Friend)contact.getValue() : null;
                name = friend != null ? friend.getName() : null;
                nameMissing = name == null;
                if (nameDirty != 0L) {
                    f |= nameMissing ? 0x20000L : 0x10000L;
                }
            } else {
                nameMissing = false;
                name = null;
            }
        } else {
            centerIconVisibility = 0;
            callIconVisibility = 0;
            nameMissing = false;
            presence = null;
            presenceVisibility = 0;
            overlayVisibility = 0;
            layoutEnabled = false;
            rightIconVisibility = 0;
            name = null;
            statusText = null;
        }

        long listenerDirty = f & 192L;
        // The display name is only read when the contact has no name
        String displayName;
        if ((f & 0x20000L) != 0L) {
            LiveData displayNameData = viewModel != null ? viewModel.getDisplayName() : null;
            // Slot 1 is registered only on this path, so display-name changes are observed only
            // after a pass in which the contact had no name.
            this.updateLiveDataRegistration(1, displayNameData);
            displayName = displayNameData != null ? (String)displayNameData.getValue() : null;
        } else {
            displayName = null;
        }

        long nameTextDirty = f & 178L;
        // The contact's own name wins and the display name is the fallback. For example, a friend
        // named "Ann" gives "Ann"; a null friend or name gives the display name, which may itself
        // be null.
        String nameText = nameTextDirty != 0L ? nameMissing ? displayName : name : null;

        if ((f & 160L) != 0L) {
            // These values come from the view model's plain getters, not from LiveData, so they
            // refresh only on bit 32 or 128.
            BindingAdapters.loadAvatar(this.leftIcon, viewModel);
            this.rightIcon.setVisibility(rightIconVisibility);
            this.callIcon.setVisibility(callIconVisibility);
            TextBindingAdapter.setText(this.statusTextview, statusText);
        }

        if ((f & 161L) != 0L) {
            this.centerIcon.setVisibility(centerIconVisibility);
        }

        if (listenerDirty != 0L) {
            this.contactLayout.setOnClickListener(onClickListener);
        }

        if ((168L & f) != 0L) {
            this.contactLayout.setEnabled(layoutEnabled);
            this.view3.setVisibility(overlayVisibility);
        }

        if ((f & 164L) != 0L) {
            BindingAdapters.setPresenceIcon(this.presenceIcon, presence);
            this.presenceIcon.setVisibility(presenceVisibility);
        }

        if (nameTextDirty != 0L) {
            TextBindingAdapter.setText(this.nameTextview, nameText);
        }
    }

    private ContactItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArray) {
        // 5 is the count of observed LiveData slots. Indices 10, 2, 8 and 7 go to the superclass
        // as its RelativeLayout and three ImageViews.
        super(bindingComponent, view, 5, (RelativeLayout)objArray[10], (ImageView)objArray[2], (ImageView)objArray[8], (ImageView)objArray[7]);
        this.dirtyFlags = -1L;
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.container2 = (FrameLayout)objArray[0];
        this.container2.setTag(null);
        this.contactLayout = (RelativeLayout)objArray[1];
        this.contactLayout.setTag(null);
        this.presenceIcon = (ImageView)objArray[3];
        this.presenceIcon.setTag(null);
        this.callIcon = (ImageView)objArray[4];
        this.callIcon.setTag(null);
        this.nameTextview = (TextView)objArray[5];
        this.nameTextview.setTag(null);
        this.statusTextview = (TextView)objArray[6];
        this.statusTextview.setTag(null);
        this.view3 = (View)objArray[9];
        this.view3.setTag(null);
        this.setRootTag(view);
        // Schedules the first full binding pass. Until that pass runs, the views keep their layout
        // values.
        this.invalidateAll();
    }

    /**
     * Each handler of this kind reacts only to field id 0, a LiveData value change. It returns
     * false for any other id, so no rebind is requested.
     */
    private boolean onCallStateChanged(final MutableLiveData androidxLifecycleGLiveData, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    private boolean onMutedChanged(final MutableLiveData androidxLifecycleGLiveData, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;

    }

    private boolean onOnlineChanged(final MutableLiveData androidxLifecycleGLiveData, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onPresenceChanged(final MutableLiveData androidxLifecycleGLiveData, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }

            return true;
        }

        return false;
    }

    private boolean onRingingChanged(final MutableLiveData androidxLifecycleGLiveData, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }
}
