/*
 * Drives the call screen from two variables, a CallState and an ActionHandler. It shows the remote
 * user's nickname and a route name taken from a custom name, else a contact's name, else a display
 * name. Speaker mode picks the avatar or the speaker icon, and ActionHandler flags set the hang-up
 * button and a stub. Setters and observed LiveData only OR bits into dirtyFlags; executeBindings
 * takes the bits and walks chained LiveData from call state to audio route to its values. It
 * re-registers each source in one of ten local fields and updates only the affected views. The
 * included button row follows this binding's lifecycle owner, invalidation and pending state, and
 * it and any inflated stub binding are executed at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.BindingAdapters;
import app.call.AudioRouteInfo;
import callback.ClickHandler;
import app.data.UserInfo;
import app.model.ActionHandler;
import app.model.CallState;
import app.resources.DimenIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.bindingadapters.TextBindingAdapter;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import org.linphone.core.Friend;

/** Binding for the call screen; the outgoing-call button row is included as a nested binding. */
public class VoipCallBinding3 extends VoipCallBindingBase implements ClickHandler.ClickCallback  {

    /**
     * Twelve binding slots: the button-row layout is included in the view at slot 0 and lands in
     * slot 8, and four id lookups fill slots 7, 9, 10 and 11; the constructor reads the remaining
     * slots directly.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0
            , new String[] {"voip_buttons_outgoing"}
            , new int[] {8}
            , new int[] {LayoutIds.voipButtonsOutgoing});
        sViewsWithIds = new SparseIntArray();
        // The stub is in slot 7 and is wrapped in a ViewStubProxy, so it can be inflated later and
        // still receive variables.
        sViewsWithIds.put(ResourceIds.includeStubId, 7);
        sViewsWithIds.put(ResourceIds.progressBarId, 9);
        sViewsWithIds.put(ResourceIds.statusTextId, 10);
        sViewsWithIds.put(ResourceIds.callTimerId, 11);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener callback2;

    // dirty flag
    private long dirtyFlags = -1;
    public VoipCallBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the twelve-slot array from the root, nested button-row binding
        // included, before the private constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VoipCallBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields are observed: nine LiveData sources plus the included button row at
        // field 2.
        super(bindingComponent, root, 10
            , (ImageView) bindings[1]
            , (IconRowBindingBase) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (RoundCornersTextureView) bindings[5]
            , (Chronometer) bindings[11]
            , (TextView) bindings[10]
            , (ProgressBar) bindings[9]
            , new ViewStubProxy((ViewStub) bindings[7])
            , (ImageView) bindings[6]
            );
        this.avatarView.setTag(null);
        setContainedBinding(includedLayout);
        this.nameView.setTag(null);
        this.statusView.setTag(null);
        this.speakerIcon.setTag(null);
        this.videoView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];this.rootLayout.setTag(null);
        this.includeStub.setContainingBinding(this);
        this.hangupButton.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new ClickHandler(this, 1);
        // Runs after callback2 exists, because the first pass, on bit 0x1000, attaches callback2
        // to the hang-up button.
        invalidateAll();
    }

    /**
     * Each onChange handler below acts only on fieldId 0, ORs one bit into dirtyFlags under the
     * lock and returns true; any other fieldId returns false and changes nothing.
     */
    private boolean onChangeIncludedLayout(IconRowBindingBase binding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeCallStateLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeDurationLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeMuteLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSpeakerLiveData(MediatorLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeRemoteNameLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeVideoLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeStatusLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAvatarLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeOnlineLiveData(MutableLiveData liveData, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x1000, which is part of every input mask in executeBindings,
        // and also invalidates the included row so both are fully rebound.
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Field index, the LiveData executeBindings registers there, and the bit its change sets: 0
     * hide-hang-up 0x1, 1 show-hang-up 0x2, 2 included row 0x4, 3 route custom name 0x8, 4 speaker
     * 0x10, 5 contact 0x20, 6 display name 0x40, 7 remote user 0x80, 8 audio route 0x100, 9
     * show-stub 0x200. Setters add 0x400 for the CallState and 0x800 for the ActionHandler.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOnlineLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeStatusLiveData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeIncludedLayout((IconRowBindingBase) object, fieldId);
            case 3 :
                return onChangeRemoteNameLiveData((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeSpeakerLiveData((MediatorLiveData) object, fieldId);
            case 5 :
                return onChangeDurationLiveData((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeMuteLiveData((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeVideoLiveData((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeCallStateLiveData((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeAvatarLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included row's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Id 17 sets the CallState and 36 the ActionHandler; other ids return false. The same
            // id 36 is pushed into an inflated stub's binding in executeBindings.
            boolean variableSet = true;
            if (17 == variableId) {
                setCallViewModel((CallState) variable);
            }
            else if (36 == variableId) {
                setCallActions((ActionHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 0x400 makes the next pass re-read the remote user, the audio route and all route values
     * from the new CallState and move their registrations onto it.
     */
    @Override
    public void setCallViewModel(CallState CallViewModel) {
        this.callViewModel = CallViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x800 refreshes the hang-up and stub flags and hands the new handler to the included row
     * and any inflated stub.
     */
    @Override
    public void setCallActions(ActionHandler CallActions) {
        this.callActions = CallActions;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // the only click callback here is the hang-up button
    @Override
    public final void onClick(int callbackArg, View callbackArg_0) {
        // Neither argument is read; a click while no ActionHandler is set does nothing.
        ActionHandler callActions = this.callActions;
        boolean callActionsJavaLangObjectNull = false;
        callActionsJavaLangObjectNull = (callActions) != (null);
        if (callActionsJavaLangObjectNull) {
            callActions.hangUp();
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; bits set during the pass are kept for the
        // next one. Bits above 0x1000 are set only inside this method, to steer later steps of the
        // same pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CallState callViewModel = this.callViewModel;
        ActionHandler callActions = this.callActions;

        String remoteUserName;
        LiveData audioRouteLiveData;
        AudioRouteInfo audioRoute;
        LiveData customNameLiveData;
        String customName;
        boolean customNameNull;
        int avatarVisibility;
        int speakerIconVisibility;
        // 0x15f8 gathers every input of the name, status, avatar and speaker views: all,
        // CallState, audio route, remote user and the route's custom name, speaker, contact and
        // display name.
        if ((dirtyFlags & 0x15f8L) != 0) {
            // 0x1480 (all, CallState, remote user): the nickname comes from getRemoteUser(),
            // registered in field 7; a null at any link gives a null name.
            if ((dirtyFlags & 0x1480L) != 0) {
                LiveData remoteUserLiveData;
                if (callViewModel != null) {
                    remoteUserLiveData = callViewModel.getRemoteUser();
                } else {
                    remoteUserLiveData = null;
                }
                updateLiveDataRegistration(7, remoteUserLiveData);
                UserInfo remoteUser;
                if (remoteUserLiveData != null) {
                    remoteUser = (UserInfo) remoteUserLiveData.getValue();
                } else {
                    remoteUser = null;
                }
                if (remoteUser != null) {
                    remoteUserName = remoteUser.getNickName();
                } else {
                    remoteUserName = null;
                }
            } else {
                remoteUserName = null;
            }
            // 0x1578: the audio route LiveData is registered in field 8, and its value feeds the
            // custom-name, speaker and avatar steps.
            if ((dirtyFlags & 0x1578L) != 0) {
                if (callViewModel != null) {
                    audioRouteLiveData = callViewModel.getAudioRoute();
                } else {
                    audioRouteLiveData = null;
                }
                updateLiveDataRegistration(8, audioRouteLiveData);
                if (audioRouteLiveData != null) {
                    audioRoute = (AudioRouteInfo) audioRouteLiveData.getValue();
                } else {
                    audioRoute = null;
                }
                // With 0x1568 set, the custom name is read from field 3; a null name sets 0x100000
                // so the contact lookup runs further down, a non-null one sets 0x80000.
                if ((dirtyFlags & 0x1568L) != 0) {
                    if (audioRoute != null) {
                        customNameLiveData = audioRoute.getCustomName();
                    } else {
                        customNameLiveData = null;
                    }
                    updateLiveDataRegistration(3, customNameLiveData);
                    if (customNameLiveData != null) {
                        customName = (String) customNameLiveData.getValue();
                    } else {
                        customName = null;
                    }
                    customNameNull = customName == null;
                    if ((dirtyFlags & 0x21568L) != 0) {
                        if (customNameNull) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                } else {
                    customNameLiveData = null;
                    customName = null;
                    customNameNull = false;
                }
                long speakerDirty = dirtyFlags & 0x1510L;
                // Speaker on hides the avatar and shows the speaker icon; off, or a null value
                // unboxed to false, does the reverse.
                if (speakerDirty != 0) {
                    LiveData speakerLiveData;
                    if (audioRoute != null) {
                        speakerLiveData = audioRoute.isSpeaker();
                    } else {
                        speakerLiveData = null;
                    }
                    updateLiveDataRegistration(4, speakerLiveData);
                    boolean speaker = ViewDataBinding.safeUnbox(speakerLiveData != null ? (Boolean) speakerLiveData.getValue() : null);
                    if (speakerDirty != 0) {
                        dirtyFlags |= speaker ? 83886080L : 41943040L;
                    }
                    avatarVisibility = speaker ? View.GONE : View.VISIBLE;
                    speakerIconVisibility = speaker ? View.VISIBLE : View.GONE;
                } else {
                    speakerIconVisibility = View.VISIBLE;
                    avatarVisibility = View.VISIBLE;
                }
            } else {
                customNameLiveData = null;
                audioRouteLiveData = null;
                audioRoute = null;
                customName = null;
                speakerIconVisibility = View.VISIBLE;
                avatarVisibility = View.VISIBLE;
                customNameNull = false;
            }
        } else {
            remoteUserName = null;
            customNameLiveData = null;
            audioRouteLiveData = null;
            audioRoute = null;
            customName = null;
            speakerIconVisibility = View.VISIBLE;
            avatarVisibility = View.VISIBLE;
            customNameNull = false;
        }

        boolean showHangUp;
        int stubVisibility;
        if ((dirtyFlags & 0x1a03L) != 0) {
            // 0x1803 (all, CallActions, fields 0 and 1): show-hang-up comes from field 1, null
            // counting as false, and true sets 0x10000, which gates the hide-hang-up read below; a
            // hide-hang-up change also lands here so the button is recomputed.
            long showHangUpDirty = dirtyFlags & 0x1803L;
            if (showHangUpDirty != 0) {
                LiveData showHangUpLiveData;
                if (callActions != null) {
                    showHangUpLiveData = callActions.getShowHangUp();
                } else {
                    showHangUpLiveData = null;
                }
                updateLiveDataRegistration(1, showHangUpLiveData);
                showHangUp = ViewDataBinding.safeUnbox(showHangUpLiveData != null ? (Boolean) showHangUpLiveData.getValue() : null);
                if (showHangUpDirty != 0) {
                    if (showHangUp) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                showHangUp = false;
            }
            long stubDirty = dirtyFlags & 0x1a00L;
            // 0x1a00 (all, CallActions, field 9): the show-stub flag, null counting as false,
            // makes the stub VISIBLE or GONE.
            if (stubDirty != 0) {
                LiveData showStubLiveData;
                if (callActions != null) {
                    showStubLiveData = callActions.getShowStub();
                } else {
                    showStubLiveData = null;
                }
                updateLiveDataRegistration(9, showStubLiveData);
                boolean showStub = ViewDataBinding.safeUnbox(showStubLiveData != null ? (Boolean) showStubLiveData.getValue() : null);
                if (stubDirty != 0) {
                    dirtyFlags |= showStub ? 16384L : 8192L;
                }
                if (!showStub) {
                    stubVisibility = View.GONE;
                } else {
                    stubVisibility = View.VISIBLE;
                }
            } else {
                stubVisibility = View.VISIBLE;
            }
        } else {
            stubVisibility = View.VISIBLE;
            showHangUp = false;
        }

        boolean useDisplayName = true;
        boolean hangUpShown;
        // Runs only when show-hang-up was true in this pass, reading hide-hang-up from field 0;
        // otherwise hangUpShown stays false.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData hideHangUpLiveData;
            if (callActions != null) {
                hideHangUpLiveData = callActions.getHideHangUp();
            } else {
                hideHangUpLiveData = null;
            }
            updateLiveDataRegistration(0, hideHangUpLiveData);
            boolean hideHangUp = ViewDataBinding.safeUnbox(hideHangUpLiveData != null ? (Boolean) hideHangUpLiveData.getValue() : null);
            hangUpShown = !hideHangUp;
        } else {
            hangUpShown = false;
        }

        int hangUpVisibility = View.GONE;
        String routeName;
        // 0x180000 is set only by the custom-name step above: 0x80000 re-reads the non-null custom
        // name, while 0x100000 reads the contact from field 5 and takes its name as the route
        // name.
        if ((dirtyFlags & 0x180000L) != 0) {
            if (callViewModel != null) {
                audioRouteLiveData = callViewModel.getAudioRoute();
            }
            updateLiveDataRegistration(8, audioRouteLiveData);
            if (audioRouteLiveData != null) {
                audioRoute = (AudioRouteInfo) audioRouteLiveData.getValue();
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                if (audioRoute != null) {
                    customNameLiveData = audioRoute.getCustomName();
                }
                updateLiveDataRegistration(3, customNameLiveData);
                if (customNameLiveData != null) {
                    customName = (String) customNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                LiveData contactLiveData;
                if (audioRoute != null) {
                    contactLiveData = audioRoute.getContact();
                } else {
                    contactLiveData = null;
                }
                updateLiveDataRegistration(5, contactLiveData);
                Friend friend;
                if (contactLiveData != null) {
                    friend = (Friend) contactLiveData.getValue();
                } else {
                    friend = null;
                }
                if (friend != null) {
                    routeName = friend.getName();
                } else {
                    routeName = null;
                }
            } else {
                routeName = null;
            }
        } else {
            routeName = null;
        }
        AudioRouteInfo contactData = audioRoute;

        long hangUpDirty = dirtyFlags & 0x1803L;
        // The button shows only when show-hang-up is true and hide-hang-up is false: show true
        // with hide null unboxes to false and gives VISIBLE; show false gives GONE whatever hide
        // holds.
        if (hangUpDirty != 0) {
            if (!showHangUp) {
                hangUpShown = false;
            }
            if (hangUpDirty != 0) {
                dirtyFlags |= hangUpShown ? 4194304L : 2097152L;
            }
            if (hangUpShown) {
                hangUpVisibility = View.VISIBLE;
            }
        } else {
            hangUpVisibility = View.VISIBLE;
        }

        // name priority: custom name, then the contact's name, then the display name
        long nameDirty = dirtyFlags & 0x1568L;
        // Example: custom name null and no contact leave routeName null, so useDisplayName stays
        // true, 0x40000 is set and the display name from field 6 is shown; a non-null custom name
        // skips both lookups.
        if (nameDirty != 0) {
            if (!customNameNull) {
                routeName = customName;
            }
            if (routeName != null) {
                useDisplayName = false;
            }
            if (nameDirty != 0) {
                if (useDisplayName) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            routeName = null;
            useDisplayName = false;
        }
        String displayName;
        if ((dirtyFlags & 0x40000L) != 0) {
            LiveData displayNameLiveData;
            if (contactData != null) {
                displayNameLiveData = contactData.getDisplayName();
            } else {
                displayNameLiveData = null;
            }
            updateLiveDataRegistration(6, displayNameLiveData);
            if (displayNameLiveData != null) {
                displayName = (String) displayNameLiveData.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }
        long shownNameDirty = dirtyFlags & 0x1568L;
        // Outside a name-dirty pass shownName is null, but statusView is then left alone because
        // the same mask guards its update.
        String shownName = shownNameDirty != 0 ? useDisplayName ? displayName : routeName : null;

        // 0x1500 (all, CallState, audio route): the avatar loader gets the audio route value,
        // which may be null.
        if ((dirtyFlags & 0x1500L) != 0) {
            BindingAdapters.loadAvatar(this.avatarView, contactData);
        }
        if ((dirtyFlags & 0x1510L) != 0) {
            this.avatarView.setVisibility(avatarVisibility);
            this.speakerIcon.setVisibility(speakerIconVisibility);
        }
        // The included row takes the CallState as its icon model and the ActionHandler as its
        // badge model; a stub that is already inflated gets the handler as variable 36.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.includedLayout.setIconModel(callViewModel);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.includedLayout.setBadgeModel(callActions);
            if (this.includeStub.isInflated()) {
                this.includeStub.getBinding().setVariable(36, callActions);
            }
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            TextBindingAdapter.setText(this.nameView, remoteUserName);
        }
        if (shownNameDirty != 0) {
            TextBindingAdapter.setText(this.statusView, shownName);
        }
        // Bit 0x1000 comes only from invalidateAll, so the video corner radius and the hang-up
        // listener are applied only on full rebinds.
        if ((dirtyFlags & 0x1000L) != 0) {
            View view = this.videoView;
            BindingAdapters.setCornerRadius(view, view.getResources().getDimension(DimenIds.videoCornerRadius));
            this.hangupButton.setOnClickListener(callback2);
        }
        // Before inflation the ViewStub itself takes the visibility; once inflated, the value goes
        // to the stub's binding as variable 89 instead.
        if ((dirtyFlags & 0x1a00L) != 0) {
            if (!this.includeStub.isInflated()) {
                this.includeStub.getViewStub().setVisibility(stubVisibility);
            }
            if (this.includeStub.isInflated()) {
                this.includeStub.getBinding().setVariable(89, stubVisibility);
            }
        }
        if ((dirtyFlags & 0x1803L) != 0) {
            this.hangupButton.setVisibility(hangUpVisibility);
        }
        // Nested bindings are executed at the end of every pass whatever bits were set; the stub's
        // binding only once it exists.
        ViewDataBinding.executeBindingsOn(includedLayout);
        if (includeStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(includeStub.getBinding());
        }
    }
}
