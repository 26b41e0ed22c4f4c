/*
 * Binds a list screen's header image to a SharedViewModel: the model's isVisible LiveData shows or
 * hides the image, and its clicks go to a settable listener. Setters and LiveData changes mark
 * bits and request a rebind, and executeBindings applies only the parts whose bits are set. Two
 * more inputs, a ShopCallback and a second click listener, are only stored in inherited fields;
 * their setters set no bit and request no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources.ResourceIds;
import shop.ShopCallback;
import app.item.viewmodel.SharedViewModel;

public class RecyclerListBinding3 extends AbstractRecyclerListBinding {

    /**
     * The header, recycler and list container have no bound expressions, so they are found by id
     * into slots 2 to 4; slot 0 (root) and slot 1 (image) come from binding tags.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ResourceIds.headerLayout, 2);
        viewsWithIds.put(ResourceIds.recyclerView, 3);
        viewsWithIds.put(ResourceIds.listContainer, 4);
    }

    // bits of pending rebinds
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecyclerListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Passes one observed local field (the isVisible LiveData) and the mapped views to the
     * superclass, keeps the root layout itself, clears the capture tags and queues a full rebind.
     */
    private RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.RelativeLayout) bindings[2]
        );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * Bit map: 0x1 isVisible LiveData changed, 0x2 view model, 0x4 click listener, 0x20 full
     * rebind. Setting only 0x20 still refreshes everything because both masks in executeBindings
     * include it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLifecycleChange((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Receives the isVisible LiveData; field id 0 means its value changed and sets bit 0x1.
     */
    private boolean onLifecycleChange(MutableLiveData lifecycleOwner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 163, 72, 84 and 193 map to the view model, click listener, second listener and callback;
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (163 == variableId) {
            setViewModel((SharedViewModel) variable);
        } else if (72 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (84 == variableId) {
            setListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setCallback((ShopCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SharedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Only stores the callback: no dirty bit, no rebind, and executeBindings never reads it.
     */
    @Override
    public void setCallback(@Nullable ShopCallback Callback) {
        this.callback = Callback;
    }

    /**
     * Likewise only stored; the image's listener comes from setClickListener alone.
     */
    public void setListener(@Nullable View.OnClickListener Listener) {
        this.secondaryClickListener = Listener;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes made during the pass schedule
        // a new one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SharedViewModel viewModel = this.viewModel;
        int viewModelVisibleView = 0;
        LiveData viewModelIsVisible = null;
        boolean viewModelIsVisibleGetValueBoolean = false;
        Boolean viewModelIsVisibleGetValue = null;

        // Mask 0x23 is LiveData 0x1 plus view model 0x2 plus full rebind 0x20. Re-registering
        // local field 0 each time keeps the observer on the current model's LiveData. A null
        // model, null LiveData or null value unboxes to false, so the image becomes GONE; true
        // gives VISIBLE.
        if (((0x23L & dirtyFlags) != 0)) {

            if (viewModel != null) {
                // read viewModel.isVisible()
                viewModelIsVisible = viewModel.isVisible();
            }
            updateLiveDataRegistration(0, viewModelIsVisible);


            if (viewModelIsVisible != null) {
                viewModelIsVisibleGetValue = (Boolean) viewModelIsVisible.getValue();
            }
            viewModelIsVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleGetValue);
            if ((dirtyFlags & 0x23L) != 0) {
                if (viewModelIsVisibleGetValueBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.isVisible().getValue() ? View.VISIBLE : View.GONE
            viewModelVisibleView = ((viewModelIsVisibleGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x24 is the click listener bit 0x4 plus full rebind; a null listener is passed
        // through, which removes any listener from the image.
        if ((0x24L & dirtyFlags) != 0) {

            this.imageView.setOnClickListener(this.clickListener);
        }
        if ((0x23L & dirtyFlags) != 0) {

            this.imageView.setVisibility(viewModelVisibleView);
        }
    }

}
