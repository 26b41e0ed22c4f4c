/*
 * Binds a video-call screen. Five variables and five LiveData values drive the visibility, enabled
 * state and click handlers of the buttons, a participant list and a texture view; the variables
 * are camera state, call state, two click listeners and render state. Each setter and each
 * LiveData change sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under the lock, then re-reads and re-registers only the LiveData whose bits or
 * owning objects changed, and pushes the results to the views. Clicks on three views return
 * through onClick, which forwards them to the current model objects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.model.ActionHandler;
import app.model.CallState;
import app.model.CallViewModel;
import callback.ClickHandler;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import java.util.List;

/**
 * cameraState, callState, clickCallback, clickHandler, renderState, textureView and imageView are
 * fields of CallViewBindingBase; they are written here and read in executeBindings.
 */
public class VideoCallBinding3 extends CallViewBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ImageView previewImage;
    @NonNull
    private final LinearLayout listContainer;
    @NonNull
    private final ImageView muteButton;
    @NonNull
    private final ImageView cameraButton;
    @NonNull
    private final ImageView hangupButton;
    private final View.OnClickListener rightClickListener;
    private final View.OnClickListener leftClickListener;
    private final View.OnClickListener cameraClickListener;
    /**
     * 0x1 to 0x10 are LiveData slots 0 to 4, 0x20 is cameraState, 0x40 callState, 0x80
     * clickCallback, 0x100 clickHandler, 0x200 renderState and 0x400 a full rebind.
     * executeBindings ORs higher bits into its local copy to record which branch a condition took.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // These two views are looked up by id rather than by binding tag. They land in slots 8 and
        // 9 of the bindings array, which the constructor passes on to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.controlsLayout, 8);
        sViewsWithIds.put(ViewIds.buttonBar, 9);
    }

    public VideoCallBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of ten must cover slot 9, the highest index the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VideoCallBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots. It matches local ids 0 to 4 as used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5,
                (LinearLayout) bindings[9],
                (RoundCornersTextureView) bindings[6],
                (ImageView) bindings[7],
                (ConstraintLayout) bindings[8]
        );
        // invalidateAll below replaces this all-ones value with the single full-rebind bit 0x400
        // and schedules the first binding pass.
        mDirtyFlags = -1;
        textureView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        previewImage = (ImageView) bindings[1];
        this.previewImage.setTag(null);
        listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        muteButton = (ImageView) bindings[3];
        this.muteButton.setTag(null);
        cameraButton = (ImageView) bindings[4];
        this.cameraButton.setTag(null);
        hangupButton = (ImageView) bindings[5];
        this.hangupButton.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // The numbers 1, 2 and 3 match the branches of onClick. These listeners are attached to
        // the camera button, the hangup button and imageView, and only during a full rebind.
        rightClickListener = new ClickHandler(this, 2);
        leftClickListener = new ClickHandler(this, 3);
        cameraClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Each onChangeFlag method accepts only field id 0 and sets the bit of its LiveData slot, here
     * 0x2 for slot 1. Returning true marks the change as needing a rebind; returning false ignores
     * it.
     */
    private boolean onChangeFlag1(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeFlag3(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeFlag4(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeFlag2(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeFlag0(MutableLiveData liveData, int variableId) {
        if (variableId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any variable or LiveData bit is waiting for executeBindings to clear it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the bit instead of OR-ing it is enough, because 0x400 is part of every
            // mask tested in executeBindings, so every view is refreshed.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int bindingLocalId, Object object, int fieldId) {
        // bindingLocalId is the slot given to updateLiveDataRegistration. Slot N ends up setting
        // bit 1<<N, and unknown slots return false.
        switch (bindingLocalId) {
            case 0:
                return onChangeFlag0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeFlag1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeFlag2((MutableLiveData) object, fieldId);
            case 3:
                return onChangeFlag3((MutableLiveData) object, fieldId);
            case 4:
                return onChangeFlag4((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Ids without a matching setter return false. A value of the wrong type for its id fails
        // at the cast with ClassCastException.
        boolean handled = true;
        if (33 == variableId) {
            setCameraState((CallViewModel) object);
        } else if (17 == variableId) {
            setCallState((CallState) object);
        } else if (18 == variableId) {
            setClickListener((View.OnClickListener) object);
        } else if (1 == variableId) {
            setClickHandler((View.OnClickListener) object);
        } else if (36 == variableId) {
            setRenderState((ActionHandler) object);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        // Each setter stores its value, sets its own bit, reports the change under its variable id
        // and requests a rebind. Here bit 0x100 reaches muteButton's click listener through mask
        // 0x500.
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCallState(@Nullable CallState callState) {
        // Bit 0x40 is in masks 0x442 and 0x472, so a new call state re-reads the participants and
        // refreshes the list, the hangup enabled state and the camera enabled state.
        this.callState = callState;
        synchronized (VideoCallBinding3.this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickCallback) {
        // Bit 0x80 reaches only previewImage's click listener, through mask 0x480.
        this.clickCallback = clickCallback;
        synchronized (VideoCallBinding3.this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setCameraState(@Nullable CallViewModel cameraState) {
        // Bit 0x20 is in masks 0x428 and 0x472, so replacing cameraState refreshes both camera
        // visibility and the camera enabled state.
        this.cameraState = cameraState;
        synchronized (VideoCallBinding3.this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setRenderState(@Nullable ActionHandler renderState) {
        // Bit 0x200 is in mask 0x605, which recomputes imageView's visibility from the connected
        // and reconnecting values.
        this.renderState = renderState;
        synchronized (VideoCallBinding3.this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each branch copies its field into a local and does nothing when the local is null, so a
        // click before the model is set is ignored.
        if (sourceId == 1) {
            CallViewModel cameraState = this.cameraState;
            if (cameraState != null) {
                cameraState.toggleCamera();
            }
        } else if (sourceId == 2) {
            CallState callState = this.callState;
            if (callState != null) {
                callState.toggleCallState();
            }
        } else if (sourceId == 3) {
            ActionHandler renderState = this.renderState;
            if (renderState != null) {
                renderState.toggleRenderState();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means that changes arriving during this pass
        // set fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every block below sees the same objects.
        CallViewModel cameraState = this.cameraState;
        CallState callState = this.callState;
        View.OnClickListener clickCallback = this.clickCallback;
        View.OnClickListener clickHandler = this.clickHandler;
        ActionHandler renderState = this.renderState;

        int cameraButtonVisibility = 0;
        int hangupButtonVisibility = 0;
        // 0x428 covers a full rebind, a new cameraState (0x20) and a change in its camera-visible
        // LiveData (0x8).
        if ((dirtyFlags & 0x428L) != 0) {
            LiveData cameraStateCameraVisible = null;
            if (cameraState != null) {
                cameraStateCameraVisible = cameraState.getCameraVisible();
            }
            // Registering in slot 3 routes later changes to onChangeFlag3. Passing null, for
            // example when cameraState is null, drops the previous registration.
            updateLiveDataRegistration(3, cameraStateCameraVisible);

            // safeUnbox turns a null or unset value into false. With no cameraState, the camera
            // button is therefore GONE and the hangup button VISIBLE.
            boolean cameraVisible = safeUnbox(
                    cameraStateCameraVisible != null ? (Boolean) cameraStateCameraVisible.getValue() : null);

            if ((dirtyFlags & 0x428L) != 0) {
                if(cameraVisible) {
                        dirtyFlags |= 0x14000L;
                }
                else {
                        dirtyFlags |= 0xa000L;
                }
            }

            cameraButtonVisibility = cameraVisible ? View.VISIBLE : View.GONE;
            hangupButtonVisibility = cameraVisible ? View.GONE : View.VISIBLE;
        }

        List participants = null;
        boolean hasTwoParticipants = false;
        // 0x472 adds cameraState (0x20) and the camera-enabled LiveData (0x10) to the call-state
        // bits. The participant count is therefore recomputed whenever the camera enabled state
        // has to be checked again.
        if ((dirtyFlags & 0x472L) != 0) {
            LiveData callStateParticipants = null;
            if (callState != null) {
                callStateParticipants = callState.getParticipants();
            }
            updateLiveDataRegistration(1, callStateParticipants);

            if (callStateParticipants != null) {
                participants = (List) callStateParticipants.getValue();
            }

            // A null list counts as zero. Example: three participants give true and set 0x40000
            // below; one participant gives false and sets 0x20000.
            hasTwoParticipants = (participants != null ? participants.size() : 0) >= 2;

            if ((dirtyFlags & 0x472L) != 0) {
                if(hasTwoParticipants) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        boolean renderStateConnected = false;
        // 0x605 covers a full rebind, a new renderState (0x200), the connected LiveData (0x4) and
        // the reconnecting LiveData (0x1).
        if ((dirtyFlags & 0x605L) != 0) {
            LiveData renderStateConnectedData = null;
            if (renderState != null) {
                renderStateConnectedData = renderState.isConnected();
            }
            updateLiveDataRegistration(2, renderStateConnectedData);

            renderStateConnected = safeUnbox(
                    renderStateConnectedData != null ? (Boolean) renderStateConnectedData.getValue() : null);

            if ((dirtyFlags & 0x605L) != 0) {
                if(renderStateConnected) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }

        boolean notReconnecting = false;
        // The reconnecting LiveData is read and registered in slot 0 only when connected was true,
        // which set 0x100000 above.
        if ((dirtyFlags & 0x100000L) != 0) {
            LiveData renderStateReconnecting = null;
            if (renderState != null) {
                renderStateReconnecting = renderState.isReconnecting();
            }
            updateLiveDataRegistration(0, renderStateReconnecting);

            notReconnecting = !safeUnbox(
                    renderStateReconnecting != null ? (Boolean) renderStateReconnecting.getValue() : null);
        }

        boolean cameraEnabled = false;
        // The camera-enabled LiveData is read only when 0x40000 recorded at least two
        // participants; otherwise cameraEnabled keeps its default of false.
        if ((dirtyFlags & 0x40000L) != 0) {
            LiveData cameraStateCameraEnabled = null;
            if (cameraState != null) {
                cameraStateCameraEnabled = cameraState.getCameraEnabled();
            }
            updateLiveDataRegistration(4, cameraStateCameraEnabled);

            cameraEnabled = safeUnbox(
                    cameraStateCameraEnabled != null ? (Boolean) cameraStateCameraEnabled.getValue() : null);
        }
        // the camera button is only enabled with at least two participants
        if ((dirtyFlags & 0x472L) == 0 || !hasTwoParticipants) {
            cameraEnabled = false;
        }

        int imageViewVisibility = 0;
        if ((dirtyFlags & 0x605L) != 0) {
            // Trace: connected true with reconnecting false gives VISIBLE. Connected false forces
            // notReconnecting to false, so imageView is GONE whatever the reconnecting value is.
            if (!renderStateConnected) {
                notReconnecting = false;
            }
            if ((dirtyFlags & 0x605L) != 0) {
                if(notReconnecting) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            imageViewVisibility = notReconnecting ? View.VISIBLE : View.GONE;
        }

        // Runs only on a full rebind. It applies the corner radius from resources and the three
        // fixed click listeners, none of which depend on a variable.
        if ((dirtyFlags & 0x400L) != 0) {
            BindingAdapters.setCornerRadius(this.textureView, this.textureView.getResources().getDimension(DimenIds.videoCornerRadius));
            this.cameraButton.setOnClickListener(cameraClickListener);
            this.hangupButton.setOnClickListener(rightClickListener);
            this.imageView.setOnClickListener(leftClickListener);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.previewImage.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // participants is null here when callState or its LiveData is null. The hangup button
            // is enabled by the same two-participant count that gates the camera button.
            BindingAdapters.bindListItems(this.listContainer, participants, LayoutIds.listItemLayout);
            this.hangupButton.setEnabled(hasTwoParticipants);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.muteButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x472L) != 0) {
            this.cameraButton.setEnabled(cameraEnabled);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            this.cameraButton.setVisibility(cameraButtonVisibility);
            this.hangupButton.setVisibility(hangupButtonVisibility);
        }
        if ((dirtyFlags & 0x605L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
        }

    }
}
