/*
 * Binds a CounterItem to a row that shows the item's count as text, bolds the text and shows the
 * avatar when the item is active, and forwards a row click to the item's onItemClick. Values are
 * read through plain getters with no observation, so the row changes only when setItem is called
 * again or the binding is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.item.CounterItem;
import callback.ClickHandler;

public class CounterItemBinding extends AvatarBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final TextView mboundView1;

    /**
     * The single ClickHandler uses id 1, and onClick treats every id the same way.
     */
    @NonNull
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 item changed and 0x2 full rebind; the constructor replaces the all-ones start
     * value with 0x2.
     */
    private long mDirtyFlags = ~0;

    public CounterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CounterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, since nothing here is LiveData. The avatar at index 2 is
        // held by the parent class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.avatar.setTag(null);

        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots registered, no field change can be reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            setItem((CounterItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CounterItem Object) {
        // The item is stored in the parent's viewModel field, and bit 0x1 reapplies the text, the
        // bold state and the avatar visibility.
        this.viewModel = Object;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The item is read at click time, so a click before setItem does nothing.
        CounterItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CounterItem viewModel = this.viewModel;

        boolean viewModelActiveViewTRUEViewGONE = false;
        int viewModelCount = 0;
        boolean viewModelActive = false;
        int viewModelActiveViewVISIBLEViewGONE = 0;
        // With a null item the count stays 0 and active stays false, so the row shows "0", not
        // bold, with the avatar GONE. Example: a count of 7 with active true gives the text "7" in
        // bold with the avatar VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.getCount();
                // read viewModel.active
                viewModelActive = viewModel.isActive();
            }


            // read viewModel.active ? View.VISIBLE : View.GONE
            viewModelActiveViewVISIBLEViewGONE = viewModelActive ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelActive) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }


            // read viewModel.active ? true : false
            viewModelActiveViewTRUEViewGONE = viewModelActive ? true : false;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Only the full pass attaches the row listener, since the listener object never
            // changes.
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The count is converted to a string, so it shows as number text and not as a
            // string resource id.
            this.mboundView1.setText(String.valueOf(viewModelCount));
            BindingAdapters.setBoldText(this.mboundView1, viewModelActiveViewTRUEViewGONE);
            this.avatar.setVisibility(viewModelActiveViewVISIBLEViewGONE);
        }
    }

}
