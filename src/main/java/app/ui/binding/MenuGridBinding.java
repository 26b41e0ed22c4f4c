/*
 * Binds a menu of six selectable rows, each paired with an icon, plus a main row that takes a
 * click listener from outside. The item's selection LiveData is observed in local slot 0. When the
 * selection or the item changes, executeBindings reads the integer and shows only the matching
 * row. Twelve ClickHandler instances with ids 1 to 12 route icon and row clicks to onClick, which
 * passes an entry from 1 to 6 to the item's handleClick. Setters and the observer mark bits in
 * dirtyFlags, and executeBindings clears them under the lock and refreshes only the affected
 * groups.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.presentation.ItemViewModel;
import app.resources.ResourceIds;
import callback.ClickHandler;

public class MenuGridBinding extends ListenerTextBinding implements ClickHandler.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places the view with id menuTitle at bindings[14], which the private constructor passes to
     * the superclass as its text view.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ResourceIds.menuTitle, 14);
    }
    private final ConstraintLayout rootLayout;
    private final RelativeLayout rowA;
    private final RelativeLayout rowB;
    private final RelativeLayout rowC;
    private final ImageView iconA;
    private final ImageView iconB;
    private final RelativeLayout rowMain;
    private final ImageView iconC;
    private final RelativeLayout rowD;
    private final ImageView iconD;
    private final RelativeLayout rowE;
    private final RelativeLayout rowF;
    private final ImageView iconE;
    private final ImageView iconF;

    /**
     * Bits: 0x1 selection value changed, 0x2 click listener, 0x4 item, and 0x8 for the full
     * refresh from invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickFive;
    private final View.OnClickListener clickThree;
    private final View.OnClickListener clickOne;
    private final View.OnClickListener clickFour;
    private final View.OnClickListener clickEleven;
    private final View.OnClickListener clickNine;
    private final View.OnClickListener clickSix;
    private final View.OnClickListener clickTwelve;
    private final View.OnClickListener clickTwo;
    private final View.OnClickListener clickTen;
    private final View.OnClickListener clickEight;
    private final View.OnClickListener clickSeven;

    public MenuGridBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 15 slots: the root at 0, the icons and rows at 1 to 12, rowMain at 13 and
        // the title at 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private MenuGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 provides the single observable slot used for the selection LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[14]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconA = (ImageView) bindings[1];
        this.iconA.setTag(null);
        this.rowA = (RelativeLayout) bindings[10];
        this.rowA.setTag(null);
        this.iconB = (ImageView) bindings[11];
        this.iconB.setTag(null);
        this.rowB = (RelativeLayout) bindings[12];
        this.rowB.setTag(null);
        this.rowMain = (RelativeLayout) bindings[13];
        this.rowMain.setTag(null);
        this.rowC = (RelativeLayout) bindings[2];
        this.rowC.setTag(null);
        this.iconC = (ImageView) bindings[3];
        this.iconC.setTag(null);
        this.rowD = (RelativeLayout) bindings[4];
        this.rowD.setTag(null);
        this.iconD = (ImageView) bindings[5];
        this.iconD.setTag(null);
        this.rowE = (RelativeLayout) bindings[6];
        this.rowE.setTag(null);
        this.iconE = (ImageView) bindings[7];
        this.iconE.setTag(null);
        this.rowF = (RelativeLayout) bindings[8];
        this.rowF.setTag(null);
        this.iconF = (ImageView) bindings[9];
        this.iconF.setTag(null);
        setRootTag(root);
        // Each handler's id equals the binding index of the view it is later attached to; for
        // example, clickTen goes on rowA at bindings[10].
        this.clickFive = new ClickHandler(this, 5);
        this.clickThree = new ClickHandler(this, 3);
        this.clickOne = new ClickHandler(this, 1);
        this.clickFour = new ClickHandler(this, 4);
        this.clickEleven = new ClickHandler(this, 11);
        this.clickNine = new ClickHandler(this, 9);
        this.clickSix = new ClickHandler(this, 6);
        this.clickTwelve = new ClickHandler(this, 12);
        this.clickTwo = new ClickHandler(this, 2);
        this.clickTen = new ClickHandler(this, 10);
        this.clickEight = new ClickHandler(this, 8);
        this.clickSeven = new ClickHandler(this, 7);
        // Called after the twelve handlers exist. The bit 0x8 it sets is contained in masks 0xd,
        // 0x8 and 0xa, so the pass it schedules binds every view.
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
            dirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable: the selection LiveData registered in
                // executeBindings.
                return onLifecycleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onLifecycleChanged(
        androidx.lifecycle.MutableLiveData selection,
        int fieldId) {
        // Only fieldId 0 marks the selection dirty (0x1). Returning true makes the base class
        // request a rebind, while any other id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(
            int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 114 sets the listener for rowMain and 193 sets the item. Any other id returns false,
        // and a value of the wrong type fails the cast.
        if (114 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setItem((ItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is kept in the inherited callback field and is applied to rowMain only in
        // executeBindings, under bit 0x2.
        this.callback = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setItem(ItemViewModel item) {
        this.itemViewModel = item;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xd, so a new item makes executeBindings fetch that item's
            // selection LiveData and move the registration in slot 0 to it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    // Each icon and the row after it select the same entry (1 to 6).
    @Override
    public final void onClick(int flag, View uiView) {
        // Handler id n yields entry (n + 1) / 2 in integer division: id 10 on rowA gives 11 / 2 =
        // 5, and id 2 on rowC gives 1. With no item the click does nothing, as does any id outside
        // 1 to 12.
        switch (flag) {
            case 5: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(3);
                }
                break;
            }
            case 3: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(2);
                }
                break;
            }
            case 1: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(1);
                }
                break;
            }
            case 4: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(2);
                }
                break;
            }
            case 11: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(6);
                }
                break;
            }
            case 9: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(5);
                }
                break;
            }
            case 6: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(3);
                }
                break;
            }
            case 12: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(6);
                }
                break;
            }
            case 2: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(1);
                }
                break;
            }
            case 10: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(5);
                }
                break;
            }
            case 8: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(4);
                }
                break;
            }
            case 7: {
                ItemViewModel vm = this.itemViewModel;
                if (vm != null) {
                    vm.handleClick(4);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; a setter or LiveData change that arrives during this
        // pass sets its bit afterwards and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.callback;
        int langBooleanbooleanRowBViewligh = 0;
        int langBooleanbooleanRowFViewligh = 0;
        ItemViewModel item = this.itemViewModel;
        LiveData interactiveSelectionBooleanbooleanRowDViewligh = null;
        int langBooleanbooleanRowDViewligh = 0;
        boolean javaLangIntegerinteractiveSelectio = false;
        int langBooleanbooleanRowAViewligh = 0;
        int langBooleanbooleanRowCViewligh = 0;
        int langBooleanbooleanRowEViewligh = 0;
        boolean javaLangIntegerinteractiveSelection = false;
        boolean javaLangIntegerinteractiveSelection1 = false;
        boolean worldintegerJavaLangInteger = false;
        boolean worldintegerJavaLangInteger1 = false;
        int javaLangIntegerinteractiveSelection2 = 0;
        boolean worldintegerJavaLangInteger2 = false;
        // This runs when the selection value, the item or everything has changed (0x1 | 0x4 | 0x8
        // = 0xd).
        if ((dirtyFlags & 0xdL) != 0) {
            if (item != null) {
                interactiveSelectionBooleanbooleanRowDViewligh = item.getSelection();
            }
            // Registering on every such pass keeps slot 0 on the current item's LiveData, so later
            // changes to it set bit 0x1; with no item, null is passed.
            this.updateLiveDataRegistration(0, interactiveSelectionBooleanbooleanRowDViewligh);
            // A null item, a null LiveData or a null value unboxes to 0, which matches no entry
            // and hides all six rows.
            javaLangIntegerinteractiveSelection2 = ViewDataBinding.safeUnbox((interactiveSelectionBooleanbooleanRowDViewligh != null) ? (java.lang.Integer)interactiveSelectionBooleanbooleanRowDViewligh.getValue() : null);
            // The selection is compared against the six entries: 1 shows rowC, 2 rowD, 3 rowE, 4
            // rowF, 5 rowA and 6 rowB.
            javaLangIntegerinteractiveSelection1 = (javaLangIntegerinteractiveSelection2) == (2);
            javaLangIntegerinteractiveSelection = (javaLangIntegerinteractiveSelection2) == (4);
            worldintegerJavaLangInteger = (javaLangIntegerinteractiveSelection2) == (6);
            worldintegerJavaLangInteger1 = (javaLangIntegerinteractiveSelection2) == (5);
            worldintegerJavaLangInteger2 = (javaLangIntegerinteractiveSelection2) == (3);
            javaLangIntegerinteractiveSelectio = (javaLangIntegerinteractiveSelection2) == (1);
            if ((dirtyFlags & 0xdL) != 0) {
                if (javaLangIntegerinteractiveSelection1) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (javaLangIntegerinteractiveSelection) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (worldintegerJavaLangInteger) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (worldintegerJavaLangInteger1) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (worldintegerJavaLangInteger2) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (javaLangIntegerinteractiveSelectio) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Only the row that matches the current selection is shown.
            langBooleanbooleanRowAViewligh = worldintegerJavaLangInteger1 ? android.view.View.VISIBLE:View.GONE;
            langBooleanbooleanRowBViewligh = worldintegerJavaLangInteger ? android.view.View.VISIBLE:View.GONE;
            langBooleanbooleanRowCViewligh = javaLangIntegerinteractiveSelectio ? android.view.View.VISIBLE:View.GONE;
            langBooleanbooleanRowDViewligh = javaLangIntegerinteractiveSelection1 ? android.view.View.VISIBLE:View.GONE;
            langBooleanbooleanRowEViewligh = worldintegerJavaLangInteger2 ? android.view.View.VISIBLE:View.GONE;
            langBooleanbooleanRowFViewligh = javaLangIntegerinteractiveSelection ? android.view.View.VISIBLE:View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Handlers are attached only on a full refresh (0x8). They stay valid when the item
            // changes, because onClick reads itemViewModel at click time.
            this.iconA.setOnClickListener(this.clickOne);
            // Pairs that share an entry: iconA and rowC (1), iconC and rowD (2), iconD and rowE
            // (3), iconE and rowF (4), iconF and rowA (5), iconB and rowB (6).
            this.rowA.setOnClickListener(this.clickTen);
            this.iconB.setOnClickListener(this.clickEleven);
            this.rowB.setOnClickListener(this.clickTwelve);
            this.rowC.setOnClickListener(this.clickTwo);
            this.iconC.setOnClickListener(this.clickThree);
            this.rowD.setOnClickListener(this.clickFour);
            this.iconD.setOnClickListener(this.clickFive);
            this.rowE.setOnClickListener(this.clickSix);
            this.iconE.setOnClickListener(this.clickSeven);
            this.rowF.setOnClickListener(this.clickEight);
            this.iconF.setOnClickListener(this.clickNine);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Each row is visible for the same entry its own click sends; for example, selection 3
            // shows rowE, and clicking rowE or iconD calls handleClick(3).
            this.rowA.setVisibility(langBooleanbooleanRowAViewligh);
            this.rowB.setVisibility(langBooleanbooleanRowBViewligh);
            this.rowC.setVisibility(langBooleanbooleanRowCViewligh);
            this.rowD.setVisibility(langBooleanbooleanRowDViewligh);
            this.rowE.setVisibility(langBooleanbooleanRowEViewligh);
            this.rowF.setVisibility(langBooleanbooleanRowFViewligh);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa means a new listener (0x2) or a full refresh (0x8); a null listener clears
            // rowMain's click handling.
            this.rowMain.setOnClickListener(clickListener);
        }
    }

}
