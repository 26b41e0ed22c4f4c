/*
 * Binds one notification card to an AlertViewModel. The view model's getters become text, icon,
 * enabled state and visibility on twelve mapped views, and its getLoading live data becomes the
 * switch's checked state in both directions. Changes arrive as dirty bits: setViewModel sets bit
 * 2, a live-data change sets bit 1 through onFieldChange, and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits under the lock, then applies only the groups of views
 * those bits cover. Two ClickHandler instances route clicks back through onClick, which picks a
 * view-model action by source id.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.adapters.BindingAdapters;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.item.viewmodel.AlertViewModel;
import callback.ClickHandler;

public class NotificationItemBinding extends BaseViewModelBinding implements ClickHandler.ClickCallback {
    private static final SparseIntArray SPARSE_INTS = null;
    private static final ViewDataBinding.IncludedLayouts SPARSE_INCLUDES = null;
    /**
     * This is the write-back half of the switch binding. It is created in the constructor and
     * handed to the switch adapter only on a full rebind.
     */
    private InverseBindingListener checkedListener;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    /**
     * Bit 1 means the loading live data changed, bit 2 means the view model was replaced and bit 4
     * means a full invalidation. Every read and write of these bits happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView1;
    private final ConstraintLayout mboundView2;
    private final LinearLayoutCompat mboundView5;
    private final CardView notificationItem;
    private final ImageView notificationUTileIcon;
    private final SwitchMaterial notificationUTileSwitch;
    private final RelativeLayout notificationUTileSwitchContainer;
    private final TextView notificationUTileText;
    private final TextView notificationUTileToggleDesc;
    private final View notificationUTileToggleDivider;
    private final TextView notificationUTileTxtDate;
    private final TextView notificationUTileTxtMessage;

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, SPARSE_INCLUDES, SPARSE_INTS));
    }
    /**
     * Only field id 0, the whole value, marks bit 1. Returning true tells the base class a rebind
     * is needed, while false leaves the binding as it is.
     */
    private boolean onCheckedLiveDataChanged(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
            // Bit 4 alone is enough because every mask in executeBindings (7, 6 and 4) includes
            // it. A full invalidation therefore recomputes every value, reapplies it and
            // reattaches the listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override 
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading live data registered in executeBindings; the superclass was
        // given a count of one local field.
        if (localFieldId == 0) {
            return onCheckedLiveDataChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override 
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 193 is the view model; any other id is rejected with false.
        if (193 != variableId) {
            return false;
        }
        setViewModel((AlertViewModel) variable);
        return true;
    }

    @Override 
    public void setViewModel(AlertViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The binding notifies observers of property 193 and schedules a rebind; bit 2 then makes
        // executeBindings reread every getter.
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source ids come from the ClickHandler instances built in the constructor: 1 is the
        // switch container and 2 is the view at bindings[10]. A null view model makes the click a
        // no-op.
        if (sourceId == 1) {
            AlertViewModel ViewModel = this.viewModel;
            if (ViewModel != null) {
                ViewModel.onToggleClick();
            }
        } else if (sourceId == 2) {
            AlertViewModel ViewModel2 = this.viewModel;
            if (ViewModel2 != null) {
                ViewModel2.confirm();
            }
        }
    }

    @Override 
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets a fresh bit for another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AlertViewModel ViewModel = this.viewModel;
        int cardVisibility = 0;
        int messageVisibility;
        String actionLabel;
        int iconRes;
        String title;
        Spanned spanned;
        int titleVisibility;
        boolean checked;
        String toggleDescription;
        boolean toggleEnabled;
        int controlsVisibility;
        int toggleVisibility;
        // Bits 1, 2 or 4 require at least the checked state to be recomputed. Bits 2 or 4 also
        // require every value derived from the view model.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                String message;
                boolean visible;
                boolean toggleVisible;
                boolean controlsVisible;
                // Without a view model, every value falls back to null, false or 0. The card, the
                // switch row and the controls then get visibility 8, and the text setters receive
                // null.
                if (ViewModel != null) {
                    message = ViewModel.getMessage();
                    visible = ViewModel.isVisible();
                    toggleDescription = ViewModel.getToggleDescription();
                    toggleEnabled = ViewModel.isToggleEnabled();
                    toggleVisible = ViewModel.isToggleVisible();
                    actionLabel = ViewModel.getOkLabel();
                    iconRes = ViewModel.getIconRes();
                    title = ViewModel.getTitle();
                    controlsVisible = ViewModel.isControlsVisible();
                    spanned = ViewModel.getStyledMessage();
                } else {
                    message = null;
                    visible = false;
                    toggleDescription = null;
                    toggleEnabled = false;
                    toggleVisible = false;
                    actionLabel = null;
                    iconRes = 0;
                    title = null;
                    controlsVisible = false;
                    spanned = null;
                }
                // These checks only record, in the local copy of the flags, which branch each
                // condition took. The values actually applied are the visibility ints computed
                // alongside them.
                if ((dirtyFlags & 6) != 0) {
                    if (toggleVisible) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                if ((dirtyFlags & 6) != 0) {
                    if (controlsVisible) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                int lengthMessage = message != null ? message.length() : 0;
                // The values 0 and 8 are View.VISIBLE and View.GONE, so a hidden toggle collapses
                // instead of keeping its space.
                toggleVisibility = toggleVisible ? 0 : 8;
                controlsVisibility = controlsVisible ? 0 : 8;
                if ((dirtyFlags & 6) != 0) {
                    if (visible) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                int lengthTitle = title != null ? title.length() : 0;
                // The title and message show only when they are non-empty. A null or empty title
                // has length 0 and gives titleVisibility 8, while a five-character title gives 0.
                // Message visibility is tested on getMessage, but the text shown is
                // getStyledMessage.
                boolean visibleCondition = lengthMessage > 0;
                cardVisibility = visible ? 0 : 8;
                boolean visibleCondition2 = lengthTitle > 0;
                if ((dirtyFlags & 6) != 0) {
                    if (visibleCondition) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((dirtyFlags & 6) != 0) {
                    if (visibleCondition2) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                messageVisibility = visibleCondition ? 0 : 8;
                titleVisibility = visibleCondition2 ? 0 : 8;
            } else {
                // Only bit 1 reaches this branch, so these defaults are never applied. The block
                // that writes them runs only when bit 2 or 4 is set.
                messageVisibility = 0;
                cardVisibility = 0;
                toggleEnabled = false;
                toggleVisibility = 0;
                iconRes = 0;
                controlsVisibility = 0;
                titleVisibility = 0;
                toggleDescription = null;
                actionLabel = null;
                title = null;
                spanned = null;
            }
            LiveData liveData;
            if (ViewModel != null) {
                liveData = ViewModel.getLoading();
            } else {
                liveData = null;
            }
            // Registering under local field 0 points the observer at the current view model's live
            // data, so its later changes reach onFieldChange as field 0.
            updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null value, or missing live data, into false, so the switch stays
            // unchecked until loading holds true.
            checked = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            iconRes = 0;
            titleVisibility = 0;
            messageVisibility = 0;
            controlsVisibility = 0;
            toggleEnabled = false;
            checked = false;
            toggleVisibility = 0;
            spanned = null;
            actionLabel = null;
            title = null;
            toggleDescription = null;
        }
        // Values from the view model are written only for bits 2 or 4; a pass with only bit 1 set
        // updates just the switch below.
        if ((6 & dirtyFlags) != 0) {
            this.notificationItem.setVisibility(cardVisibility);
            // The OK label is shown in notificationUTileText and the title in
            // notificationUTileTxtDate.
            TextBindingAdapter.setText(this.notificationUTileText, actionLabel);
            BindingAdapters.setImageRes(this.notificationUTileIcon, iconRes);
            this.notificationUTileTxtDate.setVisibility(titleVisibility);
            TextBindingAdapter.setText(this.notificationUTileTxtDate, title);
            this.notificationUTileTxtMessage.setVisibility(messageVisibility);
            TextBindingAdapter.setText(this.notificationUTileTxtMessage, spanned);
            this.mboundView5.setVisibility(controlsVisibility);
            // The switch container and the divider share toggleVisibility, and the container's
            // enabled state follows isToggleEnabled.
            this.notificationUTileSwitchContainer.setEnabled(toggleEnabled);
            this.notificationUTileSwitchContainer.setVisibility(toggleVisibility);
            TextBindingAdapter.setText(this.notificationUTileToggleDesc, toggleDescription);
            this.notificationUTileToggleDivider.setVisibility(toggleVisibility);
        }
        // The listeners do not depend on the view model, so they are attached only on a full
        // invalidation, such as the one the constructor triggers.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback14);
            // Hands checkedListener to the switch adapter; that listener's onChange writes
            // isChecked into the view model's loading live data.
            CheckedBindingAdapter.setListeners(this.notificationUTileSwitch, null, this.checkedListener);
            this.notificationUTileSwitchContainer.setOnClickListener(this.mCallback15);
        }
        if ((dirtyFlags & 7) != 0) {
            // This runs for any dirty bit, including a pass with only bit 1 set after loading
            // changes, so the switch follows the live data.
            CheckedBindingAdapter.setChecked(this.notificationUTileSwitch, checked);
        }
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // The value -1 marks every bit while the views are being cached; invalidateAll at the end
        // replaces it with 4.
        this.mDirtyFlags = -1;
        // Writes the switch state back into the view model's live data
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean tempBoolean = NotificationItemBinding.this.notificationUTileSwitch.isChecked();
                AlertViewModel ViewModel = NotificationItemBinding.this.viewModel;
                if (ViewModel != null) {
                    // Nothing is written when the view model or its live data is null, so the
                    // switch state is then not stored anywhere.
                    MutableLiveData liveDataBoolean = ViewModel.getLoading();
                    if (liveDataBoolean != null) {
                        liveDataBoolean.setValue(Boolean.valueOf(tempBoolean));
                    }
                }
            }
        };
        // Indices follow mapBindings' slot order: 0 is the root ConstraintLayout, 1 is the card
        // and 9 is the divider, with 10 and 11 after it. Each tag is cleared once its view is
        // cached.
        RelativeLayout subRoot1 = (RelativeLayout) bindings[10];
        this.mboundView1 = subRoot1;
        subRoot1.setTag(null);
        ConstraintLayout r3 = (ConstraintLayout) bindings[0];
        this.mboundView2 = r3;
        r3.setTag(null);
        CardView subRoot3 = (CardView) bindings[1];
        this.notificationItem = subRoot3;
        subRoot3.setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.notificationUTileIcon = imageView;
        imageView.setTag(null);
        TextView textView = (TextView) bindings[3];
        this.notificationUTileTxtDate = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[4];
        this.notificationUTileTxtMessage = textView2;
        textView2.setTag(null);
        LinearLayoutCompat r4 = (LinearLayoutCompat) bindings[5];
        this.mboundView5 = r4;
        r4.setTag(null);
        SwitchMaterial switchMaterial = (SwitchMaterial) bindings[6];
        this.notificationUTileSwitch = switchMaterial;
        switchMaterial.setTag(null);
        RelativeLayout subRoot10 = (RelativeLayout) bindings[7];
        this.notificationUTileSwitchContainer = subRoot10;
        subRoot10.setTag(null);
        TextView textView3 = (TextView) bindings[8];
        this.notificationUTileToggleDesc = textView3;
        textView3.setTag(null);
        View r2 = (View) bindings[9];
        this.notificationUTileToggleDivider = r2;
        r2.setTag(null);
        TextView textView5 = (TextView) bindings[11];
        this.notificationUTileText = textView5;
        textView5.setTag(null);
        setRootTag(root);
        // The handlers are built after every view is cached, and the source ids given here select
        // the branch taken in onClick.
        this.mCallback14 = new ClickHandler(this, 2);
        this.mCallback15 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
