/*
 * Binds a panel of linear layouts and a title text to a ToolbarModel. Setting the model, or a
 * change in any of its four LiveData values, ORs a bit into dirtyFlags. executeBindings then reads
 * and re-registers only the affected LiveData and rebuilds the matching lists or visibility. Slot
 * 0 is the visible flag, which shows or hides titleView and fourthLayout together. Slots 1 to 3
 * are the second, third and fourth item lists, each bound into its own layout with the list item
 * resource.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import app.resources.ResourceIdsMain;

public class ItemsPanelBinding extends AbstractToolbarBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null means no view is looked up by id, so all five views come from tagged entries of the
     * bindings array.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout thirdLayout;
    private final TextView titleView;
    private final LinearLayout fourthLayout;
    /**
     * Bits: 1 visible flag, 2 second items, 4 third items, 8 fourth items, 16 view model, 32 full
     * rebind. Guarded by this object's monitor.
     */
    private long dirtyFlags = -1L;

    private ItemsPanelBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Four LiveData slots, matching ids 0 to 3 in onFieldChange.
        super(dataBindingComponent, root, 4);
        // Each of the five tagged views is cast, stored and has its tag reset to null.
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag((Object) null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag((Object) null);
        this.thirdLayout = (LinearLayout) bindings[2];
        this.thirdLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag((Object) null);
        this.fourthLayout = (LinearLayout) bindings[4];
        this.fourthLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemsPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array, which the private constructor then reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 32 alone. Every mask in executeBindings contains 32, so all views are
            // rebound.
            this.dirtyFlags = 32;
         }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visible flag (bit 1), slot 1 the second items (bit 2), slot 2 the third
        // items (bit 4) and slot 3 the fourth items (bit 8).
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeModelEmpty((androidx.lifecycle.MutableLiveData) object, fieldId);
                }
                return onChangeModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            return onChangeModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return onChangeModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    /**
     * Each handler accepts only field id 0, sets one bit and returns true. Any other id returns
     * false with the flags unchanged.
     */
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData modelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeModelLoading(androidx.lifecycle.MutableLiveData modelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeModelSubtitle(androidx.lifecycle.MutableLiveData modelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeModelEmpty(androidx.lifecycle.MutableLiveData modelEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 43 is accepted, and its value must be a ToolbarModel or the cast throws.
        if (43 != variableId) {
            return false;
        }
        setViewModel((app.toolbar.ToolbarModel) variable);
        return true;
    }

    public void setViewModel(app.toolbar.ToolbarModel viewModel) {
        // The model is kept in the inherited actionButton field, which executeBindings reads back.
        this.actionButton = viewModel;
        synchronized (this) {
            // Bit 16 is in every model mask, so a new model re-reads all four LiveData values and
            // rebinds every list and the visibility.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long changedFlags;
        ArrayList secondItems;
        ArrayList thirdItems;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock keeps bits set during this pass for
            // the next one.
            changedFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.toolbar.ToolbarModel viewModel = this.actionButton;
        int textViewEmptyGONEEmptyBooleanTrue = 0;
        ArrayList fourthItems = null;
        if ((63 & changedFlags) != 0) {
            // Mask 49 covers visible flag, model and full rebind.
            if ((49 & changedFlags) != 0) {
                androidx.lifecycle.LiveData modelVisibleFlag = viewModel != null ? viewModel.getVisibleFlag() : null;
                updateLiveDataRegistration(0, modelVisibleFlag);
                // A missing model or LiveData, or a null value, unboxes to false.
                boolean modelVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelVisibleFlag != null ? (Boolean) modelVisibleFlag.getValue() : null);
                if ((changedFlags & 49) != 0) {
                    if (modelVisible) {
                        changedFlags |= 128;
                    } else {
                        changedFlags |= 64;
                    }
                }
                if (!modelVisible) {
                    // For example, a true flag keeps 0 (VISIBLE), while false or null gives 8
                    // (GONE).
                    textViewEmptyGONEEmptyBooleanTrue = 8;
                }
            }
            if ((50 & changedFlags) != 0) {
                // Masks 50, 52 and 56 each add one list's own bit to the model and full bits, so a
                // change to one list re-reads only that list.
                androidx.lifecycle.LiveData modelSecondItems = viewModel != null ? viewModel.getSecondItems() : null;
                updateLiveDataRegistration(1, modelSecondItems);
                if (modelSecondItems != null) {
                    secondItems = (ArrayList) modelSecondItems.getValue();
                } else {
                    secondItems = null;
                }
            } else {
                secondItems = null;
            }
            if ((52 & changedFlags) != 0) {
                androidx.lifecycle.LiveData modelThirdItems = viewModel != null ? viewModel.getThirdItems() : null;
                updateLiveDataRegistration(2, modelThirdItems);
                if (modelThirdItems != null) {
                    thirdItems = (ArrayList) modelThirdItems.getValue();
                } else {
                    thirdItems = null;
                }
            } else {
                thirdItems = null;
            }
            if ((56 & changedFlags) != 0) {
                androidx.lifecycle.LiveData modelFourthItems = viewModel != null ? viewModel.getFourthItems() : null;
                updateLiveDataRegistration(3, modelFourthItems);
                if (modelFourthItems != null) {
                    fourthItems = (ArrayList) modelFourthItems.getValue();
                }
            }
        } else {
            fourthItems = null;
            secondItems = null;
            thirdItems = null;
        }
        // A list is rebound only when its own bit, the view model or a full rebind changed. Null
        // lists are passed on to bindListItems as they are.
        if ((50 & changedFlags) != 0) {
            BindingAdapters.bindListItems(this.secondLayout, secondItems, ResourceIdsMain.resourceIdListItem);
        }
        if ((52 & changedFlags) != 0) {
            BindingAdapters.bindListItems(this.thirdLayout, thirdItems, ResourceIdsMain.resourceIdListItem);
        }
        if ((49 & changedFlags) != 0) {
            // titleView and fourthLayout share one visibility, so a false flag hides the fourth
            // list even when it holds items.
            this.titleView.setVisibility(textViewEmptyGONEEmptyBooleanTrue);
            this.fourthLayout.setVisibility(textViewEmptyGONEEmptyBooleanTrue);
        }
        if ((56 & changedFlags) != 0) {
            // The fourth list is rebound only on bits 8, 16 or 32, independent of its visibility.
            BindingAdapters.bindListItems(this.fourthLayout, fourthItems, ResourceIdsMain.resourceIdListItem);
        }
    }
}
