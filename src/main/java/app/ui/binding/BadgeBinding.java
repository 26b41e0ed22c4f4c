/*
 * Binds a header layout (container, icon and two texts) to a badge count and an AudioRouteInfo
 * presenter, updating views only where something changed. The setters record which variable
 * changed as a bit in mDirtyFlags: bit 1 is the badge count, bit 2 the presenter and bit 4 a full
 * rebind. They then request a rebind, and executeBindings later reads and clears the mask under
 * the lock. Icon clicks go through a ClickHandler that calls back into onClick, which forwards to
 * whatever presenter is set at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import audio.AudioRouteInfo;
import callback.ClickHandler;
import app.resources.ResourceIds;

public class BadgeBinding extends ProfileHeaderBinding2 implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slot 2 is the secondary text and slot 3 the
     * primary text. Slots 0 and 1 (container and icon) are not in this map.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final View.OnClickListener mboundView3;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.headerSecondaryText, 2);
        sparseIntArray.put(ResourceIds.headerPrimaryText, 3);
    }

    public BadgeBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 4 slots, indexed 0 to 3 in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        // Wraps this binding as the icon's click listener with id 1. onClick ignores the id, so
        // every icon click takes the same path.
        this.mboundView3 = new ClickHandler(this, 1);
        // Replaces the -1 set above with just bit 4, so the first pass runs the one-time setup in
        // executeBindings.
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
            // Assigns instead of OR-ing, because bit 4 alone already satisfies both masks tested
            // in executeBindings (5 and 4).
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 89 (badge count) and 43 (presenter) are accepted. Any other id returns false so
        // the caller knows the variable was not taken.
        if (89 == variableId) {
            setBadgeCount((Integer) variable);
        } else if (43 != variableId) {
            return false;
        } else {
            setPresenter((AudioRouteInfo) variable);
        }
        return true;
    }

    public void setPresenter(AudioRouteInfo Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 2 is not part of either mask in executeBindings, so a new presenter changes no
            // view. onClick reads the field directly at click time.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setBadgeCount(Integer BadgeCount) {
        this.badgeCount = BadgeCount;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.ClickCallback
    public final void onClick(int eventCode, View view) {
        // The presenter is read at click time, so one set after binding still receives clicks.
        // With a null presenter the click does nothing.
        AudioRouteInfo AudioRouteInfo = this.presenter;
        if (AudioRouteInfo != null) {
            AudioRouteInfo.onIconClicked();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        int visibilityNull;
        synchronized (this) {
            // Snapshots and clears the mask under the lock, so a setter running during this pass
            // sets fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer BadgeCount = this.badgeCount;
        // Mask 5 is bit 1 (badge count) or bit 4 (full rebind). safeUnbox turns a null count into
        // 0, so a null count passes 0 to setVisibility.
        if ((j & 5) != 0) {
            visibilityNull = ViewDataBinding.safeUnbox(BadgeCount);
        } else {
            visibilityNull = 0;
        }
        if ((j & 5) != 0) {
            this.container.setVisibility(visibilityNull);
        }
        if ((j & 4) != 0) {
            // Runs only on a full rebind (bit 4), so the flag and the icon listener are applied
            // once and not on every count change.
            BindingAdapters.setFlag(this.container, true);
            this.iconView.setOnClickListener(this.mboundView3);
        }
    }
}
