/*
 * Binds a call-controls layout. Three radio buttons pick the call layout mode, an avatar and a
 * footer image take clicks, a video view gets a top margin, and an included dialog-info binding
 * gets a title and a click listener. Setters and LiveData change callbacks only set bits in
 * dirtyFlags and ask for a rebind. executeBindings later snapshots those bits and updates just the
 * views whose inputs changed. Clicks on the buttons and the footer go through ClickHandler ids 1
 * to 4 back into onClick, which forwards them to the current models.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.ActionHandler;
import model.CallLayoutViewModel;
import app.adapters.BindingAdapters;
import call.LayoutMode;
import app.resources.DimenIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.resources.StringIds;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import java.util.List;

/**
 * Implements ClickCallback so the four ClickHandler listeners created in the constructor can route
 * their ids back to onClick.
 */
public class VoipControlsBindingImpl extends VideoCallViewBinding implements callback.ClickHandler.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine views are mapped in total; root index 0 includes the voip_dialog_info layout, whose
        // binding lands at index 7 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"voip_dialog_info"},
                new int[]{7}, new int[]{ResourceIdsMain.voipDialogInfo});
        sViewsWithIds = new SparseIntArray();
        // The dialog container has an id but no binding expression, so it is listed here to be
        // found at index 8.
        sViewsWithIds.put(ResourceIds.dialogContainer, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout6;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final RadioButton gridButton;
    @NonNull
    private final RadioButton activeSpeakerButton;
    @NonNull
    private final RadioButton audioOnlyButton;
    // listeners
    @Nullable
    private final View.OnClickListener footerClickListener;
    @Nullable
    private final View.OnClickListener activeSpeakerClickListener;
    @Nullable
    private final View.OnClickListener audioOnlyClickListener;
    @Nullable
    private final View.OnClickListener gridClickListener;

    /**
     * Bit set of pending updates. Bits 0x1 to 0x10 mark changes in observed slots 0 to 4: mute,
     * secondary-UI visibility, participants, the included dialog binding and layout mode. 0x20
     * marks a new second model, 0x40 the second click handler, 0x80 the first click handler, 0x100
     * the third model and 0x200 a full rebind. The -1 start sets every bit, and the constructor's
     * invalidateAll then replaces it with 0x200.
     */
    private long dirtyFlags = -1;

    public VoipControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a nine-slot array using the include and
        // id tables above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VoipControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding registers, matching localFieldId 0 to 4
        // in onFieldChange; slots 5 to 8 become the video view, image view, included binding and
        // container.
        super(bindingComponent, root, 5
                , (RoundCornersTextureView) bindings[5]
                , (ImageView) bindings[6]
                , (ActionBaseBinding) bindings[7]
                , (ConstraintLayout) bindings[8]
        );
        // Clearing the tags removes the markers mapBindings used to find each view.
        this.videoView.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.gridButton = (RadioButton) bindings[2];
        this.gridButton.setTag(null);
        this.activeSpeakerButton = (RadioButton) bindings[3];
        this.activeSpeakerButton.setTag(null);
        this.audioOnlyButton = (RadioButton) bindings[4];
        this.audioOnlyButton.setTag(null);
        this.imageView.setTag(null);
        // Registers the included binding as a child so its rebinds follow this one.
        setContainedBinding(this.rendererItem);
        setRootTag(root);
        // listeners
        this.footerClickListener = new callback.ClickHandler(this, 4);
        this.activeSpeakerClickListener = new callback.ClickHandler(this, 2);
        this.audioOnlyClickListener = new callback.ClickHandler(this, 3);
        this.gridClickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding also counts, since executeBindings runs it at
        // the end of this pass.
        if (this.rendererItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is in each mask executeBindings tests apart from the
            // derived 0x2000 bit, so this one bit re-runs the whole pass.
            dirtyFlags = 512L;
        }
        this.rendererItem.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
        // mute, 1 secondary-UI visibility, 2 participants, 4 layout mode), while slot 3 is the
        // included dialog binding. A true return means this binding became dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeDialogState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSpeakerState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeMuteState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeDialogInfo((ActionBaseBinding) object, fieldId);
            case 4 :
                return onChangeCallState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialogState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        // fieldId 0 means the observed object itself changed; any other property id is ignored,
        // here and in the handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeakerState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMuteState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDialogInfo(ActionBaseBinding dialogInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallState(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.rendererItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variableId values are the same ids the setters pass to notifyPropertyChanged; false
        // tells the caller this binding has no variable with that id.
        boolean variableSet = true;
        if (33 == variableId) {
            setSecondModel((CallLayoutViewModel) variable);
        }
        else if (53 == variableId) {
            setSecondClickHandler((View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setFirstClickHandler((View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setThirdModel((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFirstClickHandler(@Nullable View.OnClickListener firstClickHandler) {
        // Each setter stores the value, marks its own bit, notifies observers with its variable id
        // and schedules a rebind. The views themselves change only in executeBindings.
        this.firstClickListener = firstClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSecondModel(@Nullable CallLayoutViewModel secondModel) {
        this.secondModel = secondModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setThirdModel(@Nullable ActionHandler thirdModel) {
        this.thirdModel = thirdModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setSecondClickHandler(@Nullable View.OnClickListener secondClickHandler) {
        this.secondClickListener = secondClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for the
        // next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallLayoutViewModel secondModel = this.secondModel;
        LayoutMode layoutMode = null;
        View.OnClickListener secondClickHandler = this.secondClickListener;
        boolean secondaryUIVisible = false;
        boolean layoutModeEqualsAudio = false;
        boolean layoutModeEqualsActive = false;
        View.OnClickListener firstClickHandler = this.firstClickListener;
        int participantLimit = 0;
        ActionHandler thirdModel = this.thirdModel;
        boolean layoutModeEqualsGrid = false;
        List<?> list = null;
        boolean gridEnabled = false;
        boolean footerVisible = false;
        int footerVisibility = 0;
        androidx.lifecycle.LiveData<?> participantsLiveData = null;
        androidx.lifecycle.LiveData<?> layoutModeLiveData = null;
        androidx.lifecycle.LiveData<?> secondaryUIVisibleLiveData = null;
        androidx.lifecycle.LiveData<?> muteLiveData = null;

        // 0x234 covers a full rebind, a new second model, and changes to its layout-mode or
        // participants LiveData.
        if ((dirtyFlags & 0x234L) != 0) {

            if ((dirtyFlags & 0x224L) != 0) {

                if (secondModel != null) {
                    // read secondModel.participants
                    participantsLiveData = secondModel.getParticipants();
                    // read secondModel.participantLimit
                    participantLimit = secondModel.getParticipantLimit();
                }
                // Re-registers slot 2 on whichever LiveData was just read, so a later participants
                // change sets bit 0x4.
                updateLiveDataRegistration(2, participantsLiveData);

                if (participantsLiveData != null) {
                    // read secondModel.participants.getValue()
                    list = (List<?>) participantsLiveData.getValue();
                }

                // the grid layout is disabled while there are more participants than the limit
                boolean overParticipantLimit = (list != null ? list.size() : 0) > participantLimit;
                // 0x4000 and 0x8000 only record in the local copy which branch was taken.
                if ((dirtyFlags & 0x224L) != 0) {
                    if (overParticipantLimit) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // Example: with a limit of 4 and 5 participants, 5 > 4, so gridEnabled becomes
                // false. A null model or list counts as 0 participants, which keeps the grid
                // enabled whenever the limit is 0 or more.
                gridEnabled = !(overParticipantLimit);
            }
            if ((dirtyFlags & 0x230L) != 0) {

                if (secondModel != null) {
                    // read secondModel.layoutMode
                    layoutModeLiveData = secondModel.getLayoutMode();
                }
                // Slot 4 tracks the layout-mode LiveData so a mode change sets bit 0x10.
                updateLiveDataRegistration(4, layoutModeLiveData);

                // If the model or its LiveData is null, layoutMode stays null and all three
                // equality flags below are false, leaving every radio button unchecked.
                if (layoutModeLiveData != null) {
                    // read secondModel.layoutMode.getValue()
                    layoutMode = (LayoutMode) layoutModeLiveData.getValue();
                }

                // read secondModel.layoutMode.getValue() == LayoutMode.AUDIO_ONLY
                layoutModeEqualsAudio = (layoutMode) == (LayoutMode.AUDIO_ONLY);
                // read secondModel.layoutMode.getValue() == LayoutMode.ACTIVE_SPEAKER
                layoutModeEqualsActive = (layoutMode) == (LayoutMode.ACTIVE_SPEAKER);
                // read secondModel.layoutMode.getValue() == LayoutMode.GRID
                layoutModeEqualsGrid = (layoutMode) == (LayoutMode.GRID);
            }
        }

        // 0x303 covers a full rebind, a new third model, and changes to its secondary-UI or mute
        // LiveData.
        if ((dirtyFlags & 0x303L) != 0) {
            if (thirdModel != null) {
                // read thirdModel.getSecondaryUIVisible()
                secondaryUIVisibleLiveData = thirdModel.getSecondaryUIVisible();
            }
            updateLiveDataRegistration(1, secondaryUIVisibleLiveData);
            // read androidx.databinding.ViewDataBinding.safeUnbox(thirdModel.getSecondaryUIVisible().getValue())
            secondaryUIVisible = androidx.databinding.ViewDataBinding.safeUnbox(secondaryUIVisibleLiveData != null ? (Boolean) secondaryUIVisibleLiveData.getValue() : null);
            // safeUnbox turns a null value into false. Bit 0x2000 is set only when the secondary
            // UI is visible and gates the mute read below; 0x1000 just records the other branch.
            if ((dirtyFlags & 0x303L) != 0) {
                if (secondaryUIVisible) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // The mute LiveData is read and observed only while the secondary UI is visible; otherwise
        // footerVisible stays false.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (thirdModel != null) {
                // read thirdModel.getMuteLive()
                muteLiveData = thirdModel.getMuteLive();
            }
            updateLiveDataRegistration(0, muteLiveData);
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(thirdModel.getMuteLive().getValue()))
            footerVisible = !androidx.databinding.ViewDataBinding.safeUnbox(muteLiveData != null ? (Boolean) muteLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            // shown only while the secondary UI is visible and not muted
            if (!secondaryUIVisible) {
                footerVisible = false;
            }
            if ((dirtyFlags & 0x303L) != 0) {
                if (footerVisible) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: if the secondary UI is visible and the mute LiveData holds null, null
            // unboxes to false, so footerVisible is true and the image shows. A mute value of true
            // gives GONE, and so does a hidden secondary UI whatever the mute value.
            footerVisibility = ((footerVisible) ? View.VISIBLE : View.GONE);
        }
        // Runs only on a full rebind, for values that never change: the fixed margin, the
        // constructor's four click handlers and the localized dialog title.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setTopMargin(this.videoView, this.videoView.getResources().getDimension(DimenIds.videoTopMargin));
            this.gridButton.setOnClickListener(this.gridClickListener);
            this.activeSpeakerButton.setOnClickListener(this.activeSpeakerClickListener);
            this.audioOnlyButton.setOnClickListener(this.audioOnlyClickListener);
            this.imageView.setOnClickListener(this.footerClickListener);
            this.rendererItem.setTitle(getRoot().getResources().getString(StringIds.dialogInfoTitle));
        }
        // 0x280 is a full rebind or a new first click handler.
        if ((dirtyFlags & 0x280L) != 0) {
            this.avatarImage.setOnClickListener(firstClickHandler);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            app.bindingadapters.CheckedBindingAdapter.setChecked(this.gridButton, layoutModeEqualsGrid);
            app.bindingadapters.CheckedBindingAdapter.setChecked(this.activeSpeakerButton, layoutModeEqualsActive);
            app.bindingadapters.CheckedBindingAdapter.setChecked(this.audioOnlyButton, layoutModeEqualsAudio);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            this.gridButton.setEnabled(gridEnabled);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            this.imageView.setVisibility(footerVisibility);
        }
        // 0x240 is a full rebind or a new second click handler, which is passed on to the included
        // binding.
        if ((dirtyFlags & 0x240L) != 0) {
            this.rendererItem.setClickListener(secondClickHandler);
        }
        // Runs the included binding's own pending updates after this pass has set its title and
        // listener.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.rendererItem);
    }

    // callbacks
    @Override
    public final void onClick(int callbackArg_1, android.view.View callbackArg_0) {
        // localize variables
        CallLayoutViewModel secondModel = this.secondModel;
        // secondModel != null
        boolean secondModelJavaLangObjectNull = false;
        ActionHandler thirdModel = this.thirdModel;
        // thirdModel != null
        boolean thirdModelJavaLangObjectNull = false;



        // callbackArg_1 is the id given to each ClickHandler in the constructor; a null model
        // turns the click into a no-op.
        switch(callbackArg_1) {
            case 1: {

                secondModelJavaLangObjectNull = (secondModel) != (null);
                if (secondModelJavaLangObjectNull) {



                    secondModel.setLayoutMode(call.LayoutMode.GRID, false);
                }
                break;
            }
            case 2: {

                secondModelJavaLangObjectNull = (secondModel) != (null);
                if (secondModelJavaLangObjectNull) {



                    secondModel.setLayoutMode(call.LayoutMode.ACTIVE_SPEAKER, false);
                }
                break;
            }
            case 3: {

                secondModelJavaLangObjectNull = (secondModel) != (null);
                if (secondModelJavaLangObjectNull) {



                    secondModel.setLayoutMode(call.LayoutMode.AUDIO_ONLY, false);
                }
                break;
            }
            case 4: {

                thirdModelJavaLangObjectNull = (thirdModel) != (null);
                if (thirdModelJavaLangObjectNull) {



                    // Footer image clicks go to the third model rather than the layout model.
                    thirdModel.onFooterClick();
                }
                break;
            }
        }
    }
}
