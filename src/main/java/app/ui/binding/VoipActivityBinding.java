/*
 * Binds a call-screen layout to a CallViewModel, an ActionHandler and an Integer position, keeping
 * one dirty bit per observed LiveData and per variable. Setters and LiveData callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the object lock
 * and re-reads only the values whose bits are set. Extra branch bits, set on its local copies,
 * make it read the second operand of an and/or expression only when that operand can change the
 * result. It then writes visibilities, margins, text, drawables and list items to each view whose
 * mask meets the snapshot, and runs the included OverlayItemBinding last.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;
import com.daldefen.videochat.activities.voip.views.ScrollDotsView;

import java.util.List;

import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import app.bindingadapters.ViewAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ClickHandler;
import app.viewmodel.CallItemViewModel;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.model.ActionHandler;
import app.model.CallViewModel;

/**
 * Implements ClickHandler.ClickCallback so the three ClickHandler listeners built in the
 * constructor come back to onClick with their own ids.
 */
public class VoipActivityBinding extends CallScreenBinding4 implements ClickHandler.ClickCallback {

    /**
     * One included layout, voip_remote_recording, sits under the view at binding index 0 and is
     * stored at index 19. The constructor casts that slot to OverlayItemBinding and exposes it as
     * infoPanel.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id rather than by binding tag: the two guidelines
     * at indices 20 and 21 and the chronometer at 22.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listeners are created once and attached only on a full invalidation (bit 27).
     * mCallback1 goes to callTimer, mCallback2 to divider and mCallback3 to backButton, and each
     * carries the id that onClick switches on.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // One dirty bit per observed LiveData and variable; the second word holds derived expression bits.
    private long mDirtyFlags = -1L;
    /**
     * In mDirtyFlags, bits 0 to 23 are the observed fields numbered as in onFieldChange, bit 24
     * the view model, 25 the position, 26 the action handler and 27 a full invalidation. Higher
     * bits of both words are set only on the local copies inside executeBindings. Both fields
     * start as all ones, and the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags2 = -1L;

    /**
     * mapBindings walks the inflated root and fills 23 slots: 20 to 22 by id through
     * sViewsWithIds, 19 with the included binding, and the rest by the binding tags that the
     * private constructor then clears.
     */
    public VoipActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private VoipActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 matches the observed field ids 0 to 23 handled by onFieldChange. Null is passed
        // for the superclass slots that get no view from the bindings array.
        super(bindingComponent, root, 24, (Chronometer) bindings[22], (View) bindings[4], (ImageView) bindings[9], (RoundCornersTextureView) bindings[8], (ConstraintLayout) bindings[0], null, (FlexboxLayout) bindings[12], (Group) bindings[2], (Guideline) bindings[21], (Guideline) bindings[20], (ImageView) bindings[15], (View) bindings[14], null, (TextView) bindings[17], null, null, (RoundCornersTextureView) bindings[16], (View) bindings[11], null, (TextView) bindings[3], (OverlayItemBinding) bindings[19], (ScrollDotsView) bindings[13], (ImageView) bindings[5], (ProgressBar) bindings[7], (TextView) bindings[10], (ImageView) bindings[6], (ImageView) bindings[18], null, null, (View) bindings[1]);
        this.callTimer.setTag(null);
        this.overlay.setTag(null);
        this.avatar.setTag(null);
        this.remoteVideo.setTag(null);
        this.tagsLayout.setTag(null);
        this.controlsGroup.setTag(null);
        this.muteButton.setTag(null);
        this.divider.setTag(null);
        this.nameText.setTag(null);
        this.localVideo.setTag(null);
        this.dimView.setTag(null);
        this.statusText.setTag(null);
        // infoPanel is not cleared like the plain views but registered as a contained binding, so
        // its pending state, invalidation and lifecycle owner follow this binding.
        setContainedBinding(this.infoPanel);
        this.pageDots.setTag(null);
        this.flipCameraButton.setTag(null);
        this.qualityBar.setTag(null);
        this.durationText.setTag(null);
        this.moreButton.setTag(null);
        this.backButton.setTag(null);
        this.rippleView.setTag(null);
        setRootTag(root);
        // The numbers 1 to 3 are the sourceId values onClick receives. They must stay in step with
        // the switch there.
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        // Runs last so the first executeBindings sees bit 27 and writes every view, including the
        // one-time listener setup.
        invalidateAll();
    }

    static {
        // Sized to 23 to match the bindings array that mapBindings fills.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"voip_remote_recording"}, new int[]{19}, new int[]{ResourceIdsMain.voipRemoteRecording});
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // The chronometer is also reached through its id at slot 22, which the constructor casts
        // to Chronometer.
        sparseArray.put(ResourceIds.guideline1, 20);
        sViewsWithIds.put(ResourceIds.guideline2, 21);
        sViewsWithIds.put(ResourceIds.callTimer, 22);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when either dirty word has any bit. Only when both are zero does the included
        // binding decide the result.
        synchronized (this) {
            if (this.mDirtyFlags != 0 || this.mDirtyFlags2 != 0) {
                return true;
            }
        }
        return this.infoPanel.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of OR-ing them in. Bit 27 alone is enough because every
            // mask that guards a view write includes it. The second word gains bits only on local
            // copies, so its field is simply reset.
            this.mDirtyFlags = 134_217_728L;
            this.mDirtyFlags2 = 0L;
        }
        // The child is invalidated too, so the executeBindingsOn call at the end of the next pass
        // rebinds it fully.
        this.infoPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each handler sets bit 1 << localFieldId. The ids come from the
        // updateLiveDataRegistration calls in executeBindings: 0 localVideoHidden, 1 active call's
        // getActive, 2 participants, 3 statusExpanded, 4 showCurrentCall, 5 remoteRecording, 6
        // fullScreen, 7 displayName, 8 statusText, 9 currentCall, 10 localVideoAvailable, 11
        // controlsHidden, 12 showMenu, 13 conferenceParticipants, 14 infoPanelVisible, 15 contact,
        // 16 activeCall, 17 compactMode, 18 current call's getActive, 19 showOverlay, 21
        // remoteVideoEnabled, 22 showIndicator, 23 showPager.
        switch (localFieldId) {
            case 0:
                return onChangeMicMuted((MutableLiveData) observable, fieldId);
            case 1:
                return onChangeHangupState((MutableLiveData) observable, fieldId);
            case 2:
                return onChangeRecordingPending((MutableLiveData) observable, fieldId);
            case 3:
                return onChangeNetworkState((MutableLiveData) observable, fieldId);
            case 4:
                return onChangeContactRow((MutableLiveData) observable, fieldId);
            case 5:
                return onChangeAvatarUrl((MutableLiveData) observable, fieldId);
            case 6:
                return onChangeSignalLevel((MutableLiveData) observable, fieldId);
            case 7:
                return onChangeTitleText((MutableLiveData) observable, fieldId);
            case 8:
                return onChangeMessageCount((MutableLiveData) observable, fieldId);
            case 9:
                return onChangeUserName((MutableLiveData) observable, fieldId);
            case 10:
                return onChangeRingState((MutableLiveData) observable, fieldId);
            case 11:
                return onChangeLoading((MutableLiveData) observable, fieldId);
            case 12:
                return onChangeDurationLabel((MutableLiveData) observable, fieldId);
            case 13:
                return onChangeCallStatus((MediatorLiveData) observable, fieldId);
            case 14:
                return onChangeHeaderVisible((MutableLiveData) observable, fieldId);
            case 15:
                return onChangeBadgeCount((MutableLiveData) observable, fieldId);
            case 16:
                return onChangeRemoteFlag((MutableLiveData) observable, fieldId);
            case 17:
                return onChangeVideoEnabled((MutableLiveData) observable, fieldId);
            case 18:
                return onChangeDisplayCount((MutableLiveData) observable, fieldId);
            case 19:
                return onChangeCameraSwitch((MutableLiveData) observable, fieldId);
            // Id 20 is the one slot whose observable is cast to OverlayItemBinding instead of a
            // LiveData.
            case 20:
                return onChangeRemoteTextureSize((OverlayItemBinding) observable, fieldId);
            case 21:
                return onChangeTimer((MutableLiveData) observable, fieldId);
            case 22:
                return onChangeSpeakerState((MutableLiveData) observable, fieldId);
            case 23:
                return onChangeFocusOverlay((MutableLiveData) observable, fieldId);
            // Unknown ids report no change, so the base class schedules no rebind for them.
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the included binding lets its LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.infoPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 33, 89 and 36 select the view model, the Integer position and the action handler. A
        // value of another type fails in the cast with ClassCastException, while null passes
        // through and is stored.
        if (33 == variableId) {
            setCallViewModel((CallViewModel) variable);
        } else if (89 == variableId) {
            setUnreadCount((Integer) variable);
        } else if (36 != variableId) {
            return false;
        } else {
            setRemoteActions((ActionHandler) variable);
        }
        return true;
    }

    public void setCallViewModel(CallViewModel viewModel) {
        // Bit 24 appears in every viewModel-derived mask. The next pass therefore re-reads every
        // value taken from the model and moves each LiveData registration to the new model's
        // objects. A null model makes those values fall back to null, false or 0.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16_777_216L;
        }
        // notifyPropertyChanged tells observers of this binding that variable 33 changed.
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    public void setUnreadCount(Integer position) {
        // The Integer is later unboxed straight into remoteVideo's visibility. Bit 25 appears in
        // only one mask, 0xa000000 (bits 27 and 25), so a new position touches no other view.
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 33_554_432L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    public void setRemoteActions(ActionHandler dataModel) {
        // Bit 26 sits in every mask that begins with 0xc or 0xd, so all handler-derived values are
        // re-read: statusExpanded, fullScreen, controlsHidden, showMenu and showCurrentCall. The
        // click listeners read this field at click time and need no rebind.
        this.dataModel = dataModel;
        synchronized (this) {
            this.mDirtyFlags |= 67_108_864L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Taking and clearing the bits under the lock means a change that arrives during the rest
        // of the pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags2 = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }
        // The three variables are copied once, so every expression in this pass is computed from
        // the same set.
        CallViewModel viewModel = this.viewModel;
        Integer position = this.position;
        ActionHandler dataModel = this.dataModel;
        // Becomes the durationText label when the name mask is not dirty. It stays null.
        String emptyName = null;
        boolean currentCallActive;
        LiveData infoPanelLiveData;
        LiveData participantsLiveData;
        boolean activeCallOverlayShown;
        Boolean compactModeValue;
        LiveData compactModeLiveData;
        Boolean showPagerValue;
        int indicatorVisibility;
        boolean compactMode;
        float backButtonMargin;
        String contactName;
        boolean localVideoNotHidden;
        LiveData activeCallLiveData;
        Boolean activeCallEnabledValue;
        boolean remoteVideoEnabled;
        int hasNoContactName;
        Boolean recordingValue;
        boolean activeCallEnabled;
        boolean infoPanelVisible;
        List participants;
        LiveData recordingLiveData;
        int remoteVideoVisibility;
        Boolean infoPanelValue;
        Drawable callBackground;
        LiveData activeCallEnabledLiveData;
        int recordingVisibility;
        int participantCount;
        String statusLabel;
        int pagerVisibility;
        LiveData showPagerLiveData;
        CallItemViewModel activeCall;
        CallItemViewModel currentCall;
        List conferenceParticipants;
        int compactVisibility;
        // The mask is the union of all masks tested inside this block. The whole viewModel phase
        // is skipped when only bits 3, 6, 11, 12, 20 or 25 changed.
        if ((0xdefe7b7L & dirtyFlags) != 0L) {
            // 0x9000401 is bits 27, 24, 10 and 0. The same mask guards the avatar visibility
            // write.
            long localVideoHiddenDirty = dirtyFlags & 0x9000401L;
            if (localVideoHiddenDirty != 0L) {
                LiveData localVideoHiddenLiveData = viewModel != null ? viewModel.getLocalVideoHidden() : null;
                updateLiveDataRegistration(0, localVideoHiddenLiveData);
                boolean localVideoHidden = safeUnbox(localVideoHiddenLiveData != null ? (Boolean) localVideoHiddenLiveData.getValue() : null);
                localVideoNotHidden = !localVideoHidden;
                if (localVideoHiddenDirty != 0L) {
                    // Records the branch taken: bit 57 when local video is shown, bit 56 when it
                    // is hidden. Only bit 57 makes localVideoAvailable be read further down, so
                    // avatar visibility is "not hidden and available", with the second operand
                    // fetched only when it matters.
                    dirtyFlags |= !localVideoHidden ? 144115188075855872L : 72057594037927936L;
                }
            } else {
                localVideoNotHidden = false;
            }
            if ((dirtyFlags & 0x9000004L) != 0L) {
                participantsLiveData = viewModel != null ? viewModel.getParticipants() : null;
                updateLiveDataRegistration(2, participantsLiveData);
                participants = participantsLiveData != null ? (List) participantsLiveData.getValue() : null;
                // Falls back to 0 when the model, the LiveData or its list is null. The count
                // becomes the page count of pageDots.
                participantCount = participants != null ? participants.size() : 0;
            } else {
                participantCount = 0;
                participantsLiveData = null;
                participants = null;
            }
            long recordingDirty = dirtyFlags & 0x9000020L;
            if (recordingDirty != 0L) {
                recordingLiveData = viewModel != null ? viewModel.getRemoteRecording() : null;
                updateLiveDataRegistration(5, recordingLiveData);
                recordingValue = recordingLiveData != null ? (Boolean) recordingLiveData.getValue() : null;
                boolean recording = safeUnbox(recordingValue);
                if ((dirtyFlags & 0x40000000000000L) != 0L) {
                    dirtyFlags2 |= recording ? 536870912L : 268435456L;
                }
                if (recordingDirty != 0L) {
                    dirtyFlags2 |= recording ? 8589934592L : 4294967296L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. The included panel's root shows only while
                // remote recording is true.
                recordingVisibility = !recording ? 8 : 0;
            } else {
                recordingLiveData = null;
                recordingValue = null;
                recordingVisibility = 0;
            }
            if ((dirtyFlags & 0x9000100L) != 0L) {
                LiveData statusLiveData = viewModel != null ? viewModel.getStatusText() : null;
                updateLiveDataRegistration(8, statusLiveData);
                // Text for statusText. It is re-read when field 8, the model or a full
                // invalidation is dirty.
                statusLabel = statusLiveData != null ? (String) statusLiveData.getValue() : null;
            } else {
                statusLabel = null;
            }
            // 0xd040210 is bits 27, 26, 24, 18, 9 and 4. It covers the current call, its active
            // flag, showCurrentCall and both variables, because local video visibility needs all
            // of them.
            long currentCallDirty = dirtyFlags & 0xd040210L;
            if (currentCallDirty != 0L) {
                LiveData currentCallLiveData = viewModel != null ? viewModel.getCurrentCall() : null;
                updateLiveDataRegistration(9, currentCallLiveData);
                currentCall = currentCallLiveData != null ? (CallItemViewModel) currentCallLiveData.getValue() : null;
                LiveData currentCallActiveLiveData = currentCall != null ? currentCall.getActive() : null;
                // Registering id 18 each time currentCall is re-read moves the observer to the new
                // call's flag when the current call changes.
                updateLiveDataRegistration(18, currentCallActiveLiveData);
                currentCallActive = safeUnbox(currentCallActiveLiveData != null ? (Boolean) currentCallActiveLiveData.getValue() : null);
                if (currentCallDirty != 0L) {
                    // Bit 21 of the second word (2097152) is set only when the current call is
                    // active. It gates reading showCurrentCall, so local video can show only for
                    // an active call.
                    dirtyFlags2 |= currentCallActive ? 2097152L : 1048576L;
                }
            } else {
                currentCall = null;
                currentCallActive = false;
            }
            if ((dirtyFlags & 0x9002000L) != 0L) {
                LiveData conferenceLiveData = viewModel != null ? viewModel.getConferenceParticipants() : null;
                updateLiveDataRegistration(13, conferenceLiveData);
                // This list is inflated into tagsLayout with the participantItem layout.
                conferenceParticipants = conferenceLiveData != null ? (List) conferenceLiveData.getValue() : null;
            } else {
                conferenceParticipants = null;
            }
            long infoPanelDirty = dirtyFlags & 0x9004000L;
            if (infoPanelDirty != 0L) {
                infoPanelLiveData = viewModel != null ? viewModel.getInfoPanelVisible() : null;
                updateLiveDataRegistration(14, infoPanelLiveData);
                infoPanelValue = infoPanelLiveData != null ? (Boolean) infoPanelLiveData.getValue() : null;
                infoPanelVisible = safeUnbox(infoPanelValue);
                if (infoPanelDirty != 0L) {
                    dirtyFlags |= infoPanelVisible ? 2147483648L : 1073741824L;
                }
                // The back button's start margin is spacingNone while the info panel is visible
                // and spacingDefault otherwise. A null model or value counts as not visible.
                if (infoPanelVisible) {
                    backButtonMargin = this.backButton.getResources().getDimension(DimenIds.spacingNone);
                } else {
                    backButtonMargin = this.backButton.getResources().getDimension(DimenIds.spacingDefault);
                }
            } else {
                backButtonMargin = 0.0F;
                infoPanelLiveData = null;
                infoPanelValue = null;
                infoPanelVisible = false;
            }
            // 0x9c98082 covers the active call (16) and every value read from it (1, 7, 15, 19,
            // 22), plus bit 23, the model and a full invalidation.
            if ((dirtyFlags & 0x9c98082L) != 0L) {
                activeCallLiveData = viewModel != null ? viewModel.getActiveCall() : null;
                updateLiveDataRegistration(16, activeCallLiveData);
                activeCall = activeCallLiveData != null ? (CallItemViewModel) activeCallLiveData.getValue() : null;
                long activeCallEnabledDirty = dirtyFlags & 0x9010002L;
                if (activeCallEnabledDirty != 0L) {
                    activeCallEnabledLiveData = activeCall != null ? activeCall.getActive() : null;
                    updateLiveDataRegistration(1, activeCallEnabledLiveData);
                    activeCallEnabledValue = activeCallEnabledLiveData != null ? (Boolean) activeCallEnabledLiveData.getValue() : null;
                    activeCallEnabled = safeUnbox(activeCallEnabledValue);
                    if (activeCallEnabledDirty != 0L) {
                        dirtyFlags2 |= !activeCallEnabled ? 8L : 4L;
                    }
                    Context context;
                    int backgroundId;
                    // callTimer's background is callBackgroundActive while the active call's flag
                    // is true. It is callBackgroundInactive otherwise, including when there is no
                    // active call.
                    if (!activeCallEnabled) {
                        context = this.callTimer.getContext();
                        backgroundId = DrawableIds.callBackgroundInactive;
                    } else {
                        context = this.callTimer.getContext();
                        backgroundId = DrawableIds.callBackgroundActive;
                    }
                    callBackground = AppCompatResources.getDrawable(context, backgroundId);
                } else {
                    activeCallEnabledLiveData = null;
                    callBackground = null;
                    activeCallEnabledValue = null;
                    activeCallEnabled = false;
                }
                long contactDirty = dirtyFlags & 0x9018080L;
                if (contactDirty != 0L) {
                    LiveData contactLiveData = activeCall != null ? activeCall.getContact() : null;
                    updateLiveDataRegistration(15, contactLiveData);
                    Friend friend = contactLiveData != null ? (Friend) contactLiveData.getValue() : null;
                    // hasNoContactName is 1 when there is no Friend or it has no name. It then
                    // sets bit 41, which makes the call's displayName be read further down. With a
                    // named Friend the display name is never fetched and the contact name is
                    // shown.
                    contactName = friend != null ? friend.getName() : null;
                    hasNoContactName = contactName == null ? 1 : 0;
                    if (contactDirty != 0L) {
                        dirtyFlags |= hasNoContactName != 0 ? 2199023255552L : 1099511627776L;
                    }
                } else {
                    contactName = null;
                    hasNoContactName = 0;
                }
                long activeOverlayDirty = dirtyFlags & 0x9890000L;
                if (activeOverlayDirty != 0L) {
                    LiveData overlayLiveData = activeCall != null ? activeCall.getShowOverlay() : null;
                    updateLiveDataRegistration(19, overlayLiveData);
                    activeCallOverlayShown = safeUnbox(overlayLiveData != null ? (Boolean) overlayLiveData.getValue() : null);
                    if (activeOverlayDirty != 0L) {
                        // Bit 45 (overlay shown) makes showPager be read further down for "overlay
                        // shown and pager hidden". Bit 44 leaves pagerHidden false, so the overlay
                        // stays GONE.
                        dirtyFlags |= activeCallOverlayShown ? 35184372088832L : 17592186044416L;
                    }
                } else {
                    activeCallOverlayShown = false;
                }
                long indicatorDirty = 0x9410000L & dirtyFlags;
                if (indicatorDirty != 0L) {
                    LiveData indicatorLiveData = activeCall != null ? activeCall.getShowIndicator() : null;
                    updateLiveDataRegistration(22, indicatorLiveData);
                    boolean indicatorShown = safeUnbox(indicatorLiveData != null ? (Boolean) indicatorLiveData.getValue() : null);
                    dirtyFlags2 = indicatorDirty != 0L ? dirtyFlags2 | (indicatorShown ? 2048L : 1024L) : dirtyFlags2;
                    // qualityBar is VISIBLE (0) while showIndicator is true and GONE (8)
                    // otherwise.
                    indicatorVisibility = indicatorShown ? 0 : 8;
                } else {
                    indicatorVisibility = 0;
                }
            } else {
                activeCall = null;
                activeCallEnabledValue = null;
                activeCallEnabledLiveData = null;
                activeCallLiveData = null;
                callBackground = null;
                contactName = null;
                indicatorVisibility = 0;
                activeCallOverlayShown = false;
                activeCallEnabled = false;
                hasNoContactName = 0;
            }
            long compactDirty = dirtyFlags & 0x9020000L;
            if (compactDirty != 0L) {
                compactModeLiveData = viewModel != null ? viewModel.getCompactMode() : null;
                updateLiveDataRegistration(17, compactModeLiveData);
                compactModeValue = compactModeLiveData != null ? (Boolean) compactModeLiveData.getValue() : null;
                compactMode = safeUnbox(compactModeValue);
                if (compactDirty != 0L) {
                    dirtyFlags |= compactMode ? 2305843009213693952L : 1152921504606846976L;
                }
                if ((dirtyFlags2 & 0x8000000000L) != 0L) {
                    if (compactMode) {
                        dirtyFlags2 |= 0x800000000L;
                    } else {
                        dirtyFlags2 |= 0x400000000L;
                    }
                }
                // Compact mode hides muteButton, divider and nameText together.
                compactVisibility = compactMode ? 8 : 0;
            } else {
                compactModeLiveData = null;
                compactModeValue = null;
                compactVisibility = 0;
                compactMode = false;
            }
            long remoteVideoDirty = dirtyFlags & 0x9210002L;
            if (remoteVideoDirty != 0L) {
                LiveData remoteVideoLiveData = viewModel != null ? viewModel.getRemoteVideoEnabled() : null;
                updateLiveDataRegistration(21, remoteVideoLiveData);
                remoteVideoEnabled = safeUnbox(remoteVideoLiveData != null ? (Boolean) remoteVideoLiveData.getValue() : null);
                // Bit 35 (remote video enabled) triggers a second read of the active call's flag,
                // the other operand of the test that hides moreButton.
                if (remoteVideoDirty != 0L) {
                    if (remoteVideoEnabled) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x9200000L) != 0L) {
                    dirtyFlags |= remoteVideoEnabled ? 2251799813685248L : 1125899906842624L;
                }
                // callTimer and flipCameraButton go GONE when remote video is disabled. With it
                // enabled, or with a null model read as false after this check, the outcome
                // follows the boolean: false gives GONE.
                if ((dirtyFlags & 0x9200000L) != 0L && !remoteVideoEnabled) {
                    remoteVideoVisibility = 8;
                } else {
                    remoteVideoVisibility = 0;
                }
            } else {
                remoteVideoEnabled = false;
                remoteVideoVisibility = 0;
            }
            long pagerDirty = dirtyFlags & 0x9800000L;
            if (pagerDirty != 0L) {
                showPagerLiveData = viewModel != null ? viewModel.getShowPager() : null;
                updateLiveDataRegistration(23, showPagerLiveData);
                showPagerValue = showPagerLiveData != null ? (Boolean) showPagerLiveData.getValue() : null;
                boolean showPager = safeUnbox(showPagerValue);
                if (pagerDirty != 0L) {
                    if (showPager) {
                        dirtyFlags2 |= 0x2000000000L;
                    } else {
                        dirtyFlags2 |= 0x1000000000L;
                    }
                }
                // Visibility of the strip held in dimView: VISIBLE while showPager is true.
                pagerVisibility = showPager ? 0 : 8;
            } else {
                pagerVisibility = 0;
                showPagerLiveData = null;
                showPagerValue = null;
            }
        } else {
            // Defaults for a pass in which no viewModel-derived bit is dirty. The writes that
            // would use them are skipped by their masks.
            backButtonMargin = 0.0F;
            statusLabel = null;
            callBackground = null;
            conferenceParticipants = null;
            currentCall = null;
            activeCallEnabledValue = null;
            infoPanelValue = null;
            recordingLiveData = null;
            recordingValue = null;
            showPagerLiveData = null;
            participants = null;
            infoPanelLiveData = null;
            showPagerValue = null;
            activeCall = null;
            participantsLiveData = null;
            activeCallEnabledLiveData = null;
            activeCallLiveData = null;
            contactName = null;
            compactModeLiveData = null;
            compactModeValue = null;
            recordingVisibility = 0;
            participantCount = 0;
            remoteVideoEnabled = false;
            pagerVisibility = 0;
            remoteVideoVisibility = 0;
            compactVisibility = 0;
            currentCallActive = false;
            localVideoNotHidden = false;
            infoPanelVisible = false;
            activeCallEnabled = false;
            activeCallOverlayShown = false;
            hasNoContactName = 0;
            compactMode = false;
            indicatorVisibility = 0;
        }
        // The position Integer is unboxed directly into remoteVideo's visibility value. safeUnbox
        // turns null into 0, which is View.VISIBLE.
        int rootVisibility = (dirtyFlags & 0xa000000L) != 0L ? safeUnbox(position) : 0;
        boolean statusExpanded;
        float callTimerMargin;
        boolean controlsHidden;
        LiveData fullScreenLiveData;
        Boolean controlsHiddenValue;
        boolean notFullScreen;
        float pageDotsMargin;
        Boolean fullScreenValue;
        boolean fullScreen;
        float statusTextMargin;
        LiveData controlsHiddenLiveData;
        // Second phase: values read from the ActionHandler. The mask is the union of the masks
        // tested inside it, including those that mix handler and model bits.
        if ((dirtyFlags & 0xd82586cL) != 0L) {
            if ((dirtyFlags & 0xd000868L) != 0L) {
                LiveData statusExpandedLiveData = dataModel != null ? dataModel.getStatusExpanded() : null;
                updateLiveDataRegistration(3, statusExpandedLiveData);
                statusExpanded = safeUnbox(statusExpandedLiveData != null ? (Boolean) statusExpandedLiveData.getValue() : null);
                if ((dirtyFlags & 0xc000008L) != 0L) {
                    dirtyFlags |= statusExpanded ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0xd000868L) != 0L) {
                    // Long.MIN_VALUE is bit 63 (status expanded). Bit 62 (not expanded) is what
                    // makes fullScreen be read further down as the second operand of
                    // "statusExpanded || fullScreen".
                    dirtyFlags |= statusExpanded ? Long.MIN_VALUE : 4611686018427387904L;
                }
                if ((dirtyFlags & 0xc000008L) != 0L) {
                    if (statusExpanded) {
                        // statusText's top margin is statusOffset while expanded and spacingNone
                        // otherwise.
                        statusTextMargin = this.statusText.getResources().getDimension(DimenIds.statusOffset);
                    } else {
                        statusTextMargin = this.statusText.getResources().getDimension(DimenIds.spacingNone);
                    }
                } else {
                    statusTextMargin = 0.0F;
                }
            } else {
                statusTextMargin = 0.0F;
                statusExpanded = false;
            }
            if ((dirtyFlags & 0xd025844L) != 0L) {
                fullScreenLiveData = dataModel != null ? dataModel.getFullScreen() : null;
                updateLiveDataRegistration(6, fullScreenLiveData);
                fullScreenValue = fullScreenLiveData != null ? (Boolean) fullScreenLiveData.getValue() : null;
                fullScreen = safeUnbox(fullScreenValue);
                if ((dirtyFlags & 0xd004040L) != 0L) {
                    if (fullScreen) {
                        // Bit 36 (not full screen) triggers a later re-read of infoPanelVisible
                        // for the divider margin, which is "fullScreen || infoPanelVisible".
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xc000040L) != 0L) {
                    long fullScreenBit;
                    if (fullScreen) {
                        dirtyFlags |= 0x2000000000000L;
                        fullScreenBit = 32L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                        fullScreenBit = 16L;
                    }
                    dirtyFlags2 |= fullScreenBit;
                }
                if ((dirtyFlags & 0xc000840L) != 0L) {
                    // Bit 0 of the second word means not full screen. It asks for controlsHidden
                    // as the second operand of "fullScreen || controlsHidden", which drives the
                    // controls group and remoteVideo's margin and padding.
                    dirtyFlags2 |= fullScreen ? 2L : 1L;
                }
                if ((dirtyFlags & 0xd020044L) != 0L) {
                    if (fullScreen) {
                        // Bit 39 of the second word means full screen. It enables the compactMode
                        // and participant-count operands of the name and duration spacing.
                        dirtyFlags2 |= 0x8000000000L;
                    } else {
                        dirtyFlags2 |= 0x4000000000L;
                    }
                }
                if ((dirtyFlags & 0xc000040L) != 0L) {
                    Resources resources;
                    int marginId;
                    if (fullScreen) {
                        // In full screen, pageDots' bottom margin and callTimer's top margin both
                        // drop to spacingNone. Otherwise they use dotsSpacing and spacingDefault.
                        resources = this.pageDots.getResources();
                        marginId = DimenIds.spacingNone;
                    } else {
                        resources = this.pageDots.getResources();
                        marginId = DimenIds.dotsSpacing;
                    }
                    pageDotsMargin = resources.getDimension(marginId);
                    if (fullScreen) {
                        callTimerMargin = this.callTimer.getResources().getDimension(DimenIds.spacingNone);
                    } else {
                        callTimerMargin = this.callTimer.getResources().getDimension(DimenIds.spacingDefault);
                    }
                } else {
                    callTimerMargin = 0.0F;
                    pageDotsMargin = 0.0F;
                }
                long notFullScreenDirty = dirtyFlags & 0xc001840L;
                if (notFullScreenDirty != 0L) {
                    notFullScreen = !fullScreen;
                    if (notFullScreenDirty != 0L) {
                        if (!fullScreen) {
                            // Bit 39 of the first word (not full screen) makes showMenu be read
                            // further down for "notFullScreen && showMenu".
                            dirtyFlags |= 0x8000000000L;
                        } else {
                            dirtyFlags |= 0x4000000000L;
                        }
                    }
                } else {
                    notFullScreen = false;
                }
            } else {
                callTimerMargin = 0.0F;
                pageDotsMargin = 0.0F;
                fullScreenLiveData = null;
                fullScreenValue = null;
                fullScreen = false;
                notFullScreen = false;
            }
            long controlsHiddenDirty = dirtyFlags & 0xd800800L;
            if (controlsHiddenDirty != 0L) {
                controlsHiddenLiveData = dataModel != null ? dataModel.getControlsHidden() : null;
                updateLiveDataRegistration(11, controlsHiddenLiveData);
                controlsHiddenValue = controlsHiddenLiveData != null ? (Boolean) controlsHiddenLiveData.getValue() : null;
                controlsHidden = safeUnbox(controlsHiddenValue);
                // Second-word bit 19 means controls hidden and bit 18 means shown. Bit 18 makes
                // showPager be re-read for pageDots, so the dots hide when controls are hidden or
                // the pager is off.
                dirtyFlags2 = controlsHiddenDirty != 0L ? dirtyFlags2 | (controlsHidden ? 524288L : 262144L) : dirtyFlags2;
            } else {
                controlsHidden = false;
                controlsHiddenLiveData = null;
                controlsHiddenValue = null;
            }
        } else {
            statusTextMargin = 0.0F;
            callTimerMargin = 0.0F;
            pageDotsMargin = 0.0F;
            controlsHiddenValue = null;
            fullScreenValue = null;
            statusExpanded = false;
            fullScreen = false;
            notFullScreen = false;
            controlsHidden = false;
            fullScreenLiveData = null;
            controlsHiddenLiveData = null;
        }
        boolean localVideoAvailable;
        String displayName;
        boolean pagerHidden;
        // Third phase: operands read only because a branch bit asked for them. The mask holds bit
        // 57 (local video shown), 45 (overlay shown), 41 (no contact name) and 35 (remote video
        // enabled).
        if ((dirtyFlags & 0x200220800000000L) != 0L) {
            if ((dirtyFlags & 0x200000000000000L) != 0L) {
                LiveData localVideoAvailableLiveData = viewModel != null ? viewModel.getLocalVideoAvailable() : null;
                updateLiveDataRegistration(10, localVideoAvailableLiveData);
                localVideoAvailable = safeUnbox(localVideoAvailableLiveData != null ? (Boolean) localVideoAvailableLiveData.getValue() : null);
            } else {
                localVideoAvailable = false;
            }
            if ((dirtyFlags & 0x20800000000L) != 0L) {
                // Falls back to the LiveData found earlier when the model is null, so the
                // registration under id 16 is kept pointing at a real source.
                LiveData activeCallSource = viewModel != null ? viewModel.getActiveCall() : activeCallLiveData;
                updateLiveDataRegistration(16, activeCallSource);
                if (activeCallSource != null) {
                    activeCall = (CallItemViewModel) activeCallSource.getValue();
                }
                // Reading the active call's flag again here keeps moreButton's "remoteVideoEnabled
                // && active" in step when only remote video changed.
                if ((dirtyFlags & 0x800000000L) != 0L) {
                    LiveData activeCallEnabledSource = activeCall != null ? activeCall.getActive() : activeCallEnabledLiveData;
                    updateLiveDataRegistration(1, activeCallEnabledSource);
                    activeCallEnabled = safeUnbox(activeCallEnabledSource != null ? (Boolean) activeCallEnabledSource.getValue() : activeCallEnabledValue);
                }
                if ((dirtyFlags & 0x20000000000L) != 0L) {
                    LiveData displayNameLiveData = activeCall != null ? activeCall.getDisplayName() : null;
                    updateLiveDataRegistration(7, displayNameLiveData);
                    displayName = displayNameLiveData != null ? (String) displayNameLiveData.getValue() : null;
                } else {
                    displayName = null;
                }
            } else {
                displayName = null;
            }
            // Reached only when the overlay flag is true. pagerHidden becomes the second operand
            // of the overlay's visibility test.
            if ((dirtyFlags & 0x200000000000L) != 0L) {
                if (viewModel != null) {
                    showPagerLiveData = viewModel.getShowPager();
                }
                updateLiveDataRegistration(23, showPagerLiveData);
                if (showPagerLiveData != null) {
                    showPagerValue = (Boolean) showPagerLiveData.getValue();
                }
                boolean showPager = safeUnbox(showPagerValue);
                if ((dirtyFlags & 0x9800000L) != 0L) {
                    if (showPager) {
                        dirtyFlags2 |= 0x2000000000L;
                    } else {
                        dirtyFlags2 |= 0x1000000000L;
                    }
                }
                pagerHidden = !showPager;
            } else {
                pagerHidden = false;
            }
        } else {
            displayName = null;
            pagerHidden = false;
            localVideoAvailable = false;
        }
        boolean menuShown;
        boolean showCurrentCall;
        // Skipped unless the first word has bit 62 (status not expanded) or bit 39 (not full
        // screen), or the second word has bit 21 (current call active). Each of these asks for an
        // operand read below.
        if ((dirtyFlags & 0x4000008000000000L) == 0L && (dirtyFlags2 & 0x200000L) == 0L) {
            menuShown = false;
            showCurrentCall = false;
        } else {
            if ((dirtyFlags2 & 0x200000L) != 0L) {
                LiveData showCurrentCallLiveData = dataModel != null ? dataModel.getShowCurrentCall() : null;
                updateLiveDataRegistration(4, showCurrentCallLiveData);
                showCurrentCall = safeUnbox(showCurrentCallLiveData != null ? (Boolean) showCurrentCallLiveData.getValue() : null);
            } else {
                showCurrentCall = false;
            }
            // fullScreen is read again, so the same branch bits as in the handler phase are
            // recorded for the expressions that depend on it.
            if ((dirtyFlags & 0x4000000000000000L) != 0L) {
                LiveData fullScreenSource = dataModel != null ? dataModel.getFullScreen() : fullScreenLiveData;
                updateLiveDataRegistration(6, fullScreenSource);
                fullScreen = safeUnbox(fullScreenSource != null ? (Boolean) fullScreenSource.getValue() : fullScreenValue);
                if ((dirtyFlags & 0xd004040L) != 0L) {
                    if (fullScreen) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xc000040L) != 0L) {
                    long fullScreenBit;
                    if (fullScreen) {
                        dirtyFlags |= 0x2000000000000L;
                        fullScreenBit = 32L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                        fullScreenBit = 16L;
                    }
                    dirtyFlags2 |= fullScreenBit;
                }
                if ((dirtyFlags & 0xc000840L) != 0L) {
                    dirtyFlags2 |= fullScreen ? 2L : 1L;
                }
                if ((dirtyFlags & 0xd020044L) != 0L) {
                    if (fullScreen) {
                        dirtyFlags2 |= 0x8000000000L;
                    } else {
                        dirtyFlags2 |= 0x4000000000L;
                    }
                }
            }
            // showMenu is read only when not in full screen. In full screen the menu counts as not
            // shown.
            if ((dirtyFlags & 0x8000000000L) != 0L) {
                LiveData menuLiveData = dataModel != null ? dataModel.getShowMenu() : null;
                updateLiveDataRegistration(12, menuLiveData);
                menuShown = safeUnbox(menuLiveData != null ? (Boolean) menuLiveData.getValue() : null);
            } else {
                menuShown = false;
            }
        }
        // moreButton is GONE (8) only when remote video is enabled and the active call is active.
        // With remoteVideoEnabled false, activeCallEnabled is forced false and the button is
        // VISIBLE (0).
        long moreButtonDirty = dirtyFlags & 0x9210002L;
        int moreButtonVisibility;
        if (moreButtonDirty != 0L) {
            if (!remoteVideoEnabled) {
                activeCallEnabled = false;
            }
            if (moreButtonDirty != 0L) {
                dirtyFlags2 |= activeCallEnabled ? 8388608L : 4194304L;
            }
            moreButtonVisibility = activeCallEnabled ? 8 : 0;
        } else {
            moreButtonVisibility = 0;
        }
        long menuShownDirty = dirtyFlags & 0xc001840L;
        // menuShown becomes "notFullScreen && showMenu". Second-word bit 17 (131072) marks it true
        // and makes controlsHidden be read for backButton.
        if (menuShownDirty != 0L) {
            if (!notFullScreen) {
                menuShown = false;
            }
            if (menuShownDirty != 0L) {
                dirtyFlags2 |= menuShown ? 131072L : 65536L;
            }
        } else {
            menuShown = false;
        }
        // Shows the contact's name when present, otherwise the call's display name. Example: a
        // Friend named "Ann" gives "Ann"; no Friend gives the displayName value.
        String nameLabel = (dirtyFlags & 0x9018080L) != 0L ? hasNoContactName != 0 ? displayName : contactName : emptyName;
        long overlayDirty = dirtyFlags & 0x9890000L;
        int overlayVisibility;
        if (overlayDirty != 0L) {
            boolean overlayShown;
            // The overlay is VISIBLE only when the active call's overlay flag is true and the
            // pager is hidden. Any other combination gives GONE.
            if (activeCallOverlayShown) {
                overlayShown = pagerHidden;
            } else {
                overlayShown = false;
            }
            if (overlayDirty != 0L) {
                dirtyFlags |= overlayShown ? 8589934592L : 4294967296L;
            }
            overlayVisibility = overlayShown ? 0 : 8;
        } else {
            overlayVisibility = 0;
        }
        long avatarDirty = dirtyFlags & 0x9000401L;
        int avatarVisibility;
        if (avatarDirty != 0L) {
            // The avatar is VISIBLE only when local video is not hidden and is available. Hidden
            // forces the second operand to false, giving GONE.
            if (!localVideoNotHidden) {
                localVideoAvailable = false;
            }
            if (avatarDirty != 0L) {
                dirtyFlags |= localVideoAvailable ? 8796093022208L : 4398046511104L;
            }
            avatarVisibility = localVideoAvailable ? 0 : 8;
        } else {
            avatarVisibility = 0;
        }
        long statusDirty = dirtyFlags & 0xd000868L;
        boolean statusOrFullScreen;
        if (statusDirty != 0L) {
            // statusOrFullScreen is "statusExpanded || fullScreen". When false, second-word bit 30
            // (1073741824) makes controlsHidden be read for the ripple margin.
            if (statusExpanded) {
                statusOrFullScreen = true;
            } else {
                statusOrFullScreen = fullScreen;
            }
            if (statusDirty != 0L) {
                dirtyFlags2 |= statusOrFullScreen ? 2147483648L : 1073741824L;
            }
        } else {
            statusOrFullScreen = false;
        }
        long localVideoDirty = dirtyFlags & 0xd040210L;
        int localVideoVisibility;
        if (localVideoDirty != 0L) {
            // localVideo is VISIBLE only when the current call is active and the handler's
            // showCurrentCall is true. For example, an inactive call gives GONE whatever
            // showCurrentCall says.
            if (!currentCallActive) {
                showCurrentCall = false;
            }
            if (localVideoDirty != 0L) {
                dirtyFlags |= showCurrentCall ? 536870912L : 268435456L;
            }
            localVideoVisibility = showCurrentCall ? 0 : 8;
        } else {
            localVideoVisibility = 0;
        }
        boolean controlsShown;
        // controlsHidden is re-read when any of its three expressions needs it: second-word bit 0
        // (not full screen), bit 17 (menu shown) or bit 30 (neither expanded nor full screen).
        // controlsShown is only meaningful on the bit 17 path.
        if ((dirtyFlags2 & 0x40020001L) != 0L) {
            if (dataModel != null) {
                controlsHiddenLiveData = dataModel.getControlsHidden();
            }
            updateLiveDataRegistration(11, controlsHiddenLiveData);
            controlsHidden = safeUnbox(controlsHiddenLiveData != null ? (Boolean) controlsHiddenLiveData.getValue() : controlsHiddenValue);
            if ((dirtyFlags & 0xd800800L) != 0L) {
                dirtyFlags2 |= controlsHidden ? 524288L : 262144L;
            }
            if ((dirtyFlags2 & 0x20000L) != 0L) {
                controlsShown = !controlsHidden;
            } else {
                controlsShown = false;
            }
        } else {
            controlsShown = false;
        }
        long infoPanelRecheck = dirtyFlags & 0x1000000000L;
        // Second reads of infoPanelVisible (bit 36, not full screen) and compactMode (second-word
        // bit 39, full screen). They fill in operands that the earlier phases deferred.
        if (infoPanelRecheck != 0L || (dirtyFlags2 & 0x8000000000L) != 0L) {
            if (infoPanelRecheck != 0L) {
                LiveData infoPanelSource = viewModel != null ? viewModel.getInfoPanelVisible() : infoPanelLiveData;
                updateLiveDataRegistration(14, infoPanelSource);
                infoPanelVisible = safeUnbox(infoPanelSource != null ? (Boolean) infoPanelSource.getValue() : infoPanelValue);
                if ((dirtyFlags & 0x9004000L) != 0L) {
                    dirtyFlags |= infoPanelVisible ? 2147483648L : 1073741824L;
                }
            }
            long compactRecheck = dirtyFlags2 & 0x8000000000L;
            if (compactRecheck != 0L) {
                LiveData compactSource = viewModel != null ? viewModel.getCompactMode() : compactModeLiveData;
                updateLiveDataRegistration(17, compactSource);
                compactMode = safeUnbox(compactSource != null ? (Boolean) compactSource.getValue() : compactModeValue);
                if ((0x9020000L & dirtyFlags) != 0L) {
                    dirtyFlags |= compactMode ? 2305843009213693952L : 1152921504606846976L;
                }
                if (compactRecheck != 0L) {
                    if (compactMode) {
                        dirtyFlags2 |= 0x800000000L;
                    } else {
                        dirtyFlags2 |= 0x400000000L;
                    }
                }
            }
        }
        // The divider's top margin is spacingNone when in full screen or when the info panel is
        // visible, and spacingDefault otherwise. Overwriting the local is harmless here because
        // backButtonMargin was already derived from it.
        long dividerDirty = dirtyFlags & 0xd004040L;
        float dividerMargin;
        if (dividerDirty != 0L) {
            if (fullScreen) {
                infoPanelVisible = true;
            }
            if (dividerDirty != 0L) {
                dirtyFlags2 |= infoPanelVisible ? 134217728L : 67108864L;
            }
            dividerMargin = this.divider.getResources().getDimension(infoPanelVisible ? DimenIds.spacingNone : DimenIds.spacingDefault);
        } else {
            dividerMargin = 0.0F;
        }
        long controlsGroupDirty = dirtyFlags & 0xc000840L;
        int controlsGroupVisibility;
        float remoteVideoPadding;
        float remoteVideoMargin;
        // "fullScreen || controlsHidden" hides the controls group and removes remoteVideo's start
        // margin and padding. Otherwise they become videoSpacing and videoPadding.
        if (controlsGroupDirty != 0L) {
            boolean fullScreenOrControlsHidden;
            if (fullScreen) {
                fullScreenOrControlsHidden = true;
            } else {
                fullScreenOrControlsHidden = controlsHidden;
            }
            if (controlsGroupDirty != 0L) {
                dirtyFlags2 |= fullScreenOrControlsHidden ? 33563136L : 16781568L;
            }
            if (fullScreenOrControlsHidden) {
                remoteVideoMargin = this.remoteVideo.getResources().getDimension(DimenIds.spacingNone);
            } else {
                remoteVideoMargin = this.remoteVideo.getResources().getDimension(DimenIds.videoSpacing);
            }
            if (fullScreenOrControlsHidden) {
                remoteVideoPadding = this.remoteVideo.getResources().getDimension(DimenIds.spacingNone);
            } else {
                remoteVideoPadding = this.remoteVideo.getResources().getDimension(DimenIds.videoPadding);
            }
            controlsGroupVisibility = fullScreenOrControlsHidden ? 8 : 0;
        } else {
            remoteVideoMargin = 0.0F;
            remoteVideoPadding = 0.0F;
            controlsGroupVisibility = 0;
        }
        long backButtonDirty = dirtyFlags & 0xc001840L;
        int backButtonVisibility;
        // backButton is VISIBLE only when all three hold: not full screen, showMenu true and
        // controls not hidden. For example, showMenu true with controlsHidden true gives GONE.
        if (backButtonDirty != 0L) {
            if (!menuShown) {
                controlsShown = false;
            }
            if (backButtonDirty != 0L) {
                dirtyFlags |= controlsShown ? 9007199254740992L : 4503599627370496L;
            }
            backButtonVisibility = !controlsShown ? 8 : 0;
        } else {
            backButtonVisibility = 0;
        }
        long rippleDirty = dirtyFlags & 0xd000868L;
        boolean rippleCollapsed;
        // rippleCollapsed is "statusExpanded || fullScreen || controlsHidden". When it is false,
        // bit 54 makes remote recording be read to pick the ripple margin.
        if (rippleDirty != 0L) {
            if (statusOrFullScreen) {
                rippleCollapsed = true;
            } else {
                rippleCollapsed = controlsHidden;
            }
            if (rippleDirty != 0L) {
                if (rippleCollapsed) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
        } else {
            rippleCollapsed = false;
        }
        long recordingCheck = dirtyFlags & 0x40000000000000L;
        int useSinglePanelSpacing;
        float rippleMargin;
        // Entered for bit 54 (ripple not collapsed), second-word bit 34 (full screen and not
        // compact, needing the participant count) or bit 18 (controls shown, needing showPager).
        if (recordingCheck == 0L && (dirtyFlags2 & 0x400040000L) == 0L) {
            rippleMargin = 0.0F;
            useSinglePanelSpacing = 0;
        } else {
            if ((dirtyFlags2 & 0x400000000L) != 0L) {
                LiveData participantsSource = viewModel != null ? viewModel.getParticipants() : participantsLiveData;
                updateLiveDataRegistration(2, participantsSource);
                if (participantsSource != null) {
                    participants = (List) participantsSource.getValue();
                }
                // A list of exactly one participant selects the single-panel spacing. A null list
                // counts as 0 and keeps the normal spacing.
                if ((participants != null ? participants.size() : 0) == 1) {
                    useSinglePanelSpacing = 1;
                } else {
                    useSinglePanelSpacing = 0;
                }
            } else {
                useSinglePanelSpacing = 0;
            }
            if (recordingCheck != 0L) {
                LiveData recordingSource = viewModel != null ? viewModel.getRemoteRecording() : recordingLiveData;
                updateLiveDataRegistration(5, recordingSource);
                boolean recording = safeUnbox(recordingSource != null ? (Boolean) recordingSource.getValue() : recordingValue);
                if (recordingCheck != 0L) {
                    dirtyFlags2 |= recording ? 536870912L : 268435456L;
                }
                if ((dirtyFlags & 0x9000020L) != 0L) {
                    dirtyFlags2 |= recording ? 8589934592L : 4294967296L;
                }
                Resources resources;
                int marginId;
                // While remote recording is true the ripple's top margin is recordingOffset,
                // otherwise defaultOffset.
                if (recording) {
                    resources = this.rippleView.getResources();
                    marginId = DimenIds.recordingOffset;
                } else {
                    resources = this.rippleView.getResources();
                    marginId = DimenIds.defaultOffset;
                }
                rippleMargin = resources.getDimension(marginId);
            } else {
                rippleMargin = 0.0F;
            }
            if ((dirtyFlags2 & 0x40000L) != 0L) {
                LiveData showPagerSource = viewModel != null ? viewModel.getShowPager() : showPagerLiveData;
                updateLiveDataRegistration(23, showPagerSource);
                boolean showPager = safeUnbox(showPagerSource != null ? (Boolean) showPagerSource.getValue() : showPagerValue);
                if ((dirtyFlags & 0x9800000L) != 0L) {
                    dirtyFlags2 = showPager ? dirtyFlags2 | 0x2000000000L : dirtyFlags2 | 0x1000000000L;
                }
                pagerHidden = !showPager;
            }
        }
        if ((dirtyFlags & 0xd000868L) != 0L) {
            // A collapsed ripple overrides the recording-based margin with spacingNone.
            if (rippleCollapsed) {
                rippleMargin = this.rippleView.getResources().getDimension(DimenIds.spacingNone);
            }
        } else {
            rippleMargin = 0.0F;
        }
        long pageDotsDirty = dirtyFlags & 0xd800800L;
        int pageDotsVisibility;
        if (pageDotsDirty != 0L) {
            // The dots hide when controls are hidden or the pager is off. Example: controls shown
            // and showPager false make pagerHidden true, giving GONE.
            if (controlsHidden) {
                pagerHidden = true;
            }
            if (pageDotsDirty != 0L) {
                dirtyFlags2 |= pagerHidden ? 128L : 64L;
            }
            pageDotsVisibility = pagerHidden ? 8 : 0;
        } else {
            pageDotsVisibility = 0;
        }
        // Second-word bit 39 is set only when fullScreen was read as true. Without it the flag
        // resets to 0. With it, compact mode forces 1; otherwise the participant test stands.
        if ((dirtyFlags2 & 0x8000000000L) != 0L) {
            if (compactMode) {
                useSinglePanelSpacing = 1;
            }
        } else {
            useSinglePanelSpacing = 0;
        }
        long panelDirty = dirtyFlags & 0xd020044L;
        float nameTextMargin;
        float durationTextMargin;
        if (panelDirty != 0L) {
            // Net rule: fullScreen && (compactMode || participants.size() == 1). Example: full
            // screen, not compact, one participant gives panelSpacingSingle for both nameText and
            // durationText.
            if (!fullScreen) {
                useSinglePanelSpacing = 0;
            }
            if (panelDirty != 0L) {
                dirtyFlags |= useSinglePanelSpacing != 0 ? 140737488355328L : 70368744177664L;
            }
            if (useSinglePanelSpacing != 0) {
                nameTextMargin = this.nameText.getResources().getDimension(DimenIds.panelSpacingSingle);
            } else {
                nameTextMargin = this.nameText.getResources().getDimension(DimenIds.panelSpacing);
            }
            durationTextMargin = this.durationText.getResources().getDimension(useSinglePanelSpacing != 0 ? DimenIds.panelSpacingSingle : DimenIds.panelSpacing);
        } else {
            durationTextMargin = 0.0F;
            nameTextMargin = 0.0F;
        }
        // Final phase: each write runs only when its mask meets the snapshot. Each mask matches
        // the inputs of its value, so a view is touched only when an input changed or on a full
        // invalidation.
        if ((dirtyFlags & 0x9200000L) != 0L) {
            this.callTimer.setVisibility(remoteVideoVisibility);
            this.flipCameraButton.setVisibility(remoteVideoVisibility);
        }
        if ((dirtyFlags & 0xc000040L) != 0L) {
            BindingAdapters.setMarginTop(this.callTimer, callTimerMargin);
            BindingAdapters.setMarginBottom(this.pageDots, pageDotsMargin);
        }
        if ((dirtyFlags & 0x9010002L) != 0L) {
            ViewAdapter.setBackground(this.callTimer, callBackground);
        }
        // Bit 27 alone guards this one-time setup. It attaches the listeners, clips remoteVideo to
        // its outline and returns pageDots to page 0 on each full invalidation.
        if ((0x8000000L & dirtyFlags) != 0L) {
            this.callTimer.setOnClickListener(this.mCallback1);
            BindingAdapters.setClipToOutline(this.remoteVideo, true);
            this.divider.setOnClickListener(this.mCallback2);
            this.pageDots.setSelectedPage(0);
            this.backButton.setOnClickListener(this.mCallback3);
        }
        if ((0x9890000L & dirtyFlags) != 0L) {
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((0x9000401L & dirtyFlags) != 0L) {
            this.avatar.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0xc000840L) != 0L) {
            BindingAdapters.setMarginStart(this.remoteVideo, remoteVideoMargin);
            ViewAdapter.setPadding(this.remoteVideo, remoteVideoPadding);
            this.controlsGroup.setVisibility(controlsGroupVisibility);
        }
        // remoteVideo's visibility comes from the position variable, not from the view model.
        if ((0xa000000L & dirtyFlags) != 0L) {
            this.remoteVideo.setVisibility(rootVisibility);
        }
        if ((0x9002000L & dirtyFlags) != 0L) {
            // Items in tagsLayout come from the conference participant list using the
            // participantItem layout.
            BindingAdapters.bindListItems(this.tagsLayout, conferenceParticipants, ResourceIdsMain.participantItem);
        }
        if ((0x9020000L & dirtyFlags) != 0L) {
            this.muteButton.setVisibility(compactVisibility);
            this.divider.setVisibility(compactVisibility);
            this.nameText.setVisibility(compactVisibility);
        }
        if ((0x9000200L & dirtyFlags) != 0L) {
            // muteButton's image is loaded from the current call, and flipCameraButton's from the
            // active call further down.
            BindingAdapters.loadAvatar(this.muteButton, currentCall);
        }
        if ((dirtyFlags & 0xd004040L) != 0L) {
            BindingAdapters.setMarginTop(this.divider, dividerMargin);
        }
        if ((dirtyFlags & 0xd020044L) != 0L) {
            BindingAdapters.setMarginBottom(this.nameText, nameTextMargin);
            BindingAdapters.setMarginBottom(this.durationText, durationTextMargin);
        }
        if ((0xd040210L & dirtyFlags) != 0L) {
            this.localVideo.setVisibility(localVideoVisibility);
        }
        if ((dirtyFlags & 0x9800000L) != 0L) {
            ((HorizontalScrollView) this.dimView).setVisibility(pagerVisibility);
        }
        if ((0xc000008L & dirtyFlags) != 0L) {
            BindingAdapters.setMarginTop(this.statusText, statusTextMargin);
        }
        if ((0x9000100L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.statusText, statusLabel);
        }
        if ((0x9000020L & dirtyFlags) != 0L) {
            // The included panel's root shows only while remote recording is true.
            this.infoPanel.getRoot().setVisibility(recordingVisibility);
        }
        if ((dirtyFlags & 0xd800800L) != 0L) {
            this.pageDots.setVisibility(pageDotsVisibility);
        }
        if ((0x9000004L & dirtyFlags) != 0L) {
            this.pageDots.setPageCount(participantCount);
        }
        if ((0x9010000L & dirtyFlags) != 0L) {
            BindingAdapters.loadAvatar(this.flipCameraButton, activeCall);
        }
        if ((0x9410000L & dirtyFlags) != 0L) {
            this.qualityBar.setVisibility(indicatorVisibility);
        }
        if ((0x9018080L & dirtyFlags) != 0L) {
            // durationText receives the name label, not a duration.
            TextBindingAdapter.setText(this.durationText, nameLabel);
        }
        if ((0x9210002L & dirtyFlags) != 0L) {
            this.moreButton.setVisibility(moreButtonVisibility);
        }
        if ((0x9004000L & dirtyFlags) != 0L) {
            BindingAdapters.setMarginStart(this.backButton, backButtonMargin);
        }
        if ((dirtyFlags & 0xc001840L) != 0L) {
            this.backButton.setVisibility(backButtonVisibility);
        }
        if ((dirtyFlags & 0xd000868L) != 0L) {
            BindingAdapters.setMarginTop(this.rippleView, rippleMargin);
        }
        // The included binding applies its own pending changes last, after this binding's values
        // are written.
        executeBindingsOn(this.infoPanel);
    }

    @Override
    public final void onClick(int sourceId, View callback) {
        // sourceId is the id given to ClickHandler in the constructor. 1 (callTimer) and 2
        // (divider) both call onVideoClick, and 3 (backButton) calls onMenuClick. The handler is
        // read at click time, so clicks with no handler set do nothing.
        switch (sourceId) {
            case 1:
                ActionHandler dataModel2 = this.dataModel;
                if (dataModel2 != null) {
                    dataModel2.onVideoClick();
                    return;
                }
                return;
            case 2:
                ActionHandler dataModel3 = this.dataModel;
                if (dataModel3 != null) {
                    dataModel3.onVideoClick();
                    return;
                }
                return;
            case 3:
                ActionHandler dataModel4 = this.dataModel;
                if (dataModel4 != null) {
                    dataModel4.onMenuClick();
                    return;
                }
                return;
            default:
        }
    }

    /**
     * Field 0 is localVideoHidden, which feeds avatar visibility. A LiveData change arrives with
     * fieldId 0; other ids are ignored, and returning true makes the base class schedule a rebind.
     */
    private boolean onChangeMicMuted(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 1 belongs to the active call's getActive flag. It drives callTimer's background and
     * moreButton's visibility.
     */
    private boolean onChangeHangupState(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 2 belongs to the participant list. It drives the page count of pageDots and the
     * single-panel spacing test.
     */
    private boolean onChangeRecordingPending(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 3 belongs to the handler's statusExpanded. It drives statusText's top margin and the
     * ripple collapse.
     */
    private boolean onChangeNetworkState(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Bit 4 belongs to the handler's showCurrentCall. It matters only while the current call is
     * active and drives localVideo's visibility.
     */
    private boolean onChangeContactRow(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Bit 5 belongs to remote recording. It drives the included panel's visibility and the ripple
     * margin.
     */
    private boolean onChangeAvatarUrl(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Bit 6 belongs to the handler's fullScreen, the input with the most dependents: margins, the
     * controls group, backButton, the divider, the panel spacing and the ripple.
     */
    private boolean onChangeSignalLevel(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Bit 7 belongs to the active call's display name, shown only when the contact has no name.
     */
    private boolean onChangeTitleText(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    /**
     * Bit 8 belongs to the status text LiveData shown in statusText.
     */
    private boolean onChangeMessageCount(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    /**
     * Bit 9 belongs to currentCall. It drives muteButton's image and, with bit 18, localVideo's
     * visibility.
     */
    private boolean onChangeUserName(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    /**
     * Bit 10 belongs to localVideoAvailable, read only while local video is not hidden.
     */
    private boolean onChangeRingState(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1_024L;
        }
        return true;
    }

    /**
     * Bit 11 belongs to the handler's controlsHidden. It affects the controls group, remoteVideo's
     * margins, backButton, pageDots and the ripple.
     */
    private boolean onChangeLoading(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2_048L;
        }
        return true;
    }

    /**
     * Bit 12 belongs to the handler's showMenu, read only outside full screen for backButton's
     * visibility.
     */
    private boolean onChangeDurationLabel(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4_096L;
        }
        return true;
    }

    /**
     * Bit 13 belongs to the conference participant list, registered as a MediatorLiveData, which
     * fills tagsLayout.
     */
    private boolean onChangeCallStatus(MediatorLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8_192L;
        }
        return true;
    }

    /**
     * Bit 14 belongs to infoPanelVisible. It drives backButton's start margin and the divider
     * margin.
     */
    private boolean onChangeHeaderVisible(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16_384L;
        }
        return true;
    }

    /**
     * Bit 15 belongs to the active call's contact. It switches the shown name between the Friend's
     * name and the display name.
     */
    private boolean onChangeBadgeCount(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32_768L;
        }
        return true;
    }

    /**
     * Bit 16 belongs to the active call itself. Every value nested in it is re-read and
     * re-registered when it changes.
     */
    private boolean onChangeRemoteFlag(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65_536L;
        }
        return true;
    }

    /**
     * Bit 17 belongs to compactMode. It hides three views and can select the single-panel spacing
     * in full screen.
     */
    private boolean onChangeVideoEnabled(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131_072L;
        }
        return true;
    }

    /**
     * Bit 18 belongs to the current call's getActive flag, which gates localVideo's visibility.
     */
    private boolean onChangeDisplayCount(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262_144L;
        }
        return true;
    }

    /**
     * Bit 19 belongs to the active call's showOverlay flag, one operand of the overlay's
     * visibility.
     */
    private boolean onChangeCameraSwitch(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524_288L;
        }
        return true;
    }

    /**
     * Bit 20 is the id whose observable is an OverlayItemBinding. A change sets the bit and
     * requests a rebind like the others.
     */
    private boolean onChangeRemoteTextureSize(OverlayItemBinding data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1_048_576L;
        }
        return true;
    }

    /**
     * Bit 21 belongs to remoteVideoEnabled. It drives callTimer and flipCameraButton visibility
     * and gates moreButton.
     */
    private boolean onChangeTimer(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2_097_152L;
        }
        return true;
    }

    /**
     * Bit 22 belongs to the active call's showIndicator, which sets qualityBar's visibility.
     */
    private boolean onChangeSpeakerState(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4_194_304L;
        }
        return true;
    }

    /**
     * Bit 23 belongs to showPager. It drives the strip in dimView, the overlay test and pageDots'
     * visibility.
     */
    private boolean onChangeFocusOverlay(MutableLiveData data, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8_388_608L;
        }
        return true;
    }
}
