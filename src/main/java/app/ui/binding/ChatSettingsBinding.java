/*
 * Binds a settings card layout and performs no view updates of its own. The constructor takes its
 * views from an id map and passes them to CallCardBinding. The only variable accepted is a click
 * listener, which is stored in the superclass field. The dirty mask holds only a full-rebind bit
 * (2), which executeBindings clears and nothing else reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class ChatSettingsBinding extends CallCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id map for slots 1 to 7; slot 0 is the root ConstraintLayout and is not in the map.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.settingsCard, 1);
        sparseIntArray.put(ResourceIds.settingsImage, 2);
        sparseIntArray.put(ResourceIds.settingsLayout, 3);
        sparseIntArray.put(ResourceIds.settingsStatusText, 4);
        sparseIntArray.put(ResourceIds.settingsTitleText, 5);
        sparseIntArray.put(ResourceIds.settingsFirstLabel, 6);
        sparseIntArray.put(ResourceIds.settingsSecondLabel, 7);
    }

    public ChatSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CallCardBinding expects card, first label, second label, title, image, layout and status
        // text, in that order. These come from slots 1, 6, 7, 5, 2, 3 and 4.
        super(bindingComponent, root, 0, (CardView) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (ImageView) bindings[2], (RelativeLayout) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        // setRootTag associates the root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit ever set here, and executeBindings just clears it, so a full
            // invalidation schedules a pass with no view work.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 29 is the only accepted variable id; all others return false.
        if (29 != variableId) {
            return false;
        }
        setClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind, so no view in
        // this class is updated from it.
        this.clickListener = ClickListener;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask makes hasPendingBindings return false until invalidateAll runs
            // again.
            this.mDirtyFlags = 0L;
        }
    }
}
