/*
 * Binds a detail screen layout to a DetailViewModel. Seven Boolean LiveData values from the model
 * each show or hide one container, and five text views pass their clicks to the model as numbered
 * actions. LiveData changes and setListModel only set bits in dirtyFlags. executeBindings later
 * takes a snapshot of those bits, clears them, re-reads only the affected LiveData and touches
 * only the affected views. The private constructor takes the mapped views, hands seven
 * RecyclerViews to ListsBindingBase and ends with invalidateAll, so the first pass evaluates
 * everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.R;
import callback.ClickHandler;
import app.home.DetailViewModel;

/**
 * Implements ClickHandler.ClickCallback so that this binding can be passed to each ClickHandler
 * built in the constructor. onClick tells the five sources apart by their integer id.
 */
public class DetailBinding extends ListsBindingBase implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the seven list ids to binding array slots 13 to 19. These come after the root and
        // the tagged views in slots 0 to 12, and the private constructor reads them back from
        // those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sixth_list, 13);
        sViewsWithIds.put(R.id.seventh_list, 14);
        sViewsWithIds.put(R.id.third_list, 15);
        sViewsWithIds.put(R.id.second_list, 16);
        sViewsWithIds.put(R.id.fifth_list, 17);
        sViewsWithIds.put(R.id.fourth_list, 18);
        sViewsWithIds.put(R.id.first_list, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat statusContainer;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat detailContainer;
    @NonNull
    private final android.widget.TextView detailText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat summaryContainer;
    @NonNull
    private final android.widget.TextView summaryText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat footerContainer;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat centerContainer;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat leftContainer;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rightContainer;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener firstClickHandler;
    @NonNull
    private final android.view.View.OnClickListener secondClickHandler;
    @NonNull
    private final android.view.View.OnClickListener thirdClickHandler;
    @NonNull
    private final android.view.View.OnClickListener fourthClickHandler;
    @NonNull
    private final android.view.View.OnClickListener fifthClickHandler;
    /* dirty flag bits
        0x1L: listModel title
        0x2L: listModel icon
        0x4L: listModel status
        0x8L: listModel count
        0x10L: listModel enabled
        0x20L: listModel subtitle
        0x40L: listModel flag
        0x100L: listModel
        0x200L: all
    */
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the inflated root into a 20-slot array, putting tagged views at their tag
     * index and the ids in sViewsWithIds at their mapped slots. That array is then handed to the
     * private constructor.
     */
    public DetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 2, the getBlockHasData value. A fieldId of 0
     * marks bit 0x4 and returns true so a rebind is scheduled. Any other fieldId leaves the flags
     * alone and returns false.
     */
    private boolean onChangeStatus(androidx.lifecycle.MediatorLiveData status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for local field 3, the getFollowingEmpty value, marking bit 0x8.
     */
    private boolean onChangeCount(androidx.lifecycle.MediatorLiveData count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for local field 0, the getLikeEmpty value, marking bit 0x1.
     */
    private boolean onChangeTitle(androidx.lifecycle.MediatorLiveData title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for local field 6, the getFollowerHasData value, marking bit 0x40.
     */
    private boolean onChangeFlag(androidx.lifecycle.MediatorLiveData flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for local field 5, the getLikeMeHasData value, marking bit 0x20.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MediatorLiveData subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for local field 4, the getNewHasData value, marking bit 0x10.
     */
    private boolean onChangeEnabled(androidx.lifecycle.MediatorLiveData enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for local field 1, the getPopularHasData value, marking bit 0x2.
     */
    private boolean onChangeIcon(androidx.lifecycle.MediatorLiveData icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending work, including the initial value of -1 and the 0x200 left
        // by invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags with 0x200. Every mask in executeBindings
                // includes that bit, so the next pass recomputes all seven visibilities and
                // reattaches the click listeners.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, so each slot
        // reaches the handler for the LiveData registered there. Any slot outside 0 to 6 returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 1:
                return onChangeIcon((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 2:
                return onChangeStatus((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 3:
                return onChangeCount((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 4:
                return onChangeEnabled((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 5:
                return onChangeSubtitle((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 6:
                return onChangeFlag((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue)  {
        boolean variableSet = true;
        // Dispatches by variable id: 72 goes to setBackClickListener and 193 goes to setListModel.
        // A value of the wrong type fails at the cast with ClassCastException. Any other id
        // returns false, telling the caller this layout has no such variable.
        if (72 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variableValue);
        }
        else if (193 == variableId) {
            setListModel((DetailViewModel) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Sets the variable value for {@code listModel}.
     */
    @Override
    public void setListModel(@Nullable DetailViewModel listModel) {
        // The model is stored before the flag is raised, so executeBindings, which reads
        // mListModel after taking the flags, sees the new one. Bit 0x100 is in every per-value
        // mask there, so all seven LiveData are re-registered against the new model. A null model
        // unregisters them and hides every container.
        mListModel = listModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies listeners of variable 193 and then schedules a rebind. No equality check is
        // made, so assigning the same model again still forces a full re-evaluation.
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 5 are the ones given to the ClickHandler instances in the constructor,
        // and each maps to action number id plus two. For example, summaryText uses
        // secondClickHandler, built with id 1, so a tap there calls onActionClicked(3). The model
        // is read once into a local, and a click while no model is set is dropped.
        switch(sourceId) {
            case 1: {
                DetailViewModel listModel = mListModel;
                if (listModel != null) {
                    listModel.onActionClicked(3);
                }
                break;
            }
            case 2: {
                DetailViewModel listModel = mListModel;
                if (listModel != null) {
                    listModel.onActionClicked(4);
                }
                break;
            }
            case 3: {
                DetailViewModel listModel = mListModel;
                if (listModel != null) {
                    listModel.onActionClicked(5);
                }
                break;
            }
            case 4: {
                DetailViewModel listModel = mListModel;
                if (listModel != null) {
                    listModel.onActionClicked(6);
                }
                break;
            }
            case 5: {
                DetailViewModel listModel = mListModel;
                if (listModel != null) {
                    listModel.onActionClicked(7);
                }
                break;
            }
        }
    }
    /**
     * Sets the variable value for {@code itemClickListener}; it is not used by the layout.
     */
    public void setBackClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        // Only stores the listener. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.itemClickListener = ItemClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock. A change raised while the views are being
        // updated then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel listModel = mListModel;
        int summaryContainerVisibility;
        int footerContainerVisibility;
        int rightContainerVisibility;
        int leftContainerVisibility;
        int detailContainerVisibility;
        int statusContainerVisibility;
        int centerContainerVisibility;
        // 0x37f covers bits 0 to 6 plus 0x100 and 0x200; if none of them is set, no LiveData needs
        // re-reading. Each section below tests its own bit together with 0x300. For example, a
        // change to the getBlockHasData value sets 0x4, so only the 0x304 section matches, and
        // only that value is re-read and only detailContainer is updated.
        if ((dirtyFlags & 0x37fL) != 0) {
            long titleDirty = dirtyFlags & 0x301L;
            if (titleDirty != 0) {
                androidx.lifecycle.LiveData title = (listModel != null) ? listModel.getLikeEmpty() : null;
                // Moves the slot 0 observer to this LiveData and drops any earlier one. Passing
                // null, when there is no model, only removes the observer.
                updateLiveDataRegistration(0, title);
                // safeUnbox turns a null LiveData or an unset value into false, so the container
                // stays GONE until the value is true.
                boolean titleVisible = ViewDataBinding.safeUnbox(title != null ? (Boolean) title.getValue() : null);
                if (titleDirty != 0) {
                    dirtyFlags |= titleVisible ? 0x8000L : 0x4000L;
                }
                leftContainerVisibility = titleVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                // A placeholder only. The matching setVisibility guard uses the same 0x301 mask,
                // so this value is never written to a view.
                leftContainerVisibility = 0;
            }
            long iconDirty = dirtyFlags & 0x302L;
            if (iconDirty != 0) {
                androidx.lifecycle.LiveData icon = (listModel != null) ? listModel.getPopularHasData() : null;
                updateLiveDataRegistration(1, icon);
                boolean iconVisible = ViewDataBinding.safeUnbox(icon != null ? (Boolean) icon.getValue() : null);
                if (iconDirty != 0) {
                    dirtyFlags |= iconVisible ? 0x80000L : 0x40000L;
                }
                summaryContainerVisibility = iconVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                summaryContainerVisibility = 0;
            }
            long statusDirty = dirtyFlags & 0x304L;
            if (statusDirty != 0) {
                androidx.lifecycle.LiveData status = (listModel != null) ? listModel.getBlockHasData() : null;
                updateLiveDataRegistration(2, status);
                boolean statusVisible = ViewDataBinding.safeUnbox(status != null ? (Boolean) status.getValue() : null);
                if (statusDirty != 0) {
                    dirtyFlags |= statusVisible ? 0x800000L : 0x400000L;
                }
                detailContainerVisibility = statusVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                detailContainerVisibility = 0;
            }
            long countDirty = dirtyFlags & 0x308L;
            if (countDirty != 0) {
                androidx.lifecycle.LiveData count = (listModel != null) ? listModel.getFollowingEmpty() : null;
                updateLiveDataRegistration(3, count);
                boolean countVisible = ViewDataBinding.safeUnbox(count != null ? (Boolean) count.getValue() : null);
                if (countDirty != 0) {
                    dirtyFlags |= countVisible ? 0x20000L : 0x10000L;
                }
                footerContainerVisibility = countVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                footerContainerVisibility = 0;
            }
            long enabledDirty = dirtyFlags & 0x310L;
            if (enabledDirty != 0) {
                androidx.lifecycle.LiveData enabled = (listModel != null) ? listModel.getNewHasData() : null;
                updateLiveDataRegistration(4, enabled);
                boolean enabledVisible = ViewDataBinding.safeUnbox(enabled != null ? (Boolean) enabled.getValue() : null);
                if (enabledDirty != 0) {
                    dirtyFlags |= enabledVisible ? 0x800L : 0x400L;
                }
                statusContainerVisibility = enabledVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                statusContainerVisibility = 0;
            }
            long subtitleDirty = dirtyFlags & 0x320L;
            if (subtitleDirty != 0) {
                androidx.lifecycle.LiveData subtitle = (listModel != null) ? listModel.getLikeMeHasData() : null;
                updateLiveDataRegistration(5, subtitle);
                boolean subtitleVisible = ViewDataBinding.safeUnbox(subtitle != null ? (Boolean) subtitle.getValue() : null);
                if (subtitleDirty != 0) {
                    dirtyFlags |= subtitleVisible ? 0x2000L : 0x1000L;
                }
                rightContainerVisibility = subtitleVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                rightContainerVisibility = 0;
            }
            long flagDirty = dirtyFlags & 0x340L;
            if (flagDirty != 0) {
                androidx.lifecycle.LiveData flag = (listModel != null) ? listModel.getFollowerHasData() : null;
                updateLiveDataRegistration(6, flag);
                boolean flagVisible = ViewDataBinding.safeUnbox(flag != null ? (Boolean) flag.getValue() : null);
                if (flagDirty != 0) {
                    dirtyFlags |= flagVisible ? 0x200000L : 0x100000L;
                }
                centerContainerVisibility = flagVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                centerContainerVisibility = 0;
            }
        } else {
            // Nothing is applied in this branch. Every later guard, including the listener one,
            // needs a bit that was just found clear.
            detailContainerVisibility = 0;
            centerContainerVisibility = 0;
            statusContainerVisibility = 0;
            leftContainerVisibility = 0;
            summaryContainerVisibility = 0;
            footerContainerVisibility = 0;
            rightContainerVisibility = 0;
        }
        // Each view is written only when its own mask matches, which is the same condition under
        // which its value was computed above.
        if ((dirtyFlags & 0x310L) != 0) {
            this.statusContainer.setVisibility(statusContainerVisibility);
        }
        // Listeners are attached only when 0x200 is set, which the constructor's invalidateAll
        // guarantees once. The mapping is statusText to id 4 (action 6), detailText to id 5
        // (action 7), summaryText to id 1 (action 3), titleText to id 2 (action 4) and
        // subtitleText to id 3 (action 5).
        if ((dirtyFlags & 0x200L) != 0) {
            this.statusText.setOnClickListener(fifthClickHandler);
            this.detailText.setOnClickListener(firstClickHandler);
            this.summaryText.setOnClickListener(secondClickHandler);
            this.titleText.setOnClickListener(thirdClickHandler);
            this.subtitleText.setOnClickListener(fourthClickHandler);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.detailContainer.setVisibility(detailContainerVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.summaryContainer.setVisibility(summaryContainerVisibility);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.footerContainer.setVisibility(footerContainerVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.centerContainer.setVisibility(centerContainerVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.leftContainer.setVisibility(leftContainerVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.rightContainer.setVisibility(rightContainerVisibility);
        }
    }

    private DetailBinding(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 local field slots, one per observed LiveData. The seven RecyclerViews found by
        // id are passed in list order: first_list from slot 19, second 16, third 15, fourth 18,
        // fifth 17, sixth 13 and seventh 14.
        super(bindingComponent, root, 7, (RecyclerView) bindings[19], (RecyclerView) bindings[16],
            (RecyclerView) bindings[15], (RecyclerView) bindings[18], (RecyclerView) bindings[17],
            (RecyclerView) bindings[13], (RecyclerView) bindings[14]);
        // Each tagged view is cast from its slot and then has its tag cleared, so the layout tags
        // used during mapping do not stay on the views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.statusContainer.setTag(null);
        this.statusText = (android.widget.TextView) bindings[10];
        this.statusText.setTag(null);
        this.detailContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[11];
        this.detailContainer.setTag(null);
        this.detailText = (android.widget.TextView) bindings[12];
        this.detailText.setTag(null);
        this.summaryContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.summaryContainer.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[3];
        this.summaryText.setTag(null);
        this.footerContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.footerContainer.setTag(null);
        this.centerContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.centerContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[6];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[7];
        this.subtitleText.setTag(null);
        this.leftContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.leftContainer.setTag(null);
        this.rightContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.rightContainer.setTag(null);
        // Ties this binding to the root view. It must follow the view assignments above.
        setRootTag(root);
        // listeners
        this.firstClickHandler = new ClickHandler(this, 5);
        // Each handler is built with this binding and the source id that onClick switches on. The
        // ids are 5, 1, 2, 3 and 4 for first to fifth.
        this.secondClickHandler = new ClickHandler(this, 1);
        this.thirdClickHandler = new ClickHandler(this, 2);
        this.fourthClickHandler = new ClickHandler(this, 3);
        this.fifthClickHandler = new ClickHandler(this, 4);
        // Must come last. It sets 0x200 and requests the first rebind, which reads every view and
        // handler field assigned above.
        invalidateAll();
    }
}
