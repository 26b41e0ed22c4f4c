/*
 * Binds an Android video-call conference screen to four model objects: call state, call info, call
 * view model and action handler. A setter stores its model, sets a bit in the dirty mask and
 * requests a rebind. A change in any observed LiveData sets the bit for its local field id through
 * onFieldChange. executeBindings then reads and clears both masks, recomputes only the values
 * whose masks overlap the dirty bits, and pushes the results into the included buttons,
 * extra-buttons and wait layouts and into eight ViewStubProxy areas. The proxies are either still
 * stubs or already inflated. Extra high bits raised during the pass record which branch a value
 * took, so later steps read a LiveData only when its result can matter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.bindingadapters.ViewAdapter;
import app.bindingadapters.ColorConverter;
import com.daldefen.videochat.R;
import call.LayoutMode;
import conference.ConferenceInfo;
import callback.ClickHandler;
import app.model.ActionHandler;
import app.model.CallInfo;
import app.model.CallState;
import app.model.CallViewModel;

import java.util.List;

/**
 * Also acts as the click callback for the two ClickHandler listeners created in the constructor,
 * so onClick receives their event numbers 1 and 2.
 */
public class VoipConferenceBinding extends MainLayoutBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout index 0 (the root) and index 1 to the layouts they include, so mapBindings can
     * create child bindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the 23-entry objectTags array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work. Bits 0–16 are the observed local fields, 0x20000–0x100000 the four
     * model variables, and 0x200000 a full rebind. Bits above 0x200000 are only raised inside
     * executeBindings to steer later steps.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second mask. Bit 1 marks that the buttons are not hidden and bit 2 that they are.
     * executeBindings raises these bits on its local copy. invalidateAll and executeBindings reset
     * the field to 0.
     */
    private long mDirtyFlags2 = -1L;
    /**
     * Listener with event 2, attached to actionLayout on a full rebind.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Listener with event 1, attached to overlayView on a full rebind.
     */
    private final View.OnClickListener mCallback2;

    static {
        // Sized 23 to match the objectTags array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The wait layout included by the root lands in slot 14, which the constructor casts to
        // WaitLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"voip_conference_creation_pending_wait_layout"}, new int[]{14}, new int[]{R.layout.voip_conference_creation_pending_wait_layout});
        // The two button layouts included under index 1 land in slots 12 and 13, which the
        // constructor casts to FooterBinding and NavBinding.
        sIncludes.setIncludes(1, new String[]{"voip_buttons", "voip_buttons_extra"}, new int[]{12, 13}, new int[]{R.layout.voip_buttons, R.layout.voip_buttons_extra});

        // Slots 2–6, 8–10 and 15–22 come from this table. The remaining slots are filled by
        // mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stubThreeId, 2);
        sViewsWithIds.put(R.id.stubFourId, 3);
        sViewsWithIds.put(R.id.stubFiveId, 4);
        sViewsWithIds.put(R.id.stubOneId, 5);
        sViewsWithIds.put(R.id.stubSevenId, 6);
        sViewsWithIds.put(R.id.stubTwoId, 8);
        sViewsWithIds.put(R.id.stubSixId, 9);
        sViewsWithIds.put(R.id.stubId, 10);
        sViewsWithIds.put(R.id.firstCardId, 15);
        sViewsWithIds.put(R.id.rightLayoutId, 16);
        sViewsWithIds.put(R.id.secondCardId, 17);
        sViewsWithIds.put(R.id.innerLayoutId, 18);
        sViewsWithIds.put(R.id.titleLabelId, 19);
        sViewsWithIds.put(R.id.thirdCardId, 20);
        sViewsWithIds.put(R.id.infoLayoutId, 21);
        sViewsWithIds.put(R.id.avatarViewId, 22);
    }

    /**
     * Public entry point: mapBindings walks the inflated view tree once and collects the 23 views
     * and child bindings that the private constructor then casts.
     */
    public VoipConferenceBinding(DataBindingComponent location, View root) {
        this(location, root, mapBindings(location, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * The order of the casted slots must match the parameter order of the MainLayoutBinding
     * constructor. Each ViewStub slot is wrapped in a ViewStubProxy so that its binding can be
     * reached after inflation.
     */
    private VoipConferenceBinding(DataBindingComponent location, View root, Object[] objectTags) {
        // The value 17 is the number of observable local fields, which matches onFieldChange cases
        // 0 through 16.
        super(location, root, 17,
                new ViewStubProxy((ViewStub) objectTags[10]),
                (ConstraintLayout) objectTags[1],
                (CoordinatorLayout) objectTags[0],
                (WaitLayoutBinding) objectTags[14],
                (ImageView) objectTags[22],
                (LinearLayout) objectTags[21],
                (CardView) objectTags[20],
                (TextView) objectTags[19],
                (RelativeLayout) objectTags[18],
                (CardView) objectTags[17],
                (CardView) objectTags[15],
                (RelativeLayout) objectTags[16],
                (NavBinding) objectTags[13],
                (RelativeLayout) objectTags[11],
                (View) objectTags[7],
                (FooterBinding) objectTags[12],
                new ViewStubProxy((ViewStub) objectTags[5]),
                new ViewStubProxy((ViewStub) objectTags[8]),
                new ViewStubProxy((ViewStub) objectTags[2]),
                new ViewStubProxy((ViewStub) objectTags[4]),
                new ViewStubProxy((ViewStub) objectTags[3]),
                new ViewStubProxy((ViewStub) objectTags[9]),
                new ViewStubProxy((ViewStub) objectTags[6]));

        // Each stub proxy is told its containing binding, so that a layout inflated from it can be
        // linked back to this binding.
        this.mainStub.setContainingBinding(this);

        // Clearing the tags set by mapBindings leaves only the root tag, which setRootTag sets
        // below.
        this.buttonsContainer.setTag(null);
        this.rootLayout.setTag(null);

        // Registering the included bindings as children lets them share this binding's lifecycle
        // owner and rebind scheduling.
        setContainedBinding(this.pendingWaitLayout);
        setContainedBinding(this.buttonsExtra);

        this.actionLayout.setTag(null);
        this.overlayView.setTag(null);

        setContainedBinding(this.buttons);
        this.userDetailsStub.setContainingBinding(this);
        this.profileStub.setContainingBinding(this);
        this.activeSpeakerStub.setContainingBinding(this);
        this.audioOnlyStub.setContainingBinding(this);
        this.gridStub.setContainingBinding(this);
        this.extraStub.setContainingBinding(this);
        this.statusStub.setContainingBinding(this);

        // Ties the root view to this binding, so a later lookup of the binding from the view finds
        // this object.
        setRootTag(root);
        // The numbers passed to ClickHandler are the event values that onClick switches on.
        this.mCallback1 = new ClickHandler(this, 2);
        this.mCallback2 = new ClickHandler(this, 1);

        // Sets only the full-rebind bit 0x200000. Every mask in executeBindings includes that bit,
        // so the first pass computes every value.
        invalidateAll();
    }

    /**
     * Local field 0 sets bit 0x1. executeBindings registers the action handler's overlay-visible
     * LiveData under this id. Only field id 0 marks the object dirty, and any other field id
     * returns false so it is not handled.
     */
    private boolean onChangeUiVisible(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 sets bit 0x2. executeBindings registers the call view model's status-visible
     * LiveData under this id, and that LiveData feeds the status stub.
     */
    private boolean onChangeTitle(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 sets bit 0x4, the id under which executeBindings registers the participants
     * list.
     */
    private boolean onChangeParticipants(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 sets bit 0x8.
     */
    private boolean onChangeCallControls(NavBinding binding, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 sets bit 0x10, the id used for the user-details-visible LiveData.
     */
    private boolean onChangeMuteState(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 sets bit 0x20, the id used for the buttons-hidden LiveData. Several masks
     * include that bit, so it affects the button colour, the main stub and the action layout.
     */
    private boolean onChangeHandState(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x20;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 sets bit 0x40, the id used for the creation-pending LiveData that drives the
     * wait layout.
     */
    private boolean onChangeSpeakerState(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x40;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 sets bit 0x80, the id used for the content-visible LiveData of the layout-mode
     * stubs.
     */
    private boolean onChangeCameraState(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x80;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 sets bit 0x100, the id used for the conference-info LiveData read from the
     * call state.
     */
    private boolean onChangeVideoState(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9 sets bit 0x200, the id used for the layout-mode LiveData.
     */
    private boolean onChangeMicState(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10 sets bit 0x400, the id used for the buttons-collapsed LiveData.
     */
    private boolean onChangeChatBadge(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1024;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11 sets bit 0x800, the id used for the profile-visible LiveData.
     */
    private boolean onChangeLayoutMode(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12 sets bit 0x1000, the id used for the buttons translation-Y LiveData.
     */
    private boolean onChangeAudioRoute(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13 sets bit 0x2000.
     */
    private boolean onChangeParticipantList(FooterBinding binding, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x2000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14 sets bit 0x4000, the id used for the controls-visible LiveData.
     */
    private boolean onChangeRecordingState(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15 sets bit 0x8000.
     */
    private boolean onChangeGridState(ToolbarBinding binding, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x8000;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 16 sets bit 0x10000, the id used for the extra-visible LiveData.
     */
    private boolean onChangeBannerState(MutableLiveData observable, int field) {
        if (field == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports work pending when either mask of this binding is non-zero, or when any of the three
     * included bindings has pending work. Only the flag read is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0 || this.mDirtyFlags2 != 0) {
                return true;
            }
        }
        // The included bindings track their own dirty state, so they must be asked separately.
        if (this.buttons.hasPendingBindings()) {
            return true;
        }
        if (this.buttonsExtra.hasPendingBindings()) {
            return true;
        }
        if (this.pendingWaitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it. Bit 0x200000 alone is enough because
            // every mask below contains it, and mDirtyFlags2 is rebuilt during each pass.
            this.mDirtyFlags = 0x200000L;
            this.mDirtyFlags2 = 0;
        }
        // Children are invalidated before requestRebind, so the single rebind pass, which ends by
        // executing the children, sees them dirty.
        this.buttons.invalidateAll();
        this.buttonsExtra.invalidateAll();
        this.pendingWaitLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUiVisible((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 2:
                return onChangeParticipants((MutableLiveData) object, fieldId);
            case 3:
                return onChangeCallControls((NavBinding) object, fieldId);
            case 4:
                return onChangeMuteState((MutableLiveData) object, fieldId);
            case 5:
                return onChangeHandState((MutableLiveData) object, fieldId);
            case 6:
                return onChangeSpeakerState((MutableLiveData) object, fieldId);
            case 7:
                return onChangeCameraState((MutableLiveData) object, fieldId);
            case 8:
                return onChangeVideoState((MutableLiveData) object, fieldId);
            case 9:
                return onChangeMicState((MutableLiveData) object, fieldId);
            case 10:
                return onChangeChatBadge((MutableLiveData) object, fieldId);
            case 11:
                return onChangeLayoutMode((MutableLiveData) object, fieldId);
            case 12:
                return onChangeAudioRoute((MutableLiveData) object, fieldId);
            case 13:
                return onChangeParticipantList((FooterBinding) object, fieldId);
            case 14:
                return onChangeRecordingState((MutableLiveData) object, fieldId);
            case 15:
                return onChangeGridState((ToolbarBinding) object, fieldId);
            case 16:
                return onChangeBannerState((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }


    /**
     * Forwards the owner to the three included bindings, which observe their own LiveData and need
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttons.setLifecycleOwner(lifecycleOwner);
        this.buttonsExtra.setLifecycleOwner(lifecycleOwner);
        this.pendingWaitLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps variable keys to setters: 17 to chat model, 169 to profile model, 33 to call model and
     * 36 to user model. Any other key returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int configKey, Object objectValue) {
        boolean didChange = true;
        if (17 == configKey) {
            setChatModel((CallState) objectValue);
        } else if (169 == configKey) {
            setProfileModel((CallInfo) objectValue);
        } else if (33 == configKey) {
            setCallModel((CallViewModel) objectValue);
        } else if (36 == configKey) {
            setUserModel((ActionHandler) objectValue);
        } else {
            didChange = false;
        }
        return didChange;
    }

    /**
     * Each model setter follows the same order: store the reference, set its dirty bit (0x20000
     * here), notify observers of the property and request a rebind. The views update later in
     * executeBindings, not inside this call.
     */
    @Override
    public void setChatModel(CallState chatModel) {
        this.chatModel = chatModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 0x20000;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setCallModel(CallViewModel callModel) {
        this.callModel = callModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 0x80000;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setProfileModel(CallInfo profileModel) {
        this.profileModel = profileModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 0x40000;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setUserModel(ActionHandler userModel) {
        this.userModel = userModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 0x100000;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Event 1 comes from the overlay listener and event 2 from the action-layout listener. A null
     * model makes the click do nothing.
     */
    @Override
    public final void onClick(int event, View view) {
        CallViewModel callModelInner;
        if (event == 1) {
            ActionHandler userModelInner = this.userModel;
            if (userModelInner != null) {
                // Tapping the overlay asks the action handler to hide the overlay. The change then
                // returns through local field 0 and sets overlayView to GONE.
                userModelInner.setOverlayVisible(false);
            }
        } else if (event == 2 && (callModelInner = this.callModel) != null) {
            // Assigns the call model to a local first, so the null check and the call use the same
            // reference.
            callModelInner.onActionClick();
        }
    }

    /**
     * Computes view state from the dirty bits in one pass: phase one reads the call-model
     * LiveData, phase two reads the action-handler LiveData, then combined visibilities are
     * derived, and finally the results are written to views, stub proxies and child bindings. High
     * bits raised along the way gate later LiveData reads.
     */
    @Override
    protected void executeBindings() {
        long flagValue;
        long flagValue2;
        // Snapshots and clears both masks under the lock, so changes arriving during this pass set
        // fresh bits and trigger another rebind instead of being lost.
        synchronized (this) {
            flagValue = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            flagValue2 = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0;
        }
        CallState chatModelInner = this.chatModel;
        CallInfo profileModelInner = this.profileModel;
        CallViewModel callModelInner = this.callModel;
        ActionHandler userModelInner = this.userModel;
        Boolean pending;
        boolean isActiveSpeaker;
        boolean isAudioOnly;
        boolean isGrid;
        boolean controlsVisible;
        LiveData controlsLiveData;
        Boolean controlsValue;
        int statusVisibility;
        // Union of every mask used in this call-model phase. If none of its bits is dirty, all
        // derived values fall back to defaults.
        if ((0x3a47c2L & flagValue) != 0L) {
            // Mask 0x280002 is full rebind, call model or local field 1. For example, a change in
            // the status LiveData alone sets 0x2 and enters this branch.
            long statusFlags = flagValue & 0x280002L;
            if (statusFlags != 0L) {
                LiveData statusLiveData;
                if (callModelInner != null) {
                    statusLiveData = callModelInner.getStatusVisible();
                } else {
                    statusLiveData = null;
                }
                // Re-registering with the current LiveData, or with null, moves the observer when
                // the call model has been replaced.
                updateLiveDataRegistration(1, statusLiveData);
                // safeUnbox turns a null LiveData or a null value into false, which makes the
                // status stub GONE.
                boolean statusShown = ViewDataBinding.safeUnbox(statusLiveData != null ? (Boolean) statusLiveData.getValue() : null);
                if (statusFlags != 0L) {
                    // The bit 2^47 or 2^46 records which branch was taken. Neither bit is tested
                    // by any later mask.
                    flagValue |= statusShown ? 140737488355328L : 70368744177664L;
                }
                if (!statusShown) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
            }
            // Mask 0x280040 is full rebind, call model or local field 6. The value is kept as a
            // boxed Boolean, possibly null, and passed unchanged to the wait layout.
            if ((flagValue & 0x280040L) != 0L) {
                LiveData pendingLiveData;
                if (callModelInner != null) {
                    pendingLiveData = callModelInner.getCreationPending();
                } else {
                    pendingLiveData = null;
                }
                updateLiveDataRegistration(6, pendingLiveData);
                if (pendingLiveData != null) {
                    pending = (Boolean) pendingLiveData.getValue();
                } else {
                    pending = null;
                }
            } else {
                pending = null;
            }
            // Mask 0x2a0380 covers full rebind, call model, chat model and local fields 7, 8 and
            // 9. Any of these may change which layout-mode stub is visible.
            long layoutFlags = flagValue & 0x2a0380L;
            if (layoutFlags != 0L) {
                LiveData layoutModeLiveData;
                if (callModelInner != null) {
                    layoutModeLiveData = callModelInner.getLayoutMode();
                } else {
                    layoutModeLiveData = null;
                }
                updateLiveDataRegistration(9, layoutModeLiveData);
                LayoutMode layoutMode;
                if (layoutModeLiveData != null) {
                    layoutMode = (LayoutMode) layoutModeLiveData.getValue();
                } else {
                    layoutMode = null;
                }
                // A null mode, whether from a null model or an unset LiveData, makes all three
                // flags false, so every mode stub ends up GONE.
                isActiveSpeaker = layoutMode == LayoutMode.ACTIVE_SPEAKER;
                isGrid = layoutMode == LayoutMode.GRID;
                isAudioOnly = layoutMode == LayoutMode.AUDIO_ONLY;
                // The true branches set bits 2^55, 2^45 and 2^59. These together form part of the
                // content mask below, so the content-visible LiveData is read only when the mode
                // is active speaker, grid or audio only.
                if (layoutFlags != 0L) {
                    flagValue |= isActiveSpeaker ? 36028797018963968L : 18014398509481984L;
                }
                if ((flagValue & 0x2a0380L) != 0L) {
                    flagValue |= isGrid ? 35184372088832L : 17592186044416L;
                }
                if ((flagValue & 0x2a0380L) != 0L) {
                    flagValue |= isAudioOnly ? 576460752303423488L : 288230376151711744L;
                }
            } else {
                isGrid = false;
                isAudioOnly = false;
                isActiveSpeaker = false;
            }
            // Mask 0x384400 is full rebind, user model, call model, local field 14 or local field
            // 10. Both controls visibility and the collapsed state feed the action layout.
            long controlsFlags = flagValue & 0x384400L;
            if (controlsFlags != 0L) {
                if (callModelInner != null) {
                    controlsLiveData = callModelInner.getControlsVisible();
                } else {
                    controlsLiveData = null;
                }
                updateLiveDataRegistration(14, controlsLiveData);
                if (controlsLiveData != null) {
                    controlsValue = (Boolean) controlsLiveData.getValue();
                } else {
                    controlsValue = null;
                }
                // The true branch sets bit 2^61, which later gates reading the collapsed state for
                // the action layout. The false branch sets bit 2^60.
                controlsVisible = ViewDataBinding.safeUnbox(controlsValue);
                if (controlsFlags != 0L) {
                    if (controlsVisible) {
                        flagValue |= 0x2000000000000000L;
                    } else {
                        flagValue |= 0x1000000000000000L;
                    }
                }
                // flagValue2 was just snapshot and cleared, and it is only raised later in the
                // action-handler phase. This test therefore normally sees bit 2 clear, and the
                // same decision is made again after the buttons-hidden state is known.
                if ((flagValue2 & 2L) != 0L) {
                    if (controlsVisible) {
                        flagValue |= 0x8000000000000000L;
                    } else {
                        flagValue |= 0x4000000000000000L;
                    }
                }
            } else {
                controlsValue = null;
                controlsLiveData = null;
                controlsVisible = false;
            }
        } else {
            controlsValue = null;
            isAudioOnly = false;
            statusVisibility = 0;
            pending = null;
            controlsLiveData = null;
            isActiveSpeaker = false;
            isGrid = false;
            controlsVisible = false;
        }
        float translationY = 0.0F;
        int buttonsColor;
        int userDetailsVisibility;
        int overlayVisibility;
        boolean buttonsHidden;
        int profileVisibility;
        int extraVisibility;
        // Union of the masks for the action-handler phase. Each sub-block below reads one LiveData
        // from the user model, the ActionHandler.
        if ((flagValue & 0x395c35L) != 0L) {
            // Mask 0x300001 is full rebind, user model or local field 0. A false or missing value
            // gives 8 (GONE) for overlayView.
            long overlayFlags = flagValue & 0x300001L;
            if (overlayFlags != 0L) {
                LiveData overlayLiveData;
                if (userModelInner != null) {
                    overlayLiveData = userModelInner.getOverlayVisible();
                } else {
                    overlayLiveData = null;
                }
                updateLiveDataRegistration(0, overlayLiveData);
                // The true branch sets bit 2^27 and the false branch 2^26. Neither is read
                // afterwards.
                boolean overlayShown = ViewDataBinding.safeUnbox(overlayLiveData != null ? (Boolean) overlayLiveData.getValue() : null);
                if (overlayFlags != 0L) {
                    flagValue |= overlayShown ? 134217728L : 67108864L;
                }
                if (!overlayShown) {
                    overlayVisibility = 8;
                } else {
                    overlayVisibility = 0;
                }
            } else {
                overlayVisibility = 0;
            }
            long userDetailsFlags = flagValue & 0x300010L;
            if (userDetailsFlags != 0L) {
                LiveData userDetailsLiveData;
                if (userModelInner != null) {
                    userDetailsLiveData = userModelInner.getUserDetailsVisible();
                } else {
                    userDetailsLiveData = null;
                }
                updateLiveDataRegistration(4, userDetailsLiveData);
                boolean userDetailsShown = ViewDataBinding.safeUnbox(userDetailsLiveData != null ? (Boolean) userDetailsLiveData.getValue() : null);
                if (userDetailsFlags != 0L) {
                    flagValue |= userDetailsShown ? 536870912L : 268435456L;
                }
                if (!userDetailsShown) {
                    userDetailsVisibility = 8;
                } else {
                    userDetailsVisibility = 0;
                }
            } else {
                userDetailsVisibility = 0;
            }
            // The buttons-hidden value is needed by the button colour, the buttons visibility, the
            // main stub and the action layout, so this mask 0x384424 is the widest in the phase.
            if ((flagValue & 0x384424L) != 0L) {
                LiveData buttonsHiddenLiveData;
                if (userModelInner != null) {
                    buttonsHiddenLiveData = userModelInner.getButtonsHidden();
                } else {
                    buttonsHiddenLiveData = null;
                }
                updateLiveDataRegistration(5, buttonsHiddenLiveData);
                buttonsHidden = ViewDataBinding.safeUnbox(buttonsHiddenLiveData != null ? (Boolean) buttonsHiddenLiveData.getValue() : null);
                // When the buttons are not hidden, bit 2^32 is set. That bit is the only trigger
                // for reading the collapsed LiveData below, so the collapsed state is skipped
                // whenever the buttons are hidden anyway.
                if ((flagValue & 0x300420L) != 0L) {
                    flagValue |= buttonsHidden ? 8589934592L : 4294967296L;
                }
                if ((flagValue & 0x300020L) != 0L) {
                    flagValue |= buttonsHidden ? 562949953421312L : 281474976710656L;
                }
                // Copies the hidden state into flagValue2: bit 2 for hidden and bit 1 for shown.
                // Bit 2 later triggers a second read of controls visibility and decides the main
                // stub.
                if ((flagValue & 0x384024L) != 0L) {
                    if (buttonsHidden) {
                        flagValue2 |= 2L;
                    } else {
                        flagValue2 |= 1L;
                    }
                }
                // Hidden buttons get the primary background colour and shown buttons the secondary
                // one. A resolved colour of 0 is used when no relevant bit is dirty.
                if ((flagValue & 0x300020L) != 0L) {
                    if (buttonsHidden) {
                        buttonsColor = ViewDataBinding.getColorFromResource(this.buttonsContainer, R.color.primaryBackground);
                    } else {
                        buttonsColor = ViewDataBinding.getColorFromResource(this.buttonsContainer, R.color.secondaryBackground);
                    }
                } else {
                    buttonsColor = 0;
                }
            } else {
                buttonsColor = 0;
                buttonsHidden = false;
            }
            long profileFlags = flagValue & 0x300800L;
            if (profileFlags != 0L) {
                LiveData profileLiveData;
                if (userModelInner != null) {
                    profileLiveData = userModelInner.getProfileVisible();
                } else {
                    profileLiveData = null;
                }
                updateLiveDataRegistration(11, profileLiveData);
                boolean profileShown = ViewDataBinding.safeUnbox(profileLiveData != null ? (Boolean) profileLiveData.getValue() : null);
                if (profileFlags != 0L) {
                    flagValue |= profileShown ? 34359738368L : 17179869184L;
                }
                if (!profileShown) {
                    profileVisibility = 8;
                } else {
                    profileVisibility = 0;
                }
            } else {
                profileVisibility = 0;
            }
            // Mask 0x301000 is full rebind, user model or local field 12. A null value unboxes to
            // 0.0F, so translationY keeps its default when the LiveData is missing.
            if ((flagValue & 0x301000L) != 0L) {
                LiveData translationLiveData;
                if (userModelInner != null) {
                    translationLiveData = userModelInner.getButtonsTranslationY();
                } else {
                    translationLiveData = null;
                }
                updateLiveDataRegistration(12, translationLiveData);
                translationY = ViewDataBinding.safeUnbox(translationLiveData != null ? (Float) translationLiveData.getValue() : null);
            }
            // Mask 0x310000 is full rebind, user model or local field 16. The result is 0
            // (VISIBLE) or 8 (GONE) for the extra stub.
            long extraFlags = flagValue & 0x310000L;
            if (extraFlags != 0L) {
                LiveData extraLiveData;
                if (userModelInner != null) {
                    extraLiveData = userModelInner.getExtraVisible();
                } else {
                    extraLiveData = null;
                }
                updateLiveDataRegistration(16, extraLiveData);
                boolean extraShown = ViewDataBinding.safeUnbox(extraLiveData != null ? (Boolean) extraLiveData.getValue() : null);
                if (extraFlags != 0L) {
                    flagValue |= extraShown ? 33554432L : 16777216L;
                }
                extraVisibility = extraShown ? 0 : 8;
            } else {
                extraVisibility = 0;
            }
        } else {
            translationY = 0.0F;
            overlayVisibility = 0;
            userDetailsVisibility = 0;
            profileVisibility = 0;
            extraVisibility = 0;
            buttonsColor = 0;
            buttonsHidden = false;
        }
        boolean buttonsCollapsed;
        Boolean collapsedValue;
        LiveData collapsedLiveData;
        // Reached only through bit 2^32, which means the buttons are not hidden. collapsedValue
        // and collapsedLiveData are kept so that the expanded check below can reuse them.
        if ((flagValue & 0x100000000L) != 0L) {
            if (userModelInner != null) {
                collapsedLiveData = userModelInner.getButtonsCollapsed();
            } else {
                collapsedLiveData = null;
            }
            updateLiveDataRegistration(10, collapsedLiveData);
            if (collapsedLiveData != null) {
                collapsedValue = (Boolean) collapsedLiveData.getValue();
            } else {
                collapsedValue = null;
            }
            buttonsCollapsed = ViewDataBinding.safeUnbox(collapsedValue);
        } else {
            collapsedValue = null;
            collapsedLiveData = null;
            buttonsCollapsed = false;
        }
        // The content mask is made of bits 2^59, 2^55 and 2^45, the "mode matches" bits set above.
        // Content visibility is read only when the current mode is one of the three modes, or when
        // bit 2 of flagValue2 needs controls visibility re-read.
        long contentFlags = flagValue & 0x880200000000000L;
        boolean contentVisible;
        // With no mode bit and hidden buttons not flagged, content stays false and the mode stubs
        // cannot be shown.
        if (contentFlags == 0L && (flagValue2 & 2L) == 0L) {
            contentVisible = false;
        } else {
            if (contentFlags != 0L) {
                LiveData contentLiveData;
                if (callModelInner != null) {
                    contentLiveData = callModelInner.getContentVisible();
                } else {
                    contentLiveData = null;
                }
                updateLiveDataRegistration(7, contentLiveData);
                contentVisible = ViewDataBinding.safeUnbox(contentLiveData != null ? (Boolean) contentLiveData.getValue() : null);
            } else {
                contentVisible = false;
            }
            // When the buttons are hidden, controls visibility is read again. The earlier read
            // could not yet know the hidden state. If the call model is null, the earlier LiveData
            // and value are used as fallbacks.
            long controlsFlags2 = flagValue2 & 2L;
            if (controlsFlags2 != 0L) {
                LiveData controlsLiveData2 = callModelInner != null ? callModelInner.getControlsVisible() : controlsLiveData;
                updateLiveDataRegistration(14, controlsLiveData2);
                controlsVisible = ViewDataBinding.safeUnbox(controlsLiveData2 != null ? (Boolean) controlsLiveData2.getValue() : controlsValue);
                if ((flagValue & 0x384400L) != 0L) {
                    if (controlsVisible) {
                        flagValue |= 0x2000000000000000L;
                    } else {
                        flagValue |= 0x1000000000000000L;
                    }
                }
                if (controlsFlags2 != 0L) {
                    if (controlsVisible) {
                        // Bit 2^63 means controls are visible with hidden buttons. Bit 2^62 means
                        // they are not, and that is the only trigger for reading the participants
                        // list below.
                        flagValue |= 0x8000000000000000L;
                    } else {
                        flagValue |= 0x4000000000000000L;
                    }
                }
            }
        }
        // Mask 0x300420 is full rebind, user model or local field 10. The buttons root is VISIBLE
        // only when the buttons are neither hidden nor collapsed. For example, hidden=false and
        // collapsed=true gives 8 (GONE).
        long buttonsFlags = flagValue & 0x300420L;
        int buttonsVisibility;
        if (buttonsFlags != 0L) {
            // Hidden buttons force the collapsed result. This is why the collapsed LiveData never
            // needs reading when the buttons are hidden.
            if (buttonsHidden) {
                buttonsCollapsed = true;
            }
            if (buttonsFlags != 0L) {
                flagValue |= buttonsCollapsed ? 144115188075855872L : 72057594037927936L;
            }
            if (buttonsCollapsed) {
                buttonsVisibility = 8;
            } else {
                buttonsVisibility = 0;
            }
        } else {
            buttonsVisibility = 0;
        }
        // Each mode is combined with content visibility, so the wrong mode or hidden content gives
        // false for that stub.
        long modeFlags = flagValue & 0x2a0380L;
        boolean gridContent;
        boolean activeSpeakerContent;
        boolean audioOnlyContent;
        if (modeFlags != 0L) {
            gridContent = isGrid ? contentVisible : false;
            activeSpeakerContent = isActiveSpeaker ? contentVisible : false;
            audioOnlyContent = isAudioOnly ? contentVisible : false;
            if (modeFlags != 0L) {
                // The true branches set bits 2^43, 2^51 and 2^31, which together form the mask
                // that gates the conference-info read below.
                flagValue |= gridContent ? 8796093022208L : 4398046511104L;
            }
            if ((flagValue & 0x2a0380L) != 0L) {
                flagValue |= activeSpeakerContent ? 2251799813685248L : 1125899906842624L;
            }
            if ((flagValue & 0x2a0380L) != 0L) {
                flagValue |= audioOnlyContent ? 2147483648L : 1073741824L;
            }
        } else {
            audioOnlyContent = false;
            activeSpeakerContent = false;
            gridContent = false;
        }
        boolean conferenceShown;
        // Conference info is read from the chat model only when some mode's content is visible.
        // Otherwise conferenceShown stays false, which cannot matter because every mode stub is
        // already false.
        if ((flagValue & 0x8080080000000L) != 0L) {
            LiveData infoLiveData;
            if (chatModelInner != null) {
                infoLiveData = chatModelInner.getConferenceInfo();
            } else {
                infoLiveData = null;
            }
            updateLiveDataRegistration(8, infoLiveData);
            ConferenceInfo info;
            if (infoLiveData != null) {
                info = (ConferenceInfo) infoLiveData.getValue();
            } else {
                info = null;
            }
            // A null info counts as not hidden. For example, grid mode with visible content and no
            // info yet makes the grid stub VISIBLE.
            conferenceShown = !(info != null ? info.isHidden() : false);
        } else {
            conferenceShown = false;
        }
        boolean mainShown;
        // Reached only when the buttons are hidden and controls are not visible, the one case in
        // which the participant count decides the main stub.
        if ((flagValue & 0x4000000000000000L) != 0L) {
            LiveData participantsLiveData;
            if (callModelInner != null) {
                participantsLiveData = callModelInner.getParticipants();
            } else {
                participantsLiveData = null;
            }
            updateLiveDataRegistration(2, participantsLiveData);
            List participants;
            if (participantsLiveData != null) {
                participants = (List) participantsLiveData.getValue();
            } else {
                participants = null;
            }
            // A null list counts as size 0. Exactly one participant gives true, and 0 or 2 or more
            // give false.
            mainShown = (participants != null ? participants.size() : 0) == 1;
        } else {
            mainShown = false;
        }
        boolean buttonsExpanded;
        // Bit 2^61 means controls were found visible. Only then does the collapsed state matter
        // for the action layout, so only then is it read.
        if ((flagValue & 0x2000000000000000L) != 0L) {
            if (userModelInner != null) {
                collapsedLiveData = userModelInner.getButtonsCollapsed();
            }
            updateLiveDataRegistration(10, collapsedLiveData);
            // Reuses the earlier collapsed value when the LiveData is null. A missing value
            // unboxes to false, so the result is expanded.
            buttonsExpanded = !ViewDataBinding.safeUnbox(collapsedLiveData != null ? (Boolean) collapsedLiveData.getValue() : collapsedValue);
        } else {
            buttonsExpanded = false;
        }
        // Only the stub of the current layout mode is shown, and only while the conference is not hidden.
        long visibilityFlags = flagValue & 0x2a0380L;
        int activeSpeakerVisibility;
        int audioOnlyVisibility;
        int gridVisibility;
        if (visibilityFlags != 0L) {
            boolean showAudioOnly = audioOnlyContent ? conferenceShown : false;
            boolean showGrid = gridContent ? conferenceShown : false;
            boolean showActiveSpeaker = activeSpeakerContent ? conferenceShown : false;
            if (visibilityFlags != 0L) {
                flagValue |= showAudioOnly ? 2199023255552L : 1099511627776L;
            }
            if ((flagValue & 0x2a0380L) != 0L) {
                flagValue |= showGrid ? 137438953472L : 68719476736L;
            }
            if ((flagValue & 0x2a0380L) != 0L) {
                flagValue |= showActiveSpeaker ? 8388608L : 4194304L;
            }
            audioOnlyVisibility = showAudioOnly ? 0 : 8;
            gridVisibility = showGrid ? 0 : 8;
            activeSpeakerVisibility = showActiveSpeaker ? 0 : 8;
        } else {
            audioOnlyVisibility = 0;
            activeSpeakerVisibility = 0;
            gridVisibility = 0;
        }
        // The action layout is VISIBLE only when controls are visible and the buttons are not
        // collapsed. Hidden controls override the expanded result.
        long actionFlags = flagValue & 0x384400L;
        int actionVisibility;
        if (actionFlags != 0L) {
            if (!controlsVisible) {
                buttonsExpanded = false;
            }
            if (actionFlags != 0L) {
                flagValue |= buttonsExpanded ? 9007199254740992L : 4503599627370496L;
            }
            if (!buttonsExpanded) {
                actionVisibility = 8;
            } else {
                actionVisibility = 0;
            }
        } else {
            actionVisibility = 0;
        }
        // With hidden buttons, visible controls force the main stub on; otherwise the
        // participant-count result stands. Without bit 2 the main stub is off.
        if ((flagValue2 & 2L) != 0L) {
            if (controlsVisible) {
                mainShown = true;
            }
        } else {
            mainShown = false;
        }
        // Mask 0x384024 is full rebind, user model, call model or local fields 14, 5 and 2. For
        // example, hidden=true, controls=false and one participant gives VISIBLE; hidden=false
        // always gives GONE.
        long mainFlags = flagValue & 0x384024L;
        int mainVisibility;
        if (mainFlags != 0L) {
            // Repeats the hidden requirement, so a value left from the controls branch cannot show
            // the main stub while the buttons are shown.
            if (!buttonsHidden) {
                mainShown = false;
            }
            if (mainFlags != 0L) {
                flagValue |= mainShown ? 549755813888L : 274877906944L;
            }
            mainVisibility = mainShown ? 0 : 8;
        } else {
            mainVisibility = 0;
        }
        // Before inflation the visibility goes on the ViewStub itself, and showing a ViewStub is
        // what inflates it. After inflation it is passed to the inflated binding under variable
        // 89.
        if ((flagValue & 0x384024L) != 0L) {
            if (!this.mainStub.isInflated()) {
                this.mainStub.getViewStub().setVisibility(mainVisibility);
            }
            if (this.mainStub.isInflated()) {
                this.mainStub.getBinding().setVariable(89, mainVisibility);
            }
        }
        // A new user model, or a full rebind, is pushed into both included button bindings and
        // into every stub that is already inflated. A stub inflated later does not receive the
        // model from this block.
        if ((flagValue & 0x300000L) != 0L) {
            if (this.mainStub.isInflated()) {
                this.mainStub.getBinding().setVariable(36, userModelInner);
            }
            this.buttonsExtra.setUserModel(userModelInner);
            this.buttons.setUserModel(userModelInner);
            if (this.userDetailsStub.isInflated()) {
                this.userDetailsStub.getBinding().setVariable(36, userModelInner);
            }
            if (this.profileStub.isInflated()) {
                this.profileStub.getBinding().setVariable(36, userModelInner);
            }
            if (this.activeSpeakerStub.isInflated()) {
                this.activeSpeakerStub.getBinding().setVariable(36, userModelInner);
            }
            if (this.audioOnlyStub.isInflated()) {
                this.audioOnlyStub.getBinding().setVariable(36, userModelInner);
            }
            if (this.gridStub.isInflated()) {
                this.gridStub.getBinding().setVariable(36, userModelInner);
            }
            if (this.extraStub.isInflated()) {
                this.extraStub.getBinding().setVariable(36, userModelInner);
            }
        }
        // A new call model, or a full rebind, is pushed into the button bindings and the inflated
        // main, mode and status stubs.
        if ((flagValue & 0x280000L) != 0L) {
            if (this.mainStub.isInflated()) {
                this.mainStub.getBinding().setVariable(33, callModelInner);
            }
            this.buttonsExtra.setCallModel(callModelInner);
            this.buttons.setCallModel(callModelInner);
            if (this.activeSpeakerStub.isInflated()) {
                this.activeSpeakerStub.getBinding().setVariable(33, callModelInner);
            }
            if (this.audioOnlyStub.isInflated()) {
                this.audioOnlyStub.getBinding().setVariable(33, callModelInner);
            }
            if (this.gridStub.isInflated()) {
                this.gridStub.getBinding().setVariable(33, callModelInner);
            }
            if (this.statusStub.isInflated()) {
                this.statusStub.getBinding().setVariable(33, callModelInner);
            }
        }
        // The colour chosen above, primary or secondary background, is converted to a drawable and
        // set as the buttons container background.
        if ((flagValue & 0x300020L) != 0L) {
            ViewAdapter.setBackground(this.buttonsContainer, ColorConverter.toDrawable(buttonsColor));
        }
        // A null pending value is passed through as null, not converted to false.
        if ((flagValue & 0x280040L) != 0L) {
            this.pendingWaitLayout.setLoading(pending);
        }
        // setTranslationY needs API 11 or later, so on older builds the offset is skipped.
        if ((0x301000L & flagValue) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.buttonsExtra.getRoot().setTranslationY(translationY);
        }
        // Mask 0x220000 is full rebind or chat model. Both button bindings receive the same call
        // state object.
        if ((0x220000L & flagValue) != 0L) {
            this.buttonsExtra.setChatModel(chatModelInner);
            this.buttons.setChatModel(chatModelInner);
        }
        if ((flagValue & 0x384400L) != 0L) {
            this.actionLayout.setVisibility(actionVisibility);
        }
        // Listeners are attached only on a full rebind. The listener objects never change, so
        // setting them again on later passes is not needed.
        if ((0x200000L & flagValue) != 0L) {
            this.actionLayout.setOnClickListener(this.mCallback1);
            this.overlayView.setOnClickListener(this.mCallback2);
        }
        if ((flagValue & 0x300001L) != 0L) {
            this.overlayView.setVisibility(overlayVisibility);
        }
        // Sets the visibility of the included buttons root directly, because the included binding
        // has no variable for it.
        if ((flagValue & 0x300420L) != 0L) {
            this.buttons.getRoot().setVisibility(buttonsVisibility);
        }
        // The user-details, profile, extra and status stubs follow the same pattern as the main
        // stub. The raw ViewStub gets the visibility before inflation, and the inflated binding
        // gets variable 89 afterwards.
        if ((0x300010L & flagValue) != 0L) {
            if (!this.userDetailsStub.isInflated()) {
                this.userDetailsStub.getViewStub().setVisibility(userDetailsVisibility);
            }
            if (this.userDetailsStub.isInflated()) {
                this.userDetailsStub.getBinding().setVariable(89, userDetailsVisibility);
            }
        }
        if ((0x300800L & flagValue) != 0L) {
            if (!this.profileStub.isInflated()) {
                this.profileStub.getViewStub().setVisibility(profileVisibility);
            }
            if (this.profileStub.isInflated()) {
                this.profileStub.getBinding().setVariable(89, profileVisibility);
            }
        }
        // The profile model is passed only to an inflated profile stub. Before inflation nothing
        // holds it except this binding's own field.
        if ((0x240000L & flagValue) != 0L && this.profileStub.isInflated()) {
            this.profileStub.getBinding().setVariable(169, profileModelInner);
        }
        // All three mode stubs update together, so switching mode hides the old stub and shows the
        // new one in the same pass.
        if ((flagValue & 0x2a0380L) != 0L) {
            if (!this.activeSpeakerStub.isInflated()) {
                this.activeSpeakerStub.getViewStub().setVisibility(activeSpeakerVisibility);
            }
            if (this.activeSpeakerStub.isInflated()) {
                this.activeSpeakerStub.getBinding().setVariable(89, activeSpeakerVisibility);
            }
            if (!this.audioOnlyStub.isInflated()) {
                this.audioOnlyStub.getViewStub().setVisibility(audioOnlyVisibility);
            }
            if (this.audioOnlyStub.isInflated()) {
                this.audioOnlyStub.getBinding().setVariable(89, audioOnlyVisibility);
            }
            if (!this.gridStub.isInflated()) {
                this.gridStub.getViewStub().setVisibility(gridVisibility);
            }
            if (this.gridStub.isInflated()) {
                this.gridStub.getBinding().setVariable(89, gridVisibility);
            }
        }
        // Mask 0x310000 is full rebind, user model or local field 16.
        if ((0x310000L & flagValue) != 0L) {
            if (!this.extraStub.isInflated()) {
                this.extraStub.getViewStub().setVisibility(extraVisibility);
            }
            if (this.extraStub.isInflated()) {
                this.extraStub.getBinding().setVariable(89, extraVisibility);
            }
        }
        // Mask 0x280002 is full rebind, call model or local field 1, the same bits that computed
        // statusVisibility.
        if ((flagValue & 0x280002L) != 0L) {
            if (!this.statusStub.isInflated()) {
                this.statusStub.getViewStub().setVisibility(statusVisibility);
            }
            if (this.statusStub.isInflated()) {
                this.statusStub.getBinding().setVariable(89, statusVisibility);
            }
        }
        // Child bindings run last, so they see the models and values pushed into them during this
        // pass.
        ViewDataBinding.executeBindingsOn(this.buttons);
        ViewDataBinding.executeBindingsOn(this.buttonsExtra);
        ViewDataBinding.executeBindingsOn(this.pendingWaitLayout);
        // A stub that has not been inflated has no binding, and it is skipped.
        if (this.mainStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.mainStub.getBinding());
        }
        if (this.userDetailsStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.userDetailsStub.getBinding());
        }
        if (this.profileStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.profileStub.getBinding());
        }
        if (this.activeSpeakerStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.activeSpeakerStub.getBinding());
        }
        if (this.audioOnlyStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.audioOnlyStub.getBinding());
        }
        if (this.gridStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.gridStub.getBinding());
        }
        if (this.extraStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.extraStub.getBinding());
        }
        if (this.statusStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.statusStub.getBinding());
        }
    }
}
