/*
 * Binds a call screen's views to LiveData taken from a CallViewModel and an ActionHandler, plus an
 * Integer used as the root's visibility. Each observed LiveData and each set variable marks its
 * own bit in dirtyFlags. onFieldChange routes observer callbacks by slot id to the small per-slot
 * methods that set those bits. executeBindings takes and clears the bits, recomputes only the
 * values whose bits are set and writes them to the views, then runs the included overlay binding.
 * Clicks go through ClickHandler ids back to onClick, which forwards them to the current view
 * models.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import app.resources.DimenIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.bindingadapters.TextBindingAdapter;
import app.bindingadapters.ViewAdapter;
import app.model.ActionHandler;
import app.model.CallViewModel;

import com.daldefen.videochat.activities.voip.views.GridBoxLayout;

import java.util.List;

/**
 * Generated-style data binding for the call grid layout; view fields such as rootLayout, divider
 * and includedPanel, and the variables callSession, callState and layoutMode, are inherited from
 * CallGridBinding.
 */
public class VoipCallBinding2 extends CallGridBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Eleven binding slots, one per view in the layout; the included "voip_remote_recording"
        // layout under the root (slot 0) lands in slot 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0, new String[]{"voip_remote_recording"}, new int[]{7}, new int[]{ResourceIdsMain.voipRemoteRecording});
        // Views that have ids but no bindings still get slots, so the two guidelines and the timer
        // can be handed to the superclass constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.guidelineEnd, 8);
        viewsWithIds.put(ResourceIds.guidelineStart, 9);
        viewsWithIds.put(ResourceIds.callTimer, 10);
    }

    /**
     * Click listeners built once in the constructor; the number passed to each ClickHandler is the
     * sourceId that onClick later receives.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit set of pending work: bits 0 to 9 match LiveData or included-binding slots, 1024, 2048
     * and 4096 match the three variables, 8192 forces a full rebind, and higher bits are scratch
     * flags used only inside executeBindings.
     */
    private long dirtyFlags;

    /**
     * mapBindings fills an array of 11 entries whose indexes match the casts in the private
     * constructor.
     */
    public VoipCallBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private VoipCallBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 10 passed to super is the number of observable local fields, slots 0 through 9, that
        // onFieldChange dispatches.
        super(bindingComponent, view, 10, (Chronometer) bindings[10], (ConstraintLayout) bindings[0], (GridBoxLayout) bindings[6], (Group) bindings[2], (Guideline) bindings[9], (Guideline) bindings[8], (TextView) bindings[3], (OverlayItemBinding) bindings[7], (ImageView) bindings[5], (ImageView) bindings[4], (View) bindings[1]);
        // Set to all ones until invalidateAll below narrows it to the full-rebind bit.
        dirtyFlags = -1;
        // Clearing the tags set by mapBindings stops these views from being looked up again as
        // binding targets.
        rootLayout.setTag(null);
        participantGrid.setTag(null);
        controlsGroup.setTag(null);
        nameText.setTag(null);
        // Makes the overlay binding a child of this one, so it shares lifecycle handling and its
        // changes can reach onFieldChange as slot 7.
        setContainedBinding(includedPanel);
        muteIcon.setTag(null);
        videoIcon.setTag(null);
        divider.setTag(null);
        setRootTag(view);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Schedules the first full bind; until it runs, no click listener is attached to any view.
        invalidateAll();
    }

    /**
     * Each onChange method below has the same shape: a callback whose fieldId is not 0 (a single
     * property rather than the whole object) is ignored, otherwise the slot's bit is set under the
     * lock and true tells the framework a rebind is needed.
     */
    private boolean onChangeViewModelBit6(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64;
            return true;
        }
    }

    private boolean onChangeViewModelBit2(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
            return true;
        }
    }

    private boolean onChangeViewModelBit1(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
            return true;
        }
    }

    private boolean onChangeViewModelBit8(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 256;
            return true;
        }
    }

    private boolean onChangeViewModelBit4(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16;
            return true;
        }
    }

    private boolean onChangeViewModelBit9(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 512;
            return true;
        }
    }

    private boolean onChangeViewModelBit3(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
            return true;
        }
    }

    private boolean onChangeViewModelBit5(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32;
            return true;
        }
    }

    private boolean onChangeViewModelBit0(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
            return true;
        }
    }

    private boolean onChangeIncludedBit7(OverlayItemBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 128;
            return true;
        }
    }

    /**
     * The lock covers only this binding's flags; the child binding is asked afterwards, outside
     * the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: every section of executeBindings keyed on a
            // variable or LiveData bit also tests 0x2000, so this one bit recomputes everything
            // and also runs the one-time listener setup.
            dirtyFlags = 8192;
        }
        includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The slot numbers must match the first argument of each updateLiveDataRegistration call
        // in executeBindings; for example slot 9 is the title LiveData, whose bit 512 gates the
        // nameText text update.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBit0((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 1:
                return onChangeViewModelBit1((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 2:
                return onChangeViewModelBit2((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 3:
                return onChangeViewModelBit3((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 4:
                return onChangeViewModelBit4((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 5:
                return onChangeViewModelBit5((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 6:
                return onChangeViewModelBit6((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 7:
                return onChangeIncludedBit7((OverlayItemBinding) obj, fieldId);
            case 8:
                return onChangeViewModelBit8((androidx.lifecycle.MutableLiveData) obj, fieldId);
            case 9:
                return onChangeViewModelBit9((androidx.lifecycle.MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (33 == variableId) {
            setViewModel((CallViewModel) variable);
        } else if (89 == variableId) {
            setTime((Integer) variable);
        } else if (36 != variableId) {
            return false;
        } else {
            setRecordingViewModel((ActionHandler) variable);
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        ActionHandler actionsControlViewModel;
        if (sourceId == 1) {
            CallViewModel viewModel = callSession;
            if (viewModel != null) {
                viewModel.onVideoClick();
            }
        } else if (sourceId == 2) {
            CallViewModel viewModel2 = callSession;
            if (viewModel2 != null) {
                viewModel2.onMuteClick();
            }
        } else if (sourceId == 3 && (actionsControlViewModel = callState) != null) {
            actionsControlViewModel.onGridClick();
        }
    }

    /**
     * Sets bit 1024, which appears in every session-derived mask (such as 0x2402 for video
     * selection), so swapping the view model re-reads and re-registers all of its LiveData.
     */
    public void setViewModel(@Nullable CallViewModel callSession) {
        this.callSession = callSession;
        synchronized (this) {
            dirtyFlags |= 1024;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setRecordingViewModel(@Nullable ActionHandler callState) {
        this.callState = callState;
        synchronized (this) {
            dirtyFlags |= 4096;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * The value is later unboxed and passed straight to rootLayout.setVisibility; null unboxes to
     * 0, which leaves the root visible.
     */
    public void setTime(@Nullable Integer layoutMode) {
        this.layoutMode = layoutMode;
        synchronized (this) {
            dirtyFlags |= 2048;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are read and cleared together so a change that arrives during binding sets a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CallViewModel currentSession = callSession;
        Integer mode = layoutMode;
        ActionHandler controlsVM = callState;
        List participantList;
        Boolean controlsVisibleValue;
        boolean muteSelected;
        String titleText;
        int panelVisibility;
        boolean videoSelected;
        boolean videoEnabled;
        androidx.lifecycle.LiveData controlsVisibleData;
        // 0x2756 is the union of the session-related masks below, so the whole block is skipped
        // when no session value changed.
        if ((0x2756L & flags) != 0L) {
            if ((flags & 0x2402L) != 0L) {
                androidx.lifecycle.LiveData videoSelectedData = currentSession != null ? currentSession.getVideoSelected() : null;
                // Moves the observer on slot 1 to this LiveData; a null argument leaves slot 1
                // without a source, and later changes arrive through onFieldChange with id 1.
                updateLiveDataRegistration(1, videoSelectedData);
                videoSelected = ViewDataBinding.safeUnbox(videoSelectedData != null ? (Boolean) videoSelectedData.getValue() : null);
            } else {
                videoSelected = false;
            }
            if ((flags & 0x2404L) != 0L) {
                androidx.lifecycle.LiveData participantData = currentSession != null ? currentSession.getParticipants() : null;
                updateLiveDataRegistration(2, participantData);
                if (participantData != null) {
                    participantList = (List) participantData.getValue();
                } else {
                    participantList = null;
                }
            } else {
                participantList = null;
            }
            if ((flags & 0x2410L) != 0L) {
                controlsVisibleData = currentSession != null ? currentSession.getControlsVisible() : null;
                updateLiveDataRegistration(4, controlsVisibleData);
                if (controlsVisibleData != null) {
                    controlsVisibleValue = (Boolean) controlsVisibleData.getValue();
                } else {
                    controlsVisibleValue = null;
                }
                // safeUnbox turns a missing value into false, so with no session the overlay panel
                // gets 8 (GONE) rather than 0 (VISIBLE).
                boolean visible = ViewDataBinding.safeUnbox(controlsVisibleValue);
                if ((flags & 0x10000L) != 0L) {
                    flags = visible ? flags | 0x2000000L : flags | 0x1000000L;
                }
                if ((flags & 0x2410L) != 0L) {
                    flags = visible ? flags | 0x20000000L : flags | 0x10000000L;
                }
                panelVisibility = visible ? 0 : 8;
            } else {
                controlsVisibleData = null;
                controlsVisibleValue = null;
                panelVisibility = 0;
            }
            if ((flags & 0x2440L) != 0L) {
                androidx.lifecycle.LiveData videoLockedData = currentSession != null ? currentSession.getVideoLocked() : null;
                updateLiveDataRegistration(6, videoLockedData);
                // The icon is enabled when video is not locked; with no session the value is null,
                // unboxes to false, is negated and gives true, so the icon stays enabled.
                videoEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(videoLockedData != null ? (Boolean) videoLockedData.getValue() : null));
            } else {
                videoEnabled = false;
            }
            if ((flags & 0x2500L) != 0L) {
                androidx.lifecycle.LiveData muted = currentSession != null ? currentSession.getMuteSelected() : null;
                updateLiveDataRegistration(8, muted);
                muteSelected = ViewDataBinding.safeUnbox(muted != null ? (Boolean) muted.getValue() : null);
            } else {
                muteSelected = false;
            }
            if ((flags & 0x2600L) != 0L) {
                androidx.lifecycle.LiveData titleLabel = currentSession != null ? currentSession.getTitle() : null;
                updateLiveDataRegistration(9, titleLabel);
                if (titleLabel != null) {
                    titleText = (String) titleLabel.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
        } else {
            videoSelected = false;
            titleText = null;
            participantList = null;
            controlsVisibleData = null;
            videoEnabled = false;
            muteSelected = false;
            panelVisibility = 0;
            controlsVisibleValue = null;
        }
        // Only recomputed when layoutMode (2048) or a full rebind (8192) is pending; otherwise 0
        // is computed but not written, because the write below tests the same mask.
        int rootVisibility = (flags & 0x2800L) != 0L ? ViewDataBinding.safeUnbox(mode) : 0;
        float defaultDimension = 0.0F;
        androidx.lifecycle.LiveData compactData;
        Boolean compactValue;
        boolean controlsHidden;
        float nameDimension;
        boolean compact;
        // 0x3439 covers the ActionHandler variable (4096), the session variable (1024) and slots
        // 0, 3, 4 and 5, every input to the hide and compact logic that follows.
        if ((flags & 0x3439L) != 0L) {
            long compactDirty = flags & 0x3008L;
            if (compactDirty != 0L) {
                compactData = controlsVM != null ? controlsVM.getCompactLayout() : null;
                updateLiveDataRegistration(3, compactData);
                if (compactData != null) {
                    compactValue = (Boolean) compactData.getValue();
                } else {
                    compactValue = null;
                }
                compact = ViewDataBinding.safeUnbox(compactValue);
                if (compactDirty != 0L) {
                    flags |= compact ? 134217728L : 67108864L;
                }
                // nameText's spacing dimension follows the compact flag: compact selects
                // nameSpacingCompact, otherwise baseSpacing.
                nameDimension = nameText.getResources().getDimension(compact ? DimenIds.nameSpacingCompact : DimenIds.baseSpacing);
            } else {
                nameDimension = 0.0F;
                compactValue = null;
                compact = false;
                compactData = null;
            }
            androidx.lifecycle.LiveData controlsHiddenData = controlsVM != null ? controlsVM.getControlsHidden() : null;
            updateLiveDataRegistration(5, controlsHiddenData);
            controlsHidden = ViewDataBinding.safeUnbox(controlsHiddenData != null ? (Boolean) controlsHiddenData.getValue() : null);
            if ((flags & 0x3439L) != 0L) {
                // Marks which branch was taken: 0x40000000 means controls are not hidden, and only
                // then is the overlay LiveData below read, so the result is controlsHidden OR
                // overlayShown without observing the overlay needlessly.
                flags |= controlsHidden ? 2147483648L : 1073741824L;
            }
        } else {
            nameDimension = 0.0F;
            controlsHidden = false;
            compact = false;
            compactData = null;
            compactValue = null;
        }
        boolean hideControls;
        if ((flags & 0x40000000L) != 0L) {
            androidx.lifecycle.LiveData overlayData = controlsVM != null ? controlsVM.getOverlayShown() : null;
            updateLiveDataRegistration(0, overlayData);
            hideControls = ViewDataBinding.safeUnbox(overlayData != null ? (Boolean) overlayData.getValue() : null);
        } else {
            hideControls = false;
        }
        float rootMargin;
        float rootPadding;
        int controlsVisibility;
        if ((flags & 0x3439L) != 0L) {
            // Completes the OR: when controlsHidden is true, hideControls is true without reading
            // the overlay.
            if (controlsHidden) {
                hideControls = true;
            }
            if ((flags & 0x3021L) != 0L) {
                flags |= hideControls ? 8945664L : 4472832L;
            }
            if ((flags & 0x3439L) != 0L) {
                flags |= hideControls ? 2097152L : 1048576L;
            }
            if ((flags & 0x3021L) != 0L) {
                // With controls hidden, margin and padding both use baseSpacing and the controls
                // group becomes GONE; otherwise the default root margin and padding apply and the
                // group stays visible.
                rootMargin = rootLayout.getResources().getDimension(hideControls ? DimenIds.baseSpacing : DimenIds.rootMarginDefault);
                if (hideControls) {
                    rootPadding = rootLayout.getResources().getDimension(DimenIds.baseSpacing);
                } else {
                    rootPadding = rootLayout.getResources().getDimension(DimenIds.rootPaddingDefault);
                }
                controlsVisibility = hideControls ? 8 : 0;
            } else {
                rootPadding = 0.0F;
                rootMargin = 0.0F;
                controlsVisibility = 0;
            }
        } else {
            rootPadding = 0.0F;
            rootMargin = 0.0F;
            controlsVisibility = 0;
            hideControls = false;
        }
        // Bit 0x100000 is set just above only when hideControls is false, so the compact LiveData
        // is read here only in that case; with no ActionHandler it falls back to the earlier
        // LiveData and value.
        if ((flags & 0x100000L) != 0L) {
            androidx.lifecycle.LiveData compactData2 = controlsVM != null ? controlsVM.getCompactLayout() : compactData;
            updateLiveDataRegistration(3, compactData2);
            compact = ViewDataBinding.safeUnbox(compactData2 != null ? (Boolean) compactData2.getValue() : compactValue);
            if ((flags & 0x3008L) != 0L) {
                flags |= compact ? 134217728L : 67108864L;
            }
        }
        long largeDirty = flags & 0x3439L;
        if (largeDirty != 0L) {
            // Makes compact equal to hideControls OR compactLayout; for example hidden controls
            // with compactLayout false still give compact true.
            if (hideControls) {
                compact = true;
            }
            if (largeDirty != 0L) {
                // 0x10000 marks the not-compact case, the only case in which the divider size
                // depends on controls visibility.
                flags |= compact ? 0x20000L : 0x10000L;
            }
        } else {
            compact = false;
        }
        long dividerDirty = flags & 0x10000L;
        float dividerDimension;
        if (dividerDirty != 0L) {
            // With no session this keeps the LiveData found in the first block, which is null in
            // that case, so controlsShown falls back to the earlier unboxed value.
            if (currentSession != null) {
                controlsVisibleData = currentSession.getControlsVisible();
            }
            updateLiveDataRegistration(4, controlsVisibleData);
            boolean controlsShown = ViewDataBinding.safeUnbox(controlsVisibleData != null ? (Boolean) controlsVisibleData.getValue() : controlsVisibleValue);
            if (dividerDirty != 0L) {
                flags = controlsShown ? flags | 0x2000000L : flags | 0x1000000L;
            }
            if ((flags & 0x2410L) != 0L) {
                flags = controlsShown ? flags | 0x20000000L : flags | 0x10000000L;
            }
            Resources dividerResources;
            int dimenId;
            if (controlsShown) {
                dividerResources = divider.getResources();
                dimenId = DimenIds.dividerSizeShown;
            } else {
                dividerResources = divider.getResources();
                dimenId = DimenIds.dividerSizeHidden;
            }
            dividerDimension = dividerResources.getDimension(dimenId);
        } else {
            dividerDimension = 0.0F;
        }
        long dividerSizeDirty = flags & 0x3439L;
        // Divider size is baseSpacing when compact, else the shown or hidden size picked above;
        // for example compact false with controls shown gives dividerSizeShown.
        float dividerSize = dividerSizeDirty != 0L ? compact ? divider.getResources().getDimension(DimenIds.baseSpacing) : dividerDimension : defaultDimension;
        if ((flags & 0x3021L) != 0L) {
            BindingAdapters.setMargin(this.rootLayout, rootMargin);
            ViewAdapter.setPadding(this.rootLayout, rootPadding);
            this.controlsGroup.setVisibility(controlsVisibility);
        }
        if ((flags & 0x2800L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        // Runs only on a full rebind: sets the root flag, centers the grid content and attaches
        // the three click listeners, which then stay attached for the life of the binding.
        if ((0x2000L & flags) != 0L) {
            BindingAdapters.setFlag(this.rootLayout, true);
            this.participantGrid.setCenterContent(true);
            this.participantGrid.setOnClickListener(this.mCallback3);
            this.muteIcon.setOnClickListener(this.mCallback2);
            this.videoIcon.setOnClickListener(this.mCallback1);
        }
        if ((flags & 0x2404L) != 0L) {
            // Rebuilds the grid's items from the participant list using the participant item
            // layout; with no session the list is null.
            BindingAdapters.bindListItems(this.participantGrid, participantList, ResourceIdsMain.participantItem);
        }
        if ((flags & 0x3008L) != 0L) {
            BindingAdapters.setDimension(this.nameText, nameDimension);
        }
        if ((0x2600L & flags) != 0L) {
            TextBindingAdapter.setText(this.nameText, titleText);
        }
        if ((flags & 0x2410L) != 0L) {
            this.includedPanel.getRoot().setVisibility(panelVisibility);
        }
        if ((0x2500L & flags) != 0L) {
            this.muteIcon.setSelected(muteSelected);
        }
        if ((0x2440L & flags) != 0L) {
            this.videoIcon.setEnabled(videoEnabled);
        }
        if ((flags & 0x2402L) != 0L) {
            this.videoIcon.setSelected(videoSelected);
        }
        if (dividerSizeDirty != 0L) {
            BindingAdapters.setDimension(this.divider, dividerSize);
        }
        // The included overlay binding runs its own pending updates after the parent's views are
        // set, including the visibility just applied to its root.
        ViewDataBinding.executeBindingsOn(this.includedPanel);
    }
}
