/*
 * Binding for a layout with no binding variables. It only finds the header, title, icon and
 * content views by id and hands them to HeaderBinding3. setVariable accepts every id, and
 * executeBindings just clears the dirty flag, so rebinding never changes any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ResourceIds;

public class SectionBinding2 extends HeaderBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayoutCompat mboundView0;

    static {
        // Slots 1-4 are found by id, and slot 0 is the root, so mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.sectionHeader, 1);
        sViewsWithIds.put(ResourceIds.sectionTitle, 2);
        sViewsWithIds.put(ResourceIds.sectionIcon, 3);
        sViewsWithIds.put(ResourceIds.sectionContent, 4);
    }

    public SectionBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 is only ever cleared by executeBindings, because no view depends on
            // it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the work needed, so hasPendingBindings turns false after
            // the first pass.
            this.mDirtyFlags = 0;
        }
    }

    private SectionBinding2(DataBindingComponent bindings, View root, Object[] bindingMap) {
        // A local field count of 0 means no observable fields are registered, matching
        // onFieldChange always returning false.
        super(bindings, root, 0, (ImageView) bindingMap[3], (TextView) bindingMap[2], (RelativeLayout) bindingMap[1], (FrameLayout) bindingMap[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayoutCompat) bindingMap[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
