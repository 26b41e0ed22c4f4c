/*
 * Binds a row of three image buttons inside a LinearLayout to an ActionHandler view model. Three
 * LiveData values (badge, left and translation) set the icons' selected states and the container's
 * vertical offset. An Integer sets the container's visibility, and clicks are sent back to the
 * handler. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later copies and clears those bits under the object lock and updates only the
 * views whose bits are set. invalidateAll must run once, as the constructor does, because only its
 * 0x20 bit attaches the click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import app.model.ActionHandler;

public class CallControlsBinding2 extends AbstractPanelBinding implements ClickHandler.ClickCallback {

    /**
     * Both are null because this layout has no included layouts and no views looked up by id, so
     * mapBindings finds all four views through their tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViewIds = null;

    /**
     * Each listener is a ClickHandler that calls onClick with a fixed source id: 1 for the left
     * icon, 2 for the right icon and 3 for the badge icon.
     */
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener1;

    public CallControlsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array: index 0 is the container and indices 1 to 3 are the
        // left, right and badge icons, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, includedViewIds));
    }
    private CallControlsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData registration slots, which executeBindings uses as 0 for
        // the badge state, 1 for the left state and 2 for the translation.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears each bound view's tag once the views have been mapped; from here on the views are
        // reached through the fields.
        this.container.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.badgeIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        clickListener1 = new ClickHandler(this, 1);
        // Marks everything dirty, so the first executeBindings pass fills every view and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings,
                // so this one bit forces a full refresh and replaces any narrower bits already
                // pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a LiveData change that arrived
            // after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slot 0 maps to bit 0x1,
        // slot 1 to 0x2 and slot 2 to 0x4; an unknown slot returns false, so no rebind is asked
        // for.
        switch (localFieldId) {
            case 0 :
                return onPropertyChanged0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onPropertyChanged1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onPropertyChanged2((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onPropertyChanged0(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        // Only fieldId 0 marks the badge state dirty; any other id leaves the flags unchanged and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPropertyChanged1(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPropertyChanged2(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 89 takes the Integer counter and 36 takes the ActionHandler. A value of
        // another type makes the cast throw ClassCastException, and any other id returns false
        // without changing state.
        if (89 == variableId) {
            setCounter((java.lang.Integer) variable);
        }
        else if (36 == variableId) {
            setViewModel((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x10, which is part of the badge, left, translation and
     * right-icon masks. It then announces id 36 and schedules a rebind, so the LiveData the
     * handler exposes are read and registered again on the next pass.
     */
    public void setViewModel(ActionHandler ViewModel) {
        this.viewState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Stores the counter in selectedIndex and sets bit 0x8, which only the container visibility
     * mask 0x28 tests.
     */
    public void setCounter(java.lang.Integer Counter) {
        this.selectedIndex = Counter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one synchronized step, so a change that arrives while
        // views are being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer Counter = this.selectedIndex;
        ActionHandler viewState = this.viewState;

        int counterViewVISIBLEViewGONE = 0;
        float translationY = 0.0f;
        androidx.lifecycle.LiveData LeftState = null;
        java.lang.Boolean LeftStateGetValue1 = null;
        boolean badgeStateValue = false;
        boolean badgeStateValueFalse = false;
        boolean leftStateValue = false;
        boolean rightIconSelected = false;

        // safeUnbox turns a null counter into 0, and the number is later passed straight to
        // setVisibility; for example, a null counter gives 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x28L) != 0) {
            // read Counter.value
            counterViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(Counter);
        }
        // 0x37 combines the three LiveData bits with the view-model and full-refresh bits, so this
        // block runs whenever any of the three observed values could have changed.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x33L) != 0) {
                    androidx.lifecycle.LiveData BadgeState = null;
                    // read viewState.BadgeState
                    if (viewState != null) {
                        BadgeState = viewState.getBadgeState();
                    }
                    // Registers slot 0 with the current LiveData, or with null when there is no
                    // handler, so later badge changes arrive through onFieldChange slot 0.
                    updateLiveDataRegistration(0, BadgeState);
                    java.lang.Boolean BadgeStateGetValue1 = null;
                    if (BadgeState != null) {
                        // read viewState.BadgeState.getValue()
                        BadgeStateGetValue1 = (java.lang.Boolean) BadgeState.getValue();
                    }

                    // A null handler, LiveData or value unboxes to false, so a missing badge state
                    // reads as not set.
                    badgeStateValue = androidx.databinding.ViewDataBinding.safeUnbox(BadgeStateGetValue1);
                    badgeStateValueFalse = !badgeStateValue;
                // Records the branch taken: 0x80 when the badge is off, which makes the later
                // block read the left state to decide the right icon, and 0x40 when it is on.
                if((dirtyFlags & 0x33L) != 0) {
                    if(badgeStateValueFalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewState != null) {
                        // read viewState.LeftState
                        LeftState = viewState.getLeftState();
                    }
                    // Slot 1 is registered here whenever the left-state bits are set, and again in
                    // the 0x80 block below.
                    updateLiveDataRegistration(1, LeftState);
                    if (LeftState != null) {
                        // read viewState.LeftState.getValue()
                        LeftStateGetValue1 = (java.lang.Boolean) LeftState.getValue();
                    }

                leftStateValue = androidx.databinding.ViewDataBinding.safeUnbox(LeftStateGetValue1);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.LiveData Translation = null;
                    java.lang.Float TranslationGetValue = null;

                    if (viewState != null) {
                        // read viewState.Translation
                        Translation = viewState.getTranslation();
                    }
                    updateLiveDataRegistration(2, Translation);
                    if (Translation != null) {
                        // read viewState.Translation.getValue()
                        TranslationGetValue = (java.lang.Float) Translation.getValue();
                    }

                // A null translation unboxes to 0.0f, so the container is not shifted.
                translationY = androidx.databinding.ViewDataBinding.safeUnbox(TranslationGetValue);
            }
        }
        // Reached only when the badge is off; the right icon is then selected exactly when the
        // left state is false. For example, badge false and left false give rightIconSelected
        // true, while left true gives false.
        if ((dirtyFlags & 0x80L) != 0) {


            if (viewState != null) {
                // read viewState.LeftState
                LeftState = viewState.getLeftState();
            }
            updateLiveDataRegistration(1, LeftState);

            leftStateValue = androidx.databinding.ViewDataBinding.safeUnbox(LeftState != null ? (java.lang.Boolean) LeftState.getValue() : LeftStateGetValue1);
            rightIconSelected = !leftStateValue;
        }
        // the right icon is selected only when neither the badge nor the left state is set
        if ((dirtyFlags & 0x33L) == 0 || !badgeStateValueFalse) {
            rightIconSelected = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The translation is applied only when getBuildSdkInt reports 11 or higher.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                this.container.setTranslationY(translationY);
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.container.setVisibility(counterViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh, so the clickable flag and the three listeners are attached
        // once after invalidateAll and not on every change.
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setClickable(this.container, true);
            this.leftIcon.setOnClickListener(clickListener1);
            this.rightIcon.setOnClickListener(clickListener2);
            this.badgeIcon.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.leftIcon.setSelected(leftStateValue);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            // rightIconSelected can be true only after the 0x80 branch and the check above, so a
            // set badge always clears the right icon's selection.
            this.rightIcon.setSelected(rightIconSelected);
        }
        // 0x31 leaves out the left-state bit, so a change to the left state alone does not touch
        // the badge icon.
        if ((dirtyFlags & 0x31L) != 0) {
            this.badgeIcon.setSelected(badgeStateValue);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each ClickHandler in the constructor. When no handler is
        // set the click does nothing, and an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ActionHandler viewState = this.viewState;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;
                viewStateJavaLangObjectNull = (viewState) != (null);


                if (viewStateJavaLangObjectNull) {



                    viewState.onLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ActionHandler viewState = this.viewState;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;
                viewStateJavaLangObjectNull = (viewState) != (null);


                if (viewStateJavaLangObjectNull) {



                    viewState.onRightClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ActionHandler viewState = this.viewState;
                // viewState != null
                boolean viewStateJavaLangObjectNull = false;
                viewStateJavaLangObjectNull = (viewState) != (null);


                if (viewStateJavaLangObjectNull) {



                    viewState.onBadgeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
