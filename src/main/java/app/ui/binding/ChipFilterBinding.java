/*
 * Binds a filter header layout to a ChipFilterViewModel: two chips mirror one LiveData boolean,
 * with the "all" chip showing it and the other chip showing its negation, and two text views are
 * shown or hidden from that boolean together with whether the item list is empty. Setters and
 * LiveData observers set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks they hit. User taps flow
 * the other way: the inverse listeners write the chip state into the view model, and the
 * checked-change handlers call its onFilterChanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import app.filter.ChipFilterViewModel;
import app.resources.ResourceIds;
import app.bindingadapters.CheckedBindingAdapter;
import callback.CheckedChangeHandler;

/**
 * The checked callback lets both CheckedChangeHandler instances, with source ids 1 and 2, route
 * into onCheckedChanged.
 */
public class ChipFilterBinding extends TagListBinding implements CheckedChangeHandler.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings; slots 6 to 11 are filled by id
     * and handed to the superclass, while slots 0 to 5 are the views bound in this class.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.icon_o, 6);
        viewsWithIds.put(ResourceIds.left, 7);
        viewsWithIds.put(ResourceIds.list_0, 8);
        viewsWithIds.put(ResourceIds.selected, 9);
        viewsWithIds.put(ResourceIds.adapter_1, 10);
        viewsWithIds.put(ResourceIds.divide, 11);
    }

    private final RelativeLayout rootLayout;
    private final ImageView imageView;
    private final Chip allChip;
    private final Chip otherChip;
    private final TextView topText;
    private final TextView bottomText;
    private final CompoundButton.OnCheckedChangeListener otherChipListener;
    private final CompoundButton.OnCheckedChangeListener allChipListener;
    /**
     * Copies the "all" chip's checked state into getAllSelected so the view model follows user
     * taps; it does nothing while no view model is set or the view model returns no LiveData.
     */
    private InverseBindingListener allCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isCheck = ChipFilterBinding.getAllChip(ChipFilterBinding.this).isChecked();
            ChipFilterViewModel itemHandle = ChipFilterBinding.this.itemHandler;
            if (itemHandle != null) {
                MutableLiveData onLiveData = itemHandle.getAllSelected();
                if (onLiveData != null) {
                    onLiveData.setValue(isCheck);
                }
            }
        }
    };
    /**
     * Mirrors the listener above for the other chip, so checking this chip stores false in the
     * all-selected LiveData.
     */
    private InverseBindingListener otherCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isCheck = ChipFilterBinding.getOtherChip(ChipFilterBinding.this).isChecked();
            ChipFilterViewModel itemHandle = ChipFilterBinding.this.itemHandler;
            if (itemHandle != null) {
                MutableLiveData onLiveData = itemHandle.getAllSelected();
                if (onLiveData != null) {
                    // The other chip is the inverse of the "all" selection.
                    onLiveData.setValue(!isCheck);
                }
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x10. The
     * bits are 0x1 selection LiveData changed, 0x2 item list changed, 0x4 click listener, 0x8 view
     * model and 0x10 full rebind; bits from 0x20 up are set only inside executeBindings.
     */
    private long dirtyFlags = -1;

    public ChipFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover the six views passed to the superclass plus the root, the image, the
        // two chips and the two texts bound here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private ChipFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots, matching localFieldIds 0 and 1 handled
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[7]
                , (ChipGroup) bindings[9]
                , (RecyclerView) bindings[11]
                , (View) bindings[10]
                , (FragmentContainerView) bindings[8]
                , (LinearLayout) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each tag is cleared once its view is mapped into a field.
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.allChip = (Chip) bindings[2];
        this.allChip.setTag(null);
        this.otherChip = (Chip) bindings[3];
        this.otherChip.setTag(null);
        this.topText = (TextView) bindings[4];
        this.topText.setTag(null);
        this.bottomText = (TextView) bindings[5];
        this.bottomText.setTag(null);
        setRootTag(root);
        // These numbers come back as sourceId in onCheckedChanged: 1 for the all chip and 2 for
        // the other chip.
        this.otherChipListener = new CheckedChangeHandler(this, 2);
        this.allChipListener = new CheckedChangeHandler(this, 1);
        // Marks a full rebind, so the first executeBindings also attaches the chip listeners,
        // which happens only under bit 0x10.
        invalidateAll();
    }

    /**
     * Observer for slot 1, the item list registered in executeBindings. A fieldId of 0 means the
     * LiveData value changed; it sets bit 0x2 and returns true so a rebind is scheduled.
     */
    private boolean onOtherFlagChanged(MutableLiveData adapterOther, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Observer for slot 0, the all-selected LiveData; it follows the same rule and sets bit 0x1.
     */
    private boolean onAllFlagChanged(MutableLiveData adapterAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers are the first argument of updateLiveDataRegistration in
        // executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onAllFlagChanged((MutableLiveData) object, fieldId);
            case 1:
                return onOtherFlagChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable ids 111 and 193; any other id returns false so the caller knows
        // the variable is not handled here.
        if (111 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setItemHandler((ChipFilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // Stored in the inherited field and applied to the image view on the next pass through bit
        // 0x4.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setItemHandler(ChipFilterViewModel itemHandler) {
        // Bit 0x8 makes the next pass re-read both LiveData values and move both observers to the
        // new view model.
        this.itemHandler = itemHandler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton source, boolean isChecked) {
        ChipFilterViewModel itemHandle;
        // Both sources end in the same onFilterChanged call; with no view model the change is
        // dropped.
        switch (sourceId) {
            case 1:
                itemHandle = this.itemHandler;
                if (itemHandle != null) {
                    itemHandle.onFilterChanged();
                }
                break;
            case 2:
                itemHandle = this.itemHandler;
                if (itemHandle != null) {
                    itemHandle.onFilterChanged();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes flagged during this pass
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isAllSelect = false;
        boolean isAllEmpty = false;
        int rootVisibility = 0;
        boolean isOtherSelect = false;
        int topLeftTextVisible = 0;
        View.OnClickListener clickListener = this.clickListener;
        ChipFilterViewModel itemHandler = this.itemHandler;
        // 0x1b covers the selection, the item list, the view model and a full rebind, which are
        // every input of the chip states and text visibility; a lone click listener change (0x4)
        // skips this block.
        long flagLive = dirtyFlags & 0x1bL;
        if (flagLive != 0) {
            LiveData itemAll = null;
            if (itemHandler != null) {
                itemAll = itemHandler.getAllSelected();
            }
            // Observes the current LiveData in slot 0, or drops the observer when it is null, so
            // later changes arrive through onFieldChange.
            updateLiveDataRegistration(0, itemAll);

            Boolean allSelected = null;
            if (itemAll != null) {
                allSelected = (Boolean) itemAll.getValue();
            }
            // A null or unset value unboxes to false, which leaves the other chip checked.
            isAllSelect = ViewDataBinding.safeUnbox(allSelected);
            if (flagLive != 0) {
                if (isAllSelect) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            isOtherSelect = !isAllSelect;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (!isAllSelect) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                isOtherSelect = ViewDataBinding.safeUnbox(isOtherSelect);
            }
        }
        // 0x500 holds 0x100 (all selected) and 0x400 (not all selected); the block above sets one
        // of them on every pass through it, so the list is read whenever the selection is.
        long flagLive2 = dirtyFlags & 0x500L;
        if (flagLive2 != 0) {
            LiveData allList = null;
            if (itemHandler != null) {
                allList = itemHandler.getItems();
            }
            updateLiveDataRegistration(1, allList);

            // isAllEmpty stays false with no view model, no LiveData or a null list, and that
            // hides both texts.
            ArrayList allData = allList != null ? (ArrayList) allList.getValue() : null;

            if (allData != null) {
                isAllEmpty = allData.isEmpty();
            }
        }
        long flagLive3 = dirtyFlags & 0x1bL;
        if (flagLive3 != 0) {
            // Example: all selected with an empty list gives the bottom text 0 (View.VISIBLE) and
            // the top text 8 (View.GONE); not selected with an empty list swaps them; any
            // non-empty list hides both.
            boolean isBottomTextVisible = isAllSelect && isAllEmpty;
            boolean isOtherEmpty = isOtherSelect && isAllEmpty;
            if (flagLive3 != 0) {
                if (isBottomTextVisible) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (isOtherEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            rootVisibility = isBottomTextVisible ? 0 : 8;
            topLeftTextVisible = isOtherEmpty ? 0 : 8;
        }
        // 0x14 means the click listener changed or a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
        // 0x19 leaves out the item list bit 0x2 because the chip states depend only on the
        // selection.
        if ((dirtyFlags & 0x19L) != 0) {
            CheckedBindingAdapter.setChecked(this.allChip, isAllSelect);
            CheckedBindingAdapter.setChecked(this.otherChip, isOtherSelect);
        }
        // Listeners are attached only on a full rebind; the listener objects stay the same after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            CheckedBindingAdapter.setListeners(this.allChip, this.allChipListener, this.allCheckListener);
            CheckedBindingAdapter.setListeners(this.otherChip, this.otherChipListener, this.otherCheckListener);
        }
        // Both texts depend on list emptiness, so unlike the chips they use the full 0x1b mask.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.topText.setVisibility(topLeftTextVisible);
            this.bottomText.setVisibility(rootVisibility);
        }
    }

    /**
     * Static accessors that let the anonymous inverse listeners reach the private chip fields.
     */
    static Chip getAllChip(ChipFilterBinding binding) {
        return binding.allChip;
    }

    static Chip getOtherChip(ChipFilterBinding binding) {
        return binding.otherChip;
    }
}
