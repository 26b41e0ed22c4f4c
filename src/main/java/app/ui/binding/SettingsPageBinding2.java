/*
 * Binds a settings-style screen and its included wait layout to a ChatViewModel. Nine LiveData
 * values, four variables and three internal click handlers drive visibility, enabled state,
 * listeners, a switch and a text field. Setters and LiveData callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock,
 * re-registers every LiveData whose bit, the view-model bit or the full-rebind bit is set, and
 * pushes the derived values into the views. The switch and the text field are two-way, because
 * inverse listeners write user edits back into the view model's LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;

import app.adapters.ChatViewModel;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.adapters.BindingAdapters;

/**
 * Implements ClickHandler.ClickCallback so that the ClickHandler instances built in the
 * constructor report clicks back to onClick together with their id.
 */
public class SettingsPageBinding2 extends BaseBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding tag to array slots 19, 20 and 21, so mapBindings can
     * still place those views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final WaitLayoutBinding waitLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final View overlayView;
    @NonNull
    private final ImageView backButton;
    @NonNull
    private final ImageView closeButton;
    @NonNull
    private final LinearLayout optionsLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final ImageView micButton;
    @NonNull
    private final SwitchMaterial switchView;
    @NonNull
    private final ImageView speakerButton;
    @NonNull
    private final RelativeLayout actionLayout;
    @NonNull
    private final ImageView endCallButton;
    @NonNull
    private final View divider;
    @NonNull
    private final RelativeLayout footerLayout;
    @NonNull
    private final ImageView cameraButton;
    @NonNull
    private final View.OnClickListener speakerClickListener;
    @NonNull
    private final View.OnClickListener closeClickListener;
    @NonNull
    private final View.OnClickListener micClickListener;
    /**
     * Read and written only inside synchronized (this). The constructor sets it to -1, which marks
     * every bit pending, until invalidateAll replaces it with 0x2000.
     */
    private long dirtyFlags;

    static {
        // Sized for the 22 slots that mapBindings fills. Slot 0, the root, includes the
        // wait_layout at slot 18 with the layout id ResourceIdsMain.waitLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        SettingsPageBinding2.sIncludes.setIncludes(0, new String[]{"wait_layout"}, new int[]{18}, new int[]{ResourceIdsMain.waitLayout});
        sViewsWithIds = new SparseIntArray();
        SettingsPageBinding2.sViewsWithIds.put(ResourceIds.headerLayout, 19);
        SettingsPageBinding2.sViewsWithIds.put(ResourceIds.headerIcon, 20);
        SettingsPageBinding2.sViewsWithIds.put(ResourceIds.itemList, 21);
    }

    /**
     * mapBindings scans the inflated view tree into a 22-slot array: slot 18 holds the included
     * wait layout, 19 to 21 come from sViewsWithIds, and the rest come from the layout's tagged
     * views.
     */
    public SettingsPageBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, SettingsPageBinding2.sIncludes, SettingsPageBinding2.sViewsWithIds));
    }

    private SettingsPageBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
        // The 9 reserves observable slots 0 to 8, one per LiveData handled in onFieldChange. Slots
        // 20, 21, 14, 12 and 19 go to the views the superclass exposes.
        super(bindingComponent, view, 9, (ImageView) array[20], (RecyclerView) array[21], (HorizontalScrollView) array[14], (EditText) array[12], (LinearLayout) array[19]);
        this.dirtyFlags = -1L;
        // Each bound view has its tag cleared after mapBindings has used the tag to locate it.
        this.scrollView.setTag(null);
        this.rootLayout = (RelativeLayout) array[0];
        this.rootLayout.setTag(null);
        this.waitLayout = (WaitLayoutBinding) array[18];
        // Registering the included binding routes its rebind requests through this binding.
        this.setContainedBinding(this.waitLayout);
        this.contentLayout = (LinearLayout) array[1];
        this.contentLayout.setTag(null);
        this.overlayView = (View) array[10];
        this.overlayView.setTag(null);
        this.backButton = (ImageView) array[11];
        this.backButton.setTag(null);
        this.closeButton = (ImageView) array[13];
        this.closeButton.setTag(null);
        this.optionsLayout = (LinearLayout) array[15];
        this.optionsLayout.setTag(null);
        this.titleText = (TextView) array[16];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) array[17];
        this.subtitleText.setTag(null);
        this.micButton = (ImageView) array[2];
        this.micButton.setTag(null);
        this.switchView = (SwitchMaterial) array[3];
        this.switchView.setTag(null);
        this.speakerButton = (ImageView) array[4];
        this.speakerButton.setTag(null);
        this.actionLayout = (RelativeLayout) array[5];
        this.actionLayout.setTag(null);
        this.endCallButton = (ImageView) array[6];
        this.endCallButton.setTag(null);
        this.divider = (View) array[7];
        this.divider.setTag(null);
        this.footerLayout = (RelativeLayout) array[8];
        this.footerLayout.setTag(null);
        this.cameraButton = (ImageView) array[9];
        this.cameraButton.setTag(null);
        this.inputField.setTag(null);
        this.setRootTag(view);
        // These ids are what onClick switches on: 1 is the mic button, 2 the speaker button and 3
        // the close button. All three are attached in executeBindings on a full rebind.
        this.speakerClickListener = new ClickHandler(this, 2);
        this.closeClickListener = new ClickHandler(this, 3);
        this.micClickListener = new ClickHandler(this, 1);
        // This call must come last, because it reads waitLayout. It sets dirtyFlags to 0x2000, so
        // the first executeBindings attaches every listener and reads every LiveData.
        this.invalidateAll();
    }

    /**
     * Inverse half of the switch's two-way binding. It copies the checked state into
     * getSwitchChecked(), and the change is dropped when there is no view model or the LiveData is
     * null. The next pass reads the value back through bit 0x80.
     */
    private InverseBindingListener switchCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean switchValue = SettingsPageBinding2.this.switchView.isChecked();
            ChatViewModel viewModel = SettingsPageBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData isHold = viewModel.getSwitchChecked();
                if (isHold != null) {
                    isHold.setValue(switchValue);
                }
            }
        }
    };

    /**
     * Inverse half of the text field's two-way binding. It writes the field's text into
     * getQuery(), which executeBindings then returns to setText through bit 0x40. Without a view
     * model or a LiveData the edit is not stored.
     */
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String query = TextBindingAdapter.getTextString(SettingsPageBinding2.this.inputField);
            ChatViewModel viewModel = SettingsPageBinding2.this.viewModel;
            if (viewModel != null) {
                MutableLiveData settingsEditQuery = viewModel.getQuery();
                if (settingsEditQuery != null) {
                    settingsEditQuery.setValue(query);
                }
            }
        }
    };

    /**
     * Reports pending work when any local bit is set or when the included wait layout still has
     * work; the child check runs outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.waitLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * This overwrites dirtyFlags instead of ORing into it. 0x2000 alone is enough because every
     * primary mask tested in executeBindings contains it. The included layout is invalidated as
     * well, and then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        this.waitLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * n is the slot passed to updateLiveDataRegistration, and slot k sets bit 1 << k. For example,
     * slot 5 (getAlternateMode) sets 0x20. An unknown slot returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onCallStateChanged((MutableLiveData) o, n2);
            }
            case 1: {
                return this.onRecordingChanged((MutableLiveData) o, n2);
            }
            case 2: {
                return this.onMuteChanged((MutableLiveData) o, n2);
            }
            case 3: {
                return this.onEnabledChanged((MutableLiveData) o, n2);
            }
            case 4: {
                return this.onVisibleChanged((MutableLiveData) o, n2);
            }
            case 5: {
                return this.onMicChanged((MutableLiveData) o, n2);
            }
            case 6: {
                return this.onTimerChanged((MutableLiveData) o, n2);
            }
            case 7: {
                return this.onSpeakerChanged((MutableLiveData) o, n2);
            }
            case 8: {
                return this.onHoldChanged((MutableLiveData) o, n2);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Slot 0 is getContentVisible(). Only field id 0, sent when the LiveData's value changes as a
     * whole, marks the bit and returns true so that a rebind follows; any other id is ignored.
     */
    private boolean onCallStateChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 is getItems(), which feeds hasItems and the optionsLayout entries.
     */
    private boolean onRecordingChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 is getRefreshing(), observed only while loading is false; its bit 0x4 is also part of
     * the loading mask.
     */
    private boolean onMuteChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is getEditMode(), which switches four views between shown and gone.
     */
    private boolean onEnabledChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 is getResults(); its bit 0x10 shares the 0x3030 mask with alternateMode because both
     * decide title and subtitle visibility.
     */
    private boolean onVisibleChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is getAlternateMode().
     */
    private boolean onMicChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 is getQuery(), the text field's two-way value.
     */
    private boolean onTimerChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 is getSwitchChecked(), the switch's two-way value.
     */
    private boolean onSpeakerChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 is getLoading().
     */
    private boolean onHoldChanged(final MutableLiveData mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Forwarding the owner makes the included wait layout observe its LiveData under the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.waitLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes variable ids 167, 114, 6 and 193 to their setters. Any other id returns false, which
     * tells the caller the variable does not belong to this layout, and an object of the wrong
     * type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        if (167 == n) {
            this.setRowClickListener((View.OnClickListener) o);
            return true;
        }
        if (114 == n) {
            this.setSpeakerClickListener((View.OnClickListener) o);
            return true;
        }
        if (6 == n) {
            this.setBackClickListener((View.OnClickListener) o);
            return true;
        }
        if (193 == n) {
            this.setViewModel((ChatViewModel) o);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x800, notifies observers of property 6 and requests a rebind. executeBindings
     * attaches this listener to endCallButton under mask 0x2800.
     */
    @Override
    public void setBackClickListener(@Nullable final View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * The listener is stored in speakerHandler under bit 0x400, and executeBindings attaches it to
     * backButton under mask 0x2400.
     */
    @Override
    public void setSpeakerClickListener(@Nullable final View.OnClickListener speakerHandler) {
        this.speakerHandler = speakerHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Bit 0x200; executeBindings attaches this listener to cameraButton under mask 0x2200.
     */
    @Override
    public void setRowClickListener(@Nullable final View.OnClickListener rowClickListener) {
        this.rowClickListener = rowClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(167);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is in every LiveData mask, so a new view model makes the next pass re-register
     * all observed LiveData against it and drop the old registrations. With null, each one is
     * unregistered and read as false or null.
     */
    @Override
    public void setViewModel(@Nullable final ChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(193);
        super.requestRebind();
    }

    /**
     * Click ids come from the ClickHandler instances built in the constructor: 3 calls
     * onQueryAction, 2 calls onModeSelected(true) and 1 calls onModeSelected(false). When there is
     * no view model, the click is ignored.
     */
    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            case 3: {
                final ChatViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onQueryAction();
                    break;
                }
                break;
            }
            case 2: {
                final ChatViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.onModeSelected(true);
                    break;
                }
                break;
            }
            case 1: {
                final ChatViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.onModeSelected(false);
                    break;
                }
                break;
            }
        }
    }

    // Flag bits 0x1-0x100 mark the observed LiveData, 0x200-0x1000 the variables, 0x2000 a full rebind.
    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means any change that arrives during this
        // pass sets fresh bits and triggers another pass rather than being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are copied into locals once, so the whole pass works from one consistent
        // set even if a setter runs on another thread.
        final View.OnClickListener rowClickListener = this.rowClickListener;
        final View.OnClickListener speakerHandler = this.speakerHandler;
        final View.OnClickListener backClickListener = this.backClickListener;
        final ChatViewModel viewModel = this.viewModel;
        boolean loading;
        boolean alternateMode;
        boolean contentVisible;
        int editModeGoneVisibility;
        int alternateModeVisibility;
        boolean notAlternateMode;
        boolean hasItems;
        int editModeVisibility;
        boolean cameraEnabled;
        String query;
        int dividerVisibility;
        ArrayList items;
        boolean switchChecked;
        // Mask 0x31FF covers the nine LiveData bits, the view-model bit and the full-rebind bit. A
        // listener-only change (0x200 to 0x800) skips this block, and the locals keep defaults
        // that the later masked view updates never apply.
        if ((0x31FFL & dirtyFlags) != 0L) {
            long contentFlags = dirtyFlags & 0x3001L;
            if (contentFlags != 0L) {
                LiveData callState;
                if (viewModel != null) {
                    callState = viewModel.getContentVisible();
                } else {
                    callState = null;
                }
                // Registering slot 0 moves observation to this view model's LiveData, or drops it
                // when the value is null, so that a later change reaches onCallStateChanged.
                this.updateLiveDataRegistration(0, callState);
                // safeUnbox turns a null LiveData or a null value into false.
                contentVisible = ViewDataBinding.safeUnbox(callState != null ? (Boolean) callState.getValue() : null);
                if (contentFlags != 0L) {
                    if (contentVisible) {
                        // Bit 0x80000000 is tested below to decide whether isContentBlocked() is
                        // consulted.
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                contentVisible = false;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                LiveData chatRoomList;
                if (viewModel != null) {
                    chatRoomList = viewModel.getItems();
                } else {
                    chatRoomList = null;
                }
                this.updateLiveDataRegistration(1, chatRoomList);
                if (chatRoomList != null) {
                    items = (ArrayList) chatRoomList.getValue();
                } else {
                    items = null;
                }
                // Example: a list of 3 items gives 3 > 0, so hasItems is true. An empty or null
                // list counts as size 0 and gives false, which later disables backButton.
                hasItems = (items != null ? items.size() : 0) > 0;
            } else {
                hasItems = false;
                items = null;
            }
            long editModeFlags = dirtyFlags & 0x3008L;
            if (editModeFlags != 0L) {
                LiveData partialErase;
                if (viewModel != null) {
                    partialErase = viewModel.getEditMode();
                } else {
                    partialErase = null;
                }
                this.updateLiveDataRegistration(3, partialErase);
                boolean editMode = ViewDataBinding.safeUnbox(partialErase != null ? (Boolean) partialErase.getValue() : null);
                if (editModeFlags != 0L) {
                    dirtyFlags |= editMode ? 42949672960L : 21474836480L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE. Edit mode shows scrollView and backButton
                // and hides actionLayout and footerLayout; outside edit mode it is the reverse.
                editModeVisibility = editMode ? 0 : 8;
                editModeGoneVisibility = editMode ? 8 : 0;
            } else {
                editModeGoneVisibility = 0;
                editModeVisibility = 0;
            }
            // Entered on the results bit 0x10 as well as on 0x20, because title and subtitle
            // visibility below combine alternateMode with the results list.
            if ((dirtyFlags & 0x3030L) != 0L) {
                LiveData callRecording;
                if (viewModel != null) {
                    callRecording = viewModel.getAlternateMode();
                } else {
                    callRecording = null;
                }
                this.updateLiveDataRegistration(5, callRecording);
                alternateMode = ViewDataBinding.safeUnbox(callRecording != null ? (Boolean) callRecording.getValue() : null);
                if ((dirtyFlags & 0x3020L) != 0L) {
                    dirtyFlags |= alternateMode ? 8519680L : 4259840L;
                }
                if ((dirtyFlags & 0x3030L) != 0L) {
                    // Together with the next assignment, this always sets one of 0x200000
                    // (alternate) or 0x80000 (not alternate). Mask 0x280000 therefore runs the
                    // results block whenever this block runs.
                    dirtyFlags |= alternateMode ? 2097152L : 1048576L;
                }
                notAlternateMode = !alternateMode;
                if ((dirtyFlags & 0x3030L) != 0L) {
                    dirtyFlags |= !alternateMode ? 524288L : 262144L;
                }
                long modeFlags = dirtyFlags & 0x3020L;
                // cameraEnabled is the inverse of alternateMode, so endCallButton and cameraButton
                // are never enabled together. Like the two visibilities, it is computed only under
                // 0x3020.
                cameraEnabled = modeFlags != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(notAlternateMode)) : false;
                if (modeFlags != 0L) {
                    // When alternate mode is on, overlayView is shown and the divider is gone;
                    // when it is off, the reverse.
                    alternateModeVisibility = alternateMode ? 0 : 8;
                    dividerVisibility = alternateMode ? 8 : 0;
                } else {
                    alternateModeVisibility = 0;
                    dividerVisibility = 0;
                }
            } else {
                alternateMode = false;
                notAlternateMode = false;
                alternateModeVisibility = 0;
                cameraEnabled = false;
                dividerVisibility = 0;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData settingsEditQuery;
                if (viewModel != null) {
                    settingsEditQuery = viewModel.getQuery();
                } else {
                    settingsEditQuery = null;
                }
                // Observing the query lets the text written by textCallback come back through bit
                // 0x40 and reach setText.
                this.updateLiveDataRegistration(6, settingsEditQuery);
                if (settingsEditQuery != null) {
                    query = (String) settingsEditQuery.getValue();
                } else {
                    query = null;
                }
            } else {
                query = null;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                LiveData isCalled;
                if (viewModel != null) {
                    isCalled = viewModel.getSwitchChecked();
                } else {
                    isCalled = null;
                }
                // Observing this LiveData lets a value set by the view model, or by
                // switchCallback, reach setChecked through bit 0x80.
                this.updateLiveDataRegistration(7, isCalled);
                switchChecked = ViewDataBinding.safeUnbox(isCalled != null ? (Boolean) isCalled.getValue() : null);
            } else {
                switchChecked = false;
            }
            // The mask includes 0x4 (refreshing), so loading is re-read whenever refreshing
            // changes, because the wait indicator combines both values.
            long loadingFlags = dirtyFlags & 0x3104L;
            if (loadingFlags != 0L) {
                LiveData isMuted;
                if (viewModel != null) {
                    isMuted = viewModel.getLoading();
                } else {
                    isMuted = null;
                }
                this.updateLiveDataRegistration(8, isMuted);
                loading = ViewDataBinding.safeUnbox(isMuted != null ? (Boolean) isMuted.getValue() : null);
                if (loadingFlags != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        // Bit 0x4000000 means "not loading"; only in that case is refreshing read
                        // and observed below.
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                loading = false;
            }
        } else {
            cameraEnabled = false;
            loading = false;
            switchChecked = false;
            dividerVisibility = 0;
            alternateMode = false;
            alternateModeVisibility = 0;
            items = null;
            editModeGoneVisibility = 0;
            editModeVisibility = 0;
            contentVisible = false;
            hasItems = false;
            notAlternateMode = false;
            query = null;
        }
        boolean refreshing;
        // Refreshing is registered only while loading is false. While loading is true, slot 2
        // keeps its previous registration and the indicator shows regardless.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData refreshingData;
            if (viewModel != null) {
                refreshingData = viewModel.getRefreshing();
            } else {
                refreshingData = null;
            }
            this.updateLiveDataRegistration(2, refreshingData);
            refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
        } else {
            refreshing = false;
        }
        boolean empty;
        if ((dirtyFlags & 0x280000L) != 0L) {
            LiveData resultsData;
            if (viewModel != null) {
                resultsData = viewModel.getResults();
            } else {
                resultsData = null;
            }
            this.updateLiveDataRegistration(4, resultsData);
            ArrayList results;
            if (resultsData != null) {
                results = (ArrayList) resultsData.getValue();
            } else {
                results = null;
            }
            // A null list counts as not empty, so it shows neither the title nor the subtitle.
            if (results != null) {
                empty = results.isEmpty();
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }
        boolean waitLoading;
        boolean contentShown;
        // This branch is reached only when contentVisible was true. contentShown then also
        // requires isContentBlocked() to be false. In both branches waitLoading starts at true for
        // the combination below.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            boolean contentBlocked = viewModel != null ? viewModel.isContentBlocked() : false;
            waitLoading = true;
            contentShown = !contentBlocked;
        } else {
            waitLoading = true;
            contentShown = false;
        }
        long visibilityFlags = dirtyFlags & 0x3030L;
        int titleVisibility;
        int subtitleVisibility;
        if (visibilityFlags != 0L) {
            boolean showSubtitle;
            // Worked cases: alternate mode on with an empty results list shows titleText and hides
            // subtitleText; alternate mode off with an empty list shows subtitleText only; a
            // non-empty or null list hides both.
            if (notAlternateMode) {
                showSubtitle = empty;
            } else {
                showSubtitle = false;
            }
            if (!alternateMode) {
                // empty is reused as the title flag from here on, and it is cleared unless
                // alternate mode is on.
                empty = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= showSubtitle ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x3030L) != 0L) {
                dirtyFlags |= empty ? 32768L : 16384L;
            }
            titleVisibility = empty ? 0 : 8;
            subtitleVisibility = showSubtitle ? 0 : 8;
        } else {
            subtitleVisibility = 0;
            titleVisibility = 0;
        }
        // waitLoading ends up as loading || refreshing. Example: loading false and refreshing true
        // gives true, and loading true gives true without reading refreshing. Outside this mask
        // the value is not applied.
        if ((dirtyFlags & 0x3104L) != 0L) {
            if (!loading) {
                waitLoading = refreshing;
            }
        } else {
            waitLoading = false;
        }
        long contentVisibilityFlags = dirtyFlags & 0x3001L;
        int contentVisibility;
        // contentShown = contentVisible && !isContentBlocked(). Example: visible and not blocked
        // gives 0 (View.VISIBLE), and either condition failing gives 4.
        if (contentVisibilityFlags != 0L) {
            if (!contentVisible) {
                contentShown = false;
            }
            if (contentVisibilityFlags != 0L) {
                dirtyFlags |= contentShown ? 33554432L : 16777216L;
            }
            // 4 is View.INVISIBLE rather than GONE, so contentLayout keeps its space in the layout
            // while it is hidden.
            contentVisibility = contentShown ? 0 : 4;
        } else {
            contentVisibility = 0;
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            this.scrollView.setVisibility(editModeVisibility);
            this.backButton.setVisibility(editModeVisibility);
            this.actionLayout.setVisibility(editModeGoneVisibility);
            this.footerLayout.setVisibility(editModeGoneVisibility);
        }
        if ((dirtyFlags & 0x3104L) != 0L) {
            this.waitLayout.setLoading(waitLoading);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            this.overlayView.setVisibility(alternateModeVisibility);
            this.endCallButton.setEnabled(alternateMode);
            this.divider.setVisibility(dividerVisibility);
            this.cameraButton.setEnabled(cameraEnabled);
        }
        // backButton takes the listener stored by setSpeakerClickListener; mask 0x2400 is that
        // setter's bit plus the full-rebind bit.
        if ((0x2400L & dirtyFlags) != 0L) {
            this.backButton.setOnClickListener(speakerHandler);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            // backButton is enabled only when the item list is non-empty. The items, the
            // ResourceIdsMain.optionItem layout id and the view model are passed to
            // BindingAdapters.setEntries for optionsLayout on every items or view-model change.
            this.backButton.setEnabled(hasItems);
            BindingAdapters.setEntries(this.optionsLayout, items, ResourceIdsMain.optionItem, viewModel);
        }
        // These listeners are fixed for each instance, so they are attached only on a full rebind.
        if ((0x2000L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            this.micButton.setOnClickListener(this.micClickListener);
            // Passing null as the change listener and switchCallback as the inverse listener wires
            // the switch's write-back direction.
            CheckedBindingAdapter.setListeners(this.switchView, null, this.switchCallback);
            this.speakerButton.setOnClickListener(this.speakerClickListener);
            // Only textCallback is supplied; the three nulls leave the other text-watcher hooks
            // unset.
            TextBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textCallback);
        }
        if ((dirtyFlags & 0x3030L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((0x3080L & dirtyFlags) != 0L) {
            CheckedBindingAdapter.setChecked(this.switchView, switchChecked);
        }
        // endCallButton takes the listener stored by setBackClickListener.
        if ((0x2800L & dirtyFlags) != 0L) {
            this.endCallButton.setOnClickListener(backClickListener);
        }
        // cameraButton takes the listener stored by setRowClickListener.
        if ((0x2200L & dirtyFlags) != 0L) {
            this.cameraButton.setOnClickListener(rowClickListener);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            TextBindingAdapter.setText(this.inputField, query);
        }
        // Runs the included layout's pending bindings now, so the setLoading call above takes
        // effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.waitLayout);
    }
}
