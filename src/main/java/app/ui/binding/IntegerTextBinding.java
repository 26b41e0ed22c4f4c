/*
 * Binds three Integer resource ids onto a text view and an icon: primaryValue is a string resource
 * shown as the text and reused as the icon's content description, secondaryValue is a color
 * resource applied as the text color, and tertiaryValue is an image resource for the icon. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * invalidateAll, run once by the constructor, sets a separate bit that forces all three views to
 * update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

public class IntegerTextBinding extends BaseIntegerBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds = null;

    // views
    private final LinearLayout rootLayout;

    private final TextView valueText;

    private final ImageView iconView;

    /**
     * Pending-change bits: 0x1 is primaryValue, 0x2 is tertiaryValue, 0x4 is secondaryValue, and
     * 0x8 means everything after invalidateAll. The field starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public IntegerTextBinding(DataBindingComponent bindingComponent, View root) {
        // Looks up the three views under root into slots 0 to 2 of the bindings array, which the
        // private constructor reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private IntegerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {

        boolean variableSet = false;
        // Variable ids 180, 86 and 175 go to the primary, tertiary and secondary setters; any
        // other id is left alone and reported as not set.
        if (180 == variableId) {
            setPrimaryValue((Integer) variableValue);
            variableSet = true;
        } else if (86 == variableId) {
            setTertiaryValue((Integer) variableValue);
            variableSet = true;
        } else if (175 == variableId) {
            setSecondaryValue((Integer) variableValue);
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setTertiaryValue(Integer tertiaryValue) {
        this.tertiaryValue = tertiaryValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setSecondaryValue(Integer secondaryValue) {
        this.secondaryValue = secondaryValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setPrimaryValue(Integer primaryValue) {
        this.primaryValue = primaryValue;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer primaryValue = this.primaryValue;
        Integer tertiaryValue = this.tertiaryValue;
        Integer secondaryValue = this.secondaryValue;

        // Each mask pairs one value's own bit with the invalidate bit 0x8. For example, dirtyFlags
        // 0x4 gives 0x9 to 0, 0xa to 0 and 0xc to 4, so only the text color is refreshed.
        long primaryFlags = dirtyFlags & 0x9L;
        int textColor = 0;
        int textRes;
        if (primaryFlags != 0) {
            textRes = safeUnbox(primaryValue);
        } else {
            textRes = 0;
        }
        long tertiaryFlags = dirtyFlags & 0xaL;
        int imageRes = tertiaryFlags != 0 ? safeUnbox(tertiaryValue) : 0;
        long secondaryFlags = dirtyFlags & 0xcL;
        if (secondaryFlags != 0) {
            int colorRes = safeUnbox(secondaryValue);
            // The color resource id is turned into a color int using the root view's context; a
            // null secondaryValue unboxes to 0 and is passed on as resource id 0.
            textColor = ContextCompat.getColor(getRoot().getContext(), colorRes);
        }
        if (primaryFlags != 0) {
            this.valueText.setText(textRes);
            BindingAdapters.setContentDescription(this.iconView, textRes);
        }
        if (secondaryFlags != 0) {
            this.valueText.setTextColor(textColor);
        }
        if (tertiaryFlags != 0) {
            BindingAdapters.setImageResource(this.iconView, imageRes);
        }
    }
}
