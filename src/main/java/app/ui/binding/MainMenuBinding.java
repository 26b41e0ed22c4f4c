/*
 * Binds a collapsible four-row menu. A PickerViewModel's collapsed LiveData shows or hides the
 * dividers and the second to fourth rows and picks the status label, and one click listener is
 * shared by all four rows. Setters and the LiveData callback OR bits into dirtyFlags: 1 collapsed
 * value, 2 listener, 4 view model, 8 full bind. Each then requests a rebind. executeBindings takes
 * and clears the bits under the lock and reapplies only the marked groups of views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import picker.PickerViewModel;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.bindingadapters.TextBindingAdapter;

public class MainMenuBinding extends PickerItemBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an ID but no binding tag get array slots 9 to 16, so the superclass receives
     * the row icons and row texts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.firstRowIcon, 9);
        sViewsWithIds.put(ResourceIds.firstRowText, 10);
        sViewsWithIds.put(ResourceIds.secondRowIcon, 11);
        sViewsWithIds.put(ResourceIds.secondRowText, 12);
        sViewsWithIds.put(ResourceIds.thirdRowIcon, 13);
        sViewsWithIds.put(ResourceIds.thirdRowText, 14);
        sViewsWithIds.put(ResourceIds.fourthRowIcon, 15);
        sViewsWithIds.put(ResourceIds.fourthRowText, 16);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView statusText;

    public MainMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: 0 root, 1 status text, 2 to 8 the tagged rows and dividers, and 9 to 16 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private MainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single case handled in
        // onFieldChange().
        super(bindingComponent, root, 1, (View)bindings[3], (View)bindings[5], (View)bindings[7], (ImageView)bindings[9], (ImageView)bindings[11], (ImageView)bindings[13], (ImageView)bindings[15], (LinearLayoutCompat)bindings[2], (LinearLayoutCompat)bindings[4], (LinearLayoutCompat)bindings[6], (LinearLayoutCompat)bindings[8], (TextView)bindings[10], (TextView)bindings[12], (TextView)bindings[14], (TextView)bindings[16]);
        this.topDivider.setTag((Object)null);
        this.middleDivider.setTag((Object)null);
        this.bottomDivider.setTag((Object)null);
        this.firstRow.setTag((Object)null);
        this.secondRow.setTag((Object)null);
        this.thirdRow.setTag((Object)null);
        this.fourthRow.setTag((Object)null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag((Object)null);
        this.setRootTag(root);
        // Marks a full bind, so the first pass applies visibility, label and listeners together.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is the first-bind bit; 13 and 10 in executeBindings() both include it.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the collapsed LiveData, is observed; any other slot returns false.
        return localFieldId != 0?false:this.onChangeMenuVisible((MediatorLiveData)object, fieldId);
    }

    private boolean onChangeMenuVisible(MediatorLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 75 routes to the click listener and 193 to the view model; other ids return
        // false, and a wrong value type fails its cast.
        if (75 == variableId) {
            this.setClickListener((View.OnClickListener)value);
        } else {
            if (193 != variableId) {
                return false;
            }

            this.setViewModel((PickerViewModel)value);
        }

        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        // mClickListener is inherited; bit 2 feeds only the 10 test, so only the row listeners are
        // reapplied.
        this.mClickListener = listener;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }



    @Override
    public void setViewModel(PickerViewModel pickerViewModel) {
        this.mViewModel = pickerViewModel;
        synchronized(this){
            // Bit 4 feeds the 13 test, so a new model re-registers the collapsed LiveData and
            // reapplies visibility and label.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int visibility = 0;
        boolean collapsed = false;
        View.OnClickListener clickListener = this.mClickListener;
        PickerViewModel viewModel = this.mViewModel;
        String statusLabel = null;
        // 13 is 8 + 4 + 1: a full bind, a new view model or a changed collapsed value.
        if ((13L & flags) != 0L) {
            LiveData collapsedData = null;
            if(viewModel != null){
                collapsedData = viewModel.getCollapsed();
            }
            this.updateLiveDataRegistration(0, collapsedData);
            Boolean collapsedValue = null;
            if(collapsedData != null){
                collapsedValue = (Boolean)collapsedData.getValue();
            }
            // A null model or value unboxes to false, so the menu shows expanded.
            collapsed = ViewDataBinding.safeUnbox(collapsedValue);
            if((13L & flags) != 0L){
                if(collapsed){
                    flags |= 160L;
                } else {
                    flags |= 80L;
                }
            }
            // Example: collapsed true gives 8 (View.GONE) and the collapsed label, while false
            // gives 0 (View.VISIBLE) and the expanded label. The first row is never hidden here.
            visibility = collapsed?8:0;
            int labelId = collapsed?ResourceIds2.collapsedLabel:ResourceIds2.expandedLabel;
            // The string is looked up through statusText's resources at bind time.
            statusLabel = this.statusText.getResources().getString(labelId);
        }

        if ((13L & flags) != 0L) {
            this.topDivider.setVisibility(visibility);
            this.middleDivider.setVisibility(visibility);
            this.bottomDivider.setVisibility(visibility);
            this.secondRow.setVisibility(visibility);
            this.thirdRow.setVisibility(visibility);
            this.fourthRow.setVisibility(visibility);
            TextBindingAdapter.setText(this.statusText, statusLabel);
        }

        // 10 is 8 + 2: a full bind or a new listener. The same listener, possibly null, goes to
        // all four rows.
        if ((10L & flags) != 0L) {
            this.firstRow.setOnClickListener(clickListener);
            this.secondRow.setOnClickListener(clickListener);
            this.thirdRow.setOnClickListener(clickListener);
            this.fourthRow.setOnClickListener(clickListener);
        }
    }
}
