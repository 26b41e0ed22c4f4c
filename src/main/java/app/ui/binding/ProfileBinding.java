/*
 * Binds a profile card layout: the constructor maps the inflated root's views into a 17-slot
 * array, passes slots 1 to 16 to the CardItemBinding superclass and keeps slot 0 as the root. No
 * observable data is tracked. The dirty state is therefore one flag word that invalidateAll sets
 * and executeBindings clears without touching any view. The two click listeners are only stored
 * here.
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

import app.resources.ResourceIds;

public class ProfileBinding extends CardItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 1 to 16 must match the
     * casts passed to the superclass constructor, so changing one side means changing the other.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootView;
    private View.OnClickListener photoClickListener;
    private View.OnClickListener logoutClickListener;

    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings. Any
     * non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 only needs to be non-zero here, since executeBindings just resets the
            // word.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero observable fields, so no change callback can arrive and
        // nothing is ever marked dirty from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An unknown id returns false so the caller knows the variable is not part of this layout.
        // A value of the wrong type for 118 or 29 fails with a ClassCastException at the cast.
        boolean variableSet = true;
        if (118 == variableId) {
            setLogoutClickListener((android.view.View.OnClickListener) value);
        }
        else if (29 == variableId) {
            setPhotoClickListener((android.view.View.OnClickListener) value);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener: no dirty bit is set and no rebind is requested.
     */
    public void setPhotoClickListener(@Nullable View.OnClickListener PhotoClickListener) {
        this.photoClickListener = PhotoClickListener;
    }

    public void setLogoutClickListener(@Nullable View.OnClickListener LogoutClickListener) {
        this.logoutClickListener = LogoutClickListener;
    }

    public ProfileBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot per mapped view with the root at slot 0.
        // sIncludes is null because no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (CardView) bindings[5]
            , (CardView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[10]
            , (TextView) bindings[12]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (LinearLayoutCompat) bindings[7]
            , (TextView) bindings[14]
            , (ImageView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared, and then setRootTag attaches this binding to the root
        // view so it can be looked up from the view.
        this.rootView.setTag(null);
        setRootTag(root);
            // Marks everything dirty so a first binding pass is scheduled.
            invalidateAll();

    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so clearing the flags under the lock is all that ends
            // the pending state.
            dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.card_view, 1);
        sViewsWithIds.put(ResourceIds.avatar_layout, 2);
        sViewsWithIds.put(ResourceIds.item_image, 3);
        sViewsWithIds.put(ResourceIds.online_dot, 4);
        sViewsWithIds.put(ResourceIds.badge_card, 5);
        sViewsWithIds.put(ResourceIds.time_icon, 6);
        sViewsWithIds.put(ResourceIds.tag_layout, 7);
        sViewsWithIds.put(ResourceIds.name_text, 8);
        sViewsWithIds.put(ResourceIds.status_text, 9);
        sViewsWithIds.put(ResourceIds.icon_main, 10);
        sViewsWithIds.put(ResourceIds.icon_left, 11);
        sViewsWithIds.put(ResourceIds.info_text, 12);
        sViewsWithIds.put(ResourceIds.time_text, 13);
        sViewsWithIds.put(ResourceIds.tag_text, 14);
        sViewsWithIds.put(ResourceIds.price_text, 15);
        sViewsWithIds.put(ResourceIds.title_label, 16);
    }
}
