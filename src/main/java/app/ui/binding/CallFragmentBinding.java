/*
 * Binds a call screen's views to two models: a CallState that supplies call data and statistics as
 * LiveData, and an ActionHandler that supplies a details-visible flag and the item for an included
 * toolbar binding. Each observed source has a local field id from 0 to 11 and a matching dirty
 * bit, and onFieldChange sets that bit so the base class schedules executeBindings.
 * executeBindings takes a snapshot of the flags and clears them under the lock, reads only the
 * values whose bits are set, re-registers observers for the current LiveData objects, and writes
 * only the views those bits cover. The included toolbar binding shares the lifecycle owner, the
 * invalidation and the pending state, and it is executed last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.linphone.core.Friend;

import com.daldefen.videochat.R;
import app.adapters.BindingAdapters;
import app.adapters.FormatUtil;
import app.call.AudioRouteInfo;
import app.model.ActionHandler;
import app.model.CallState;
import app.stats.CallStats;
import app.bindingadapters.TextBindingAdapter;

public class CallFragmentBinding extends MediaPlayerBinding  {

    /**
     * The inclusion table is sized for the 25 bound view slots; slot 19 holds the included
     * voip_buttons_incoming layout under the root view at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
        new ViewDataBinding.IncludedLayouts(25);
    /**
     * Maps view ids that have no binding expression to slots 20 to 24, so mapBindings can still
     * place them in the array.
     */
    private static final SparseIntArray sViewIdsByKey = new SparseIntArray();
    static {
        sIncludedLayouts.setIncludes(0, new String[] {"voip_buttons_incoming"}, new int[] {19}, new int[] {R.layout.voip_buttons_incoming});
        sViewIdsByKey.put(R.id.video_surface, 20);
        sViewIdsByKey.put(R.id.progress_bar, 21);
        sViewIdsByKey.put(R.id.image, 22);
        sViewIdsByKey.put(R.id.content_layout, 23);
        sViewIdsByKey.put(R.id.scroll_view, 24);
    }


    /**
     * Holds one bit per observed source or variable: 0x1 to 0x800 for local field ids 0 to 11,
     * 0x1000 for the main model, 0x2000 for the sub model and 0x4000 for full invalidation. Higher
     * bits record branch choices inside executeBindings. The -1 start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * These views are reached only through this class; the other views are superclass fields
     * filled by the super call.
     */
    private final ConstraintLayout rootLayout;
    private final TextView firstStatView;
    private final TextView secondStatView;
    private final TextView codecView;
    private final TextView labelView;
    private final LinearLayout buttonsContainer;
    private final LinearLayout detailsContainer;
    public CallFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree and returns a 25-slot array, indexed by the slot
        // numbers used in the static tables and in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludedLayouts, sViewIdsByKey));
    }
    private CallFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 tells the base class how many observable local field ids to track, matching ids 0
        // to 11 in onFieldChange. Each cast must match the view type at its slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 12
            , (ImageView) bindings[4]
            , (DualImageBinding) bindings[19]
            , (TextView) bindings[5]
            , (ImageView) bindings[22]
            , (Group) bindings[17]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (Chronometer) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[23]
            , (NestedScrollView) bindings[24]
            , (ProgressBar) bindings[21]
            , (TextureView) bindings[20]
            , (Group) bindings[18]
            , (Group) bindings[16]
            , (TextView) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            );
        // Clearing each tag removes the marker that mapBindings used to find that view.
        this.avatar.setTag(null);
        // Links the included binding to this one; its changes arrive in onFieldChange as local
        // field id 1, which is cast to DualImageBinding.
        setContainedBinding(toolbar);
        this.contactName.setTag(null);
        this.statusGroup.setTag(null);
        this.detailsName.setTag(null);
        this.detailsInfo.setTag(null);
        this.callTimer.setTag(null);
        this.callStatus.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstStatView = (TextView) bindings[10];
        this.firstStatView.setTag(null);
        this.secondStatView = (TextView) bindings[11];
        this.secondStatView.setTag(null);
        this.labelView = (TextView) bindings[12];
        this.labelView.setTag(null);
        this.buttonsContainer = (LinearLayout) bindings[13];
        this.buttonsContainer.setTag(null);
        this.detailsContainer = (LinearLayout) bindings[8];
        this.detailsContainer.setTag(null);
        this.codecView = (TextView) bindings[9];
        this.codecView.setTag(null);
        this.detailsGroup.setTag(null);
        this.mainGroup.setTag(null);
        this.statsSummary.setTag(null);
        actionsLayout.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any nonzero bit, or pending work in
        // the included toolbar, means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x4000 alone is enough because every
                // view-writing mask in executeBindings includes it, so any earlier bits add
                // nothing.
                mDirtyFlags = 16384L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately before the rebind
        // is requested.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from the source with id localFieldId to the handler that sets bit 1 <<
        // localFieldId. Returning true tells the base class a rebind is needed; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatusBit0((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeVoipButtons((DualImageBinding) object, fieldId);
            case 2 :
                return onChangeStatusBit2((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeStatusBit3((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeStatusBit4((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeStatusBit5((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeStatusBit6((androidx.lifecycle.MediatorLiveData) object, fieldId);
            case 7 :
                return onChangeStatusBit7((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeStatusBit8((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeStatusBit9((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 10 :
                return onChangeStatusBit10((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeStatusBit11((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoipButtons(DualImageBinding VoipButtons, int fieldId) {
        // Only field id 0, a change to the whole object, marks the binding dirty; any other field
        // id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is the audio routes list inside the call data.
     */
    private boolean onChangeStatusBit0(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is the sub model's details-visible flag.
     */
    private boolean onChangeStatusBit2(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is the subtitle text.
     */
    private boolean onChangeStatusBit3(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the details info text.
     */
    private boolean onChangeStatusBit4(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the label text.
     */
    private boolean onChangeStatusBit5(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the paused flag as read for the status views and the main group.
     */
    private boolean onChangeStatusBit6(androidx.lifecycle.MediatorLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is the contact, which feeds the shown name.
     */
    private boolean onChangeStatusBit7(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the display name, used when the contact has no name.
     */
    private boolean onChangeStatusBit8(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the call statistics.
     */
    private boolean onChangeStatusBit9(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is the call-data holder itself; every nested value depends on it.
     */
    private boolean onChangeStatusBit10(androidx.lifecycle.MutableLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is the paused flag as read for the actions layout only.
     */
    private boolean onChangeStatusBit11(androidx.lifecycle.MediatorLiveData Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // Forwarding the owner lets the toolbar's LiveData observers follow the same lifecycle as
        // this binding.
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setMainModel((CallState) variable);
        }
        else if (36 == variableId) {
            setSubModel((ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainModel(CallState MainModel) {
        // Stores the model and marks 0x1000, so every value read from it is refreshed. It then
        // notifies property 17 and schedules a rebind instead of binding at once.
        this.mMainModel = MainModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSubModel(ActionHandler SubModel) {
        // Follows the same pattern with bit 0x2000; the toolbar item, the details group and the
        // main group depend on the sub model.
        this.mSubModel = SubModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so changes that arrive while views are
        // being written set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CallState mainModel = mMainModel;
        ActionHandler subModel = mSubModel;
        String contactFriendName;
        AudioRouteInfo callData;
        List audioRoutesList;
        int callTimerVisibility;
        String secondStatText;
        String firstStatText;
        String subtitleText;
        int statusGroupVisibility;
        int actionsVisibility;
        String callStatusText;
        int detailsVisibility;
        boolean contactNameMissing;
        String detailsInfoText;
        String labelText;
        boolean paused;
        String statsSummaryText;
        String codecText;

        // 0x7ffd covers every bit from 0x1 to 0x4000 except 0x2, so a change only in the included
        // toolbar skips reading the main model entirely.
        if ((0x7ffdL & dirtyFlags) != 0L) {
            // Stats are re-read on a stats change (0x200), a new main model (0x1000) or full
            // invalidation (0x4000).
            long statsFlags = dirtyFlags & 0x5200L;
            if (statsFlags != 0L) {
                LiveData statsLiveData;
                if (mainModel != null) {
                    statsLiveData = mainModel.getStats();
                } else {
                    statsLiveData = null;
                }
                // Registering under id 9 moves the observer to whatever LiveData the current model
                // returns, replacing the previous one, or clears it when that is null.
                updateLiveDataRegistration(9, statsLiveData);
                CallStats stats;
                if (statsLiveData != null) {
                    stats = (CallStats) statsLiveData.getValue();
                } else {
                    stats = null;
                }
                int codecId;
                int firstStat;
                int secondStat;
                int displayMode;
                // A null stats value yields zeros, which are still formatted, and a null summary.
                if (stats != null) {
                    codecId = stats.getCodecId();
                    firstStat = stats.getFirstStat();
                    statsSummaryText = stats.getSummary();
                    displayMode = stats.getDisplayMode();
                    secondStat = stats.getSecondStat();
                } else {
                    secondStat = 0;
                    codecId = 0;
                    displayMode = 0;
                    firstStat = 0;
                    statsSummaryText = null;
                }
                codecText = FormatUtil.formatNumber(codecId);
                firstStatText = FormatUtil.formatNumber(firstStat);
                // Only display mode 1 shows the details container; any other value, including the
                // 0 from missing stats, sets it to GONE.
                boolean detailsShown = displayMode == 1;
                secondStatText = FormatUtil.formatNumber(secondStat);
                if (statsFlags != 0L) {
                    dirtyFlags |= detailsShown ? 4294967296L : 2147483648L;
                }
                detailsVisibility = detailsShown ? View.VISIBLE : View.GONE;
            } else {
                // Each default set in these else branches pairs with a view write guarded by the
                // same mask, so a default is never shown on screen.
                detailsVisibility = 0;
                secondStatText = null;
                codecText = null;
                firstStatText = null;
                statsSummaryText = null;
            }
            // Call data is read unless the only changes are to the stats or the toolbar, because
            // 0x7dfd leaves out just 0x200 and 0x2.
            if ((dirtyFlags & 0x7dfdL) != 0L) {
                LiveData callDataLiveData;
                if (mainModel != null) {
                    callDataLiveData = mainModel.getCallData();
                } else {
                    callDataLiveData = null;
                }
                // Id 10 tracks the holder; each nested LiveData below has its own id, and every
                // nested mask includes 0x400, so a new holder makes all of them re-read and
                // re-register.
                updateLiveDataRegistration(10, callDataLiveData);
                if (callDataLiveData != null) {
                    callData = (AudioRouteInfo) callDataLiveData.getValue();
                } else {
                    callData = null;
                }
                // The routes list refreshes on its own change (0x1), a new holder, a new model or
                // full invalidation.
                if ((dirtyFlags & 0x5401L) != 0L) {
                    LiveData routesLiveData = callData != null ? callData.getAudioRoutes() : null;
                    updateLiveDataRegistration(0, routesLiveData);
                    audioRoutesList = routesLiveData != null ? (List) routesLiveData.getValue() : null;
                } else {
                    audioRoutesList = null;
                }
                if ((dirtyFlags & 0x5408L) != 0L) {
                    LiveData subtitleLiveData = callData != null ? callData.getSubtitle() : null;
                    updateLiveDataRegistration(3, subtitleLiveData);
                    subtitleText = subtitleLiveData != null ? (String) subtitleLiveData.getValue() : null;
                } else {
                    subtitleText = null;
                }
                if ((dirtyFlags & 0x5410L) != 0L) {
                    LiveData detailsInfoLiveData = callData != null ? callData.getDetailsInfo() : null;
                    updateLiveDataRegistration(4, detailsInfoLiveData);
                    detailsInfoText = detailsInfoLiveData != null ? (String) detailsInfoLiveData.getValue() : null;
                } else {
                    detailsInfoText = null;
                }
                if ((dirtyFlags & 0x5420L) != 0L) {
                    LiveData labelLiveData = callData != null ? callData.getLabel() : null;
                    updateLiveDataRegistration(5, labelLiveData);
                    labelText = labelLiveData != null ? (String) labelLiveData.getValue() : null;
                } else {
                    labelText = null;
                }
                long pausedFlags = dirtyFlags & 0x7444L;
                if (pausedFlags != 0L) {
                    LiveData pausedLiveData = callData != null ? callData.getPaused() : null;
                    updateLiveDataRegistration(6, pausedLiveData);
                    // safeUnbox turns a missing holder or a null value into false, so an unknown
                    // state is shown as active.
                    paused = ViewDataBinding.safeUnbox(pausedLiveData != null ? (Boolean) pausedLiveData.getValue() : null);
                    if (pausedFlags != 0L) {
                        if (paused) {
                            // 0x400000 marks paused and 0x200000 marks not paused; 0x200000 is
                            // tested further down to decide whether the details-visible flag must
                            // be read for the main group.
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x5440L) != 0L) {
                        dirtyFlags |= paused ? 1409286144L : 704643072L;
                    }
                    if ((dirtyFlags & 0x5440L) != 0L) {
                        // For example, paused true gives the call_paused text, hides the timer and
                        // shows the status group; paused false gives call_active, shows the timer
                        // and hides the group.
                        callStatusText = callStatus.getResources().getString(paused ? R.string.call_paused : R.string.call_active);
                        callTimerVisibility = paused ? View.GONE : View.VISIBLE;
                        statusGroupVisibility = paused ? View.VISIBLE : View.GONE;
                    } else {
                        callStatusText = null;
                        callTimerVisibility = 0;
                        statusGroupVisibility = 0;
                    }
                } else {
                    callStatusText = null;
                    paused = false;
                    callTimerVisibility = 0;
                    statusGroupVisibility = 0;
                }
                // The contact refreshes on a contact change (0x80) or a display-name change
                // (0x100), and also on a new holder, model or invalidation, because both values
                // feed the same shown name.
                long contactFlags = dirtyFlags & 0x5580L;
                if (contactFlags != 0L) {
                    LiveData contact = callData != null ? callData.getContact() : null;
                    updateLiveDataRegistration(7, contact);
                    Friend friend = contact != null ? (Friend) contact.getValue() : null;
                    contactFriendName = friend != null ? friend.getName() : null;
                    // A contact with no name, or no contact at all, counts as missing; 0x100000
                    // then triggers the display-name read below, and 0x80000 marks the named case.
                    contactNameMissing = contactFriendName == null;
                    if (contactFlags != 0L) {
                        if (contactNameMissing) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                } else {
                    contactFriendName = null;
                    contactNameMissing = false;
                }
                long actionsFlags = dirtyFlags & 0x5c00L;
                if (actionsFlags != 0L) {
                    // The same paused LiveData is also observed under id 11, so a change to it
                    // sets bit 0x800, which only the actions mask 0x5c00 includes.
                    LiveData pausedLiveData = callData != null ? callData.getPaused() : null;
                    updateLiveDataRegistration(11, pausedLiveData);
                    boolean pausedForActions = ViewDataBinding.safeUnbox(pausedLiveData != null ? (Boolean) pausedLiveData.getValue() : null);
                    dirtyFlags = actionsFlags != 0L ? dirtyFlags | (pausedForActions ? 16777216L : 8388608L) : dirtyFlags;
                    // Actions are hidden while paused and shown otherwise, including when the
                    // state is unknown.
                    actionsVisibility = pausedForActions ? View.GONE : View.VISIBLE;
                } else {
                    actionsVisibility = 0;
                }
            } else {
                callData = null;
                detailsInfoText = null;
                subtitleText = null;
                audioRoutesList = null;
                labelText = null;
                contactFriendName = null;
                callTimerVisibility = 0;
                contactNameMissing = false;
                statusGroupVisibility = 0;
                paused = false;
                actionsVisibility = 0;
                callStatusText = null;
            }
        } else {
            // Nothing from the main model is read when only the toolbar changed.
            callData = null;
            detailsInfoText = null;
            subtitleText = null;
            callStatusText = null;
            secondStatText = null;
            codecText = null;
            statsSummaryText = null;
            firstStatText = null;
            audioRoutesList = null;
            labelText = null;
            contactFriendName = null;
            callTimerVisibility = 0;
            contactNameMissing = false;
            statusGroupVisibility = 0;
            detailsVisibility = 0;
            paused = false;
            actionsVisibility = 0;
        }
        // The details-visible flag refreshes on its own change (0x4), a new sub model or
        // invalidation; unlike the call data, it does not depend on the main model.
        long detailsVisibleFlags = dirtyFlags & 0x6004L;
        Boolean detailsVisibleValue;
        int detailsGroupVisibility;
        LiveData detailsVisibleLiveData;
        boolean detailsVisible;
        if (detailsVisibleFlags != 0L) {
            if (subModel != null) {
                detailsVisibleLiveData = subModel.getDetailsVisible();
            } else {
                detailsVisibleLiveData = null;
            }
            updateLiveDataRegistration(2, detailsVisibleLiveData);
            if (detailsVisibleLiveData != null) {
                detailsVisibleValue = (Boolean) detailsVisibleLiveData.getValue();
            } else {
                detailsVisibleValue = null;
            }
            // A null sub model or a null value unboxes to false, which hides the details group.
            detailsVisible = ViewDataBinding.safeUnbox(detailsVisibleValue);
            if (detailsVisibleFlags != 0L) {
                if (detailsVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            detailsGroupVisibility = detailsVisible ? View.VISIBLE : View.GONE;
        } else {
            detailsVisibleLiveData = null;
            detailsVisibleValue = null;
            detailsVisible = false;
            detailsGroupVisibility = 0;
        }
        // the display name is only read when the contact has no name
        String displayNameText;
        if ((dirtyFlags & 0x100000L) != 0L) {
            // For example, a null contact marks the name as missing, sets 0x100000, and the
            // display name read here fills both name views.
            LiveData displayName = callData != null ? callData.getDisplayName() : null;
            updateLiveDataRegistration(8, displayName);
            displayNameText = displayName != null ? (String) displayName.getValue() : null;
        } else {
            displayNameText = null;
        }
        // When the call is not paused, the main group depends on the details-visible flag, but the
        // read above runs only if that flag's own bits were dirty. This re-read gives a
        // paused-only change (0x40) the current value; with no sub model it falls back to the
        // earlier read's LiveData and value.
        if ((dirtyFlags & 0x200000L) != 0L) {
            LiveData liveData = subModel != null ? subModel.getDetailsVisible() : detailsVisibleLiveData;
            updateLiveDataRegistration(2, liveData);
            detailsVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : detailsVisibleValue);
            if ((dirtyFlags & 0x6004L) != 0L) {
                if (detailsVisible) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        // Uses the display name when the contact name is missing and the contact's name otherwise;
        // it is null when the contact bits are clean, and then the name views are not written.
        String shownName = (dirtyFlags & 0x5580L) != 0L ? contactNameMissing ? displayNameText : contactFriendName : null;
        long mainGroupFlags = dirtyFlags & 0x7444L;
        int mainGroupVisibility;
        // For example, paused true forces detailsVisible true and hides the main group; not paused
        // with details shown also hides it; not paused with details hidden shows it.
        if (mainGroupFlags != 0L) {
            if (paused) {
                detailsVisible = true;
            }
            if (mainGroupFlags != 0L) {
                dirtyFlags |= detailsVisible ? 65536L : 32768L;
            }
            mainGroupVisibility = detailsVisible ? View.GONE : View.VISIBLE;
        } else {
            mainGroupVisibility = 0;
        }
        if ((dirtyFlags & 0x5400L) != 0L) {
            // The avatar adapter gets the whole call-data holder, so it reloads on a new holder, a
            // new main model or invalidation, not on changes to nested values.
            BindingAdapters.loadAvatar(this.avatar, callData);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // The toolbar item follows only the sub model or full invalidation.
            this.toolbar.setItem(subModel);
        }
        if ((dirtyFlags & 0x5580L) != 0L) {
            // Both name views get the one computed name.
            TextBindingAdapter.setText(this.contactName, shownName);
            TextBindingAdapter.setText(this.detailsName, shownName);
        }
        // The status group, the timer and the status text are written together because they all
        // come from the single paused read.
        if ((dirtyFlags & 0x5440L) != 0L) {
            this.statusGroup.setVisibility(statusGroupVisibility);
            this.callTimer.setVisibility(callTimerVisibility);
            TextBindingAdapter.setText(this.callStatus, callStatusText);
        }
        if ((dirtyFlags & 0x5410L) != 0L) {
            TextBindingAdapter.setText(this.detailsInfo, detailsInfoText);
        }
        if ((dirtyFlags & 0x5408L) != 0L) {
            TextBindingAdapter.setText(this.subtitle, subtitleText);
        }
        // The stats texts and the details container's visibility are written together because they
        // come from one stats read.
        if ((dirtyFlags & 0x5200L) != 0L) {
            TextBindingAdapter.setText(this.firstStatView, firstStatText);
            TextBindingAdapter.setText(this.secondStatView, secondStatText);
            this.detailsContainer.setVisibility(detailsVisibility);
            TextBindingAdapter.setText(this.codecView, codecText);
            TextBindingAdapter.setText(this.statsSummary, statsSummaryText);
        }
        if ((0x5420L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.labelView, labelText);
        }
        if ((dirtyFlags & 0x5401L) != 0L) {
            // Passes the routes list, which may be null, and the audio_route_item layout to the
            // adapter that fills the buttons container.
            BindingAdapters.bindListItems(this.buttonsContainer, audioRoutesList, R.layout.audio_route_item);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.detailsGroup.setVisibility(detailsGroupVisibility);
        }
        // The main group's mask includes the sub-model bit, so a new sub model updates this
        // visibility as well as the details group.
        if ((dirtyFlags & 0x7444L) != 0L) {
            this.mainGroup.setVisibility(mainGroupVisibility);
        }
        if ((dirtyFlags & 0x5c00L) != 0L) {
            this.actionsLayout.setVisibility(actionsVisibility);
        }
        // Runs the toolbar's own pending bindings after this layout's views are written, so both
        // update in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
