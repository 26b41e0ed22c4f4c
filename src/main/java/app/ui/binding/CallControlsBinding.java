/*
 * Binds a settings row of eight toggle icons, a spinner, a status label and two clickable ends to
 * a SettingsViewModel through Android data binding. Setters and LiveData change callbacks only
 * record what changed as bits in dirtyFlags and then request a rebind. executeBindings later
 * snapshots those bits, fetches each affected LiveData again from the view model, re-registers it
 * for observation and writes only the views whose masks match. Clicks on the eight toggle icons
 * come back through onClick, which forwards an option index to the view model. Without a view
 * model, every slot reads as null, so toggles show unselected and clicks are dropped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bindingadapters.SpinnerBindings;
import app.bindingadapters.TextBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.daldefen.videochat.views.LinkTextView;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import app.assistant.SettingsViewModel;
import callback.ClickHandler;
import app.presenter.CallPresenter;
import app.listeners.ChatSender;
import app.data.UserInfo;
import app.resources.StringIds;

public class CallControlsBinding extends SettingsRowBinding implements ClickHandler.ClickCallback {
    /**
     * Both are null, so the layout has no included layouts and no views looked up by id. All 14
     * views come from the tagged positions that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIdMap = null;
    /**
     * The number in each callback field's name differs from the id given to its ClickHandler. For
     * example, mCallback10 carries id 7 and mCallback14 carries id 1.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback17;
    /**
     * Each mboundViewN is bindings[N] from mapBindings, and bindings[0] is rootLayout.
     */
    private final ImageView mboundView1;
    private final ImageView mboundView10;
    private final ImageView mboundView11;
    private final Spinner mboundView12;
    private final LinkTextView mboundView13;
    private final ImageView mboundView2;
    private final ImageView mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    private final ImageView mboundView6;
    private final LinearLayoutCompat mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;
    /**
     * Bit 1 << i marks LiveData slot i for slots 0 to 10. 8192 marks the header listener, 16384
     * the footer listener, 32768 the item model and 65536 a full rebind. Writes and reads happen
     * under the binding's own lock.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object target, int changeFlag) {
        switch (fieldIndex) {
            case 0:
                return onChangeCallInfo((MediatorLiveData) target, changeFlag);
            case 1:
                return onChangeSelectedCamera((MutableLiveData) target, changeFlag);
            case 2:
                return onChangeSpeakerOn((MediatorLiveData) target, changeFlag);
            case 3:
                return onChangeChatVisible((MediatorLiveData) target, changeFlag);
            case 4:
                return onChangeLockState((MediatorLiveData) target, changeFlag);
            case 5:
                return onChangeSpeakerState((MutableLiveData) target, changeFlag);
            case 6:
                return onChangeCameraState((MediatorLiveData) target, changeFlag);
            case 7:
                return onChangeMuteState((MediatorLiveData) target, changeFlag);
            case 8:
                return onChangeStatusText((MutableLiveData) target, changeFlag);
            case 9:
                return onChangeMoreState((MediatorLiveData) target, changeFlag);
            case 10:
                return onChangeFlipState((MediatorLiveData) target, changeFlag);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (98 == variableId) {
            setPresenter((CallPresenter) value);
        } else if (158 == variableId) {
            setBadgeCount((Integer) value);
        } else if (72 == variableId) {
            setHeaderClickListener((View.OnClickListener) value);
        } else if (197 == variableId) {
            setFooterClickListener((View.OnClickListener) value);
        } else if (193 != variableId) {
            return false;
        } else {
            setItemModel((SettingsViewModel) value);
        }
        return true;
    }

    @Override
    public void setHeaderClickListener(View.OnClickListener value) {
        this.mHeaderClickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 8192;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setItemModel(SettingsViewModel value) {
        this.mItemModel = value;
        synchronized (this) {
            this.dirtyFlags |= 32768;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setFooterClickListener(View.OnClickListener value) {
        this.mFooterClickListener = value;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public final void onClick(int position, View v) {
        //noinspection SwitchIntDef
        switch (position) {
            case 1:
                SettingsViewModel viewModel = this.mItemModel;
                if (viewModel != null) {
                    viewModel.onOptionClicked(0);
                    return;
                }
                return;
            case 2:
                SettingsViewModel viewModel2 = this.mItemModel;
                if (viewModel2 != null) {
                    viewModel2.onOptionClicked(1);
                    return;
                }
                return;
            case 3:
                SettingsViewModel viewModel3 = this.mItemModel;
                if (viewModel3 != null) {
                    viewModel3.onOptionClicked(2);
                    return;
                }
                return;
            case 4:
                SettingsViewModel viewModel4 = this.mItemModel;
                if (viewModel4 != null) {
                    viewModel4.onOptionClicked(3);
                    return;
                }
                return;
            case 5:
                SettingsViewModel viewModel5 = this.mItemModel;
                if (viewModel5 != null) {
                    viewModel5.onOptionClicked(4);
                    return;
                }
                return;
            case 6:
                SettingsViewModel viewModel6 = this.mItemModel;
                if (viewModel6 != null) {
                    viewModel6.onOptionClicked(5);
                    return;
                }
                return;
            case 7:
                SettingsViewModel viewModel7 = this.mItemModel;
                if (viewModel7 != null) {
                    viewModel7.onOptionClicked(6);
                    return;
                }
                return;
            case 8:
                SettingsViewModel viewModel8 = this.mItemModel;
                if (viewModel8 != null) {
                    viewModel8.onOptionClicked(7);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * This only keeps the reference in mMenuState. No dirty bit is set, no rebind is requested,
     * and executeBindings does not read it.
     */
    public void setPresenter(CallPresenter presenter) {
        this.mMenuState = presenter;
    }

    /**
     * Like setPresenter, this only stores the value. executeBindings never reads mBadgeCount.
     */
    public void setBadgeCount(Integer value) {
        this.mBadgeCount = value;
    }

    /**
     * mapBindings walks the inflated root and returns 14 slots: bindings[0] is the root layout and
     * bindings[1] to bindings[13] are the bound children.
     */
    public CallControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, bindingInfo, viewIdMap));
    }

    /**
     * The 11 passed to super is the number of LiveData slots the base class tracks, matching slots
     * 0 to 10 used in executeBindings.
     */
    private CallControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11);
        // invalidateAll at the end replaces this with the single full-rebind bit.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tags served only to locate these views during mapBindings, so each one is
        // cleared once its view is held in a field.
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Spinner) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinkTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayoutCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // This ties the binding to its root view so the binding can be found from that view again.
        setRootTag(root);
        // The ids run from 1 to 8 and match the cases in onClick. Each handler reaches a view only
        // when a full rebind in executeBindings attaches it.
        this.mCallback11 = new ClickHandler(this, 5);
        this.mCallback14 = new ClickHandler(this, 1);
        this.mCallback17 = new ClickHandler(this, 6);
        this.mCallback15 = new ClickHandler(this, 2);
        this.mCallback10 = new ClickHandler(this, 7);
        this.mCallback13 = new ClickHandler(this, 3);
        this.mCallback12 = new ClickHandler(this, 8);
        this.mCallback16 = new ClickHandler(this, 4);
        // This must run after the callbacks exist, because the full pass it schedules attaches
        // them.
        invalidateAll();
    }

    /**
     * Slot 3 holds the view model's getAutoDownload data, which sets mboundView8's selected state.
     * Only fieldId 0, the plain value-changed signal, marks the bit; every other id is ignored and
     * returns false. The same rule applies to every handler below.
     */
    private boolean onChangeChatVisible(MediatorLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 7 holds getNotificationsEnabled, which sets mboundView2's selected state.
     */
    private boolean onChangeMuteState(MediatorLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 1 holds getDarkModeIndex, the spinner's selected index.
     */
    private boolean onChangeSelectedCamera(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 5 holds getLanguageNames, the spinner's entry list.
     */
    private boolean onChangeSpeakerState(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 4 holds getVibrationOnMessage, which sets mboundView4's selected state.
     */
    private boolean onChangeLockState(MediatorLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 10 holds getLocationEnabled, which sets mboundView11's selected state.
     */
    private boolean onChangeFlipState(MediatorLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 8 holds getHideOnline, which sets mboundView10's selected state.
     */
    private boolean onChangeStatusText(MutableLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 6 holds getShowAvatar, which sets mboundView6's selected state.
     */
    private boolean onChangeCameraState(MediatorLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 0 holds getCacheSize, read as a UserInfo that sets mboundView5's text and mboundView7's
     * visibility.
     */
    private boolean onChangeCallInfo(MediatorLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 9 holds getSoundEnabled, which sets mboundView3's selected state.
     */
    private boolean onChangeMoreState(MediatorLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 2 holds getVibrationOnCall, which sets mboundView9's selected state.
     */
    private boolean onChangeSpeakerOn(MediatorLiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets bits in the cleared field and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listeners and the model are read once, so the whole pass works from one set of
        // references even if a setter runs during it.
        View.OnClickListener headerClick = this.mHeaderClickListener;
        View.OnClickListener footerClick = this.mFooterClickListener;
        SettingsViewModel viewModel = this.mItemModel;
        int darkModeIndexValue;
        boolean vibrationOnMessage;
        boolean chatVisible;
        boolean autoDownload;
        ArrayList darkModeEntries;
        ChatSender darkModeListener;
        String statusText;
        int statusVisibility;
        boolean soundEnabled;
        boolean hideOnline;
        boolean showAvatar;
        boolean vibrationOnCall;
        boolean notificationsEnabled;
        // Bits 0..10 follow the observed LiveData fields, 0x8000 the view model, 0x10000 a full rebind.
        if ((0x187ffL & dirtyFlagsLocal) != 0L) {
            // Mask 0x18001 means slot 0 changed, a new model was set, or a full rebind is due.
            long userInfoDirty = dirtyFlagsLocal & 0x18001L;
            if (userInfoDirty != 0L) {
                LiveData userInfoData;
                if (viewModel != null) {
                    userInfoData = viewModel.getCacheSize();
                } else {
                    userInfoData = null;
                }
                // Re-registering on every pass moves observation to whichever LiveData the current
                // model returns. A null source leaves the slot unobserved.
                updateLiveDataRegistration(0, userInfoData);
                UserInfo userInfo;
                if (userInfoData != null) {
                    userInfo = (UserInfo) userInfoData.getValue();
                } else {
                    userInfo = null;
                }
                int sexValue;
                if (userInfo != null) {
                    sexValue = userInfo.getSex();
                } else {
                    sexValue = 0;
                }
                // Example: sex 1 gives label_sex_one with mboundView7 visible (0). Sex 2 gives
                // label_sex_other, also visible. Sex 0, which is also the result with no model or
                // no user, gives label_sex_other with mboundView7 GONE (8).
                boolean hasUserSexVal = sexValue == 1;
                boolean userSex0 = sexValue == 0;
                if (userInfoDirty != 0L) {
                    dirtyFlagsLocal |= hasUserSexVal ? 1048576L : 524288L;
                }
                if ((dirtyFlagsLocal & 0x18001L) != 0L) {
                    dirtyFlagsLocal |= userSex0 ? 262144L : 131072L;
                }
                statusText = this.mboundView5.getResources().getString(hasUserSexVal ? StringIds.label_sex_one : StringIds.label_sex_other);
                if (userSex0) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusText = null;
                statusVisibility = 0;
            }
            // The spinner's listener is fetched together with the index, so a new model replaces
            // both at once.
            if ((dirtyFlagsLocal & 0x18002L) != 0L) {
                LiveData darkModeIndex;
                if (viewModel != null) {
                    darkModeIndex = viewModel.getDarkModeIndex();
                    darkModeListener = viewModel.getDarkModeListener();
                } else {
                    darkModeIndex = null;
                    darkModeListener = null;
                }
                updateLiveDataRegistration(1, darkModeIndex);
                // safeUnbox turns a null or missing index into 0.
                darkModeIndexValue = ViewDataBinding.safeUnbox(darkModeIndex != null ? (Integer) darkModeIndex.getValue() : null);
            } else {
                darkModeIndexValue = 0;
                darkModeListener = null;
            }
            if ((dirtyFlagsLocal & 0x18004L) != 0L) {
                LiveData vibrationOnCallData;
                if (viewModel != null) {
                    vibrationOnCallData = viewModel.getVibrationOnCall();
                } else {
                    vibrationOnCallData = null;
                }
                updateLiveDataRegistration(2, vibrationOnCallData);
                // A missing Boolean unboxes to false, so a toggle whose LiveData has no value yet
                // shows as unselected. The same holds for each Boolean slot below.
                vibrationOnCall = ViewDataBinding.safeUnbox(vibrationOnCallData != null ? (Boolean) vibrationOnCallData.getValue() : null);
            } else {
                vibrationOnCall = false;
            }
            if ((dirtyFlagsLocal & 0x18008L) != 0L) {
                LiveData autoDownloadData;
                if (viewModel != null) {
                    autoDownloadData = viewModel.getAutoDownload();
                } else {
                    autoDownloadData = null;
                }
                updateLiveDataRegistration(3, autoDownloadData);
                autoDownload = ViewDataBinding.safeUnbox(autoDownloadData != null ? (Boolean) autoDownloadData.getValue() : null);
            } else {
                autoDownload = false;
            }
            if ((dirtyFlagsLocal & 0x18010L) != 0L) {
                LiveData vibrationOnMessageData;
                if (viewModel != null) {
                    vibrationOnMessageData = viewModel.getVibrationOnMessage();
                } else {
                    vibrationOnMessageData = null;
                }
                updateLiveDataRegistration(4, vibrationOnMessageData);
                vibrationOnMessage = ViewDataBinding.safeUnbox(vibrationOnMessageData != null ? (Boolean) vibrationOnMessageData.getValue() : null);
            } else {
                vibrationOnMessage = false;
            }
            if ((dirtyFlagsLocal & 0x18020L) != 0L) {
                LiveData darkModeEntriesData;
                if (viewModel != null) {
                    darkModeEntriesData = viewModel.getLanguageNames();
                } else {
                    darkModeEntriesData = null;
                }
                updateLiveDataRegistration(5, darkModeEntriesData);
                // The list is passed on as it stands. It is null when there is no model or no
                // value yet.
                if (darkModeEntriesData != null) {
                    darkModeEntries = (ArrayList) darkModeEntriesData.getValue();
                } else {
                    darkModeEntries = null;
                }
            } else {
                darkModeEntries = null;
            }
            if ((dirtyFlagsLocal & 0x18040L) != 0L) {
                LiveData showAvatarData;
                if (viewModel != null) {
                    showAvatarData = viewModel.getShowAvatar();
                } else {
                    showAvatarData = null;
                }
                updateLiveDataRegistration(6, showAvatarData);
                showAvatar = ViewDataBinding.safeUnbox(showAvatarData != null ? (Boolean) showAvatarData.getValue() : null);
            } else {
                showAvatar = false;
            }
            if ((dirtyFlagsLocal & 0x18080L) != 0L) {
                LiveData notificationsEnabledData;
                if (viewModel != null) {
                    notificationsEnabledData = viewModel.getNotificationsEnabled();
                } else {
                    notificationsEnabledData = null;
                }
                updateLiveDataRegistration(7, notificationsEnabledData);
                notificationsEnabled = ViewDataBinding.safeUnbox(notificationsEnabledData != null ? (Boolean) notificationsEnabledData.getValue() : null);
            } else {
                notificationsEnabled = false;
            }
            if ((dirtyFlagsLocal & 0x18100L) != 0L) {
                LiveData hideOnlineData;
                if (viewModel != null) {
                    hideOnlineData = viewModel.getHideOnline();
                } else {
                    hideOnlineData = null;
                }
                updateLiveDataRegistration(8, hideOnlineData);
                hideOnline = ViewDataBinding.safeUnbox(hideOnlineData != null ? (Boolean) hideOnlineData.getValue() : null);
            } else {
                hideOnline = false;
            }
            if ((dirtyFlagsLocal & 0x18200L) != 0L) {
                LiveData soundEnabledData;
                if (viewModel != null) {
                    soundEnabledData = viewModel.getSoundEnabled();
                } else {
                    soundEnabledData = null;
                }
                updateLiveDataRegistration(9, soundEnabledData);
                soundEnabled = ViewDataBinding.safeUnbox(soundEnabledData != null ? (Boolean) soundEnabledData.getValue() : null);
            } else {
                soundEnabled = false;
            }
            if ((dirtyFlagsLocal & 0x18400L) != 0L) {
                LiveData chatVisibleData;
                if (viewModel != null) {
                    chatVisibleData = viewModel.getLocationEnabled();
                } else {
                    chatVisibleData = null;
                }
                updateLiveDataRegistration(10, chatVisibleData);
                chatVisible = ViewDataBinding.safeUnbox(chatVisibleData != null ? (Boolean) chatVisibleData.getValue() : null);
            } else {
                chatVisible = false;
            }
        } else {
            // These defaults never reach a view, because every value write below tests a mask that
            // lies inside 0x187ff.
            hideOnline = false;
            showAvatar = false;
            chatVisible = false;
            statusVisibility = 0;
            soundEnabled = false;
            notificationsEnabled = false;
            darkModeIndexValue = 0;
            statusText = null;
            vibrationOnMessage = false;
            darkModeListener = null;
            darkModeEntries = null;
            vibrationOnCall = false;
            autoDownload = false;
        }
        // Mask 0x12000 leaves out the model bit, so setting a new model does not re-set the header
        // listener.
        if ((dirtyFlagsLocal & 0x12000L) != 0L) {
            this.mboundView1.setOnClickListener(headerClick);
        }
        // The click callbacks are final and belong to this binding, so they are attached only on a
        // full rebind. In view order, mboundView2, 3, 4, 6, 8, 9, 10 and 11 send options 0 through
        // 7.
        if ((dirtyFlagsLocal & 0x10000L) != 0L) {
            this.mboundView10.setOnClickListener(this.mCallback10);
            this.mboundView11.setOnClickListener(this.mCallback12);
            this.mboundView2.setOnClickListener(this.mCallback14);
            this.mboundView3.setOnClickListener(this.mCallback15);
            this.mboundView4.setOnClickListener(this.mCallback13);
            this.mboundView6.setOnClickListener(this.mCallback16);
            this.mboundView8.setOnClickListener(this.mCallback11);
            this.mboundView9.setOnClickListener(this.mCallback17);
        }
        if ((dirtyFlagsLocal & 0x18200L) != 0L) {
            this.mboundView3.setSelected(soundEnabled);
        }
        if ((dirtyFlagsLocal & 0x18010L) != 0L) {
            this.mboundView4.setSelected(vibrationOnMessage);
        }
        // Entries are applied before the selection, so when both change in one pass the index is
        // applied against the new list.
        if ((dirtyFlagsLocal & 0x18020L) != 0L) {
            SpinnerBindings.setEntries(this.mboundView12, darkModeEntries);
        }
        if ((dirtyFlagsLocal & 0x18002L) != 0L) {
            // The index and the listener both come from slot 1 and are handed over together.
            BindingAdapters.setSpinnerSelection(this.mboundView12, darkModeIndexValue, darkModeListener);
        }
        // Mask 0x14000 leaves out the model bit, so only a footer change or a full rebind re-sets
        // this listener.
        if ((0x14000L & dirtyFlagsLocal) != 0L) {
            this.mboundView13.setOnClickListener(footerClick);
        }
        if ((0x18100L & dirtyFlagsLocal) != 0L) {
            this.mboundView10.setSelected(hideOnline);
        }
        if ((0x18400L & dirtyFlagsLocal) != 0L) {
            this.mboundView11.setSelected(chatVisible);
        }
        if ((dirtyFlagsLocal & 0x18040L) != 0L) {
            this.mboundView6.setSelected(showAvatar);
        }
        if ((dirtyFlagsLocal & 0x18001L) != 0L) {
            // The text and its container's visibility share the slot-0 mask, so they always change
            // together.
            TextBindingAdapter.setText(this.mboundView5, statusText);
            this.mboundView7.setVisibility(statusVisibility);
        }
        if ((0x18080L & dirtyFlagsLocal) != 0L) {
            this.mboundView2.setSelected(notificationsEnabled);
        }
        if ((dirtyFlagsLocal & 0x18008L) != 0L) {
            this.mboundView8.setSelected(autoDownload);
        }
        if ((dirtyFlagsLocal & 0x18004L) != 0L) {
            this.mboundView9.setSelected(vibrationOnCall);
        }
    }
}
