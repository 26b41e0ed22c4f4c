/*
 * Binds a five-button call control bar to three variables, a CallState, a CallViewModel and an
 * ActionHandler, and to nine LiveData values reached through them. Setters and LiveData change
 * handlers only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and reads just the values whose bits are set. It registers each LiveData in a
 * fixed observer slot and updates the enabled, selected, visibility and content-description state
 * of the icons and progress bar. Clicks come back through onClick with ids 1 to 5, set by the
 * ClickHandler each icon got, and are forwarded to the models.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import call.LayoutMode;
import app.model.ActionHandler;
import app.model.CallState;
import app.model.CallViewModel;
import app.resources.ResourceIds2;

public class CallControlsBinding5 extends ToolbarActionsBinding  implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x100 stand for observer slots 0 to 8, 0x200 for the CallState, 0x400 for the
     * CallViewModel, 0x800 for the ActionHandler and 0x1000 for a full refresh. The field starts
     * at -1, and the constructor's invalidateAll replaces that with 0x1000. Higher bits are set
     * only in executeBindings' local copy, to record which branch a value took. Every read or
     * write of the field happens under the object lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each of these listeners is a ClickHandler carrying its own id, so one onClick can tell the
     * icons apart. They are attached only in a pass that sees bit 0x1000.
     */
    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback3;

    private final View.OnClickListener mCallback4;

    private final View.OnClickListener mCallback5;

    public CallControlsBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and collects 7 views into an array, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    /**
     * Every on…Changed handler follows one pattern. For fieldId 0 it ORs the bit 1 << localFieldId
     * of the slot that routed the change and returns true, so the runtime schedules a rebind; any
     * other fieldId is ignored. Here slot 8, which executeBindings registers to isMicrophoneMuted,
     * maps to 0x100.
     */
    private boolean onVideoStateChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, registered to isMicrophoneAvailable, maps to 0x20.
     */
    private boolean onMicStateChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, registered to the CallViewModel's isPaused, maps to 0x80. That bit is in the mic,
     * video-toggle and video-selected masks, because each of those results depends on the pause
     * state.
     */
    private boolean onSpeakerStateChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, registered to isSpeakerHidden, maps to 0x2.
     */
    private boolean onRingingChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, registered to isSendingVideo, maps to 0x1.
     */
    private boolean onMuteChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, registered to isSpeakerEnabled, maps to 0x10.
     */
    private boolean onHoldChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, registered to isVideoAvailable, maps to 0x4.
     */
    private boolean onPausedChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, registered to isVideoEnabled, maps to 0x8.
     */
    private boolean onRecordingChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, registered to isVideoUpdateInProgress, maps to 0x40.
     */
    private boolean onAudioRouteChanged(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, so the runtime knows a pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x1000 alone is enough because every top-level mask that
            // reads a model includes 0x1000, so each value is recomputed and the listeners are
            // attached; the other tests read branch bits derived from those reads.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observer slot n to its handler. The slot numbers match the first
        // argument of the updateLiveDataRegistration calls in executeBindings, so renumbering one
        // side needs the other changed too. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onMuteChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onRingingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onPausedChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onRecordingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onHoldChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onMicStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onAudioRouteChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onSpeakerStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onVideoStateChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The three numeric ids pick the typed setter. Any other id returns false, so the caller
        // knows the variable is not part of this layout.
        if (17 == variableId) {
            setThirdModel((CallState) variable);
        }
        else if (33 == variableId) {
            setSecondModel((CallViewModel) variable);
        }
        else if (36 == variableId) {
            setFirstModel((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThirdModel(@Nullable CallState ThirdModel) {
        // Stores the CallState in mSecondModel, the field that onClick ids 1 and 5 and the mic
        // block read. It marks bit 0x200 and notifies property 17 before requesting a rebind.
        this.mSecondModel = ThirdModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSecondModel(@Nullable CallViewModel SecondModel) {
        // Stores the CallViewModel in mThirdModel, which supplies isPaused and the conference
        // checks in onClick id 4. It marks bit 0x400.
        this.mThirdModel = SecondModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setFirstModel(@Nullable ActionHandler FirstModel) {
        // Stores the ActionHandler, which supplies every speaker and video value and handles click
        // ids 2, 3 and 4. It marks bit 0x800.
        this.mFirstModel = FirstModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Switches on the ClickHandler's id: 1 toggles the microphone on the CallState, 2 toggles
        // the speaker, 3 shows more options, and 5 ends the call. Each case first copies the field
        // into a local and does nothing when that model is null.
        switch(sourceId) {
            case 1: {
                CallState model = mSecondModel;
                if (model != null) {
                    model.toggleMicrophone();
                }
                break;
            }
            case 2: {
                ActionHandler model = mFirstModel;
                if (model != null) {
                    model.toggleSpeaker();
                }
                break;
            }
            case 3: {
                ActionHandler model = mFirstModel;
                if (model != null) {
                    model.showMoreOptions();
                }
                break;
            }
            case 4: {
                CallViewModel model = mThirdModel;
                ActionHandler handler = mFirstModel;
                if (model != null) {
                    // Outside a conference, toggleVideo is called directly; a null conference
                    // value unboxes to false and takes this path too. A null conference LiveData,
                    // or a null CallViewModel, does nothing even when the handler exists.
                    androidx.lifecycle.LiveData conferenceData = model.isInConference();
                    if (conferenceData != null) {
                        if (!ViewDataBinding.safeUnbox((Boolean) conferenceData.getValue())) {
                            if (handler != null) {
                                handler.toggleVideo();
                            }
                        } else {
                            androidx.lifecycle.LiveData layoutData = model.getConferenceLayout();
                            if (layoutData != null) {
                                // In a conference, an AUDIO_ONLY layout is switched to the video
                                // layout instead of calling toggleVideo. Any other layout,
                                // including a null value, calls toggleVideo.
                                if ((LayoutMode) layoutData.getValue() != LayoutMode.AUDIO_ONLY) {
                                    if (handler != null) {
                                        handler.toggleVideo();
                                    }
                                } else {
                                    model.switchToVideoLayout();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 5: {
                CallState model = mSecondModel;
                if (model != null) {
                    model.endCall();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the flags in one locked step. Changes that arrive while the views
            // are being updated set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CallState callState = mSecondModel;
        CallViewModel callViewModel = mThirdModel;
        ActionHandler actionHandler = mFirstModel;
        boolean micAvailable;
        boolean micMuted;
        String micDescription;
        // The mic block runs when the CallState, the CallViewModel, a full refresh, or slots 5, 7
        // or 8 changed. Slot 7 is in the mask because the pause state feeds micEnabled and
        // micSelected.
        if ((0x17a0L & dirtyFlags) != 0L) {
            long micEnabledFlags = dirtyFlags & 0x16a0L;
            if (micEnabledFlags != 0L) {
                androidx.lifecycle.LiveData micAvailableData;
                if (callState != null) {
                    micAvailableData = callState.isMicrophoneAvailable();
                } else {
                    micAvailableData = null;
                }
                // Registers the value in slot 5, so its later changes come back through
                // onFieldChange as 0x20.
                updateLiveDataRegistration(5, micAvailableData);
                micAvailable = ViewDataBinding.safeUnbox(micAvailableData != null ? (Boolean) micAvailableData.getValue() : null);
                if (micEnabledFlags != 0L) {
                    // Records the branch taken. 0x100000000 means the microphone is available, so
                    // the pause state must be read to finish micEnabled. 0x80000000 means
                    // micEnabled is already false.
                    if (micAvailable) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                micAvailable = false;
            }
            long micSelectedFlags = dirtyFlags & 0x1780L;
            if (micSelectedFlags != 0L) {
                androidx.lifecycle.LiveData micMutedData;
                if (callState != null) {
                    micMutedData = callState.isMicrophoneMuted();
                } else {
                    micMutedData = null;
                }
                updateLiveDataRegistration(8, micMutedData);
                micMuted = ViewDataBinding.safeUnbox(micMutedData != null ? (Boolean) micMutedData.getValue() : null);
                if (micSelectedFlags != 0L) {
                    // 0x20000 marks the unmuted case, where micSelected falls back to the pause
                    // state. 0x40000 marks the muted case, where micSelected is already true.
                    dirtyFlags |= micMuted ? 262144L : 131072L;
                }
                // The description depends only on the CallState and the mute value (mask 0x1300),
                // so a pause change alone leaves it as is.
                if ((dirtyFlags & 0x1300L) != 0L) {
                    dirtyFlags |= micMuted ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x1300L) != 0L) {
                    micDescription = rightIcon.getResources().getString(micMuted ? ResourceIds2.microphone_muted_description : ResourceIds2.microphone_unmuted_description);
                } else {
                    micDescription = null;
                }
            } else {
                micMuted = false;
                micDescription = null;
            }
        } else {
            micMuted = false;
            micDescription = null;
            micAvailable = false;
        }
        androidx.lifecycle.LiveData progressData;
        boolean videoEnabled;
        int speakerVisibility;
        boolean videoAvailable;
        String speakerDescription;
        boolean speakerEnabled;
        int progressVisibility;
        Boolean progressValue;
        int videoVisibility;
        // The speaker and video block runs on the ActionHandler, the CallViewModel, a full
        // refresh, or any of slots 0, 1, 2, 3, 4, 6 and 7.
        if ((dirtyFlags & 0x1cdfL) != 0L) {
            long videoHiddenFlags = dirtyFlags & 0x1800L;
            // isVideoHidden is a plain method, not a LiveData, so nothing observes it. It is
            // re-read only when the ActionHandler is set or on a full refresh (mask 0x1800).
            if (videoHiddenFlags != 0L) {
                boolean videoHidden;
                if (actionHandler != null) {
                    videoHidden = actionHandler.isVideoHidden();
                } else {
                    videoHidden = false;
                }
                if (videoHiddenFlags != 0L) {
                    dirtyFlags |= videoHidden ? 65536L : 32768L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE. With no ActionHandler, videoHidden is
                // false and the icon stays visible.
                if (videoHidden) {
                    videoVisibility = 8;
                } else {
                    videoVisibility = 0;
                }
            } else {
                videoVisibility = 0;
            }
            long speakerHiddenFlags = dirtyFlags & 0x1802L;
            if (speakerHiddenFlags != 0L) {
                androidx.lifecycle.LiveData speakerHiddenData;
                if (actionHandler != null) {
                    speakerHiddenData = actionHandler.isSpeakerHidden();
                } else {
                    speakerHiddenData = null;
                }
                updateLiveDataRegistration(1, speakerHiddenData);
                boolean speakerHidden = ViewDataBinding.safeUnbox(speakerHiddenData != null ? (Boolean) speakerHiddenData.getValue() : null);
                if (speakerHiddenFlags != 0L) {
                    dirtyFlags |= speakerHidden ? 16777216L : 8388608L;
                }
                if (speakerHidden) {
                    speakerVisibility = 8;
                } else {
                    speakerVisibility = 0;
                }
            } else {
                speakerVisibility = 0;
            }
            // Video availability is read when slots 2, 6 or 7, either model, or a full refresh
            // changed. videoToggleEnabled below combines it with the progress and pause states.
            long videoAvailableFlags = dirtyFlags & 0x1cc4L;
            if (videoAvailableFlags != 0L) {
                androidx.lifecycle.LiveData videoAvailableData;
                if (actionHandler != null) {
                    videoAvailableData = actionHandler.isVideoAvailable();
                } else {
                    videoAvailableData = null;
                }
                updateLiveDataRegistration(2, videoAvailableData);
                videoAvailable = ViewDataBinding.safeUnbox(videoAvailableData != null ? (Boolean) videoAvailableData.getValue() : null);
                if (videoAvailableFlags != 0L) {
                    // 0x4000 says video is available, so the in-progress check further down must
                    // run. 0x2000 means the toggle is disabled without that check.
                    if (videoAvailable) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                videoAvailable = false;
            }
            long videoEnabledFlags = dirtyFlags & 0x1c89L;
            if (videoEnabledFlags != 0L) {
                androidx.lifecycle.LiveData videoEnabledData;
                if (actionHandler != null) {
                    videoEnabledData = actionHandler.isVideoEnabled();
                } else {
                    videoEnabledData = null;
                }
                updateLiveDataRegistration(3, videoEnabledData);
                videoEnabled = ViewDataBinding.safeUnbox(videoEnabledData != null ? (Boolean) videoEnabledData.getValue() : null);
                if (videoEnabledFlags != 0L) {
                    // 0x4000000 says video is enabled, so isSendingVideo must be read to decide
                    // videoActive. 0x2000000 skips that read.
                    if (videoEnabled) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                videoEnabled = false;
            }
            long speakerEnabledFlags = dirtyFlags & 0x1810L;
            if (speakerEnabledFlags != 0L) {
                androidx.lifecycle.LiveData speakerEnabledData;
                if (actionHandler != null) {
                    speakerEnabledData = actionHandler.isSpeakerEnabled();
                } else {
                    speakerEnabledData = null;
                }
                updateLiveDataRegistration(4, speakerEnabledData);
                speakerEnabled = ViewDataBinding.safeUnbox(speakerEnabledData != null ? (Boolean) speakerEnabledData.getValue() : null);
                if (speakerEnabledFlags != 0L) {
                    dirtyFlags |= speakerEnabled ? 4194304L : 2097152L;
                }
                // Reads the speaker on or off description from the end icon's resources.
                speakerDescription = endIcon.getResources().getString(speakerEnabled ? ResourceIds2.speaker_on_description : ResourceIds2.speaker_off_description);
            } else {
                speakerEnabled = false;
                speakerDescription = null;
            }
            long progressFlags = dirtyFlags & 0x1840L;
            if (progressFlags != 0L) {
                if (actionHandler != null) {
                    progressData = actionHandler.isVideoUpdateInProgress();
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(6, progressData);
                if (progressData != null) {
                    progressValue = (Boolean) progressData.getValue();
                } else {
                    progressValue = null;
                }
                boolean inProgress = ViewDataBinding.safeUnbox(progressValue);
                if (progressFlags != 0L) {
                    if (inProgress) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                // The progress bar shows only while an update is in progress; a null value unboxes
                // to false and hides it. When this branch is skipped, progressVisibility stays 0
                // but is never applied, because the final 0x1840 test fails too.
                progressVisibility = inProgress ? 0 : 8;
            } else {
                progressValue = null;
                progressVisibility = 0;
                progressData = null;
            }
        } else {
            progressValue = null;
            speakerEnabled = false;
            speakerDescription = null;
            videoAvailable = false;
            videoVisibility = 0;
            speakerVisibility = 0;
            progressVisibility = 0;
            videoEnabled = false;
            progressData = null;
        }
        boolean videoActive;
        // The sending state is read only when video is enabled (bit 0x4000000), so slot 0 is
        // registered only in that case.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            androidx.lifecycle.LiveData sendingData;
            if (actionHandler != null) {
                sendingData = actionHandler.isSendingVideo();
            } else {
                sendingData = null;
            }
            updateLiveDataRegistration(0, sendingData);
            videoActive = ViewDataBinding.safeUnbox(sendingData != null ? (Boolean) sendingData.getValue() : null);
        } else {
            videoActive = false;
        }
        androidx.lifecycle.LiveData pausedData;
        boolean paused;
        boolean notPaused;
        Boolean pausedValue;
        // The pause state is needed when the microphone is available (0x100000000) or unmuted
        // (0x20000). notPaused is filled only in the first case, because only micEnabled uses it
        // at this point.
        if ((dirtyFlags & 0x100020000L) != 0L) {
            if (callViewModel != null) {
                pausedData = callViewModel.isPaused();
            } else {
                pausedData = null;
            }
            updateLiveDataRegistration(7, pausedData);
            if (pausedData != null) {
                pausedValue = (Boolean) pausedData.getValue();
            } else {
                pausedValue = null;
            }
            paused = ViewDataBinding.safeUnbox(pausedValue);
            if ((dirtyFlags & 0x100000000L) != 0L) {
                notPaused = !paused;
            } else {
                notPaused = false;
            }
        } else {
            pausedValue = null;
            pausedData = null;
            notPaused = false;
            paused = false;
        }
        boolean videoNotUpdating;
        // Runs only when video is available. It re-reads the in-progress LiveData from the
        // ActionHandler, falling back to the value read above.
        if ((dirtyFlags & 0x4000L) != 0L) {
            androidx.lifecycle.LiveData progressCheckData = actionHandler != null ? actionHandler.isVideoUpdateInProgress() : progressData;
            updateLiveDataRegistration(6, progressCheckData);
            boolean inProgress = ViewDataBinding.safeUnbox(progressCheckData != null ? (Boolean) progressCheckData.getValue() : progressValue);
            if ((dirtyFlags & 0x1840L) != 0L) {
                if (inProgress) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            videoNotUpdating = !inProgress;
        } else {
            videoNotUpdating = false;
        }
        long videoStateFlags = dirtyFlags & 0x1cc4L;
        if (videoStateFlags != 0L) {
            // videoNotUpdating ends up true only when video is available and no update is in
            // progress. For example, available true and in progress false gives true; unavailable
            // gives false whatever the progress.
            if (!videoAvailable) {
                videoNotUpdating = false;
            }
            // 0x40000000 marks the case where the pause state still decides videoToggleEnabled.
            if (videoStateFlags != 0L) {
                dirtyFlags |= videoNotUpdating ? 1073741824L : 536870912L;
            }
        } else {
            videoNotUpdating = false;
        }
        // The mic icon is selected when muted, or else when paused. Muted false and paused true
        // gives true; muted false and paused false gives false.
        boolean micSelected = (dirtyFlags & 0x1780L) != 0L ? micMuted ? true : paused : false;
        String videoDescription;
        if ((dirtyFlags & 0x1c89L) != 0L) {
            // videoActive becomes enabled and sending together: enabled false forces false even if
            // the sending value was true.
            if (!videoEnabled) {
                videoActive = false;
            }
            if ((dirtyFlags & 0x1809L) != 0L) {
                dirtyFlags |= videoActive ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x1c89L) != 0L) {
                // 0x400000000 marks active video, which needs the pause state to decide
                // videoSelected.
                dirtyFlags |= videoActive ? 17179869184L : 8589934592L;
            }
            videoDescription = (dirtyFlags & 0x1809L) != 0L ? closeIcon.getResources().getString(videoActive ? ResourceIds2.video_on_description : ResourceIds2.video_off_description) : null;
        } else {
            videoDescription = null;
            videoActive = false;
        }
        long micEnabledFlags = dirtyFlags & 0x16a0L;
        // The mic icon is enabled only if the microphone is available and the call is not paused.
        // Available true and paused false gives true; available false gives false without using
        // the pause value.
        boolean micEnabled = micEnabledFlags != 0L && micAvailable ? notPaused : false;
        // Re-reads isPaused when the video toggle or selection needs it (0x40000000 or
        // 0x400000000), since notPaused above was filled only for the mic case. A null
        // CallViewModel keeps the earlier LiveData, and a missing value counts as not paused.
        if ((dirtyFlags & 0x440000000L) != 0L) {
            if (callViewModel != null) {
                pausedData = callViewModel.isPaused();
            }
            updateLiveDataRegistration(7, pausedData);
            notPaused = !ViewDataBinding.safeUnbox(pausedData != null ? (Boolean) pausedData.getValue() : pausedValue);
        }
        long videoEnabledFlags = dirtyFlags & 0x1cc4L;
        // The video toggle is enabled when video is available, no update is in progress, and the
        // call is not paused.
        boolean videoToggleEnabled = videoEnabledFlags != 0L && videoNotUpdating ? notPaused : false;
        long videoSelectedFlags = dirtyFlags & 0x1c89L;
        boolean videoSelected;
        if (videoSelectedFlags != 0L) {
            // The video icon is selected when video is active and the call is not paused.
            videoSelected = !videoActive ? false : notPaused;
        } else {
            videoSelected = false;
        }
        // 0x1000 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Icon roles: leftIcon shows more options, rightIcon is the mic, centerIcon ends the
            // call, endIcon is the speaker and closeIcon is the video. These match onClick ids 3,
            // 1, 5, 2 and 4.
            leftIcon.setOnClickListener(mCallback3);
            rightIcon.setOnClickListener(mCallback1);
            centerIcon.setOnClickListener(mCallback5);
            endIcon.setOnClickListener(mCallback2);
            closeIcon.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1300L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            rightIcon.setContentDescription(micDescription);
        }
        if (micEnabledFlags != 0L) {
            rightIcon.setEnabled(micEnabled);
        }
        if ((0x1780L & dirtyFlags) != 0L) {
            rightIcon.setSelected(micSelected);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                endIcon.setContentDescription(speakerDescription);
            }
            // The speaker icon's selected state mirrors isSpeakerEnabled.
            endIcon.setSelected(speakerEnabled);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            endIcon.setVisibility(speakerVisibility);
        }
        if ((dirtyFlags & 0x1809L) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            closeIcon.setContentDescription(videoDescription);
        }
        if (videoEnabledFlags != 0L) {
            closeIcon.setEnabled(videoToggleEnabled);
        }
        if (videoSelectedFlags != 0L) {
            closeIcon.setSelected(videoSelected);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            closeIcon.setVisibility(videoVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            progressIndicator.setVisibility(progressVisibility);
        }
    }

    private CallControlsBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 9 observer slots to the parent and unpacks the 7 mapped views by array index. The
        // positions must follow the parent constructor's parameter order.
        super(bindingComponent, root, 9, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[6],
                (ImageView) bindings[2], (ImageView) bindings[4], (ProgressBar) bindings[5]);
        // Clears the tags mapBindings used to find each view.
        actionsLayout.setTag(null);
        leftIcon.setTag(null);
        rightIcon.setTag(null);
        centerIcon.setTag(null);
        endIcon.setTag(null);
        closeIcon.setTag(null);
        progressIndicator.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so the first pass, which sees bit 0x1000,
        // attaches non-null callbacks. The ids passed here are the sourceId values that onClick
        // switches on.
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 2);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }
}
