/*
 * Binds a row to a CallItemViewModel by observing six of its LiveData values: favorite, display
 * name, mute, call, online and the contact Friend. Each LiveData is registered under local field
 * id 0-5. When one changes, onFieldChange routes to a handler that sets its dirty bit (1, 2, 4, 8,
 * 16, 32); setViewModel sets 64 and invalidateAll sets 128. executeBindings takes the bits, reads
 * only values whose masks are dirty and adds branch bits to its local copy. It then updates the
 * progress bar, online marker, icon, divider, avatar, thumbnail, badge and label.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.callitem.CallItemViewModel;

import org.linphone.core.Friend;

public class FriendItemBinding extends LoadingItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView mboundView2;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // The barrier is found only by id and lands in slot 8.
        sViewsWithIds.put(ResourceIds.barrier, 8);
    }

    public FriendItemBinding(DataBindingComponent bindings, View root) {
        // mapBindings fills 9 slots: 0-7 are tagged views and slot 8 is the barrier.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * A fieldId of 0 means the LiveData value itself changed, and it marks bit 32 so the label
     * (mask 0xeb) is rebuilt. Any other fieldId returns false and causes no rebind.
     */
    private boolean onChangeContact(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 2 is only in the label mask 0xeb. The display name is read only while the contact has no
     * name.
     */
    private boolean onChangeDisplayName(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 8 feeds both the label mask 0xeb and the icon/divider mask 0xc9.
     */
    private boolean onChangeCallState(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 1 feeds the progress bar (0xc1), the label (0xeb) and the icon/divider (0xc9).
     */
    private boolean onChangeFavoriteState(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4 feeds only the mute badge mask 0xc4.
     */
    private boolean onChangeMuteState(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 16 feeds only the online marker mask 0xd0.
     */
    private boolean onChangeOnlineState(MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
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
            // Bit 128 is part of every mask, so it alone recomputes every view.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids must match the ids used in the updateLiveDataRegistration calls in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeFavoriteState((MutableLiveData) object, fieldId);
            case 1:
                return onChangeDisplayName((MutableLiveData) object, fieldId);
            case 2:
                return onChangeMuteState((MutableLiveData) object, fieldId);
            case 3:
                return onChangeCallState((MutableLiveData) object, fieldId);
            case 4:
                return onChangeOnlineState((MutableLiveData) object, fieldId);
            case 5:
                return onChangeContact((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 43 is accepted; any other id is rejected with false.
        if (43 != variableId) {
            return false;
        }
        setViewModel((CallItemViewModel) variable);
        return true;
    }

    public void setViewModel(CallItemViewModel ViewModel) {
        this.mModel = ViewModel;
        synchronized (this) {
            // Bit 64 is part of every mask, because every value is read through the view model.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are read and cleared under the lock, so changes reported during binding set
        // fresh bits and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CallItemViewModel viewModel = this.mModel;
        LiveData<Boolean> favoriteState;
        Boolean favoriteStateValue;
        int progressBarVisibility;
        int muteVisibility;
        boolean inCall;
        String name;
        boolean nameMissing;
        int onlineVisibility;
        Drawable statusDrawable;
        boolean favorite;
        // 0xff covers every bit the setters and handlers can set. When none is set, all locals
        // take defaults and every later mask test fails, so no view changes.
        if ((dirtyFlags & 0xffL) != 0) {
            long favoriteFlags = dirtyFlags & 0xc1L;
            if (favoriteFlags != 0) {
                if (viewModel != null) {
                    favoriteState = viewModel.getFavoriteState();
                } else {
                    favoriteState = null;
                }
                // Re-points field 0 to the current LiveData, or to none when it is null, so later
                // changes keep reaching onChangeFavoriteState.
                updateLiveDataRegistration(0, favoriteState);
                if (favoriteState != null) {
                    favoriteStateValue = favoriteState.getValue();
                } else {
                    favoriteStateValue = null;
                }
                // safeUnbox turns a null value into false.
                favorite = safeUnbox(favoriteStateValue);
                if (favoriteFlags != 0) {
                    if (favorite) {
                        // Bits above 0xff are branch markers kept only in the local copy. Most are
                        // never read again, but 0x40000 (no call) and 0x800 (no name) gate blocks
                        // further down.
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the progress bar shows only when the
                // favorite state is true.
                progressBarVisibility = favorite ? 0 : 8;
            } else {
                progressBarVisibility = 0;
                favorite = false;
                favoriteState = null;
                favoriteStateValue = null;
            }
            long muteFlags = dirtyFlags & 0xc4L;
            if (muteFlags != 0) {
                LiveData<Boolean> muteState;
                if (viewModel != null) {
                    muteState = viewModel.getMuteState();
                } else {
                    muteState = null;
                }
                updateLiveDataRegistration(2, muteState);
                boolean muted = safeUnbox(muteState != null ? muteState.getValue() : null);
                if (muteFlags != 0) {
                    // The badge is visible only while the mute state is true.
                    dirtyFlags |= muted ? 0x20000L : 0x10000L;
                }
                if (!muted) {
                    muteVisibility = 8;
                } else {
                    muteVisibility = 0;
                }
            } else {
                muteVisibility = 0;
            }
            // The label needs the call state and the contact together, so both are registered
            // whenever any label input is dirty.
            long labelFlags = dirtyFlags & 0xebL;
            if (labelFlags != 0) {
                LiveData<Boolean> callState;
                LiveData<Friend> contact;
                if (viewModel != null) {
                    callState = viewModel.getCallState();
                    contact = viewModel.getContact();
                } else {
                    callState = null;
                    contact = null;
                }
                updateLiveDataRegistration(3, callState);
                updateLiveDataRegistration(5, contact);
                Boolean callStateValue = callState != null ? callState.getValue() : null;
                Friend friend;
                if (contact != null) {
                    friend = contact.getValue();
                } else {
                    friend = null;
                }
                inCall = safeUnbox(callStateValue);
                if (labelFlags != 0) {
                    if (inCall) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (friend != null) {
                    name = friend.getName();
                } else {
                    name = null;
                }
                // A missing name sets marker 0x800, which makes the block below read the display
                // name as a fallback.
                nameMissing = name == null;
                if ((dirtyFlags & 0xebL) != 0) {
                    if (nameMissing) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                name = null;
                inCall = false;
                nameMissing = false;
            }
            long onlineFlags = dirtyFlags & 0xd0L;
            if (onlineFlags != 0) {
                LiveData<Boolean> onlineState;
                if (viewModel != null) {
                    onlineState = viewModel.getOnlineState();
                } else {
                    onlineState = null;
                }
                updateLiveDataRegistration(4, onlineState);
                // mboundView2 is visible only while the online state is true.
                boolean online = safeUnbox(onlineState != null ? onlineState.getValue() : null);
                if (onlineFlags != 0) {
                    dirtyFlags |= online ? 0x200000L : 0x100000L;
                }
                if (!online) {
                    onlineVisibility = 8;
                } else {
                    onlineVisibility = 0;
                }
            } else {
                onlineVisibility = 0;
            }
            long modelFlags = dirtyFlags & 0xc0L;
            if (modelFlags != 0) {
                boolean primary;
                if (viewModel != null) {
                    primary = viewModel.isPrimary();
                } else {
                    primary = false;
                }
                if (modelFlags != 0) {
                    dirtyFlags |= primary ? 0x2000000L : 0x1000000L;
                }
                // The thumbnail's drawable depends only on isPrimary, and a null view model counts
                // as not primary.
                statusDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), primary ? DrawableIds.iconPrimary : DrawableIds.iconSecondary);
            } else {
                statusDrawable = null;
            }
        } else {
            favoriteState = null;
            name = null;
            statusDrawable = null;
            favoriteStateValue = null;
            progressBarVisibility = 0;
            muteVisibility = 0;
            inCall = false;
            nameMissing = false;
            onlineVisibility = 0;
            favorite = false;
        }
        int iconVisibility;
        // the favorite state is also needed for the label when there is no call
        if ((dirtyFlags & 0x40000L) != 0) {
            // This runs only when the label block found no call. If only the call state changed
            // (flags 0x08), mask 0xc1 is clean and the favorite block was skipped, so the favorite
            // value must be read here.
            if (viewModel != null) {
                favoriteState = viewModel.getFavoriteState();
            }
            iconVisibility = 0;
            updateLiveDataRegistration(0, favoriteState);
            favorite = safeUnbox(favoriteState != null ? favoriteState.getValue() : favoriteStateValue);
            if ((dirtyFlags & 0xc1L) != 0) {
                if (favorite) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            iconVisibility = 0;
        }
        String displayNameValue;
        // the display name is only read when the contact has no name
        if ((dirtyFlags & 0x800L) != 0) {
            LiveData<String> displayName;
            if (viewModel != null) {
                displayName = viewModel.getDisplayName();
            } else {
                displayName = null;
            }
            // The display name LiveData is registered only on this path, so its changes are
            // observed only while the contact has no name.
            updateLiveDataRegistration(1, displayName);
            if (displayName != null) {
                displayNameValue = displayName.getValue();
            } else {
                displayNameValue = null;
            }
        } else {
            displayNameValue = null;
        }
        int stateVisibility;
        String labelText;
        if ((dirtyFlags & 0xebL) != 0) {
            // The display name replaces the contact's name only when the name is null.
            if (nameMissing) {
                name = displayNameValue;
            }
            // Being in a call counts as favorite for the label suffix, the icon and the divider.
            if (inCall) {
                favorite = true;
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                dirtyFlags |= favorite ? 0x2200L : 0x1100L;
            }
            if ((dirtyFlags & 0xebL) != 0) {
                dirtyFlags |= favorite ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0xc9L) != 0) {
                // For example, with favorite false and no call, the divider is VISIBLE, the icon
                // GONE and the label is name, a space and the suffix. In a call, the divider is
                // GONE, the icon VISIBLE and there is no suffix.
                stateVisibility = favorite ? 8 : 0;
                iconVisibility = favorite ? 0 : 8;
            } else {
                stateVisibility = 0;
                iconVisibility = 0;
            }
            labelText = name + (favorite ? "" : " " + this.label.getResources().getString(ResourceIds2.nameSuffix));
        } else {
            stateVisibility = 0;
            labelText = null;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Each view is touched only when one of its input bits is dirty, so an unrelated
            // LiveData change leaves it alone.
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView2.setVisibility(onlineVisibility);
        }
        if ((dirtyFlags & 0xc9L) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.divider.setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The avatar and status drawable depend only on the view model, hence mask 0xc0.
            BindingAdapters.loadAvatar(this.icon, viewModel);
            DrawableAdapter.setImageDrawable(this.thumbnail, statusDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.badge.setVisibility(muteVisibility);
        }
        if ((dirtyFlags & 0xebL) != 0) {
            TextBindingAdapter.setText(this.label, labelText);
        }
    }

    private FriendItemBinding(DataBindingComponent bindings, View root, Object[] bindingMap) {
        // The 6 local fields are the LiveData registration slots. The views are handed to
        // LoadingItemBinding, which owns fields such as icon, label and progressBar.
        super(bindings, root, 6, (Barrier) bindingMap[8], (ProgressBar) bindingMap[6], (ImageView) bindingMap[3], (ImageView) bindingMap[7], (TextView) bindingMap[5], (ImageView) bindingMap[4], (View) bindingMap[1]);
        // invalidateAll at the end replaces this all-ones value with 128 and schedules the first
        // full bind.
        this.mDirtyFlags = -1;
        this.progressBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindingMap[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindingMap[2];
        this.mboundView2.setTag(null);
        this.icon.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.progressBar.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
