/*
 * Binds a CallViewModel2 to the views of a call screen: it maps the views, connects fourteen click
 * listeners to view model actions, and copies the view model's LiveData values into selection,
 * visibility, text, translation and enabled state. Observed LiveData changes arrive through
 * onFieldChange, which sets one bit per LiveData slot (0 to 16) in mDirtyFlags. setViewModel sets
 * 0x20000 and invalidateAll sets 0x40000, and every section checks one of these bits so that
 * either one forces a full recompute. executeBindings takes and clears the flags under the lock,
 * re-reads each dirty LiveData while re-registering it, and derives the view values. Several
 * enabled states are chained, so mute, hang-up and share-screen enablement each depend on more
 * than one LiveData. It then writes only to the views whose inputs were dirty.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.daldefen.videochat.activities.voip.views.RoundCornersTextureView;

import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import call.LayoutMode;
import viewmodels.CallViewModel2;

/**
 * Serves as the binding object and also as the single ClickCallback for every ClickHandler it
 * creates, so each button's click comes back to onClick with the integer id given at construction.
 */
public class VoipCallBindingImpl extends VideoCallBinding2
        implements ClickHandler.ClickCallback {

    /**
     * Stays null because the layout has no included layouts, and it is passed as such to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that carry ids but have no binding expressions, mapped to their slots in the
     * bindings array; the superclass receives them but they are never tagged or bound here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 20 to 23 sit after the tagged views in slots 0 to 19, giving the 24 slots that
        // mapBindings is asked to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.textureView, 20);
        sViewsWithIds.put(ResourceIds.contentLayout, 21);
        sViewsWithIds.put(ResourceIds.mainLayout, 22);
        sViewsWithIds.put(ResourceIds.overlayContainer, 23);
    }

    @NonNull
    private final ImageView activeSpeakerButton;
    @NonNull
    private final ImageView audioOnlyButton;
    @NonNull
    private final RelativeLayout rootLayout3;
    @NonNull
    private final ImageView gridButton;
    @NonNull
    private final ImageView speakerButton;
    @NonNull
    private final ImageView muteButton;
    @NonNull
    private final ImageView cameraButton;
    @NonNull
    private final ImageView switchCameraButton;
    @NonNull
    private final ImageView hangUpButton;
    @NonNull
    private final ImageView shareScreenButton;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final TextView statusText2;
    @NonNull
    private final ConstraintLayout labelLayout;
    @NonNull
    private final ImageView pinButton;
    @NonNull
    private final ImageView moreButton;
    @NonNull
    private final ImageView raiseHandButton;
    @NonNull
    private final LinearLayout controlsLayout;
    @NonNull
    private final View.OnClickListener gridClickListener;
    @NonNull
    private final View.OnClickListener cameraClickListener;
    @NonNull
    private final View.OnClickListener activeSpeakerClickListener;
    @NonNull
    private final View.OnClickListener switchCameraClickListener;
    @NonNull
    private final View.OnClickListener raiseHandClickListener;
    @NonNull
    private final View.OnClickListener audioOnlyClickListener;
    @NonNull
    private final View.OnClickListener speakerClickListener;
    @NonNull
    private final View.OnClickListener muteClickListener;
    @NonNull
    private final View.OnClickListener chatClickListener;
    @NonNull
    private final View.OnClickListener pinClickListener;
    @NonNull
    private final View.OnClickListener moreClickListener;
    @NonNull
    private final View.OnClickListener hangUpClickListener;
    @NonNull
    private final View.OnClickListener shareScreenClickListener;
    @NonNull
    private final View.OnClickListener backClickListener;
    /**
     * Uses one bit per reason to rebind: bits 0x1 to 0x10000 are LiveData slots 0 to 16, 0x20000
     * means a new view model and 0x40000 means full invalidation. Higher bits are set only on the
     * local copy inside executeBindings. It starts at -1 (every bit set), so hasPendingBindings is
     * true even before the constructor's invalidateAll replaces it with 0x40000.
     */
    private long mDirtyFlags = -1;

    /**
     * Lets mapBindings walk the inflated view tree and fill a 24-slot array, with tagged views at
     * slots 0 to 19 and the id-mapped views at 20 to 23, before the private constructor runs.
     */
    public VoipCallBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * The casts must match the layout; a slot holding a different view type fails here with a
     * ClassCastException.
     */
    private VoipCallBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 17 passed to the superclass is the number of LiveData observer slots, matching
        // localFieldId 0 to 16 in onFieldChange and the registration indices used in
        // executeBindings.
        super(bindingComponent, root, 17
                , (ConstraintLayout) bindings[22]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[21]
                , (TextView) bindings[1]
                , (RoundCornersTextureView) bindings[20]
                , (RelativeLayout) bindings[23]
                , (TextView) bindings[6]

        );
        // Each bound view's tag is cleared once it has been captured, so the tags used for lookup
        // during mapping do not remain on the views.
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout3 = (RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.speakerButton = (ImageView) bindings[10];
        this.speakerButton.setTag(null);
        this.controlsLayout = (LinearLayout) bindings[11];
        this.controlsLayout.setTag(null);
        this.gridButton = (ImageView) bindings[12];
        this.gridButton.setTag(null);
        this.activeSpeakerButton = (ImageView) bindings[13];
        this.activeSpeakerButton.setTag(null);
        this.audioOnlyButton = (ImageView) bindings[14];
        this.audioOnlyButton.setTag(null);
        this.muteButton = (ImageView) bindings[15];
        this.muteButton.setTag(null);
        this.cameraButton = (ImageView) bindings[16];
        this.cameraButton.setTag(null);
        this.switchCameraButton = (ImageView) bindings[17];
        this.switchCameraButton.setTag(null);
        this.hangUpButton = (ImageView) bindings[18];
        this.hangUpButton.setTag(null);
        this.shareScreenButton = (ImageView) bindings[19];
        this.shareScreenButton.setTag(null);
        this.statusText2 = (TextView) bindings[2];
        this.statusText2.setTag(null);
        this.labelLayout = (ConstraintLayout) bindings[3];
        this.labelLayout.setTag(null);
        this.moreButton = (ImageView) bindings[4];
        this.moreButton.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);
        this.pinButton = (ImageView) bindings[8];
        this.pinButton.setTag(null);
        this.raiseHandButton = (ImageView) bindings[9];
        this.raiseHandButton.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // The second argument is the id onClick switches on. For example, a tap on gridButton
        // reaches onClick with 7 and calls onGridClicked.
        this.gridClickListener = new ClickHandler(this, 7);
        this.cameraClickListener = new ClickHandler(this, 11);
        this.activeSpeakerClickListener = new ClickHandler(this, 8);
        this.switchCameraClickListener = new ClickHandler(this, 12);
        this.raiseHandClickListener = new ClickHandler(this, 5);
        this.audioOnlyClickListener = new ClickHandler(this, 9);
        this.speakerClickListener = new ClickHandler(this, 6);
        this.muteClickListener = new ClickHandler(this, 10);
        this.chatClickListener = new ClickHandler(this, 3);
        this.pinClickListener = new ClickHandler(this, 4);
        this.moreClickListener = new ClickHandler(this, 1);
        this.hangUpClickListener = new ClickHandler(this, 13);
        this.shareScreenClickListener = new ClickHandler(this, 14);
        this.backClickListener = new ClickHandler(this, 2);
        // Schedules the first full bind. Because every compute section also tests 0x40000, the
        // first executeBindings reads all seventeen LiveData and attaches every listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock used by every writer, so a change recorded on
        // another thread is seen.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any per-field bits already pending are dropped, which is
            // harmless because 0x40000 alone makes every section recompute.
            mDirtyFlags = 0x40000L;
        }
        // Only schedules the rebind; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelField0((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeViewModelField1((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelField2((MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelField3((MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeViewModelField4((MutableLiveData) object, fieldId);
            }
            case 5: {
                return onChangeViewModelField5((MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeViewModelField6((MutableLiveData) object, fieldId);
            }
            case 7: {
                return onChangeViewModelField7((MutableLiveData) object, fieldId);
            }
            case 8: {
                return onChangeViewModelField8((MutableLiveData) object, fieldId);
            }
            case 9: {
                return onChangeViewModelField9((MutableLiveData) object, fieldId);
            }
            case 10: {
                return onChangeViewModelField10((MutableLiveData) object, fieldId);
            }
            case 11: {
                return onChangeViewModelField11((MutableLiveData) object, fieldId);
            }
            case 12: {
                return onChangeViewModelField12((MutableLiveData) object, fieldId);
            }
            case 13: {
                return onChangeViewModelField13((MutableLiveData) object, fieldId);
            }
            case 14: {
                return onChangeViewModelField14((MutableLiveData) object, fieldId);
            }
            case 15: {
                return onChangeViewModelField15((MutableLiveData) object, fieldId);
            }
            case 16: {
                return onChangeViewModelField16((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler marks its bit only when fieldId is 0, the id used for a LiveData value change,
     * and returns true so the caller schedules a rebind. Any other fieldId returns false and
     * leaves the flags untouched. Slot 0 is the actions-locked LiveData, and the parameter name
     * does not match its use.
     */
    private boolean onChangeViewModelField0(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is switch-camera-selected. Its bit 0x2 feeds only the 0x60002 section and
     * switchCameraButton's selected state.
     */
    private boolean onChangeViewModelField1(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is hang-up-allowed. Its bit 0x4 is part of the 0x6002d mask, so a change re-runs the
     * alternate-status, mute-enabled and hang-up-enabled chain.
     */
    private boolean onChangeViewModelField2(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is controls-locked. Its bit 0x8 is in the 0x60009, 0x60008, 0x6002d, 0x60028 and
     * 0x68008 masks, so it reaches the most outputs of any single field.
     */
    private boolean onChangeViewModelField3(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is the status text. Its bit 0x10 only refreshes statusText.
     */
    private boolean onChangeViewModelField4(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is alternate-status. Its bit 0x20 refreshes statusText2's string and, through
     * 0x6002d, the mute and hang-up enabled states.
     */
    private boolean onChangeViewModelField5(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is hang-up-selected. Its bit 0x40 drives hangUpButton's selection and description and
     * the swap between statusText2 and labelLayout.
     */
    private boolean onChangeViewModelField6(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is share-screen-selected, with bit 0x80.
     */
    private boolean onChangeViewModelField7(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is the controls translation, with bit 0x100.
     */
    private boolean onChangeViewModelField8(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is camera-selected. Its bit 0x200 is also inside the 0x62200 mask that recomputes
     * raiseHandButton's selection.
     */
    private boolean onChangeViewModelField9(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is the layout mode, with bit 0x400. It drives the three mode buttons and
     * shareScreenButton's drawable.
     */
    private boolean onChangeViewModelField10(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is switch-camera-visible, with bit 0x800, and toggles which of the two camera
     * buttons is shown.
     */
    private boolean onChangeViewModelField11(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is more-visible, with bit 0x1000.
     */
    private boolean onChangeViewModelField12(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is pin-selected. Its bit 0x2000 appears in both the 0x62000 and 0x62200 masks, so it
     * updates pinButton and raiseHandButton.
     */
    private boolean onChangeViewModelField13(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is the bottom translation, with bit 0x4000.
     */
    private boolean onChangeViewModelField14(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 is time-text-enabled. Its bit 0x8000 is in the 0x68008 mask, together with
     * controls-locked.
     */
    private boolean onChangeViewModelField15(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 is mute-selected. Its bit 0x10000 together with 0x60000 forms the 0x70000 mask.
     */
    private boolean onChangeViewModelField16(final MutableLiveData lifecycleOwner, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (193 == variableId) {
            setViewModel((CallViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final CallViewModel2 viewModel) {
        // The field is assigned outside the lock, and only the dirty bit is set under it.
        // executeBindings later reads the field once into a local.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20000 is inside every section mask, so a new view model, including null, makes
            // every LiveData be re-fetched and re-registered from it.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies listeners on this binding before the rebind is requested.
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int viewId, final View view) {
        switch (viewId) {
            case 1: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMoreClicked();
                    return;
                }
                break;
            }
            case 2: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBackClicked();
                    return;
                }
                break;
            }
            // Id 3 belongs to chatClickListener, which is attached to timeText, and it calls
            // start() on the view model.
            case 3: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.start();
                    return;
                }
                return;
            }
            case 4: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPinClicked();
                    return;
                }
                break;
            }
            case 5: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRaiseHandClicked();
                    return;
                }
                break;
            }
            case 6: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSpeakerClicked();
                    return;
                }
                break;
            }
            case 7: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onGridClicked();
                    return;
                }
                break;
            }
            case 8: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onActiveSpeakerClicked();
                    return;
                }
                break;
            }
            case 9: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onAudioOnlyClicked();
                    return;
                }
                break;
            }
            case 10: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onMuteClicked();
                    return;
                }
                break;
            }
            case 11: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCameraClicked();
                    return;
                }
                break;
            }
            case 12: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSwitchCameraClicked();
                    return;
                }
                break;
            }
            case 13: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onHangUpClicked();
                    return;
                }
                break;
            }
            case 14: {
                CallViewModel2 viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onShareScreenClicked();
                    return;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass rather than being lost. Bits added below go
        // only to the local copy.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CallViewModel2 viewModel = this.viewModel;
        // Starts at 0.0F here because its compute block has no else branch, so the value stays
        // 0.0F unless the bottom translation is dirty.
        float bottomTranslationY = 0.0F;
        // Stays null throughout. It is only the fallback passed to safeUnbox when the
        // hang-up-allowed LiveData is absent, which then gives false.
        Boolean hangUpAllowedValue = null;
        boolean switchCameraSelected;
        LiveData pinSelectedLiveData;
        Boolean pinSelectedValue;
        boolean timeTextFlag;
        String muteDescription;
        int statusText2Visibility;
        int labelLayoutVisibility;
        boolean audioOnlyMode;
        int moreVisibility;
        LiveData controlsLockedLiveData;
        Boolean controlsLockedValue;
        boolean controlsUnlocked;
        boolean shareScreenSelected;
        boolean gridMode;
        String statusTextValue;
        boolean hangUpSelected;
        String alternateStatusText;
        boolean cameraSelected;
        boolean alternateStatusOff;
        boolean activeSpeakerMode;
        String hangUpDescription;
        float controlsTranslationY;
        boolean cameraNotSelected;
        String cameraDescription;
        int switchCameraVisibility;
        int cameraVisibility;
        boolean pinSelected;
        boolean muteSelected;
        boolean controlsEnabled;
        int callActionsVisibility;
        // Bits above 0x40000 mark which side of a conditional expression still has to be evaluated.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // Mask 0x60002 is the switch-camera bit plus the two full-rebind bits. A null view
            // model or a null LiveData value unboxes to false.
            if ((dirtyFlags & 0x60002L) != 0L) {
                LiveData switchCameraSelectedLiveData;
                if (viewModel != null) {
                    switchCameraSelectedLiveData = viewModel.getSwitchCameraSelected();
                } else {
                    switchCameraSelectedLiveData = null;
                }
                // Registers this LiveData in slot 1, so its later changes reach onFieldChange with
                // localFieldId 1. Re-calling it on every pass keeps the slot pointing at the
                // current view model's LiveData.
                updateLiveDataRegistration(1, switchCameraSelectedLiveData);
                switchCameraSelected = ViewDataBinding.safeUnbox(switchCameraSelectedLiveData != null ? (Boolean) switchCameraSelectedLiveData.getValue() : null);
            } else {
                switchCameraSelected = false;
            }
            // Mask 0x60009 includes actions-locked (0x1) as well as controls-locked (0x8). A
            // change to either one re-reads controls-locked here, because share-screen enablement
            // needs both.
            long controlsLockedDirty = dirtyFlags & 0x60009L;
            if (controlsLockedDirty != 0L) {
                if (viewModel != null) {
                    controlsLockedLiveData = viewModel.getControlsLocked();
                } else {
                    controlsLockedLiveData = null;
                }
                updateLiveDataRegistration(3, controlsLockedLiveData);
                if (controlsLockedLiveData != null) {
                    controlsLockedValue = (Boolean) controlsLockedLiveData.getValue();
                } else {
                    controlsLockedValue = null;
                }
                boolean controlsLocked = ViewDataBinding.safeUnbox(controlsLockedValue);
                controlsUnlocked = !controlsLocked;
                // Marks 0x40000000 when the controls are unlocked, which later lets the
                // actions-locked LiveData be read, or 0x20000000 when they are locked. For
                // example, locked = true sets only 0x20000000, so the actions-locked section is
                // skipped and actionsUnlocked stays false.
                if (controlsLockedDirty != 0L) {
                    if (!controlsLocked) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Tested separately because an actions-locked change alone (0x1) enters this block
                // but does not touch the camera, switch-camera or more buttons' enabled state.
                if ((dirtyFlags & 0x60008L) != 0L) {
                    controlsEnabled = ViewDataBinding.safeUnbox(controlsUnlocked);
                } else {
                    controlsEnabled = false;
                }
            } else {
                controlsLockedLiveData = null;
                controlsLockedValue = null;
                controlsEnabled = false;
                controlsUnlocked = false;
            }
            if ((dirtyFlags & 0x60010L) != 0L) {
                LiveData statusTextLiveData;
                if (viewModel != null) {
                    statusTextLiveData = viewModel.getStatusText();
                } else {
                    statusTextLiveData = null;
                }
                updateLiveDataRegistration(4, statusTextLiveData);
                if (statusTextLiveData != null) {
                    statusTextValue = (String) statusTextLiveData.getValue();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            // Mask 0x6002d covers actions-locked, hang-up-allowed, controls-locked and
            // alternate-status (0x1, 0x4, 0x8, 0x20). Alternate-status is re-read whenever any of
            // them changes, because the mute and hang-up enabled chain below starts from it.
            if ((dirtyFlags & 0x6002dL) != 0L) {
                LiveData alternateStatusLiveData;
                if (viewModel != null) {
                    alternateStatusLiveData = viewModel.getAlternateStatus();
                } else {
                    alternateStatusLiveData = null;
                }
                updateLiveDataRegistration(5, alternateStatusLiveData);
                boolean alternateStatus = ViewDataBinding.safeUnbox(alternateStatusLiveData != null ? (Boolean) alternateStatusLiveData.getValue() : null);
                // Only an alternate-status change (0x20) or a full rebind picks the statusText2
                // string. The other bits in 0x6002d reach this block but leave alternateStatusText
                // null, and its view is not written.
                if ((dirtyFlags & 0x60020L) != 0L) {
                    dirtyFlags |= alternateStatus ? 274877906944L : 137438953472L;
                }
                alternateStatusOff = !alternateStatus;
                // Marks bit 0x1000000000 when alternate status is off. That bit makes the later
                // controls-locked re-read run, so muteEnabled has a current controlsUnlocked even
                // when only the alternate-status field changed.
                if ((dirtyFlags & 0x6002dL) != 0L) {
                    dirtyFlags |= !alternateStatus ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x60020L) != 0L) {
                    Resources resources;
                    int textId;
                    if (alternateStatus) {
                        // Both branches read resources from statusText2's context and differ only
                        // in the string id.
                        resources = statusText2.getResources();
                        textId = ResourceIds2.alternateStatusOn;
                    } else {
                        resources = statusText2.getResources();
                        textId = ResourceIds2.alternateStatusOff;
                    }
                    alternateStatusText = resources.getString(textId);
                } else {
                    alternateStatusText = null;
                }
            } else {
                alternateStatusText = null;
                alternateStatusOff = false;
            }
            // Re-read on hang-up-selected changes or a full rebind. One boolean drives the
            // description string and two opposite visibilities.
            long hangUpSelectedDirty = dirtyFlags & 0x60040L;
            if (hangUpSelectedDirty != 0L) {
                LiveData hangUpSelectedLiveData;
                if (viewModel != null) {
                    hangUpSelectedLiveData = viewModel.getHangUpSelected();
                } else {
                    hangUpSelectedLiveData = null;
                }
                updateLiveDataRegistration(6, hangUpSelectedLiveData);
                hangUpSelected = ViewDataBinding.safeUnbox(hangUpSelectedLiveData != null ? (Boolean) hangUpSelectedLiveData.getValue() : null);
                if (hangUpSelectedDirty != 0L) {
                    dirtyFlags |= hangUpSelected ? 74783970557952L : 37391985278976L;
                }
                hangUpDescription = hangUpButton.getResources().getString(
                        hangUpSelected ? ResourceIds2.hangUpDescriptionSelected : ResourceIds2.hangUpDescriptionDefault);
                // statusText2 and labelLayout are never shown together. When selected, statusText2
                // is GONE and labelLayout is VISIBLE; when not selected the reverse holds.
                statusText2Visibility = (hangUpSelected) ? View.GONE : View.VISIBLE;
                labelLayoutVisibility = (!hangUpSelected) ? View.GONE : View.VISIBLE;
            } else {
                hangUpDescription = null;
                hangUpSelected = false;
                // 0 is View.VISIBLE, but these defaults are never written because the views update
                // only when 0x60040 is set.
                statusText2Visibility = 0;
                labelLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x60080L) != 0L) {
                LiveData shareScreenSelectedLiveData;
                if (viewModel != null) {
                    shareScreenSelectedLiveData = viewModel.getShareScreenSelected();
                } else {
                    shareScreenSelectedLiveData = null;
                }
                updateLiveDataRegistration(7, shareScreenSelectedLiveData);
                shareScreenSelected = ViewDataBinding.safeUnbox(shareScreenSelectedLiveData != null ? (Boolean) shareScreenSelectedLiveData.getValue() : null);
            } else {
                shareScreenSelected = false;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                LiveData controlsTranslationLiveData;
                if (viewModel != null) {
                    controlsTranslationLiveData = viewModel.getControlsTranslationY();
                } else {
                    controlsTranslationLiveData = null;
                }
                updateLiveDataRegistration(8, controlsTranslationLiveData);
                // A null LiveData or null value unboxes to 0.0F.
                controlsTranslationY = ViewDataBinding.safeUnbox(controlsTranslationLiveData != null ? (Float) controlsTranslationLiveData.getValue() : null);
            } else {
                controlsTranslationY = 0.0F;
            }
            // Mask 0x62200 adds pin-selected (0x2000) to camera-selected. Either change re-reads
            // camera-selected, because raiseHandButton's state depends on both.
            if ((dirtyFlags & 0x62200L) != 0L) {
                LiveData cameraSelectedLiveData;
                if (viewModel != null) {
                    cameraSelectedLiveData = viewModel.getCameraSelected();
                } else {
                    cameraSelectedLiveData = null;
                }
                updateLiveDataRegistration(9, cameraSelectedLiveData);
                cameraSelected = ViewDataBinding.safeUnbox(cameraSelectedLiveData != null ? (Boolean) cameraSelectedLiveData.getValue() : null);
                // The description string is chosen only for a camera-selected change or a full
                // rebind. A pin-only change leaves cameraDescription null and does not write
                // cameraButton.
                if ((dirtyFlags & 0x60200L) != 0L) {
                    dirtyFlags |= cameraSelected ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x60200L) != 0L) {
                    if (cameraSelected) {
                        cameraDescription = cameraButton.getResources().getString(ResourceIds2.cameraDescriptionSelected);
                    } else {
                        cameraDescription = cameraButton.getResources().getString(ResourceIds2.cameraDescriptionDefault);
                    }
                } else {
                    cameraDescription = null;
                }
                // Marks 0x10000000000000 when the camera is not selected. That bit gates the pin
                // re-read further down, so pin-selected is read only when it can affect
                // raiseHandButton.
                cameraNotSelected = !cameraSelected;
                if ((dirtyFlags & 0x62200L) != 0L) {
                    dirtyFlags |= !cameraSelected ? 4503599627370496L : 2251799813685248L;
                }
            } else {
                cameraDescription = null;
                cameraSelected = false;
                cameraNotSelected = false;
            }
            long layoutModeDirty = dirtyFlags & 0x60400L;
            if (layoutModeDirty != 0L) {
                LiveData layoutModeLiveData;
                if (viewModel != null) {
                    layoutModeLiveData = viewModel.getLayoutMode();
                } else {
                    layoutModeLiveData = null;
                }
                updateLiveDataRegistration(10, layoutModeLiveData);
                LayoutMode layoutMode;
                if (layoutModeLiveData != null) {
                    layoutMode = (LayoutMode) layoutModeLiveData.getValue();
                } else {
                    layoutMode = null;
                }
                // Compares by reference against the enum constants, so a null or unlisted mode
                // leaves all three flags false and no mode button is selected.
                activeSpeakerMode = ((layoutMode) == (LayoutMode.ACTIVE_SPEAKER));
                gridMode = ((layoutMode) == (LayoutMode.GRID));
                audioOnlyMode = ((layoutMode) == (LayoutMode.AUDIO_ONLY));
                if (layoutModeDirty != 0L) {
                    if (activeSpeakerMode) {
                        // Marks 0x4000000000000 for active speaker, otherwise 0x2000000000000. The
                        // second bit later selects the audio-only or default icon, and the first
                        // leads to the active-speaker icon.
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                if ((dirtyFlags & 0x2000000000000L) != 0L) {
                    dirtyFlags |= audioOnlyMode ? 17592186044416L : 8796093022208L;
                }
            } else {
                audioOnlyMode = false;
                activeSpeakerMode = false;
                gridMode = false;
            }
            long switchCameraVisibleDirty = dirtyFlags & 0x60800L;
            if (switchCameraVisibleDirty != 0L) {
                LiveData switchCameraVisibleLiveData;
                if (viewModel != null) {
                    switchCameraVisibleLiveData = viewModel.getSwitchCameraVisible();
                } else {
                    switchCameraVisibleLiveData = null;
                }
                updateLiveDataRegistration(11, switchCameraVisibleLiveData);
                boolean switchCameraVisible = ViewDataBinding.safeUnbox(switchCameraVisibleLiveData != null ? (Boolean) switchCameraVisibleLiveData.getValue() : null);
                if (switchCameraVisibleDirty != 0L) {
                    dirtyFlags |= switchCameraVisible ? 272629760L : 136314880L;
                }
                // Exactly one of cameraButton and switchCameraButton is visible. For example,
                // switchCameraVisible = true gives the camera GONE and the switch VISIBLE.
                cameraVisibility = (switchCameraVisible) ? View.GONE : View.VISIBLE;
                switchCameraVisibility = (switchCameraVisible) ? View.VISIBLE : View.GONE;
            } else {
                switchCameraVisibility = 0;
                cameraVisibility = 0;
            }
            long moreVisibleDirty = dirtyFlags & 0x61000L;
            if (moreVisibleDirty != 0L) {
                LiveData moreVisibleLiveData;
                if (viewModel != null) {
                    moreVisibleLiveData = viewModel.getMoreVisible();
                } else {
                    moreVisibleLiveData = null;
                }
                updateLiveDataRegistration(12, moreVisibleLiveData);
                boolean moreVisible = ViewDataBinding.safeUnbox(moreVisibleLiveData != null ? (Boolean) moreVisibleLiveData.getValue() : null);
                if (moreVisibleDirty != 0L) {
                    dirtyFlags |= moreVisible ? 4294967296L : 2147483648L;
                }
                // A false or null value hides moreButton with GONE.
                moreVisibility = (!moreVisible) ? View.GONE : View.VISIBLE;
            } else {
                moreVisibility = 0;
            }
            // Keeps the LiveData and raw value in outer variables so the later pin re-read can
            // fall back on them when the view model is null.
            if ((0x62000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    pinSelectedLiveData = viewModel.getPinSelected();
                } else {
                    pinSelectedLiveData = null;
                }
                updateLiveDataRegistration(13, pinSelectedLiveData);
                if (pinSelectedLiveData != null) {
                    pinSelectedValue = (Boolean) pinSelectedLiveData.getValue();
                } else {
                    pinSelectedValue = null;
                }
                pinSelected = ViewDataBinding.safeUnbox(pinSelectedValue);
            } else {
                pinSelectedLiveData = null;
                pinSelectedValue = null;
                pinSelected = false;
            }
            // Call-ended is read with a plain method call and is not a registered LiveData, so it
            // is recomputed only when the view model is set or everything is invalidated.
            long callEndedDirty = dirtyFlags & 0x60000L;
            if (callEndedDirty != 0L) {
                boolean callEnded;
                if (viewModel != null) {
                    callEnded = viewModel.isCallEnded();
                } else {
                    callEnded = false;
                }
                if (callEndedDirty != 0L) {
                    dirtyFlags |= callEnded ? 1048576L : 524288L;
                }
                // When the call has ended, hangUpButton and shareScreenButton are both hidden;
                // otherwise both are VISIBLE.
                callActionsVisibility = (callEnded) ? View.GONE : View.VISIBLE;
            } else {
                callActionsVisibility = 0;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                LiveData bottomTranslationLiveData;
                if (viewModel != null) {
                    bottomTranslationLiveData = viewModel.getBottomTranslationY();
                } else {
                    bottomTranslationLiveData = null;
                }
                updateLiveDataRegistration(14, bottomTranslationLiveData);
                bottomTranslationY = ViewDataBinding.safeUnbox(bottomTranslationLiveData != null ? (Float) bottomTranslationLiveData.getValue() : null);
            }
            // Mask 0x68008 adds controls-locked to time-text-enabled, because timeText is enabled
            // only when both allow it.
            long timeTextDirty = dirtyFlags & 0x68008L;
            if (timeTextDirty != 0L) {
                LiveData timeTextEnabledLiveData;
                if (viewModel != null) {
                    timeTextEnabledLiveData = viewModel.getTimeTextEnabled();
                } else {
                    timeTextEnabledLiveData = null;
                }
                updateLiveDataRegistration(15, timeTextEnabledLiveData);
                timeTextFlag = ViewDataBinding.safeUnbox(timeTextEnabledLiveData != null ? (Boolean) timeTextEnabledLiveData.getValue() : null);
                if (timeTextDirty != 0L) {
                    // Marks 0x40000000000000 when time text is enabled. That bit also triggers the
                    // controls-locked re-read below, so controlsUnlocked is current for
                    // timeTextEnabled.
                    dirtyFlags |= timeTextFlag ? 18014398509481984L : 9007199254740992L;
                }
            } else {
                timeTextFlag = false;
            }
            // Mask 0x70000 is the mute-selected bit and the two full-rebind bits.
            long muteSelectedDirty = dirtyFlags & 0x70000L;
            if (muteSelectedDirty != 0L) {
                LiveData muteSelectedLiveData;
                if (viewModel != null) {
                    muteSelectedLiveData = viewModel.getMuteSelected();
                } else {
                    muteSelectedLiveData = null;
                }
                updateLiveDataRegistration(16, muteSelectedLiveData);
                muteSelected = ViewDataBinding.safeUnbox(muteSelectedLiveData != null ? (Boolean) muteSelectedLiveData.getValue() : null);
                if (muteSelectedDirty != 0L) {
                    dirtyFlags |= muteSelected ? 1099511627776L : 549755813888L;
                }
                muteDescription = muteButton.getResources().getString(
                        muteSelected ? ResourceIds2.muteDescriptionSelected : ResourceIds2.muteDescriptionDefault);
            } else {
                muteDescription = null;
                muteSelected = false;
            }
        } else {
            // Nothing in 0x7ffff is dirty, so every derived value takes its neutral default. No
            // view is written, because every apply block tests bits that are all clear here.
            controlsTranslationY = 0.0F;
            bottomTranslationY = 0.0F;
            muteDescription = null;
            cameraDescription = null;
            statusTextValue = null;
            alternateStatusText = null;
            controlsLockedLiveData = null;
            controlsLockedValue = null;
            hangUpDescription = null;
            pinSelectedLiveData = null;
            pinSelectedValue = null;
            audioOnlyMode = false;
            cameraSelected = false;
            switchCameraVisibility = 0;
            controlsEnabled = false;
            activeSpeakerMode = false;
            muteSelected = false;
            cameraVisibility = 0;
            gridMode = false;
            moreVisibility = 0;
            shareScreenSelected = false;
            hangUpSelected = false;
            controlsUnlocked = false;
            alternateStatusOff = false;
            cameraNotSelected = false;
            switchCameraSelected = false;
            pinSelected = false;
            timeTextFlag = false;
            statusText2Visibility = 0;
            labelLayoutVisibility = 0;
            callActionsVisibility = 0;
        }
        // Triggered by alternate status being off or time text being enabled. It re-fetches
        // controls-locked from the view model, or falls back to the values captured above, so that
        // controlsUnlocked is correct for the mute and time-text rules even when bit 0x8 was not
        // dirty.
        if ((dirtyFlags & 0x40001000000000L) != 0L) {
            LiveData controlsLockedSource = viewModel != null ? viewModel.getControlsLocked() : controlsLockedLiveData;
            updateLiveDataRegistration(3, controlsLockedSource);
            boolean controlsLocked = ViewDataBinding.safeUnbox(controlsLockedSource != null ? (Boolean) controlsLockedSource.getValue() : controlsLockedValue);
            controlsUnlocked = !controlsLocked;
            // Repeats the locked or unlocked marking so that a re-read here can still open the
            // actions-locked section through 0x40000000.
            if ((dirtyFlags & 0x60009L) != 0L) {
                if (!controlsLocked) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        Drawable layoutModeIcon;
        // The icon when the layout mode is not active speaker: the audio-only drawable in
        // audio-only mode, otherwise the default drawable. It is loaded from shareScreenButton's
        // context because that view receives it.
        if ((dirtyFlags & 0x2000000000000L) != 0L) {
            layoutModeIcon = AppCompatResources.getDrawable(shareScreenButton.getContext(),
                    audioOnlyMode ? DrawableIds.modeAudioOnly : DrawableIds.modeDefault);
        } else {
            layoutModeIcon = null;
        }
        boolean pinNotSelected;
        // Re-reads pin-selected only when the camera is not selected. Otherwise pinNotSelected
        // stays false, which matches raiseHandButton's result in that case anyway.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            LiveData pinSelectedSource = viewModel != null ? viewModel.getPinSelected() : pinSelectedLiveData;
            updateLiveDataRegistration(13, pinSelectedSource);
            pinSelected = ViewDataBinding.safeUnbox(pinSelectedSource != null ? (Boolean) pinSelectedSource.getValue() : pinSelectedValue);
            pinNotSelected = !pinSelected;
        } else {
            pinNotSelected = false;
        }
        long muteEnabledDirty = dirtyFlags & 0x6002dL;
        boolean muteEnabled;
        if (muteEnabledDirty != 0L) {
            // Mute is enabled only when alternate status is off and the controls are unlocked. For
            // example, alternate off with locked = false gives true, while alternate on gives
            // false whatever the lock.
            if (alternateStatusOff) {
                muteEnabled = controlsUnlocked;
            } else {
                muteEnabled = false;
            }
            if (muteEnabledDirty != 0L) {
                // Marks 0x1000000000000 when mute is enabled. That bit alone allows the
                // hang-up-allowed LiveData to be read.
                dirtyFlags |= muteEnabled ? 281474976710656L : 140737488355328L;
            }
        } else {
            muteEnabled = false;
        }
        // Active speaker replaces the icon chosen above with its own drawable. If the layout mode
        // is not dirty the icon is cleared, but it is then not applied either.
        if ((dirtyFlags & 0x60400L) != 0L) {
            if (activeSpeakerMode) {
                layoutModeIcon = AppCompatResources.getDrawable(shareScreenButton.getContext(), DrawableIds.modeActiveSpeaker);
            }
        } else {
            layoutModeIcon = null;
        }
        boolean raiseHandSelected;
        if ((dirtyFlags & 0x62200L) != 0L) {
            // True only when neither the camera nor the pin is selected. For example, camera false
            // and pin false give true; camera true gives false without consulting pin.
            raiseHandSelected = !cameraNotSelected ? false : pinNotSelected;
        } else {
            raiseHandSelected = false;
        }
        // timeText is enabled only when its own flag is true and the controls are unlocked.
        boolean timeTextEnabled = (dirtyFlags & 0x68008L) != 0L ? timeTextFlag ? controlsUnlocked : false : false;
        LiveData actionsLockedLiveData;
        Boolean actionsLockedValue;
        boolean actionsUnlocked;
        // Bit 0x40000000 was set only when the controls are unlocked, so actions-locked is
        // registered and read only then. When locked, actionsUnlocked stays false.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (viewModel != null) {
                actionsLockedLiveData = viewModel.getActionsLocked();
            } else {
                actionsLockedLiveData = null;
            }
            updateLiveDataRegistration(0, actionsLockedLiveData);
            if (actionsLockedLiveData != null) {
                actionsLockedValue = (Boolean) actionsLockedLiveData.getValue();
            } else {
                actionsLockedValue = null;
            }
            actionsUnlocked = !ViewDataBinding.safeUnbox(actionsLockedValue);
        } else {
            actionsLockedValue = null;
            actionsLockedLiveData = null;
            actionsUnlocked = false;
        }
        boolean hangUpAllowed;
        // Hang-up-allowed is read only when mute is enabled. When mute is disabled the LiveData in
        // slot 2 is not re-registered on this pass.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            LiveData hangUpAllowedLiveData;
            if (viewModel != null) {
                hangUpAllowedLiveData = viewModel.getHangUpAllowed();
            } else {
                hangUpAllowedLiveData = null;
            }
            updateLiveDataRegistration(2, hangUpAllowedLiveData);
            // A null LiveData falls back to hangUpAllowedValue, which is null, so the result is
            // false.
            hangUpAllowed = ViewDataBinding.safeUnbox(hangUpAllowedLiveData != null ? (Boolean) hangUpAllowedLiveData.getValue() : hangUpAllowedValue);
        } else {
            hangUpAllowed = false;
        }
        boolean shareScreenEnabled;
        // Computed before actionsUnlocked is narrowed for the hang-up button further down. Moving
        // it after that step would tie share-screen to hang-up-allowed as well. It equals controls
        // unlocked AND actions not locked.
        if ((dirtyFlags & 0x60009L) != 0L && controlsUnlocked) {
            shareScreenEnabled = actionsUnlocked;
        } else {
            shareScreenEnabled = false;
        }
        long hangUpAllowedDirty = dirtyFlags & 0x6002dL;
        if (hangUpAllowedDirty != 0L) {
            // Folds mute enablement into hangUpAllowed. From here on, true means alternate status
            // off, controls unlocked and hang-up allowed all hold.
            if (!muteEnabled) {
                hangUpAllowed = false;
            }
            if (hangUpAllowedDirty != 0L) {
                // Marks 0x1000000 when hang-up is allowed. That bit requests a fresh
                // actions-locked read just below.
                dirtyFlags |= hangUpAllowed ? 16777216L : 8388608L;
            }
        } else {
            hangUpAllowed = false;
        }
        // Re-reads actions-locked for the hang-up path even if the controls-unlocked section did
        // not run on this pass.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            LiveData actionsLockedSource = viewModel != null ? viewModel.getActionsLocked() : actionsLockedLiveData;
            updateLiveDataRegistration(0, actionsLockedSource);
            actionsUnlocked = !ViewDataBinding.safeUnbox(actionsLockedSource != null ? (Boolean) actionsLockedSource.getValue() : actionsLockedValue);
        }
        long hangUpEnabledDirty = dirtyFlags & 0x6002dL;
        // Reuses actionsUnlocked as the hang-up button's enabled state. It is true only when the
        // 0x6002d inputs are dirty and hangUpAllowed holds. For example, alternate off, unlocked,
        // allowed and actions not locked give true, while any one of them failing gives false.
        if (hangUpEnabledDirty == 0L || !hangUpAllowed) {
            actionsUnlocked = false;
        }
        // Listeners are attached only on full invalidation, not on setViewModel, because onClick
        // reads the current view model at click time.
        if ((0x40000L & dirtyFlags) != 0L) {
            nameText.setOnClickListener(backClickListener);
            speakerButton.setOnClickListener(speakerClickListener);
            gridButton.setOnClickListener(gridClickListener);
            activeSpeakerButton.setOnClickListener(activeSpeakerClickListener);
            audioOnlyButton.setOnClickListener(audioOnlyClickListener);
            muteButton.setOnClickListener(muteClickListener);
            cameraButton.setOnClickListener(cameraClickListener);
            switchCameraButton.setOnClickListener(switchCameraClickListener);
            hangUpButton.setOnClickListener(hangUpClickListener);
            shareScreenButton.setOnClickListener(shareScreenClickListener);
            moreButton.setOnClickListener(moreClickListener);
            pinButton.setOnClickListener(pinClickListener);
            raiseHandButton.setOnClickListener(raiseHandClickListener);
            // timeText uses the chat listener (id 3), and nameText uses the back listener (id 2).
            timeText.setOnClickListener(chatClickListener);
        }
        if ((0x60010L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            // speakerButton and cameraButton both take their selected state from camera-selected.
            speakerButton.setSelected(cameraSelected);
            cameraButton.setSelected(cameraSelected);
            // Content descriptions are set only when the build SDK level reported by the binding
            // library is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                cameraButton.setContentDescription(cameraDescription);
            }
        }
        // Translation setters are used only when the build SDK level is at least 11.
        if ((0x60100L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            controlsLayout.setTranslationY(controlsTranslationY);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            gridButton.setSelected(gridMode);
            activeSpeakerButton.setSelected(activeSpeakerMode);
            audioOnlyButton.setSelected(audioOnlyMode);
            // shareScreenButton's drawable follows the layout mode, using the icon picked above.
            // It can be null if no branch loaded one.
            DrawableAdapter.setImageDrawable(shareScreenButton, layoutModeIcon);
        }
        if ((0x70000L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                muteButton.setContentDescription(muteDescription);
            }
            muteButton.setSelected(muteSelected);
        }
        // Mask 0x60028 rewrites mute enablement only when controls-locked or alternate-status
        // changed, or on a full rebind, the two inputs muteEnabled is built from.
        if ((0x60028L & dirtyFlags) != 0L) {
            muteButton.setEnabled(muteEnabled);
        }
        // The camera, switch-camera and more buttons share one enabled flag, which is true only
        // when the controls are unlocked.
        if ((0x60008L & dirtyFlags) != 0L) {
            cameraButton.setEnabled(controlsEnabled);
            switchCameraButton.setEnabled(controlsEnabled);
            moreButton.setEnabled(controlsEnabled);
        }
        if ((0x60800L & dirtyFlags) != 0L) {
            cameraButton.setVisibility(cameraVisibility);
            switchCameraButton.setVisibility(switchCameraVisibility);
        }
        if ((0x60002L & dirtyFlags) != 0L) {
            switchCameraButton.setSelected(switchCameraSelected);
        }
        if ((0x60040L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                hangUpButton.setContentDescription(hangUpDescription);
            }
            hangUpButton.setSelected(hangUpSelected);
            statusText2.setVisibility(statusText2Visibility);
            labelLayout.setVisibility(labelLayoutVisibility);
        }
        // Uses the same 0x6002d test as the hang-up chain, so the button's enabled state is
        // written whenever any of its four inputs changed.
        if (hangUpEnabledDirty != 0L) {
            hangUpButton.setEnabled(actionsUnlocked);
        }
        // Both buttons share the call-ended visibility, which is computed only on a full rebind or
        // a new view model.
        if ((0x60000L & dirtyFlags) != 0L) {
            hangUpButton.setVisibility(callActionsVisibility);
            shareScreenButton.setVisibility(callActionsVisibility);
        }
        if ((dirtyFlags & 0x60009L) != 0L) {
            // The share-screen enabled state is written for any change to controls-locked or
            // actions-locked.
            shareScreenButton.setEnabled(shareScreenEnabled);
        }
        if ((0x60080L & dirtyFlags) != 0L) {
            shareScreenButton.setSelected(shareScreenSelected);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            // statusText2 receives the on or off string resolved above. It is written only for
            // alternate-status changes or a full rebind.
            TextBindingAdapter.setText(statusText2, alternateStatusText);
        }
        if ((0x61000L & dirtyFlags) != 0L) {
            moreButton.setVisibility(moreVisibility);
        }
        // Like the controls translation, this is skipped on build SDK levels below 11.
        if ((0x64000L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            bottomLayout.setTranslationY(bottomTranslationY);
        }
        if ((0x62000L & dirtyFlags) != 0L) {
            pinButton.setSelected(pinSelected);
        }
        // Written for camera-selected or pin-selected changes or a full rebind, using the combined
        // rule above.
        if ((dirtyFlags & 0x62200L) != 0L) {
            raiseHandButton.setSelected(raiseHandSelected);
        }
        // Written whenever time-text-enabled or controls-locked changes, or on a full rebind.
        if ((dirtyFlags & 0x68008L) != 0L) {
            timeText.setEnabled(timeTextEnabled);
        }
    }
}
