/*
 * Binds four ImageView icons in a ConstraintLayout to two models: a CallState drives the second
 * icon's enabled state, selected state and description, and an ActionHandler drives the third
 * icon's visibility and the fourth icon's selected state and description. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes those
 * bits under the lock and touches only the views whose bits are set. Clicks on the icons come back
 * through onClick with a source id from 1 to 4. Each is forwarded to the matching model method,
 * and nothing happens while that model is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.ActionHandler;
import app.model.CallState;
import app.resources.ResourceIds2;

/**
 * Data-binding implementation for a row of four icon actions bound to two models.
 */
public class ChoiceRowBinding extends IconRowBindingBase implements callback.ClickHandler.ClickCallback  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 deleteSelected data, 0x2 optionEnabled data, 0x4 moreVisible data, 0x8
     * optionSelected data, 0x10 iconModel, 0x20 badgeModel, and 0x40 for a full rebind. Starting
     * at -1 sets every bit, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the value to 0x40.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * The four listeners are created once in the constructor with source ids 2, 4, 1 and 3.
     * Because they never change, they are attached to the icons only on a full rebind.
     */
    private final android.view.View.OnClickListener optionClickListener;
    private final android.view.View.OnClickListener moreClickListener;
    private final android.view.View.OnClickListener playClickListener;
    private final android.view.View.OnClickListener deleteClickListener;
    public ChoiceRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views into the array that the private constructor unpacks: the
        // root layout at index 0 and four icons at indices 1 to 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    /**
     * Called for the optionSelected LiveData, which is registered as local field 3. Only field id
     * 0 sets bit 0x8 and reports a change; any other id returns false and triggers nothing.
     */
    private boolean onChangeField3(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Same pattern for the optionEnabled LiveData, which is local field 1 and sets bit 0x2.
     */
    private boolean onChangeField1(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Same pattern for the moreVisible LiveData, which is local field 2 and sets bit 0x4.
     */
    private boolean onChangeField2(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
        case 0: {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }
    /**
     * Same pattern for the deleteSelected LiveData, which is local field 0 and sets bit 0x1.
     */
    private boolean onChangeField0(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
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
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock the setters write under, so a bit set on another
        // thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs the value. 0x40 alone is enough because every mask
                // tested in executeBindings includes 0x40.
                dirtyFlags = 0x40L;
        };
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration, so
        // each LiveData's change is routed to the handler that sets its own bit.
        switch (localFieldId) {
            case 0: {
                return onChangeField0((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeField1((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeField2((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeField3((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int type, Object value) {
        // Ids 17 and 36 are the ids the two setters report through notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        switch (type) {
        case 17 : {
            setIconModel((CallState) value);
            return true;
        }
        case 36 : {
            setBadgeModel((ActionHandler) value);
            return true;
        }
        }
        return false;
    }
    @Override
    public void setIconModel( CallState iconModel) {
        this.iconModel = iconModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBadgeModel( ActionHandler params) {
        this.badgeModel = params;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                ActionHandler badgeModel = this.badgeModel;
                if (badgeModel != null) {
                    badgeModel.onPlayClick();
                }
                break;
            }
            case 2: {
                CallState iconModel = this.iconModel;
                if (iconModel != null) {
                    iconModel.onOptionClick();
                }
                break;
            }
            case 3: {
                ActionHandler badgeModel = this.badgeModel;
                if (badgeModel != null) {
                    badgeModel.onDeleteClick();
                }
                break;
            }
            case 4: {
                ActionHandler badgeModel = this.badgeModel;
                if (badgeModel != null) {
                    badgeModel.onMoreClick();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step. A change that arrives after this
        // point sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean optionEnabled = false;
        int moreVisibility = 0;
        boolean optionSelected = false;
        java.lang.String optionDescription = null;
        CallState iconModel = this.iconModel;
        androidx.lifecycle.LiveData optionEnabledData = null;
        androidx.lifecycle.LiveData optionSelectedData = null;
        androidx.lifecycle.LiveData deleteSelectedData = null;
        androidx.lifecycle.LiveData moreVisibleData = null;
        java.lang.Boolean optionEnabledValue = null;
        java.lang.Boolean optionSelectedValue = null;
        java.lang.Boolean deleteSelectedValue = null;
        java.lang.Boolean moreVisibleValue = null;
        ActionHandler badgeModel = this.badgeModel;
        boolean deleteSelected = false;
        boolean moreVisible = false;
        java.lang.String deleteDescription = null;
        // 0x5a is the union of every bit that concerns iconModel: its own bit 0x10, its LiveData
        // bits 0x2 and 0x8, and the full-rebind bit 0x40.
        if ((dirtyFlags & 0x5aL) != 0) {
            // 0x52 means optionEnabled is recomputed when the model changes, when its
            // optionEnabled LiveData changes, or on a full rebind. With a null model, id 1 is
            // registered with null and the value stays false.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (iconModel != null) {
                        optionEnabledData = iconModel.getOptionEnabled();
                    }
                    this.updateLiveDataRegistration(1, optionEnabledData);

                if (optionEnabledData != null) {
                    optionEnabledValue = (java.lang.Boolean) optionEnabledData.getValue();
                }


                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                // leaves the option icon disabled.
                optionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(optionEnabledValue);
            }
            // 0x58 recomputes the option's selected state and description on the same terms, using
            // LiveData id 3.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (iconModel != null) {
                        optionSelectedData = iconModel.getOptionSelected();
                    }
                    this.updateLiveDataRegistration(3, optionSelectedData);

                if (optionSelectedData != null) {
                    optionSelectedValue = (java.lang.Boolean) optionSelectedData.getValue();
                }


                optionSelected = androidx.databinding.ViewDataBinding.safeUnbox(optionSelectedValue);
            if((dirtyFlags & 0x58L) != 0) {
                if(optionSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // Example: optionSelected true picks optionSelectedDescription, and false or null
                // picks optionDescription. The string is loaded through the second icon's
                // resources.
                optionDescription = this.secondIcon.getResources().getString(((optionSelected) ? (ResourceIds2.optionSelectedDescription) : (ResourceIds2.optionDescription)));
            }
        }
        // 0x65 covers the badgeModel bit 0x20, its LiveData bits 0x1 and 0x4, and the full-rebind
        // bit 0x40.
        if ((dirtyFlags & 0x65L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                    if (badgeModel != null) {
                        deleteSelectedData = badgeModel.getDeleteSelected();
                    }
                    this.updateLiveDataRegistration(0, deleteSelectedData);

                if (deleteSelectedData != null) {
                    deleteSelectedValue = (java.lang.Boolean) deleteSelectedData.getValue();
                }


                // A null value maps to false, so the delete icon shows as not selected and uses
                // the plain deleteDescription.
                deleteSelected = androidx.databinding.ViewDataBinding.safeUnbox(deleteSelectedValue);
            if((dirtyFlags & 0x61L) != 0) {
                if(deleteSelected) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                if (deleteSelected) {
                        deleteDescription = this.fourthIcon.getResources().getString(ResourceIds2.deleteSelectedDescription);
                } else {
                        deleteDescription = this.fourthIcon.getResources().getString(ResourceIds2.deleteDescription);
                }
            }
            // moreVisible follows the same steps using LiveData id 2 and bit 0x4.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (badgeModel != null) {
                        moreVisibleData = badgeModel.getMoreVisible();
                    }
                    this.updateLiveDataRegistration(2, moreVisibleData);

                if (moreVisibleData != null) {
                    moreVisibleValue = (java.lang.Boolean) moreVisibleData.getValue();
                }


                moreVisible = androidx.databinding.ViewDataBinding.safeUnbox(moreVisibleValue);
            if((dirtyFlags & 0x64L) != 0) {
                if(moreVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // 0 is View.VISIBLE and 8 is View.GONE, so a false or null value removes the third
                // icon from the layout.
                moreVisibility = ((moreVisible) ? (0) : (8));
            }
        }
        // Listeners are set only on a full rebind because they are final fields fixed at
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstIcon.setOnClickListener(this.playClickListener);
            this.secondIcon.setOnClickListener(this.optionClickListener);
            this.thirdIcon.setOnClickListener(this.moreClickListener);
            this.fourthIcon.setOnClickListener(this.deleteClickListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // content descriptions need API level 4
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.secondIcon.setContentDescription(optionDescription);
            }
            this.secondIcon.setSelected(optionSelected);
        }
        // The enabled state has its own mask 0x52, so a change to optionSelected alone does not
        // reapply it.
        if ((dirtyFlags & 0x52L) != 0) {
            this.secondIcon.setEnabled(optionEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.thirdIcon.setVisibility(moreVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.fourthIcon.setContentDescription(deleteDescription);
            }
            this.fourthIcon.setSelected(deleteSelected);
        }
    }
    /**
     * The 4 passed to the superclass is the number of local fields, matching LiveData ids 0 to 3.
     * bindings[0] is the root layout; indices 1, 2, 4 and 3 are handed to the base class in that
     * order.
     */
    private ChoiceRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears the tag each view carried from the layout once the views have been found.
        this.firstIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        // setRootTag associates this binding with the root view.
        setRootTag(root);
        // Each source id here is the case in onClick that the listener's clicks reach.
        this.optionClickListener = new callback.ClickHandler(this, 2);
        this.moreClickListener = new callback.ClickHandler(this, 4);
        this.playClickListener = new callback.ClickHandler(this, 1);
        this.deleteClickListener = new callback.ClickHandler(this, 3);
        // Called last, after every listener field is assigned, so the first executeBindings can
        // attach all four listeners.
        invalidateAll();
    }
}
