/*
 * Binds a call screen's views to a CallViewModel. The model's LiveData sources are observed in
 * thirteen numbered slots, and a change in any slot sets one bit in a dirty mask. A later
 * executeBindings pass reads that mask, fetches fresh values only for the affected views, and
 * writes text, visibility, enabled state, list rows and click listeners onto them. Setting a model
 * sets bit 0x2000 and invalidateAll sets bit 0x4000; every view-update mask contains 0x4000 and
 * most contain 0x2000. An included wait layout gets its loading value, lifecycle owner,
 * invalidation and binding pass through this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.adapters.BindingAdapters;
import viewmodel.CallViewModel;
import callback.ClickHandler;
import app.model.CallState;
import app.model.CallStatus;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.resources.ResourceIdsMain;
import app.bindingadapters.TextBindingAdapter;

/**
 * The two click listeners created in the constructor call back into onClick on this object with
 * ids 1 (left text) and 2 (right text).
 */
public class CallInfoBinding extends ImageBinding
        implements ClickHandler.ClickCallback {

    /**
     * Records that the layout named "wait_layout", included under the root (slot 0), fills slot 19
     * of the 21-slot binding array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps views that are found by id rather than by binding tag to their slot; the image view
     * goes to slot 20 and is handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;

    /**
     * Child binding for the included wait layout; invalidation, pending checks, lifecycle owner
     * and execution are all forwarded to it.
     */
    private final WaitLayoutBinding waitLayout;

    private final TextView nameText;

    private final EditText inputEdit;

    private final TextView statusText;

    private final LinearLayout layoutA;

    private final LinearLayout layoutB;

    private final TextView tagText;

    private final TextView countText;

    private final LinearLayout listLayout;

    private final TextView leftText;

    private final TextView rightText;

    private final ImageView avatarImage;

    private final EditText remarkEdit;

    private final LinearLayout hintLayout;

    private final TextView titleText;

    private final TextView statusValueText;

    private final TextView labelB;

    private final TextView labelC;

    private final LinearLayout searchLayout;

    /**
     * Created with callback id 1 and attached to the left text during a full rebind.
     */
    private final View.OnClickListener onLeftClick;

    private final View.OnClickListener onRightClick;

    /**
     * Bits 0x1 to 0x1000 mark LiveData slots 0 to 12, 0x2000 a new model and 0x4000 a full rebind;
     * the field is read and written only inside synchronized(this). It starts at all ones, so
     * every bit reads as set until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    static {
        // 21 slots in total: slot 0 is the root layout, slots 1 to 18 are tagged child views, slot
        // 19 is the include and slot 20 is the image.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"wait_layout"}, new int[]{19},
                new int[]{ResourceIdsMain.wait_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.image, 20);
    }

    /**
     * mapBindings walks the view tree under root and fills the 21-slot array using sIncludes and
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public CallInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CallInfoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 13 is the number of observable local slots; it matches slots 0 to 12 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 13, (ImageView) bindings[20]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.rootLayout.setTag(null);
        this.waitLayout = (WaitLayoutBinding) bindings[19];
        setContainedBinding(this.waitLayout);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.inputEdit = (EditText) bindings[10];
        this.inputEdit.setTag(null);
        this.statusText = (TextView) bindings[11];
        this.statusText.setTag(null);
        this.layoutA = (LinearLayout) bindings[12];
        this.layoutA.setTag(null);
        this.layoutB = (LinearLayout) bindings[13];
        this.layoutB.setTag(null);
        this.tagText = (TextView) bindings[14];
        this.tagText.setTag(null);
        this.countText = (TextView) bindings[15];
        this.countText.setTag(null);
        this.listLayout = (LinearLayout) bindings[16];
        this.listLayout.setTag(null);
        this.leftText = (TextView) bindings[17];
        this.leftText.setTag(null);
        this.rightText = (TextView) bindings[18];
        this.rightText.setTag(null);
        this.avatarImage = (ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.remarkEdit = (EditText) bindings[3];
        this.remarkEdit.setTag(null);
        this.hintLayout = (LinearLayout) bindings[4];
        this.hintLayout.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.statusValueText = (TextView) bindings[6];
        this.statusValueText.setTag(null);
        this.labelB = (TextView) bindings[7];
        this.labelB.setTag(null);
        this.labelC = (TextView) bindings[8];
        this.labelC.setTag(null);
        this.searchLayout = (LinearLayout) bindings[9];
        this.searchLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        this.onLeftClick = new ClickHandler(this, 1);
        this.onRightClick = new ClickHandler(this, 2);
        // Runs last so that the first pass sees bit 0x4000: it attaches the click listeners and
        // fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this object's mask; the included layout checks its own
        // state.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, the full-rebind bit, which every view-update mask in
            // executeBindings contains.
            this.dirtyFlags = 16384L;
        }
        this.waitLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reached through onFieldChange for slot 0, which executeBindings registers to the model's
     * items LiveData. Only field id 0 counts as a change and sets bit 0x1; any other id returns
     * false and leaves the mask untouched. The handlers below follow the same pattern.
     */
    private boolean onChangeVmAvatar(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    /**
     * Slot 1, registered to the title LiveData; sets 0x2.
     */
    private boolean onChangeVmName(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }

    /**
     * Slot 2, registered to the status LiveData; sets 0x4.
     */
    private boolean onChangeVmEnabled(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        return true;
    }

    /**
     * Slot 3, registered to the label LiveData; sets 0x8.
     */
    private boolean onChangeVmStatus(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        return true;
    }

    /**
     * Slot 4, registered to the remark LiveData; sets 0x10.
     */
    private boolean onChangeVmCount(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        return true;
    }

    /**
     * Slot 5, registered to the loading LiveData; sets 0x20.
     */
    private boolean onChangeVmTitle(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        return true;
    }

    /**
     * Slot 6, registered to the input LiveData; sets 0x40.
     */
    private boolean onChangeVmSubtitle(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        return true;
    }

    /**
     * Slot 7, registered to the state LiveData; sets 0x80.
     */
    private boolean onChangeVmVisible(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        return true;
    }

    /**
     * Slot 8, registered to the extra-items LiveData; sets 0x100.
     */
    private boolean onChangeVmLabel(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        return true;
    }

    /**
     * Slot 9, registered to the active LiveData; sets 0x200.
     */
    private boolean onChangeVmRemark(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        return true;
    }

    /**
     * Slot 10, registered to the available LiveData; sets 0x400.
     */
    private boolean onChangeVmHint(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400;
        }
        return true;
    }

    /**
     * Slot 11, registered to the avatar-visibility LiveData; sets 0x800.
     */
    private boolean onChangeVmListSize(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x800;
        }
        return true;
    }

    /**
     * Slot 12, registered to the status-visibility LiveData; sets 0x1000.
     */
    private boolean onChangeVmItems(MutableLiveData owner, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1000;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was passed to updateLiveDataRegistration; slots
        // outside 0 to 12 fall through and return false.
        switch (localFieldId) {
            case 0:
                return onChangeVmAvatar((MutableLiveData) object, fieldId);
            case 1:
                return onChangeVmName((MutableLiveData) object, fieldId);
            case 2:
                return onChangeVmEnabled((MutableLiveData) object, fieldId);
            case 3:
                return onChangeVmStatus((MutableLiveData) object, fieldId);
            case 4:
                return onChangeVmCount((MutableLiveData) object, fieldId);
            case 5:
                return onChangeVmTitle((MutableLiveData) object, fieldId);
            case 6:
                return onChangeVmSubtitle((MutableLiveData) object, fieldId);
            case 7:
                return onChangeVmVisible((MutableLiveData) object, fieldId);
            case 8:
                return onChangeVmLabel((MutableLiveData) object, fieldId);
            case 9:
                return onChangeVmRemark((MutableLiveData) object, fieldId);
            case 10:
                return onChangeVmHint((MutableLiveData) object, fieldId);
            case 11:
                return onChangeVmListSize((MutableLiveData) object, fieldId);
            case 12:
                return onChangeVmItems((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its own LiveData bindings observe under the
        // same lifecycle.
        waitLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 193 is accepted and routed to setModel; any other id returns false
        // without touching state.
        if (193 == variableId) {
            setModel((CallViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(CallViewModel model) {
        // mModel is held by the superclass. Bit 0x2000 makes the next pass fetch every LiveData
        // again from the new model and re-register each slot to it.
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x2000;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // This local copy shadows the field. Branch bits above 0x4000 are ORed only into this
        // copy, so they last for this pass alone.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the mask under the lock means a change that arrives during the
            // pass sets bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        CallViewModel model = this.mModel;
        boolean activeValue;
        boolean availableValue;
        Boolean availableBoxed;
        LiveData<?> vmAvailable;
        String stateText;
        String inputValue;
        int leftTextVisibility;
        String statusString;
        boolean hasItems;
        Boolean loadingValue;
        LiveData<?> vmExtraItems;
        boolean extended;
        int extendedVisibility;
        String labelValue;
        int hintLayoutVisibility;
        int countTextVisibility;
        String titleValue;
        int searchLayoutVisibility;
        int avatarVisibility;
        String remarkValue;
        List extraItems;
        String rightTextValue;
        List items;
        // 0x7fff covers bits 0 to 14: all slot bits, the model bit and the full-rebind bit. If
        // none is set, every computed value takes the defaults in the else branch.
        if ((0x7fffL & dirtyFlags) != 0) {
            // 0x6101 is full rebind, new model, extra items or items. The items list drives the
            // count text and also decides whether the right text is enabled.
            if ((dirtyFlags & 0x6101L) != 0) {
                // With no model, slot 0 is registered to null and the list counts as empty (size
                // 0).
                LiveData<?> vmItems = model != null ? model.getItems() : null;
                updateLiveDataRegistration(0, vmItems);
                items = vmItems != null ? (List) vmItems.getValue() : null;
                int itemsSize = items != null ? items.size() : 0;
                hasItems = itemsSize != 0;
                if ((dirtyFlags & 0x6101L) != 0) {
                    if (hasItems) {
                        // Branch bit 0x400000 records a non-empty items list; further down it
                        // allows the extra-items list to be read.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x6001L) != 0) {
                    boolean itemsEmpty = itemsSize == 0;
                    if ((dirtyFlags & 0x6001L) != 0) {
                        if (itemsEmpty) {
                            dirtyFlags |= 0x1000000L;
                        } else {
                            dirtyFlags |= 0x800000L;
                        }
                    }
                    // Example: items null or [] gives VISIBLE, and [a] gives GONE.
                    countTextVisibility = itemsEmpty ? View.VISIBLE : View.GONE;
                } else {
                    countTextVisibility = 0;
                }
            } else {
                countTextVisibility = 0;
                hasItems = false;
                items = null;
            }
            if ((dirtyFlags & 0x6500L) != 0) {
                // isExtended is a plain call, not LiveData. It is read again only when 0x6500
                // matches: full rebind, new model, extra items or available.
                extended = model != null ? model.isExtended() : false;
                if ((dirtyFlags & 0x6000L) != 0) {
                    if (extended) {
                        dirtyFlags |= 0x1040000000L;
                    } else {
                        dirtyFlags |= 0x820000000L;
                    }
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (extended) {
                        // 0x4000000000 means extended during an extra-items update; further down
                        // it triggers reading the extra list and checking whether it is empty.
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (extended) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        // 0x200000000000 means not extended during an available update; further
                        // down it requests the availability-based name text.
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x6000L) != 0) {
                    // Left text and the extended views are mutually exclusive: extended shows
                    // layoutA, layoutB and the right text and hides the left text.
                    leftTextVisibility = extended ? View.GONE : View.VISIBLE;
                    extendedVisibility = extended ? View.VISIBLE : View.GONE;
                } else {
                    leftTextVisibility = 0;
                    extendedVisibility = 0;
                }
            } else {
                extended = false;
                leftTextVisibility = 0;
                extendedVisibility = 0;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                LiveData<?> vmTitle = model != null ? model.getTitle() : null;
                // Each registration ties slot n to the LiveData currently held by the model, so
                // its changes come back as onFieldChange(n) and set bit 1 << n.
                updateLiveDataRegistration(1, vmTitle);
                titleValue = vmTitle != null ? (String) vmTitle.getValue() : null;
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                LiveData<?> vmStatus = model != null ? model.getStatus() : null;
                updateLiveDataRegistration(2, vmStatus);
                CallStatus status = vmStatus != null ? (CallStatus) vmStatus.getValue() : null;
                statusString = status != null ? status.toString() : null;
            } else {
                statusString = null;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                LiveData<?> vmLabel = model != null ? model.getLabel() : null;
                updateLiveDataRegistration(3, vmLabel);
                labelValue = vmLabel != null ? (String) vmLabel.getValue() : null;
            } else {
                labelValue = null;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                LiveData<?> vmRemark = model != null ? model.getRemark() : null;
                updateLiveDataRegistration(4, vmRemark);
                remarkValue = vmRemark != null ? (String) vmRemark.getValue() : null;
            } else {
                remarkValue = null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                LiveData<?> vmLoading = model != null ? model.getLoading() : null;
                updateLiveDataRegistration(5, vmLoading);
                loadingValue = vmLoading != null ? (Boolean) vmLoading.getValue() : null;
            } else {
                loadingValue = null;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                LiveData<?> vmInput = model != null ? model.getInput() : null;
                updateLiveDataRegistration(6, vmInput);
                inputValue = vmInput != null ? (String) vmInput.getValue() : null;
                // A null input counts as empty: null or "" hides the search layout, and "ab" shows
                // it.
                boolean inputEmpty = (inputValue != null ? inputValue.length() : 0) == 0;
                if ((dirtyFlags & 0x6040L) != 0) {
                    if (inputEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                searchLayoutVisibility = inputEmpty ? View.GONE : View.VISIBLE;
            } else {
                inputValue = null;
                searchLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                LiveData<?> vmState = model != null ? model.getState() : null;
                updateLiveDataRegistration(7, vmState);
                CallState state = vmState != null ? (CallState) vmState.getValue() : null;
                stateText = state != null ? state.toString() : null;
            } else {
                stateText = null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                vmExtraItems = model != null ? model.getExtraItems() : null;
                updateLiveDataRegistration(8, vmExtraItems);
                // This value may be replaced further down when the items list or the extended flag
                // requires the extra items.
                extraItems = vmExtraItems != null ? (List) vmExtraItems.getValue() : null;
            } else {
                extraItems = null;
                vmExtraItems = null;
            }
            if ((dirtyFlags & 0x6600L) != 0) {
                LiveData<?> vmActive = model != null ? model.getActive() : null;
                updateLiveDataRegistration(9, vmActive);
                // safeUnbox maps a null Boolean to false, so an unset active value reads as
                // inactive.
                activeValue = ViewDataBinding.safeUnbox(
                        vmActive != null ? (Boolean) vmActive.getValue() : null);
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (activeValue) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x6600L) != 0) {
                    if (activeValue) {
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        // 0x80000000000 marks inactive during an active/available update; further
                        // down it requests a left text built from availability.
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (activeValue) {
                        // The right text label is chosen only by the active flag.
                        rightTextValue = rightText.getResources().getString(ResourceIds2.right_button_active);
                    } else {
                        rightTextValue = rightText.getResources().getString(ResourceIds2.right_button_inactive);
                    }
                } else {
                    rightTextValue = null;
                }
            } else {
                rightTextValue = null;
                activeValue = false;
            }
            // 0x7400 is full rebind, new model, status visibility or available, because the status
            // text depends on both of the last two.
            if ((dirtyFlags & 0x7400L) != 0) {
                vmAvailable = model != null ? model.getAvailable() : null;
                updateLiveDataRegistration(10, vmAvailable);
                availableBoxed = vmAvailable != null ? (Boolean) vmAvailable.getValue() : null;
                availableValue = ViewDataBinding.safeUnbox(availableBoxed);
                if ((dirtyFlags & 0x6400L) != 0) {
                    if (availableValue) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    if (availableValue) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x7400L) != 0) {
                    if (availableValue) {
                        // 0x10000000 marks available true; only then is the status-visibility
                        // LiveData read further down.
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x200000000000L) != 0) {
                    if (availableValue) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // The hint layout is hidden only when available is false. Example: a null
                // available unboxes to false and gives GONE.
                hintLayoutVisibility = (dirtyFlags & 0x6400L) != 0 && !availableValue ? View.GONE : View.VISIBLE;
            } else {
                vmAvailable = null;
                availableBoxed = null;
                availableValue = false;
                hintLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                LiveData<?> vmAvatarVisible = model != null ? model.getAvatarVisible() : null;
                updateLiveDataRegistration(11, vmAvatarVisible);
                boolean avatarShown = ViewDataBinding.safeUnbox(
                        vmAvatarVisible != null ? (Boolean) vmAvatarVisible.getValue() : null);
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (avatarShown) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // Only a true value shows the avatar; null or false gives GONE.
                avatarVisibility = avatarShown ? View.VISIBLE : View.GONE;
            } else {
                avatarVisibility = 0;
            }
        } else {
            // Defaults for a pass with none of bits 0 to 14 set; the apply steps below check their
            // own masks, so none of these reach a view.
            loadingValue = null;
            inputValue = null;
            rightTextValue = null;
            items = null;
            remarkValue = null;
            extraItems = null;
            vmExtraItems = null;
            labelValue = null;
            statusString = null;
            titleValue = null;
            vmAvailable = null;
            availableBoxed = null;
            stateText = null;
            avatarVisibility = 0;
            searchLayoutVisibility = 0;
            countTextVisibility = 0;
            extendedVisibility = 0;
            hintLayoutVisibility = 0;
            extended = false;
            leftTextVisibility = 0;
            hasItems = false;
            activeValue = false;
            availableValue = false;
        }
        boolean extraItemsPresent;
        boolean extraItemsEmpty;
        // 0x4000400000 is either non-empty items (0x400000) or extended during an extra-items
        // update (0x4000000000). Only those cases need the extra list read here.
        if ((dirtyFlags & 0x4000400000L) != 0) {
            // With a model the LiveData is fetched again; without one, the value from above is
            // kept.
            vmExtraItems = model != null ? model.getExtraItems() : vmExtraItems;
            updateLiveDataRegistration(8, vmExtraItems);
            if (vmExtraItems != null) {
                extraItems = (List) vmExtraItems.getValue();
            }
            int extraItemsSize = extraItems != null ? extraItems.size() : 0;
            // True only when the items list was non-empty and the extra list has elements.
            // Example: items [a] and extra [x] gives true.
            extraItemsPresent = (dirtyFlags & 0x400000L) != 0 && extraItemsSize != 0;
            if ((dirtyFlags & 0x4000000000L) != 0) {
                // Emptiness of the extra list is needed only in the extended case, for the tag
                // text.
                extraItemsEmpty = extraItemsSize == 0;
            } else {
                extraItemsEmpty = false;
            }
        } else {
            extraItemsEmpty = false;
            extraItemsPresent = false;
        }
        String leftTextValue;
        String nameAvailableText;
        // 0x280000000000 is either not extended during an available update or inactive during an
        // active/available update. In both cases the available value is needed to build text.
        if ((dirtyFlags & 0x280000000000L) != 0) {
            vmAvailable = model != null ? model.getAvailable() : vmAvailable;
            updateLiveDataRegistration(10, vmAvailable);
            availableValue = ViewDataBinding.safeUnbox(
                    vmAvailable != null ? (Boolean) vmAvailable.getValue() : availableBoxed);
            if ((dirtyFlags & 0x6400L) != 0) {
                if (availableValue) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                if (availableValue) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x7400L) != 0) {
                if (availableValue) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                if (availableValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                // Availability-based left text; it is overridden further down when active is true.
                leftTextValue = leftText.getResources().getString(availableValue
                        ? ResourceIds2.left_button_available : ResourceIds2.left_button_unavailable);
            } else {
                leftTextValue = null;
            }
            if ((dirtyFlags & 0x200000000000L) != 0) {
                if (availableValue) {
                    nameAvailableText = nameText.getResources().getString(ResourceIds2.name_available);
                } else {
                    nameAvailableText = nameText.getResources().getString(ResourceIds2.name_unavailable);
                }
            } else {
                nameAvailableText = null;
            }
        } else {
            nameAvailableText = null;
            leftTextValue = null;
        }
        boolean rightTextEnabled;
        if ((dirtyFlags & 0x6101L) != 0) {
            // Enabled only when both lists are non-empty. Example: items [a] with extra [] gives
            // false.
            rightTextEnabled = hasItems ? extraItemsPresent : false;
        } else {
            rightTextEnabled = false;
        }
        int tagTextVisibility;
        if ((dirtyFlags & 0x6100L) != 0) {
            // The tag text shows only when extended and the extra list is empty; not extended
            // always gives GONE.
            if (!extended) {
                extraItemsEmpty = false;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (extraItemsEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            tagTextVisibility = extraItemsEmpty ? View.VISIBLE : View.GONE;
        } else {
            tagTextVisibility = 0;
        }
        if ((dirtyFlags & 0x6600L) != 0) {
            // Active wins over availability. Example: active false and available true leaves the
            // left_button_available string from above.
            if (activeValue) {
                leftTextValue = leftText.getResources().getString(ResourceIds2.left_button_active);
            }
        } else {
            leftTextValue = null;
        }
        // Extended wins with name_extended; otherwise the availability text applies. Example:
        // extended false and available true gives name_available.
        String nameTextValue = (dirtyFlags & 0x6400L) != 0
                ? extended ? nameText.getResources().getString(ResourceIds2.name_extended) : nameAvailableText
                : null;
        boolean statusShown;
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Read only when available is true (bit 0x10000000). Otherwise statusShown stays false
            // and slot 12 is not re-registered in this pass.
            LiveData<?> vmStatusVisible = model != null ? model.getStatusVisible() : null;
            updateLiveDataRegistration(12, vmStatusVisible);
            statusShown = ViewDataBinding.safeUnbox(
                    vmStatusVisible != null ? (Boolean) vmStatusVisible.getValue() : null);
        } else {
            statusShown = false;
        }
        int statusTextVisibility;
        if ((dirtyFlags & 0x7400L) != 0) {
            // The status text is visible only when available and status visibility are both true.
            if (!availableValue) {
                statusShown = false;
            }
            if ((dirtyFlags & 0x7400L) != 0) {
                if (statusShown) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            statusTextVisibility = statusShown ? View.VISIBLE : View.GONE;
        } else {
            statusTextVisibility = 0;
        }
        // From here values are applied. Each view is written only when its mask meets the dirty
        // bits, so views not affected keep their current state.
        if ((dirtyFlags & 0x6020L) != 0) {
            this.waitLayout.setLoading(loadingValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            TextBindingAdapter.setText(nameText, nameTextValue);
            hintLayout.setVisibility(hintLayoutVisibility);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextBindingAdapter.setText(inputEdit, inputValue);
            searchLayout.setVisibility(searchLayoutVisibility);
        }
        if ((dirtyFlags & 0x7400L) != 0) {
            statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            layoutA.setVisibility(extendedVisibility);
            layoutB.setVisibility(extendedVisibility);
            leftText.setVisibility(leftTextVisibility);
            rightText.setVisibility(extendedVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // Fills layoutB with item_row rows for the extra list, as well as toggling it with the
            // extended flag above.
            BindingAdapters.bindListItems(layoutB, extraItems, ResourceIdsMain.item_row);
            tagText.setVisibility(tagTextVisibility);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            countText.setVisibility(countTextVisibility);
            BindingAdapters.bindListItems(listLayout, items, ResourceIdsMain.item_row);
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x4000L) != 0) {
            leftText.setOnClickListener(onLeftClick);
            rightText.setOnClickListener(onRightClick);
        }
        if ((dirtyFlags & 0x6600L) != 0) {
            // 0x6600 is active or available, the two inputs of the left text.
            TextBindingAdapter.setText(leftText, leftTextValue);
        }
        if ((dirtyFlags & 0x6101L) != 0) {
            // Shares mask 0x6101 with the items computation, so hasItems and extraItemsPresent are
            // current here.
            rightText.setEnabled(rightTextEnabled);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextBindingAdapter.setText(rightText, rightTextValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            avatarImage.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextBindingAdapter.setText(remarkEdit, remarkValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            TextBindingAdapter.setText(titleText, titleValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            TextBindingAdapter.setText(statusValueText, statusString);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextBindingAdapter.setText(labelB, labelValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            TextBindingAdapter.setText(labelC, stateText);
        }
        // Runs after this binding's values are written, so the included layout applies the loading
        // value just set.
        ViewDataBinding.executeBindingsOn(waitLayout);
    }

    @Override
    public final void onClick(int callbackId, View sender) {
        CallViewModel model;
        switch (callbackId) {
            case 2:
                model = this.mModel;
                if (model != null) {
                    model.onActionClick();
                }
                break;
            case 1:
                model = this.mModel;
                if (model != null) {
                    model.onActionClick();
                }
                break;
        }
    }
}
