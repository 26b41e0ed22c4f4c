/*
 * Binds the call screen to two view models. A CallViewModel supplies the video, mute, lock, name,
 * participant and panel LiveData. An ActionHandler supplies the screen-sharing, local-video and
 * compact flags, which decide the margins, the controls group and the divider size. Setters and
 * LiveData callbacks only set bits in mDirtyFlags; executeBindings copies and clears them, reads
 * and re-registers just the LiveData whose bits are set, derives branch bits on its local copy,
 * then writes the affected views. An included overlay binding is kept in step: invalidation,
 * pending checks, the lifecycle owner and each binding pass are all forwarded to it. Clicks on the
 * grid, mute and video icons reach the matching view model through onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.model.ActionHandler;
import app.model.CallViewModel;

public class CallScreenBinding extends CallGridBinding implements ClickHandler.ClickCallback {

    /**
     * Slot 0, the root, includes one layout; its binding lands at index 7 of the mapped array and
     * is cast to OverlayItemBinding in the constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewIds;

    static {
        includedLayouts.setIncludes(0, new String[] {"voip_remote_recording"}, new int[] {7}, new int[] {LayoutIds.voip_remote_recording});
        // These three views are found by resource id rather than by tag and stored at indices 8, 9
        // and 10. They are also the only mapped views whose tags the constructor does not clear.
        viewIds = new SparseIntArray();
        viewIds.put(ResourceIds.top_guideline, 8);
        viewIds.put(ResourceIds.bottom_guideline, 9);
        viewIds.put(ResourceIds.call_chronometer, 10);
    }

    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;

    public CallScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has eleven slots, indices 0 to 10, one for each view or included binding
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }
    private CallScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of registration slots handled by onFieldChange, numbered 0 to 9.
        super(bindingComponent, root, 10
            , (android.widget.Chronometer) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.daldefen.videochat.activities.voip.views.GridBoxLayout) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (OverlayItemBinding) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.participantGrid.setTag(null);
        this.controlsGroup.setTag(null);
        this.nameText.setTag(null);
        // Registers the included overlay as a child binding of this one.
        setContainedBinding(this.includedPanel);
        this.muteIcon.setTag(null);
        this.videoIcon.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is part of every mask executeBindings tests, so this assignment forces a
                // full refresh and replaces any narrower pending bits.
                mDirtyFlags = 0x2000L;
        }
        // The included overlay is invalidated too, so both bindings refresh together.
        this.includedPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included overlay counts as pending here, because this binding's
        // executeBindings runs the overlay's bindings.
        if (this.includedPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map: 0 local video 0x1, 1 video on 0x2, 2 participants 0x4, 3 compact 0x8, 4
        // panel visible 0x10, 5 screen sharing 0x20, 6 video locked 0x40, 7 the overlay binding
        // 0x80, 8 mute 0x100, 9 name 0x200. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onPropertyChanged0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onPropertyChanged1((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onPropertyChanged2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onPropertyChanged3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onPropertyChanged4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onPropertyChanged5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onPropertyChanged6((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onPropertyChanged7((OverlayItemBinding) object, fieldId);
            case 8 :
                return onPropertyChanged8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onPropertyChanged9((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onPropertyChanged0(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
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
    private boolean onPropertyChanged3(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPropertyChanged4(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPropertyChanged5(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPropertyChanged6(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 receives the OverlayItemBinding itself rather than a LiveData, and fieldId 0 marks it
     * with bit 0x80.
     */
    private boolean onPropertyChanged7(OverlayItemBinding aBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPropertyChanged8(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPropertyChanged9(androidx.lifecycle.MutableLiveData ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the overlay's LiveData observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 33 takes the CallViewModel, 89 the Integer counter and 36 the ActionHandler. Any
        // other id returns false, and a value of the wrong type fails the cast.
        if (33 == variableId) {
            setCallState((CallViewModel) variable);
        }
        else if (89 == variableId) {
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
     * The CallViewModel goes into callSession and sets 0x400, which is part of every mask that
     * reads a call-session LiveData and of 0x3439.
     */
    public void setCallState(CallViewModel CallState) {
        this.callSession = CallState;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * The ActionHandler goes into callState and sets 0x1000, which is part of the masks that read
     * compact, screen-sharing and local-video state.
     */
    public void setViewModel(ActionHandler ViewModel) {
        this.callState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * The counter goes into layoutMode and sets 0x800, which only the root visibility mask 0x2800
     * tests.
     */
    public void setCounter(java.lang.Integer Counter) {
        this.layoutMode = Counter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means changes that arrive during the pass
        // set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CallViewModel callSession = this.callSession;
        java.lang.Integer Counter = this.layoutMode;
        ActionHandler viewModel = this.callState;
        java.util.List participantsValue = null;
        androidx.lifecycle.LiveData PanelVisible = null;
        java.lang.Boolean PanelVisibleGetValue = null;
        java.lang.String NameGetValue = null;
        boolean isVideoOnValue = false;
        boolean isMutedValue = false;
        boolean videoUnlockedValue = false;
        int overlayVisibility = 0;

        // 0x2756 gathers every bit that can change a view fed by the CallViewModel: the full
        // refresh, the new-session bit and the six session LiveData slots.
        if ((dirtyFlags & 0x2756L) != 0) {


            if ((dirtyFlags & 0x2402L) != 0) {
                    androidx.lifecycle.LiveData IsVideoOn = null;
                    if (callSession != null) {
                        // read callSession.IsVideoOn
                        IsVideoOn = callSession.isVideoOn();
                    }
                    updateLiveDataRegistration(1, IsVideoOn);

                // A null session, LiveData or value unboxes to false, so the video icon shows as
                // not selected.
                isVideoOnValue = androidx.databinding.ViewDataBinding.safeUnbox(IsVideoOn != null ? (java.lang.Boolean) IsVideoOn.getValue() : null);
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                    androidx.lifecycle.LiveData Participants = null;

                    if (callSession != null) {
                        // read callSession.Participants
                        Participants = callSession.getParticipants();
                    }
                    // participantsValue stays null when there is no session or no list, and that
                    // null is still passed to bindListItems.
                    updateLiveDataRegistration(2, Participants);
                    if (Participants != null) {
                        // read callSession.Participants.getValue()
                        participantsValue = (java.util.List) Participants.getValue();
                    }
            }
            if ((dirtyFlags & 0x2410L) != 0) {


                    if (callSession != null) {
                        // read callSession.PanelVisible
                        PanelVisible = callSession.isPanelVisible();
                    }
                    updateLiveDataRegistration(4, PanelVisible);
                    if (PanelVisible != null) {
                        // read callSession.PanelVisible.getValue()
                        PanelVisibleGetValue = (java.lang.Boolean) PanelVisible.getValue();
                    }

                boolean panelVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(PanelVisibleGetValue);
                if((dirtyFlags & 0x10000L) != 0) {
                    if(panelVisibleValue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x2410L) != 0) {
                    if(panelVisibleValue) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // The overlay's root is shown only when the panel-visible value is true; a null
                // value counts as false and hides it with GONE.
                overlayVisibility = panelVisibleValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x2440L) != 0) {
                    androidx.lifecycle.LiveData VideoLocked = null;

                    if (callSession != null) {
                        // read callSession.VideoLocked
                        VideoLocked = callSession.isVideoLocked();
                    }
                    updateLiveDataRegistration(6, VideoLocked);

                // The icon is enabled when the lock value is not true. A null session, LiveData or
                // value unboxes to false, so videoUnlockedValue becomes true and the icon stays
                // enabled.
                videoUnlockedValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(VideoLocked != null ? (java.lang.Boolean) VideoLocked.getValue() : null));
            }
            if ((dirtyFlags & 0x2500L) != 0) {
                    androidx.lifecycle.LiveData MuteState = null;

                    if (callSession != null) {
                        // read callSession.MuteState
                        MuteState = callSession.isMuted();
                    }
                    updateLiveDataRegistration(8, MuteState);

                isMutedValue = androidx.databinding.ViewDataBinding.safeUnbox(MuteState != null ? (java.lang.Boolean) MuteState.getValue() : null);
            }
            if ((dirtyFlags & 0x2600L) != 0) {
                    androidx.lifecycle.LiveData Name = null;

                    if (callSession != null) {
                        // read callSession.Name
                        Name = callSession.getName();
                    }
                    updateLiveDataRegistration(9, Name);
                    if (Name != null) {
                        // read callSession.Name.getValue()
                        NameGetValue = (java.lang.String) Name.getValue();
                    }
            }
        }
        // Computed only when the counter or full-refresh bit is set. safeUnbox maps null to 0, and
        // the number is used directly as the root's visibility, so a null counter gives 0, which
        // equals View.VISIBLE.
        int counterViewVISIBLEViewGONE = (dirtyFlags & 0x2800L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(Counter) : 0;

        androidx.lifecycle.LiveData IsCompact = null;
        java.lang.Boolean IsCompactGetValue = null;
        boolean isCompactValue = false;
        boolean isScreenSharingValue = false;
        float titleDimension = 0.0f;
        // 0x3439 covers every input of the margin, controls-group and divider logic: full refresh,
        // both view models, screen sharing, panel visibility, compact and local video.
        if ((dirtyFlags & 0x3439L) != 0) {


            if ((dirtyFlags & 0x3008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.IsCompact
                        IsCompact = viewModel.isCompact();
                    }
                    updateLiveDataRegistration(3, IsCompact);
                    if (IsCompact != null) {
                        // read viewModel.IsCompact.getValue()
                        IsCompactGetValue = (java.lang.Boolean) IsCompact.getValue();
                    }

                isCompactValue = androidx.databinding.ViewDataBinding.safeUnbox(IsCompactGetValue);
                if((dirtyFlags & 0x3008L) != 0) {
                    if(isCompactValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Compact selects title_margin_compact for the name text; not compact selects
                // collapsed_margin.
                titleDimension = this.nameText.getResources().getDimension(isCompactValue ? DimenIds.title_margin_compact : DimenIds.collapsed_margin);
            }
            // Screen sharing is read on every pass through this block, and its value picks the
            // branch bit: 0x80000000 when sharing and 0x40000000 when not.
            androidx.lifecycle.LiveData IsScreenSharing = null;
            if (viewModel != null) {
                // read viewModel.IsScreenSharing
                IsScreenSharing = viewModel.isScreenSharing();
            }
            updateLiveDataRegistration(5, IsScreenSharing);

            isScreenSharingValue = androidx.databinding.ViewDataBinding.safeUnbox(IsScreenSharing != null ? (java.lang.Boolean) IsScreenSharing.getValue() : null);
            if((dirtyFlags & 0x3439L) != 0) {
                if(isScreenSharingValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        boolean isLocalVideoValue = false;
        // Local video is read and observed only when screen sharing is false, because sharing
        // already forces the local-video result to true below.
        if ((dirtyFlags & 0x40000000L) != 0) {
            androidx.lifecycle.LiveData IsLocalVideo = null;

            if (viewModel != null) {
                // read viewModel.IsLocalVideo
                IsLocalVideo = viewModel.isLocalVideo();
            }
            updateLiveDataRegistration(0, IsLocalVideo);

            isLocalVideoValue = androidx.databinding.ViewDataBinding.safeUnbox(IsLocalVideo != null ? (java.lang.Boolean) IsLocalVideo.getValue() : null);
        }
        float containerStartMargin = 0.0f;
        float containerEndMargin = 0.0f;
        int centerGroupVisibility = 0;
        if ((dirtyFlags & 0x3439L) != 0) {
            // screen sharing counts as local video here
            if (isScreenSharingValue) {
                    isLocalVideoValue = true;
            }
            // Records 0x888000 for local video and 0x444000 otherwise, as branch bits on the local
            // copy of the flags.
            if((dirtyFlags & 0x3021L) != 0) {
                if(isLocalVideoValue) {
                        dirtyFlags |= 0x888000L;
                }
                else {
                        dirtyFlags |= 0x444000L;
                }
            }
            if((dirtyFlags & 0x3439L) != 0) {
                if(isLocalVideoValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            // Example: with local video or screen sharing, both margins use collapsed_margin and
            // the controls group is GONE. With neither, the margins use container_margin_start and
            // container_margin_end and the group is VISIBLE.
            if ((dirtyFlags & 0x3021L) != 0) {
                containerStartMargin = this.rootLayout.getResources().getDimension(isLocalVideoValue ? DimenIds.collapsed_margin : DimenIds.container_margin_start);
                if (isLocalVideoValue) {
                    containerEndMargin = this.rootLayout.getResources().getDimension(DimenIds.collapsed_margin);
                }
                else {
                    containerEndMargin = this.rootLayout.getResources().getDimension(DimenIds.container_margin_end);
                }
                centerGroupVisibility = isLocalVideoValue ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        else {
            // With none of the 0x3439 bits set these views are not written, so false only fills
            // the variable.
            isLocalVideoValue = false;
        }
        // 0x100000 is set above only when local video (counting screen sharing) is false, so
        // compact state is read and observed here only in that case.
        if ((dirtyFlags & 0x100000L) != 0) {
            androidx.lifecycle.LiveData IsCompact1 = viewModel != null ? viewModel.isCompact() : IsCompact;
            updateLiveDataRegistration(3, IsCompact1);

            // If viewModel is null, the LiveData from the earlier read is used, and if that is
            // null too, the value read earlier.
            isCompactValue = androidx.databinding.ViewDataBinding.safeUnbox(IsCompact1 != null ? (java.lang.Boolean) IsCompact1.getValue() : IsCompactGetValue);
            if((dirtyFlags & 0x3008L) != 0) {
                if(isCompactValue) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0x3439L) != 0) {
            // local video (or screen sharing) counts as compact here
            if(isLocalVideoValue) {
                    isCompactValue = true;
            }

            if((dirtyFlags & 0x3439L) != 0) {
                if(isCompactValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            isCompactValue = false;
        }
        float overlayDimension = 0.0f;
        // 0x10000 is set only when the combined compact result is false, so the panel-visible
        // margin matters only then.
        if ((dirtyFlags & 0x10000L) != 0) {


            if (callSession != null) {
                // read callSession.PanelVisible
                PanelVisible = callSession.isPanelVisible();
            }
            updateLiveDataRegistration(4, PanelVisible);

            boolean panelVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(PanelVisible != null ? (java.lang.Boolean) PanelVisible.getValue() : PanelVisibleGetValue);
            if((dirtyFlags & 0x10000L) != 0) {
                if(panelVisibleValue) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x2410L) != 0) {
                if(panelVisibleValue) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // A visible panel selects overlay_margin_panel_visible; a hidden panel or null value
            // selects overlay_margin_panel_hidden.
            overlayDimension = this.divider.getResources().getDimension(panelVisibleValue ? DimenIds.overlay_margin_panel_visible : DimenIds.overlay_margin_panel_hidden);
        }
        long videoSwitchFlags = dirtyFlags & 0x3439L;
        // Example: screen sharing true makes isCompactValue true, so the divider gets
        // collapsed_margin. With sharing, local video and compact all false and the panel visible,
        // it gets overlay_margin_panel_visible.
        float videoSwitchDimension = videoSwitchFlags != 0 ? (isCompactValue ? this.divider.getResources().getDimension(DimenIds.collapsed_margin) : overlayDimension) : 0.0f;
        if ((dirtyFlags & 0x3021L) != 0) {
            BindingAdapters.setLeftMargin(this.rootLayout, containerStartMargin);
            BindingAdapters.setRightMargin(this.rootLayout, containerEndMargin);
            this.controlsGroup.setVisibility(centerGroupVisibility);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.rootLayout.setVisibility(counterViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh, so click handling and grid centring are set once after
        // invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {
            BindingAdapters.setClickable(this.rootLayout, true);
            this.participantGrid.setCenterContent(true);
            this.participantGrid.setOnClickListener(clickListener3);
            this.muteIcon.setOnClickListener(clickListener2);
            this.videoIcon.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x2404L) != 0) {
            // Binds the participant list to the grid, using item_grid as the item layout.
            BindingAdapters.bindListItems(this.participantGrid, participantsValue, LayoutIds.item_grid);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            BindingAdapters.setDimension(this.nameText, titleDimension);
        }
        if ((dirtyFlags & 0x2600L) != 0) {
            TextBindingAdapter.setText(this.nameText, NameGetValue);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            this.includedPanel.getRoot().setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x2500L) != 0) {
            this.muteIcon.setSelected(isMutedValue);
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            this.videoIcon.setEnabled(videoUnlockedValue);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            this.videoIcon.setSelected(isVideoOnValue);
        }
        // videoSwitchFlags holds only the 0x3439 bits of the flags, so the divider is written only
        // when one of those inputs changed.
        if (videoSwitchFlags != 0) {
            BindingAdapters.setDimension(this.divider, videoSwitchDimension);
        }
        // The overlay's pending bindings run at the end of this pass, after this binding's own
        // views are updated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.includedPanel);
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 2 act on the CallViewModel and case 3 on the ActionHandler. A null target
        // makes the click a no-op, and unknown ids are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CallViewModel callSession = this.callSession;
                // callSession != null
                boolean callSessionJavaLangObjectNull = false;
                callSessionJavaLangObjectNull = (callSession) != (null);


                if (callSessionJavaLangObjectNull) {



                    callSession.toggleVideo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CallViewModel callSession = this.callSession;
                // callSession != null
                boolean callSessionJavaLangObjectNull = false;
                callSessionJavaLangObjectNull = (callSession) != (null);


                if (callSessionJavaLangObjectNull) {



                    callSession.toggleMute();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ActionHandler viewModel = this.callState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {



                    viewModel.onGridClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
