/*
 * Binds one click listener to the icon of a marquee row. setClickListener and invalidateAll set a
 * dirty bit and request a rebind, and executeBindings then attaches the current listener to
 * iconImage. No LiveData or observable is watched, so onFieldChange always reports no change. The
 * other three views go to ScrollTextBinding, two of them located by id through sViewsWithIds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import app.resources.ResourceIds;

public class MarqueeItemBinding3 extends ScrollTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView iconImage;
    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidation. executeBindings acts when either
     * is set.
     */
    private long mDirtyFlags;

    public MarqueeItemBinding3(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, MarqueeItemBinding3.sIncludes, MarqueeItemBinding3.sViewsWithIds));
    }

    private MarqueeItemBinding3(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Index 0 is the root container, and 2 and 3 are the views registered by id in the static
        // block. Index 1 stays in this class as iconImage, and a local field count of 0 matches
        // the absence of observed fields.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (MarqueeTextView) bindings[3], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        (this.iconImage = (ImageView) bindings[1]).setTag((Object) null);
        this.container.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x2 bit alone is enough for executeBindings to reattach the listener on the
            // first pass.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean b = true;
        if (63 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setClickListener(final View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Reports id 63, the same id that setVariable routes here.
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // The listener goes on iconImage, the view held by this class, not on the image passed
            // to the base class. A null listener is set as given.
            this.iconImage.setOnClickListener(clickListener);
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(ResourceIds.image_view, 2);
        MarqueeItemBinding3.sViewsWithIds.put(ResourceIds.marquee_text, 3);
    }
}
