/*
 * Binds a refresh-list header to a FilterViewModel: its text LiveData fills the subtitle view, and
 * a click listener is attached to the image view. Setters and the LiveData observer set bits in
 * dirtyFlags and request a rebind, and executeBindings takes and clears the bits, then updates
 * only the views their masks name. The bits are 0x1 text LiveData changed, 0x2 click listener, 0x8
 * view model and 0x10 full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.FilterViewModel;
import app.resources.ResourceIds;
import app.bindingadapters.TextBindingAdapter;

public class RefreshListBinding6 extends RefreshListBinding5 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.icon_o, 3);
        viewsWithIds.put(ResourceIds.loading, 4);
        viewsWithIds.put(ResourceIds.adapter_0, 5);
        viewsWithIds.put(ResourceIds.label, 6);
    }

    private final ConstraintLayout rootLayout5;
    private final ImageView imageView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x10.
     */
    private long dirtyFlags = -1;

    public RefreshListBinding6(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root, image and subtitle are bound here, and slots 3 to 6 come from the
        // id table and go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private RefreshListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed LiveData slots; only slot 0, the text, is used.
        super(bindingComponent, root, 1
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
                , (RelativeLayout) bindings[3]
        );
        // Tags are cleared once the views are mapped.
        this.subtitleText.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Observer for slot 0: a fieldId of 0 is a change of the LiveData's value, which sets bit 0x1
     * and returns true to schedule a rebind.
     */
    private boolean onTitleChanged(MutableLiveData adapterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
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
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts variable ids 72, 149 and 193; others return false.
        if (72 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (149 == variableId) {
            setRefreshClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setItemHandler((FilterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener goes into the inherited refreshClickListener field, which executeBindings
        // attaches to the image view under bit 0x2.
        this.refreshClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setItemHandler(FilterViewModel itemHandler) {
        // Bit 0x8 makes the next pass read getText from the new view model and move the slot 0
        // observer to it.
        this.adapterHandler = itemHandler;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    /**
     * Only stores the listener in the inherited itemClickListener field; it sets no dirty bit and
     * requests no rebind, and executeBindings does not read that field.
     */
    public void setRefreshClickListener(View.OnClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means flags raised during this pass cause another
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener refreshClickListener = this.refreshClickListener;
        FilterViewModel adapterHandler = this.adapterHandler;
        String adapterTitleGetValue = null;

        // 0x12 means the click listener changed or a full rebind; 0x19 means the text LiveData,
        // the view model or a full rebind.
        long flagClick = dirtyFlags & 0x12;
        long flagTitleChanged = dirtyFlags & 0x19;
        if (flagTitleChanged != 0) {
            LiveData adapterTitle = null;
            if (adapterHandler != null) {
                adapterTitle = adapterHandler.getText();
            }
            // With a null view model this unregisters slot 0, and the subtitle is then set to
            // null.
            updateLiveDataRegistration(0, adapterTitle);

            if (adapterTitle != null) {
                adapterTitleGetValue = (String) adapterTitle.getValue();
            }
        }
        if (flagTitleChanged != 0) {
            TextBindingAdapter.setText(this.subtitleText, adapterTitleGetValue);
        }
        if (flagClick != 0) {
            this.imageView.setOnClickListener(refreshClickListener);
        }
    }
}
