/*
 * Binds three click listeners onto a row layout of five views: a root, two text views held by the
 * base class, and a top and a bottom panel. Each setter stores its listener, sets one dirty bit
 * under the object lock, notifies its property id and requests a rebind. executeBindings then
 * takes and clears the bits and reassigns only the listeners whose bit, or the invalidate-all bit
 * 8, is set. No observable fields are registered, so only the setters and invalidateAll start a
 * pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActionRowBinding extends TextActionsBinding {

    // region Include

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = null;
    }

    // endregion Include

    // region Class Properties

    // Storage
    @NonNull private final ConstraintLayout rootLayout;
    @NonNull private final RelativeLayout  topPanel, bottomPanel;
    // Dirty
    private long dirtyFlags;

    // endregion Class Properties

    // region Init

    public ActionRowBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Collects the five views into an array that the private constructor reads by index: 0 is
        // the root, 1 the title, 2 the subtitle, 3 the top panel and 4 the bottom panel.
        this(component, root, mapBindings(component, root, 5, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the setters write them with, so a bit set on
            // another thread is seen here.
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone matches every mask in executeBindings,
            // so all four views get their listeners again.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        // Nothing is observed, since the base constructor receives 0 observed fields, so no field
        // change ever marks this binding dirty.
        return false;
    }

    // endregion Init

    // region Get/Set Method

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and leaves the binding untouched, while a value of the wrong type fails
        // the cast.
        if (18 == variableId)
            setSecondListener((View.OnClickListener)variable);
        else if (156 == variableId)
            setFirstListener((View.OnClickListener)variable);
        else if (152 == variableId)
            setThirdListener((View.OnClickListener)variable);
        else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void setSecondListener(@Nullable View.OnClickListener secondListener) {
        this.secondListener = secondListener;
        synchronized (this) {
            // Bit 1 selects only the top panel in executeBindings.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setThirdListener(@Nullable View.OnClickListener thirdListener) {
        this.thirdListener = thirdListener;
        synchronized (this) {
            // Bit 4 selects only the bottom panel.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setFirstListener(@Nullable View.OnClickListener firstListener) {
        this.firstListener = firstListener;
        synchronized (this) {
            // Bit 2 selects both text views.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    // endregion Get/Set Method

    // region Run Time

    @Override
    protected void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            // Taking the flags and zeroing them inside the lock means a setter that runs during
            // this pass sets fresh bits and schedules another pass, so its change is not lost.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        View.OnClickListener secondListener = this.secondListener;
        View.OnClickListener firstListener = this.firstListener;
        View.OnClickListener thirdListener = this.thirdListener;

        // For example, after setThirdListener the dirty value is 4. Then 4 & 0b1001 and 4 & 0b1010
        // are both 0 while 4 & 0b1100 is 4, so only the bottom panel is touched.
        boolean click = (dirty & 0b1001) != 0;
        boolean thirdClick = (dirty & 0b1100) != 0;
        boolean textClick = (dirty & 0b1010) != 0;

        if (click) {
            this.topPanel.setOnClickListener(secondListener);
        }
        if (thirdClick) {
            this.bottomPanel.setOnClickListener(thirdListener);
        }
        if (textClick) {
            // The same first listener goes on both text views, so a tap on either one triggers it.
            // A null listener removes their handler.
            this.titleView.setOnClickListener(firstListener);
            this.subtitleView.setOnClickListener(firstListener);
        }
    }

    // endregion Run Time

    // region UIController

    private ActionRowBinding(@NonNull DataBindingComponent component, @NonNull View root, @Nullable Object[] objects) {
        super(component, root, 0
                ,(TextView) objects[1]
                ,(TextView) objects[2]
        );
        // All bits stay set until invalidateAll below replaces them with 8.
        this.dirtyFlags = 0xffffffffffffffffL;

        this.rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        this.topPanel = (RelativeLayout) objects[3];
        topPanel.setTag(null);
        this.bottomPanel = (RelativeLayout) objects[4];
        bottomPanel.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);

        // Registers this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);

        // Schedules the first pass, which attaches whatever listeners are set at that time; each
        // is null until its setter runs.
        invalidateAll();
    }

    // endregion UIController

}
