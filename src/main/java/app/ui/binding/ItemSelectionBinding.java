/*
 * Binds one selectable list item. The checkbox shows only while the SelectionViewModel's selection
 * mode is true, and it is checked when the model's selected-items list contains the value given
 * through setBadgeCount. Two LiveData registrations and the value and model setters raise bits in
 * dirtyFlags, and executeBindings rewrites only what those bits cover. The checkbox's listener is
 * mCallback1, a ClickHandler built with this binding, and onClick toggles the value in the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import com.daldefen.videochat.R;
import app.data.AlarmMessage;
import app.item.viewmodel.SelectionViewModel;
import app.bindingadapters.CheckedBindingAdapter;
import callback.ClickHandler;

public class ItemSelectionBinding extends ContactCardBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 2 to 10 are found by id, while slots 0 and 1 (root and checkbox) come from tagged
     * views, 11 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_card, 2);
        sViewsWithIds.put(R.id.item_card, 3);
        sViewsWithIds.put(R.id.item_image, 4);
        sViewsWithIds.put(R.id.info_row, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.label_text, 7);
        sViewsWithIds.put(R.id.detail_row, 8);
        sViewsWithIds.put(R.id.detail_text, 9);
        sViewsWithIds.put(R.id.badge_card, 10);
    }
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout rootLayout;

    // bit flags marking which bindings still have to be refreshed
    private long dirtyFlags = -1L;

    public ItemSelectionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, includes, sViewsWithIds));
    }

    /**
     * Slot 1 (selection mode) raises bit 2, and the handler below raises bit 1 for slot 0, the
     * selected-items list. Only fieldId 0 counts; other ids return false and cause no rebind.
     */
    private boolean onChangeListFlag(MutableLiveData owner, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeSelectedFlag(MutableLiveData owner, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        return true;
      }
      return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x40, which every mask in executeBindings includes. It is also the sole bit that
     * reattaches the checkbox listener, so that happens only on a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedFlag((MutableLiveData) object
                    , fieldId);
            case 1 :
                return onChangeListFlag((MutableLiveData) object
                    , fieldId);
        }
        return false;
    }

    /**
     * Unknown ids return false. setItemState and setClickListener only store their values: they
     * raise no bit, request no rebind, and executeBindings reads neither.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            setBadgeCount((Integer) variable);
        }
        else if (159 == variableId) {
            setContactModel((SelectionViewModel) variable);
        }
        else if (43 == variableId) {
            setItemState((AlarmMessage) variable);
        }
        else if (29 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
    }
    /**
     * Bit 4 belongs to the checked-state mask 0x4d but not to 0x4a, so a new value re-evaluates
     * list membership without touching visibility.
     */
    @Override
    public void setBadgeCount(Integer BadgeCount) {
        this.selectedValue = BadgeCount;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    /**
     * Bit 8 is in both 0x4d and 0x4a, so a new model re-reads and re-registers both LiveData
     * sources.
     */
    @Override
    public void setContactModel(SelectionViewModel ContactModel) {
        this.selectionViewModel = ContactModel;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    /**
     * The index and view are ignored. With a non-null model, the current value, possibly null,
     * goes to toggleSelection; with no model, the click does nothing.
     */
    @Override
    public final void onClick(int index, View view) {
        Integer selectedValue = this.selectedValue;
        SelectionViewModel selectionViewModel = this.selectionViewModel;
        boolean selectionViewModelJavaLangObjectNull = false;

        selectionViewModelJavaLangObjectNull = (selectionViewModel) != (null);
        if (selectionViewModelJavaLangObjectNull) {
            selectionViewModel.toggleSelection(selectedValue);
        }
    }
    public void setItemState(AlarmMessage ItemState) {
        this.itemState = ItemState;
    }

    /**
     * Snapshots and clears the bits under the same lock the setters and handlers write them under.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer selectedValue = this.selectedValue;
        boolean selectedValueJavaUtilArrayListContainsSelectedValue = false;
        SelectionViewModel selectionViewModel = this.selectionViewModel;
        int checkBoxVisibility = 0;

        if ((dirtyFlags & 0x4fL) != 0) {

                // The checked state stays false when the model, LiveData or list is null. For
                // example, list [3, 7] with value 7 gives true, and value 5 gives false; contains
                // uses equals, so a null value matches only a null element.
                if ((dirtyFlags & 0x4dL) != 0) {
                    LiveData list1 = null;
                    if (selectionViewModel != null) {
                        list1 = selectionViewModel.getSelectedItems();
                    }
                    updateLiveDataRegistration(0, list1);

                    ArrayList list = null;
                    if (list1 != null) {
                        list = (ArrayList) list1.getValue();
                    }

                    if (list != null) {
                        selectedValueJavaUtilArrayListContainsSelectedValue = list.contains(selectedValue);
                    }
                }

                // Visibility starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) only when the
                // unboxed mode is false. A null model, LiveData or value unboxes to false and
                // hides the checkbox.
                if ((dirtyFlags & 0x4aL) != 0) {
                    LiveData boolean1 = null;
                    if (selectionViewModel != null) {
                        boolean1 = selectionViewModel.getSelectionMode();
                    }
                    updateLiveDataRegistration(1, boolean1);

                    Boolean selectionEnabledValue = null;
                    if (boolean1 != null) {
                        selectionEnabledValue = (Boolean) boolean1.getValue();
                    }

                    boolean selectionEnabled = ViewDataBinding.safeUnbox(selectionEnabledValue);
                    if((dirtyFlags & 0x4aL) != 0) {
                        if(selectionEnabled) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    if (!selectionEnabled) {
                            checkBoxVisibility = 8;
                    }
                }
        }

        // The checkbox listener is attached only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.selectCheckBox.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            this.selectCheckBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            CheckedBindingAdapter.setChecked(this.selectCheckBox, selectedValueJavaUtilArrayListContainsSelectedValue);
        }
    }

    /**
     * Passes two as the local field count, matching registration slots 0 and 1, and maps the
     * id-found slots to the parent's views. mCallback1 is built with index 1 before invalidateAll,
     * so it already exists when the first full pass attaches it.
     */
    private ItemSelectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2, (CardView) bindings[3], (CardView) bindings[2], (TextView) bindings[7],
                (CheckBox) bindings[1], (ImageView) bindings[4], (CardView) bindings[10],
                (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[8], (TextView) bindings[9],
                (TextView) bindings[6]);
        this.selectCheckBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
