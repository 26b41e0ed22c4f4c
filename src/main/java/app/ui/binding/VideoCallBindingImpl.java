/*
 * Binds a video-call screen to two objects, a CallViewModel named localRenderer and an
 * ActionHandler named remoteRenderer, plus two click listeners. Five LiveData values are observed
 * in local slots 0 to 4 (ring, participants, camera, speaker, mute), and a change in any of them
 * sets its low dirty bit through onFieldChange. The four setters set bits 0x20 to 0x100, and
 * invalidateAll sets 0x200. executeBindings takes and clears the bits, reads in stages the
 * localRenderer values and then the remoteRenderer values, registers each LiveData it reads, and
 * writes only the views whose mask matches. Taps on localAvatar reach onClick through a
 * ClickHandler and are passed to remoteRenderer.onVideoClick().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.adapters.BindingAdapters;
import app.model.ActionHandler;
import app.model.CallViewModel;
import app.resources.DimenIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import callback.ClickHandler;

import java.util.List;

public class VideoCallBindingImpl extends VideoCallBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the video container, slot 7, is found by id; slots 0 to 6 are the views this
        // binding writes to, and each has its tag cleared in the constructor.
        sViewsWithIds.put(ResourceIds.videoContainer, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;

    // Constructor
    public VideoCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves LiveData slots 0 to 4, which executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (ImageView) bindings[2]
            , (RoundCornersTextureView) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            );
        this.switchCameraButton.setTag(null);
        this.remoteVideoView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.localAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every mask executeBindings tests except the 0x8000 bit, which is
                // set during the pass, so one invalidate refreshes every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four ids are accepted, each cast to the type its setter takes; a value of the wrong type
        // throws ClassCastException here, and an unknown id returns false.
        if (33 == variableId) {
            setLocalRenderer((CallViewModel) variable);
        }
        else if (54 == variableId) {
            setOnHangUpClickListener((View.OnClickListener) variable);
        }
        else if (18 == variableId) {
            setOnSwitchCameraClickListener((View.OnClickListener) variable);
        }
        else if (36 == variableId) {
            setRemoteRenderer((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnSwitchCameraClickListener(@Nullable View.OnClickListener OnSwitchCameraClickListener) {
        this.onSwitchCameraClickListener = OnSwitchCameraClickListener;
        synchronized(this) {
            // Bit 0x80 only re-attaches the switch-camera listener, through mask 0x280.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLocalRenderer(@Nullable CallViewModel LocalRenderer) {
        this.localRenderer = LocalRenderer;
        synchronized(this) {
            // Bit 0x20 makes the pass re-read every localRenderer value: participants and mute
            // under mask 0x232, and speaker under mask 0x228.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setRemoteRenderer(@Nullable ActionHandler RemoteRenderer) {
        this.remoteRenderer = RemoteRenderer;
        synchronized(this) {
            // Bit 0x100 makes the pass re-read camera and ring under mask 0x305; onClick reads the
            // field directly and does not wait for a pass.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setOnHangUpClickListener(@Nullable View.OnClickListener OnHangUpClickListener) {
        this.onHangUpClickListener = OnHangUpClickListener;
        synchronized(this) {
            // Bit 0x40 only re-attaches the hang-up listener on mboundView1, through mask 0x240.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call: 0 ring, 1
        // participants, 2 camera, 3 speaker, 4 mute.
        switch (localFieldId) {
            case 0 :
                return onChangeRingLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeStateLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCameraLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeSpeakerLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeMuteLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRingLiveData(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        // Each of these handlers reacts only to field id 0, sets its own low bit (0x1 to 0x10 in
        // slot order) and returns true so that a rebind follows.
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeStateLiveData(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCameraLiveData(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeSpeakerLiveData(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMuteLiveData(androidx.lifecycle.MutableLiveData owner, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    // Click on the camera button is forwarded to the remote renderer.
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // remoteRenderer != null
        boolean remoteRendererJavaLangObjectNull = false;
        ActionHandler remoteRenderer = this.remoteRenderer;

        // A null remoteRenderer makes the tap do nothing; sourceId and the view are not used.
        remoteRendererJavaLangObjectNull = (remoteRenderer) != (null);
        if (remoteRendererJavaLangObjectNull) {
            remoteRenderer.onVideoClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so a setter or LiveData change during the
        // pass sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four inputs are copied to locals after the flags are taken, so the pass uses a
        // single value of each.
        CallViewModel localRenderer = this.localRenderer;
        View.OnClickListener onHangUpClickListener = this.onHangUpClickListener;
        View.OnClickListener onSwitchCameraClickListener = this.onSwitchCameraClickListener;
        ActionHandler remoteRenderer = this.remoteRenderer;
        List participants;
        int participantsListVISIBLEViewGONE;
        int btnSpeakerModeImageResId;
        int hangUpVisibility;

        // 0x23a groups every localRenderer-side bit: participants 0x2, speaker 0x8, mute 0x10,
        // localRenderer 0x20 and invalidate 0x200.
        if ((dirtyFlags & 0x23aL) != 0) {
                // 0x232 leaves out speaker, so a change to speaker alone skips re-reading
                // participants and mute.
                if ((dirtyFlags & 0x232L) != 0) {
                        LiveData stateLiveData;
                        LiveData muteLiveData;
                        if (localRenderer != null) {
                            // The participants LiveData is held in the local named stateLiveData
                            // and is registered as slot 1.
                            stateLiveData = localRenderer.getParticipants();
                            muteLiveData = localRenderer.getMute();
                        } else {
                            stateLiveData = null;
                            muteLiveData = null;
                        }
                        // Both slots are re-registered on each such pass, so a new localRenderer
                        // replaces the observed LiveData, and a null one leaves both slots with
                        // none.
                        updateLiveDataRegistration(1, stateLiveData);
                        updateLiveDataRegistration(4, muteLiveData);
                        if (stateLiveData != null) {
                            participants = (List) stateLiveData.getValue();
                        } else {
                            participants = null;
                        }
                        Boolean muteLiveDataGetValue = muteLiveData != null ? (Boolean) muteLiveData.getValue() : null;
                        // 0x222 is participants, localRenderer and invalidate; a change to mute
                        // alone (0x10) skips the emptiness check and leaves mboundView4 unchanged.
                        long emptyFlags = dirtyFlags & 0x222L;
                        if (emptyFlags != 0) {
                            boolean empty;
                            if (participants != null) {
                                empty = participants.isEmpty();
                            } else {
                                // A null list counts as not empty, so mboundView4 ends up hidden.
                                empty = false;
                            }
                            if (emptyFlags != 0) {
                                dirtyFlags |= empty ? 0x800L : 0x400L;
                            }
                            // the text view is only shown while the participant list is empty
                            participantsListVISIBLEViewGONE = !empty ? 8 : 0;
                        } else {
                            participantsListVISIBLEViewGONE = 0;
                        }
                        // safeUnbox maps a null mute value to false.
                        boolean muteLiveDataGetValueJavaLangBooleanTrueGetValue = ViewDataBinding.safeUnbox(muteLiveDataGetValue);
                        if ((dirtyFlags & 0x232L) != 0) {
                            dirtyFlags |= muteLiveDataGetValueJavaLangBooleanTrueGetValue ? 0x80000L : 0x40000L;
                        }
                        // The mute value picks the item layout for the participant rows: mute true
                        // selects itemParticipantMuted, while false or null selects
                        // itemParticipant.
                        btnSpeakerModeImageResId = muteLiveDataGetValueJavaLangBooleanTrueGetValue ? ResourceIdsMain.itemParticipantMuted : ResourceIdsMain.itemParticipant;
                }
                else {
                    // Reached only when speaker (0x8) is the sole localRenderer-side change; these
                    // values go unused, because masks 0x232 and 0x222 are clear.
                    participants = null;
                    btnSpeakerModeImageResId = 0;
                    participantsListVISIBLEViewGONE = 0;
                }
                // 0x228 is speaker, localRenderer and invalidate.
                long speakerFlags = dirtyFlags & 0x228L;
                if (speakerFlags != 0) {
                        LiveData speakerLiveData;
                        if (localRenderer != null) {
                            speakerLiveData = localRenderer.getSpeaker();
                        } else {
                            speakerLiveData = null;
                        }
                        // Slot 3 is registered again on every pass that reads the speaker value.
                        updateLiveDataRegistration(3, speakerLiveData);
                        boolean speakerLiveDataGetValueJavaLangBooleanTrueGetValue = ViewDataBinding.safeUnbox(speakerLiveData != null ? (Boolean) speakerLiveData.getValue() : null);
                        if (speakerFlags != 0) {
                            dirtyFlags |= speakerLiveDataGetValueJavaLangBooleanTrueGetValue ? 0x20000L : 0x10000L;
                        }
                        // Speaker true shows mboundView1 (0), and false or null hides it (8,
                        // GONE). For example, a snapshot of 0x8 with speaker true writes VISIBLE
                        // at the end of the pass.
                        hangUpVisibility = !speakerLiveDataGetValueJavaLangBooleanTrueGetValue ? 8 : 0;
                }
                else {
                    hangUpVisibility = 0;
                }
        }
        else {
            // No localRenderer-side bit is set, so these values go unused: each write that reads
            // them is guarded by a mask inside 0x23a.
            participants = null;
            hangUpVisibility = 0;
            btnSpeakerModeImageResId = 0;
            participantsListVISIBLEViewGONE = 0;
        }
        // 0x305 is ring 0x1, camera 0x4, remoteRenderer 0x100 and invalidate 0x200.
        long cameraFlags = dirtyFlags & 0x305L;
        boolean cameraLiveDataGetValueJavaLangBooleanTrueGetValue;
        if (cameraFlags != 0) {
                LiveData cameraLiveData;
                if (remoteRenderer != null) {
                    cameraLiveData = remoteRenderer.getCamera();
                } else {
                    cameraLiveData = null;
                }
                updateLiveDataRegistration(2, cameraLiveData);
                // A null remoteRenderer, LiveData or value reads as camera off.
                cameraLiveDataGetValueJavaLangBooleanTrueGetValue = ViewDataBinding.safeUnbox(cameraLiveData != null ? (Boolean) cameraLiveData.getValue() : null);
                if (cameraFlags != 0) {
                    if (cameraLiveDataGetValueJavaLangBooleanTrueGetValue) {
                        // 0x8000 is set only here, when the camera reads true, and it gates the
                        // ring read below.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
        }
        else {
            cameraLiveDataGetValueJavaLangBooleanTrueGetValue = false;
        }
        int controlsGroupLocalGetVISIBLEViewGONE;
        boolean local;
        // the ring state is only read while the camera is on
        if ((dirtyFlags & 0x8000L) != 0) {
                LiveData ringLiveData;
                if (remoteRenderer != null) {
                    ringLiveData = remoteRenderer.getRing();
                } else {
                    ringLiveData = null;
                }
                controlsGroupLocalGetVISIBLEViewGONE = 0;
                // Slot 0 is registered only on passes where the camera reads true; local becomes
                // true when the ring value is false or null.
                updateLiveDataRegistration(0, ringLiveData);
                // read !remoteRenderer.getRing().getValue()
                local = !ViewDataBinding.safeUnbox(ringLiveData != null ? (Boolean) ringLiveData.getValue() : null);
        }
        else {
            controlsGroupLocalGetVISIBLEViewGONE = 0;
            local = false;
        }
        // Combines the two reads, so localAvatar is shown only when the camera is true and the
        // ring is not. Example: camera true and ring false give local true and visibility 0;
        // camera false forces local false and visibility 8.
        long cameraButtonFlags = dirtyFlags & 0x305L;
        if (cameraButtonFlags != 0) {
                if (!cameraLiveDataGetValueJavaLangBooleanTrueGetValue) {
                    local = false;
                }
                if (cameraButtonFlags != 0) {
                    dirtyFlags |= local ? 0x2000L : 0x1000L;
                }
                controlsGroupLocalGetVISIBLEViewGONE = local ? 0 : 8;
        }
        // Mask 0x280 matches setOnSwitchCameraClickListener or invalidateAll.
        if ((dirtyFlags & 0x280L) != 0) {
            this.switchCameraButton.setOnClickListener(onSwitchCameraClickListener);
        }
        // One-time setup tied only to invalidate: the remote video corner radius, taken from a
        // dimension resource, and the ClickHandler on localAvatar.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setCornerRadius(this.remoteVideoView, this.remoteVideoView.getResources().getDimension(DimenIds.cornerRadius));
            this.localAvatar.setOnClickListener(mCallback5);
        }
        // mboundView1 gets the hang-up listener here and its speaker-driven visibility below, each
        // under its own mask.
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView1.setOnClickListener(onHangUpClickListener);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            this.mboundView1.setVisibility(hangUpVisibility);
        }
        // Rebuilds the participant rows in mboundView3 when participants, mute or localRenderer
        // change, using the item layout chosen from mute.
        if ((dirtyFlags & 0x232L) != 0) {
            BindingAdapters.bindListItems(this.mboundView3, participants, btnSpeakerModeImageResId);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            this.mboundView4.setVisibility(participantsListVISIBLEViewGONE);
        }
        // Uses mask 0x305, the same one that computed the visibility above, so a ring, camera,
        // remoteRenderer or invalidate change refreshes localAvatar.
        if ((dirtyFlags & 0x305L) != 0) {
            this.localAvatar.setVisibility(controlsGroupLocalGetVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: ring LiveData
        0x2L: participants LiveData
        0x4L: camera LiveData
        0x8L: speaker LiveData
        0x10L: mute LiveData
        0x20L: localRenderer
        0x40L: onHangUpClickListener
        0x80L: onSwitchCameraClickListener
        0x100L: remoteRenderer
        0x200L: invalidate all
        higher bits: branch markers set while binding
    flag mapping end*/
}
