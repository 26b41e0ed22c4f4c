/*
 * Binds a footer layout whose bound values are a click listener and model references stored in
 * base-class fields, and it writes no view property. The constructor maps two views from the root
 * and hands the view registered under footerText to the superclass. It caches the root
 * LinearLayout, then calls invalidateAll, which marks the binding dirty and schedules a rebind.
 * executeBindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ActionHandler;
import app.model.CallState;
import app.model.CallViewModel;
import app.resources.ResourceIds;

public class FooterBinding extends BaseListenerBinding {
    private static final ViewDataBinding.IncludedLayouts SPARSE_INCLUDES = null;
    private static final SparseIntArray SPARSE_INTS;
    private final LinearLayout footerClear;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_INTS = sparseIntArray;
        // Registers footerText at binding index 1, which the private constructor casts to
        // TextView; index 0 is the root layout.
        sparseIntArray.put(ResourceIds.footerText, 1);
    }

    public FooterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, SPARSE_INCLUDES, SPARSE_INTS));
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
            // Bit 2 is the only dirty bit this binding sets. Any nonzero value makes
            // hasPendingBindings return true until executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override 
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override 
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 29 is accepted. Any other id returns false, so the caller knows the
        // variable does not belong to this binding.
        if (29 != variableId) {
            return false;
        }
        setListener((View.OnClickListener) variable);
        return true;
    }

    /**
     * The four setters only assign fields; none of them sets a dirty bit or requests a rebind.
     */
    public void setListener(View.OnClickListener Listener) {
        this.mListener = Listener;
    }

    public void setUserModel(ActionHandler userModel) {
        this.userModel = userModel;
    }

    public void setCallModel(CallViewModel callModel) {
        this.callModel = callModel;
    }

    public void setChatModel(CallState chatModel) {
        this.chatModel = chatModel;
    }

    @Override 
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private FooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        LinearLayout subRoot1 = (LinearLayout) bindings[0];
        this.footerClear = subRoot1;
        // Once the view is cached, the tag that mapBindings used to find it is cleared.
        subRoot1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
