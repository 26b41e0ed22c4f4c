/*
 * Binds a click listener and a presenter's icon list onto a layout of five views, on top of
 * SimpleItemBinding, which holds the listener and presenter fields. Setters and a LiveData
 * observer set dirty bits under the object lock: 1 for a LiveData value, 2 for the listener, 4 for
 * the presenter and 8 for invalidate-all. executeBindings takes and clears the bits and attaches
 * the listener to one image. When the presenter or its data changed, it re-reads the presenter's
 * icon LiveData, registers it in observed slot 0 and rebuilds the icon list inside the linear
 * layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import app.chat.ActionPresenter;

public class ImageActionBinding extends SimpleItemBinding {

    // region Include

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // viewIds is assigned in the static block at the end of the class. Static initializers run
        // in order before any instance exists, so both fields are set by the time the constructor
        // reads them.
        includes = null;
    }

    // endregion Include

    // region Class Properties

    // Storage
    @NonNull private final RelativeLayout rootLayout;
    @NonNull private final LinearLayout linearLayout;
    @NonNull private final ImageView imageView2;
    // Dirty
    private long dirtyFlags;

    // endregion Class Properties

    // region Init

    public ImageActionBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Five views: index 0 is the root, 1 the inner image, 2 the linear layout, and 3 and 4 are
        // the views whose ids the map at the end assigns.
        this(component, root, mapBindings(component, root, 5, includes, viewIds));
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
            // Bit 8 alone matches both masks in executeBindings.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        // Slot 0 is the only observed field: the icon LiveData registered in executeBindings.
        if (fieldId != 0)
            return false;
        return onLifecycleFieldChange((MutableLiveData)object, fieldValue);
    }

    private boolean onLifecycleFieldChange(MutableLiveData object, int fieldValue) {
        // Only a change reported with field value 0 marks bit 1. Returning true lets the base
        // class schedule a rebind.
        if (fieldValue != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    // endregion Init

    // region Get/Set Method

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (189 == variableId)
            setClickListener((View.OnClickListener)variable);
        else if (193 == variableId)
            setPresenter((ActionPresenter)variable);
        else
            variableSet = false;

        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable ActionPresenter presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    // endregion Get/Set Method

    // region Run Time

    @Override
    protected void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        ActionPresenter presenter = this.mPresenter;
        LiveData liveData = null;
        ArrayList presenterIconResource = null;

        boolean click = (dirty & 0b1010) != 0;
        // For example, a new icon list posted to the LiveData gives a dirty value of 1. Then 1 &
        // 0b1010 is 0 and 1 & 0b01101 is 1, so the listener is left alone and only the icon list
        // is rebuilt.
        boolean iconArray = (dirty & 0b01101) != 0;

        if (iconArray) {
            if (presenter != null)
                liveData = presenter.getIconResources();

            // Re-registers slot 0 with the current LiveData, or with null when there is no
            // presenter. Later value changes then arrive through onFieldChange with field id 0.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                presenterIconResource = (ArrayList) liveData.getValue();
            }
        }

        if (click) {
            this.imageView2.setOnClickListener(clickListener);
        }
        if (iconArray) {
            // Runs even when the list is null, which happens after a null presenter or a null
            // LiveData value.
            app.adapters.BindingAdapters.bindIconList(this.linearLayout, presenterIconResource, app.resources.ResourceIdsMain.iconListItem);
        }
    }

    // endregion Run Time

    // region UIController

    private ImageActionBinding(@NonNull DataBindingComponent component, @NonNull View root, @Nullable Object[] objects) {
        // One observed field. objects[4] and objects[3] go to the base class as its image and its
        // linear layout.
        super(component, root, 1
                , (ImageView) objects[4]
                , (LinearLayout) objects[3]
        );
        this.dirtyFlags = 0xffffffffffffffffL;

        this.rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) objects[2];
        linearLayout.setTag(null);
        this.imageView2 = (ImageView) objects[1];
        imageView2.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    // endregion UIController

    // region SparseResource

    static {
        viewIds = new SparseIntArray();
        viewIds.put(app.resources.ResourceIds.imageActionContainer, 3);
        viewIds.put(app.resources.ResourceIds.imageActionIcon, 4);
    }

    // endregion SparseResource

}
