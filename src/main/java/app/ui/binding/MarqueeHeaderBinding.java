/*
 * Binds a stats-card header layout that has no expressions. The public constructor maps the root
 * into six slots, using the resource ids in viewIds. The private constructor passes slots 1 to 5
 * to StatsCardBinding and keeps slot 0 as the root. The other overrides only set, test and clear
 * one flag word, so a rebind changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class MarqueeHeaderBinding extends StatsCardBinding {

    // No included layouts
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;

    // View id -> index in the bindings array, for views without expressions
    private static final SparseIntArray viewIds = new SparseIntArray();

    // Dirty flag (bit = field)
    private long dirtyFlags = -1L;

    // Root layout for this binding variation
    private final ConstraintLayout rootLayout;


    static {
        // Slot 0 is left for the root; each listed view lands at its index in the array that
        // mapBindings returns.
        viewIds.put(ResourceIds.statsCard, 1);
        viewIds.put(ResourceIds.statsImage, 2);
        viewIds.put(ResourceIds.statsTitle, 3);
        viewIds.put(ResourceIds.statsValue, 4);
        viewIds.put(ResourceIds.statsCaption, 5);
    }

    public MarqueeHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, bindingIncludes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int fieldId,
                                    Object arg,
                                    int viewId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared here: the value is ignored and true is returned for every id.
        boolean success = true;

        return success;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    private MarqueeHeaderBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] mappings) {
        // The casts pick slots in the order StatsCardBinding expects: value text (4), caption (5),
        // card (1), title (3), image (2). Count 0 means no observed fields.
        super(bindingComponent, root, 0,
            (TextView) mappings[4],
            (TextView) mappings[5],
            (CardView) mappings[1],
            (TextView) mappings[3],
            (ImageView) mappings[2]);

        this.rootLayout = (ConstraintLayout) mappings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }
}
