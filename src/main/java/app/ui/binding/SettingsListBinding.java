/*
 * Binds a settings card layout of twelve views onto ItemCardBinding2 with no observed data. The
 * only variable is a click listener, which is stored but never applied to any view, and
 * executeBindings does nothing but clear the dirty flags. Views are found through the id map built
 * at the end of the class, and all but the root are passed to the base class by index.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsListBinding extends ItemCardBinding2{

    // region Include

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // viewIds is filled by the static block at the end. Static initializers run in order
        // before any constructor, so it is ready here.
        includes = null;
    }

    // endregion Include

    // region Class Properties

    // Storage
    @NonNull private final ConstraintLayout rootLayout;
    // Dirty
    private long dirtyFlags;

    // endregion Class Properties

    // region Init

    public SettingsListBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Twelve views: index 0 is the root, and 1 to 11 are the ids in the map below.
        this(component, root, mapBindings(component, root, 12, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag set here, and executeBindings clears whatever is set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        return false;
    }

    // endregion Init

    // region Get/Set Method

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 29 is the only variable; any other id returns false.
        if (29 == variableId)
            setClickListener((View.OnClickListener)variable);
        else
            variableSet = false;

        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Sets no dirty bit, notifies nothing and requests no rebind, so the listener is only kept
        // in the field.
        this.clickListener = clickListener;
    }

    // endregion Get/Set Method

    // region Run Time

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No masks are tested: every pass ends with the flags at zero, whatever they were, and
            // updates no view.
            dirtyFlags = 0;
        }
    }

    // endregion Run Time

    // region UIController

    private SettingsListBinding(@NonNull DataBindingComponent component, @NonNull View root, @Nullable Object[] objects) {
        // Zero observed fields. The base class receives the views in its own parameter order, not
        // in index order; for example, index 2 comes first and index 1 second.
        super(component, root, 0
                ,(RelativeLayout) objects[2]
                ,(CardView) objects[1]
                ,(TextView) objects[8]
                ,(ImageView) objects[3]
                ,(TextView) objects[7]
                ,(TextView) objects[10]
                ,(LinearLayoutCompat) objects[9]
                ,(TextView) objects[6]
                ,(ImageView) objects[4]
                ,(TextView) objects[5]
                ,(TextView) objects[11]
        );
        // All bits stay set until invalidateAll replaces them with 2.
        this.dirtyFlags = 0xffffffffffffffffL;

        this.rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    // endregion UIController

    // region SparseResource

    static {
        // Each id maps to the array index at which mapBindings stores that view, 1 through 11.
        viewIds = new SparseIntArray();
        viewIds.put(app.resources.ResourceIds.settingsCard, 1);
        viewIds.put(app.resources.ResourceIds.settingsCardContent, 2);
        viewIds.put(app.resources.ResourceIds.settingsCardImage, 3);
        viewIds.put(app.resources.ResourceIds.settingsCardIcon, 4);
        viewIds.put(app.resources.ResourceIds.settingsCardTitle, 5);
        viewIds.put(app.resources.ResourceIds.settingsCardSubtitle, 6);
        viewIds.put(app.resources.ResourceIds.settingsCardLabel, 7);
        viewIds.put(app.resources.ResourceIds.settingsCardText, 8);
        viewIds.put(app.resources.ResourceIds.settingsCardRow, 9);
        viewIds.put(app.resources.ResourceIds.settingsCardValue, 10);
        viewIds.put(app.resources.ResourceIds.settingsCardFooter, 11);
    }

    // endregion SparseResource

}
