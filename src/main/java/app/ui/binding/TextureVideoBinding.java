/*
 * Binds a small video tile to a PresentationHandler: the handler's isVisible LiveData shows or
 * hides an image view, and clicking that view calls the handler's onClick. The LiveData is
 * observed through local field 0. setCallback and LiveData changes set bits and request a rebind;
 * executeBindings reapplies visibility for those bits and attaches the click listener only on a
 * full rebind.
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

import app.presentation.PresentationHandler;
import app.resources.ResourceIds;
import callback.ClickHandler;

public class TextureVideoBinding extends HistoryListAdapter implements ClickHandler.ClickCallback {

    /**
     * The video container, action image and rounded texture view are found by id into slots 2 to
     * 4; the root and the clickable image come from binding tags as slots 0 and 1.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ResourceIds.videoContainer, 2);
        viewsWithIds.put(ResourceIds.actionImage, 3);
        viewsWithIds.put(ResourceIds.roundedTextureView, 4);
    }

    // bits of pending rebinds
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ImageView textureView;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public TextureVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Keeps the root and the slot-1 ImageView itself, passes the rest to the superclass, and
     * builds one ClickHandler whose id onClick does not use.
     */
    private TextureVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3], (com.daldefen.videochat.activities.voip.views.RoundCornersTextureView) bindings[4], (android.widget.RelativeLayout) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textureView = (android.widget.ImageView) bindings[1];
        this.textureView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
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
     * Bit map: 0x1 isVisible LiveData, 0x2 handler, 0x4 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
     * Receives the isVisible LiveData; field id 0 sets bit 0x1 and is reported as handled.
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
     * Only id 193 is accepted, and it sets the PresentationHandler; a value of the wrong type
     * fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (193 == variableId) {
            setCallback((PresentationHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores into the inherited handler field and marks 0x2, so the next pass registers against
     * the new handler's LiveData.
     */
    @Override
    public void setCallback(@Nullable PresentationHandler Callback) {
        this.handler = Callback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    /**
     * Reads handler at click time, so the latest one set is used; with none, the click does
     * nothing.
     */
    @Override
    public final void onClick(int id, View view) {
        PresentationHandler cb = handler;
        if (cb != null) {
            cb.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes made during the pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PresentationHandler handler = this.handler;
        int handlerViewTextureIsVisible = 0;
        boolean handlerTextureIsVisibleGetValue = false;
        Boolean handlerTextureIsVisibleValue = null;
        LiveData handlerTextureIsVisible = null;

        // Mask 0x7 covers all three bits. A null handler, LiveData or value unboxes to false and
        // hides the image with GONE; true makes it VISIBLE.
        if (((0x7L & dirtyFlags) != 0)) {
            if (handler != null) {
                // read handler.isVisible()
                handlerTextureIsVisible = handler.isVisible();
            }
            updateLiveDataRegistration(0, handlerTextureIsVisible);


            if (handlerTextureIsVisible != null) {
                // read handler.isVisible().getValue()
                handlerTextureIsVisibleValue = (Boolean) handlerTextureIsVisible.getValue();
            }
            handlerTextureIsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(handlerTextureIsVisibleValue);
            if ((dirtyFlags & 0x7L) != 0) {
                if (handlerTextureIsVisibleGetValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read handler.isVisible().getValue() ? View.VISIBLE : View.GONE
            handlerViewTextureIsVisible = ((handlerTextureIsVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // The listener field is final, so it is attached only on the full rebind.
        if ((0x4L & dirtyFlags) != 0) {

            this.textureView.setOnClickListener(clickListener);
        }
        if ((0x7L & dirtyFlags) != 0) {

            this.textureView.setVisibility(handlerViewTextureIsVisible);
        }
    }

}
