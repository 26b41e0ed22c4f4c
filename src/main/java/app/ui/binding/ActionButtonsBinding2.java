package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.model.ActionHandler;
import callback.ClickHandler;

/**
 * Binding with two images whose clicks go to the current item, and no observed values.
 */
public class ActionButtonsBinding2 extends DualImageBinding implements ClickHandler.ClickCallback {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray SPARSE_INCLUDES = null;

    // Views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    /**
     * Begins with all bits set; invalidateAll() in the constructor then keeps only the listener bit.
     */
    private long dirtyFlags = -1L;
    public ActionButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_INCLUDES));
    }

    private ActionButtonsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches H always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full refresh flag, the only one executeBindings() checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (193 == variableId) {
            setItem((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ActionHandler Item) {
        this.mItemData = Item;
        synchronized(this) {
            // Setting the item changes no view, so bit 0x1 triggers no update in executeBindings() and clicks
            // read mItemData when they happen.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // itemData
        ActionHandler itemData = mItemData;
        // itemData != null
        boolean itemDataJavaLangObjectNull = false;



        itemDataJavaLangObjectNull = (itemData) != (null);
        if (itemDataJavaLangObjectNull) {




            // Handler id 1 belongs to imageRight and id 2 to imageLeft, matching the listener
            // assignments in executeBindings().
            switch(sourceId) {
                case 1: {
                    itemData.onImageRightClick();
                    break;
                }
                case 2: {
                    itemData.onImageLeftClick();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The second listener (id 2) goes on the left image and the first (id 1) on the right.
            this.imageLeft.setOnClickListener(secondClickListener);
            this.imageRight.setOnClickListener(firstClickListener);
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
