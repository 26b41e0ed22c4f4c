/*
 * Binds a chat input layout (a RichEditText, an emoji picker, an attachment strip, several icon
 * buttons and two ViewStubs) to an AdapterModel's LiveData values, to click and touch listeners
 * and to a ChatRoomItemViewModel. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, reads
 * only the values whose bits are set, derives visibility and enabled states from them, and writes
 * the results to the views. Text typed into inputText flows back through textAttrChanged into the
 * model's getNameData LiveData. Clicks on the icon buttons are routed by call id to the model's
 * camera, gallery and send methods, and both stub bindings get their variables and are executed at
 * the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import app.bindingadapters.TextBindingAdapter;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import androidx.core.util.Consumer;
import app.resources.DimenIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.resources.StringIds;

import callback.ClickDelegate;
import callback.ClickHandler;

import app.chat.AdapterModel;
import app.chat.ChatRoomItemViewModel;

import com.daldefen.videochat.activities.main.chat.views.RichEditText;

import androidx.emoji2.emojipicker.EmojiViewItem;

import java.util.ArrayList;

import chatroom.ChatItemViewModel;

import org.linphone.core.ChatRoom;

/**
 * Passes itself to ClickHandler and ClickDelegate together with a call id; onClick and insertText
 * receive that id and use it to choose the model action to run.
 */
public class ChatInputBindingImpl extends ChatRoomSendingBinding implements ClickHandler.ClickCallback, ClickDelegate.Callback {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so these views are found by id rather than by
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 and 3 hold the two ViewStubs, slots 16 to 18 the barriers and slot 19 the
        // attachments scroll view; the private constructor casts these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.firstStub, 2);
        sViewsWithIds.put(ResourceIds.secondStub, 3);
        sViewsWithIds.put(ResourceIds.firstBarrier, 16);
        sViewsWithIds.put(ResourceIds.secondBarrier, 17);
        sViewsWithIds.put(ResourceIds.thirdBarrier, 18);
        sViewsWithIds.put(ResourceIds.attachmentsScrollView, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds bindings[5], whose visibility and child items come from the attachments and
     * iconsVisible values.
     */
    @NonNull
    private final LinearLayout attachmentsLayout;
    /**
     * Holds bindings[1] and is hidden while inputLocked is true.
     */
    @NonNull
    private final Group group;
    // callbacks
    @NonNull
    private final View.OnClickListener callback2;
    /**
     * callback2, callback3 and callback4 carry call ids 2, 3 and 4, which onClick maps to the
     * camera, gallery and send actions.
     */
    @NonNull
    private final View.OnClickListener callback3;
    /**
     * Carries call id 1 and is handed to the emoji picker listener adapter on the first full
     * rebind.
     */
    @NonNull
    private final Consumer<EmojiViewItem> callback1;
    @NonNull
    private final View.OnClickListener callback4;

    /**
     * Bits 0x1 to 0x2000 follow LiveData slots 0 to 13, bits 0x4000 to 0x40000 follow the five
     * variables, and invalidateAll sets 0x80000. The starting value of -1 makes hasPendingBindings
     * true before the first pass. Bits higher than these appear only in executeBindings' local
     * copy.
     */
    private long mDirtyFlags = -1L;

    // writes the edited text back into inputModel.inputText
    @NonNull
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        // Reads the current text through TextBindingAdapter and writes it into
        // inputModel.getNameData(). It does nothing when either the model or that LiveData is
        // null.
        @Override
        public void onChange() {
            final String callbackArg_0 = TextBindingAdapter.getTextString(inputText);
            // inputModel
            final AdapterModel inputModel = ChatInputBindingImpl.this.inputModel;

            // The field is copied into a local first, so the check and the call that follows see
            // the same model even if setInputModel runs in between.
            if (inputModel != null) {
                // inputModel.inputText
                final MutableLiveData<String> inputModelInputText = inputModel.getNameData();
                if (inputModelInputText != null) {
                    inputModelInputText.setValue(callbackArg_0);
                }
            }
        }
    };

    public ChatInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 20 slots, indices 0 to 19, which is exactly the range the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ChatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 passed here is the number of LiveData slots (0 to 13) that executeBindings
        // registers through updateLiveDataRegistration.
        super(bindingComponent, root, 14
                , (ImageView) bindings[7]
                , (HorizontalScrollView) bindings[19]
                , (ProgressBar) bindings[14]
                , (View) bindings[13]
                , (TextView) bindings[15]
                , (Barrier) bindings[18]
                , (EmojiPickerView) bindings[6]
                , (ImageView) bindings[10]
                , (RichEditText) bindings[9]
                , (Barrier) bindings[16]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , new ViewStubProxy((ViewStub) bindings[2])
                , new ViewStubProxy((ViewStub) bindings[3])
                , (Barrier) bindings[17]
                , (ImageView) bindings[8]
                , (View) bindings[4]
        );
        // Clears each bound view's tag once the view has been located, so the tags mapBindings
        // used are not left on the views.
        this.actionIcon.setTag(null);
        this.actionIcon2.setTag(null);
        this.emojiPicker.setTag(null);
        this.iconImage.setTag(null);
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.inputText.setTag(null);

        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.group = (Group) bindings[1];
        this.group.setTag(null);
        this.attachmentsLayout = (LinearLayout) bindings[5];
        this.attachmentsLayout.setTag(null);
        // Links each ViewStubProxy to this binding, so a stub inflated later gets a child binding
        // tied to this one.
        this.firstBinding.setContainingBinding(this);
        this.secondBinding.setContainingBinding(this);
        this.overlayView.setTag(null);
        this.separatorView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.callback2 = new ClickHandler(this, 2);
        // The listener objects must exist before invalidateAll below, because the first pass
        // installs them on the views under the 0x80000 bit.
        this.callback3 = new ClickHandler(this, 3);
        this.callback1 = new ClickDelegate(this, 1);
        this.callback4 = new ClickHandler(this, 4);
        // Makes the first executeBindings pass a full one, setting every view property and
        // attaching the text watcher and click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked here. The stub bindings are flushed separately
        // at the end of executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet every mask tested in executeBindings includes 0x80000,
            // so all values are still recomputed and rewritten.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps each variable id to its setter and returns false for any other id, so the caller
        // can tell that the variable was not taken.
        if (9 == variableId) {
            setSendClickListener((View.OnClickListener) variable);
        } else if (195 == variableId) {
            setTouchListener((View.OnTouchListener) variable);
        } else if (25 == variableId) {
            setInputModel((AdapterModel) variable);
        } else if (20 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setPickerModel((ChatRoomItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSendClickListener(@Nullable View.OnClickListener _sendClickListener) {
        // Bit 0x4000 is tested only by mask 0x84000, so a new listener rewires imageView's click
        // handler without recomputing any model values.
        this.sendClickListener = _sendClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setCancelClickListener(@Nullable View.OnClickListener _cancelClickListener) {
        // Bit 0x20000 only affects the first stub's variable 18 (mask 0xa0000), and only if that
        // stub is already inflated.
        this.cancelClickListener = _cancelClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setInputModel(@Nullable AdapterModel _inputModel) {
        // Bit 0x10000 is part of nearly every mask, so replacing the model re-reads and
        // re-registers all of its LiveData. It also pushes the model to the second stub as
        // variable 193.
        this.inputModel = _inputModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setPickerModel(@Nullable ChatRoomItemViewModel _pickerModel) {
        // Bit 0x40000 is tested only through mask 0xd2000, the inputLocked and ephemeral path that
        // drives actionIcon's visibility.
        this.pickerModel = _pickerModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setTouchListener(@Nullable View.OnTouchListener _touchListener) {
        // Bit 0x8000 only reattaches the touch listener on imageView2 (mask 0x88000).
        this.touchListener = _touchListener;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // A true result marks the change as relevant, and any unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged0((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onLiveDataChanged1((MutableLiveData<ArrayList>) object, fieldId);
            case 2:
                return onLiveDataChanged2((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onLiveDataChanged3((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onLiveDataChanged4((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onLiveDataChanged5((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onLiveDataChanged6((MutableLiveData<ChatItemViewModel>) object, fieldId);
            case 7:
                return onLiveDataChanged7((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onLiveDataChanged8((MutableLiveData<Boolean>) object, fieldId);
            case 9:
                return onLiveDataChanged9((MutableLiveData<Boolean>) object, fieldId);
            case 10:
                return onLiveDataChanged10((MutableLiveData<String>) object, fieldId);
            case 11:
                return onLiveDataChanged11((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onLiveDataChanged12((MutableLiveData<Boolean>) object, fieldId);
            case 13:
                return onLiveDataChanged13((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged0(MutableLiveData<Boolean> LiveDataChangedInputModelGetHintState, int fieldId) {
        // Slot 0 is registered with inputModel.getHintState(). Field id 0 means the LiveData value
        // as a whole has changed, and only that case sets a dirty bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged1(MutableLiveData<ArrayList> LiveDataChangedInputModelGetAttachments, int fieldId) {
        // Slot 1 is the attachments list. Its bit 0x2 feeds the attachments adapter, and together
        // with recordingVisible or iconsVisible it also feeds the overlay and strip visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged2(MutableLiveData<Boolean> LiveDataChangedInputModelGetEmojiSelected, int fieldId) {
        // Slot 2 is getEmojiSelected, whose bit 0x4 drives the emoji picker's visibility and
        // iconImage's selected state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged3(MutableLiveData<Boolean> LiveDataChangedInputModelGetActionEnabled, int fieldId) {
        // Slot 3 is registered with getEnabledData and sets bit 0x8, which controls whether
        // actionIcon is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged4(MutableLiveData<Boolean> LiveDataChangedInputModelGetOverlaySelected, int fieldId) {
        // Slot 4 is registered with isRecording and sets bit 0x10, which controls imageView2's
        // selected state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged5(MutableLiveData<Boolean> LiveDataChangedInputModelGetRecordingVisible, int fieldId) {
        // Slot 5 is getRecordingVisible and sets bit 0x20, which controls the second stub's
        // visibility and the overlay.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged6(MutableLiveData<ChatItemViewModel> LiveDataChangedInputModelGetReplyItem, int fieldId) {
        // Slot 6 is getReplyItem and sets bit 0x40, which is passed to the first stub as variable
        // 43.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged7(MutableLiveData<Boolean> LiveDataChangedInputModelGetIconsVisible, int fieldId) {
        // Slot 7 is registered with sendingState and sets bit 0x80, which controls the progress
        // bar, the separator, the title and the attachment strip.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged8(MutableLiveData<Boolean> LiveDataChangedInputModelGetCameraEnabled, int fieldId) {
        // Slot 8 is getCameraEnabled and sets bit 0x100, which controls whether imageView2 is
        // enabled and feeds sendEnabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged9(MutableLiveData<Boolean> LiveDataChangedInputModelGetEditEnabled, int fieldId) {
        // Slot 9 is registered with getEnabledData, the same getter that slot 3 uses, and sets bit
        // 0x200 for the sendEnabled chain.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged10(MutableLiveData<String> LiveDataChangedInputModelGetInputText, int fieldId) {
        // Slot 10 is getNameData and sets bit 0x400, which pushes the model's text into inputText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged11(MutableLiveData<Boolean> LiveDataChangedInputModelGetToggleEnabled, int fieldId) {
        // Slot 11 is registered with sendingState only when editEnabled is true, and its bit 0x800
        // is part of mask 0x90b00.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged12(MutableLiveData<Boolean> LiveDataChangedInputModelGetCompactMode, int fieldId) {
        // Slot 12 is getCompactMode and sets bit 0x1000, which controls the text size and
        // iconImage's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onLiveDataChanged13(MutableLiveData<Boolean> LiveDataChangedInputModelGetInputLocked, int fieldId) {
        // Slot 13 is registered with getReadOnly and sets bit 0x2000, which controls the group and
        // actionIcon.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int callID, View arg1) {
        // Call ids 2, 3 and 4 come from the three ClickHandler instances. A null model turns every
        // click into a no-op, and unknown ids are ignored.
        switch (callID) {
            case 2: {
                // inputModel
                final AdapterModel inputModel = this.inputModel;
                // inputModel != null
                final boolean inputModelJavaLangObjectNull = (inputModel) != (null);
                if (inputModelJavaLangObjectNull) {
                    inputModel.onCameraClicked();
                }
                break;
            }
            case 3: {
                // inputModel
                final AdapterModel inputModel = this.inputModel;
                // inputModel != null
                final boolean inputModelJavaLangObjectNull = (inputModel) != (null);
                if (inputModelJavaLangObjectNull) {
                    inputModel.onGalleryClicked();
                }
                break;
            }
            case 4: {
                // inputModel
                final AdapterModel inputModel = this.inputModel;
                // inputModel != null
                final boolean inputModelJavaLangObjectNull = (inputModel) != (null);
                if (inputModelJavaLangObjectNull) {
                    inputModel.onSendClicked();
                }
                break;
            }
        }
    }

    // inserts the picked emoji at the cursor position
    @Override
    public final void insertText(int callID, EmojiViewItem arg1) {
        // inputText != null
        final boolean inputTextJavaLangObjectNull = (this.inputText) != (null);
        // Inserts the emoji at the selection start of inputText's text. It skips the insert when
        // the text or the item is null.
        if (inputTextJavaLangObjectNull) {
            this.inputText.getText();
            if (this.inputText.getText() != null) {
                this.inputText.getSelectionStart();
                if (arg1 != null) {
                    final String value = arg1.getEmoji();
                    this.inputText.getText().insert(this.inputText.getSelectionStart(), value);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A change that arrives while this pass
        // runs sets fresh bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener sendClickListener = this.sendClickListener;
        View.OnTouchListener touchListener = this.touchListener;
        AdapterModel inputModel = this.inputModel;
        View.OnClickListener cancelClickListener = this.cancelClickListener;
        ChatRoomItemViewModel pickerModel = this.pickerModel;
        float inputTextSize = 0.0F;
        boolean recordingValue;
        LiveData iconsVisibleLiveData;
        Boolean cameraEnabledBoxed;
        LiveData cameraEnabledLiveData;
        boolean editEnabledValue;
        boolean overlaySelectedValue;
        Boolean iconsVisibleBoxed;
        boolean iconsVisibleValue;
        int compactVisibility;
        String textValue;
        int imeAction;
        int lockedGroupVisibility;
        boolean notInputLocked;
        boolean actionEnabledValue;
        ChatItemViewModel replyItem;
        int emojiPickerVisibility;
        int iconsVisibility;
        boolean emojiSelectedValue;
        String hintText;
        LiveData attachmentsLiveData;
        ArrayList attachments;
        boolean cameraEnabledValue;
        int hintVisibility;
        int recordingVisibility;

        // Mask 0xd3fff covers every LiveData bit plus the inputModel, pickerModel and
        // invalidateAll bits. A change to only a listener variable skips all model reads and uses
        // the defaults in the else branch.
        if ((dirtyFlags & 0xd3fffL) != 0L) {
            if ((dirtyFlags & 0x90001L) != 0L) {
                // inputModel.hintState
                LiveData inputModelHintState;
                if (inputModel != null) {
                    inputModelHintState = inputModel.getHintState();
                } else {
                    inputModelHintState = null;
                }
                // Registering on every pass moves the observer to the current model's LiveData, or
                // drops it when the value is null.
                updateLiveDataRegistration(0, inputModelHintState);
                // safeUnbox turns a null model, LiveData or value into false. With true the stub
                // becomes VISIBLE (0) and the active hint string is used; with false the stub is
                // GONE (8) and the default hint is used.
                boolean hintValue = ViewDataBinding.safeUnbox(inputModelHintState != null ? (Boolean) inputModelHintState.getValue() : null);
                if ((dirtyFlags & 0x90001L) != 0L) {
                    dirtyFlags |= hintValue ? 549789368320L : 274894684160L;
                }
                hintVisibility = hintValue ? 0 : 8;
                hintText = inputText.getResources().getString(hintValue ? StringIds.inputHintActive : StringIds.inputHintDefault);
            } else {
                hintVisibility = 0;
                hintText = null;
            }
            if ((dirtyFlags & 0x90002L) != 0L) {
                // inputModel.attachments
                if (inputModel != null) {
                    attachmentsLiveData = inputModel.getAttachments();
                } else {
                    attachmentsLiveData = null;
                }
                updateLiveDataRegistration(1, attachmentsLiveData);
                if (attachmentsLiveData != null) {
                    attachments = (ArrayList) attachmentsLiveData.getValue();
                } else {
                    attachments = null;
                }
            } else {
                attachmentsLiveData = null;
                attachments = null;
            }
            if ((dirtyFlags & 0x90004L) != 0L) {
                // inputModel.emojiSelected
                LiveData inputModelEmojiSelected;
                if (inputModel != null) {
                    inputModelEmojiSelected = inputModel.getEmojiSelected();
                } else {
                    inputModelEmojiSelected = null;
                }
                updateLiveDataRegistration(2, inputModelEmojiSelected);
                emojiSelectedValue = ViewDataBinding.safeUnbox(inputModelEmojiSelected != null ? (Boolean) inputModelEmojiSelected.getValue() : null);
                if ((dirtyFlags & 0x90004L) != 0L) {
                    dirtyFlags |= emojiSelectedValue ? 2199023255552L : 1099511627776L;
                }
                // The emoji picker is shown only while emojiSelected is true.
                emojiPickerVisibility = emojiSelectedValue ? 0 : 8;
            } else {
                emojiSelectedValue = false;
                emojiPickerVisibility = 0;
            }
            if ((dirtyFlags & 0x90088L) != 0L) {
                // inputModel.actionEnabled
                LiveData inputModelActionEnabled;
                if (inputModel != null) {
                    inputModelActionEnabled = inputModel.getEnabledData();
                } else {
                    inputModelActionEnabled = null;
                }
                updateLiveDataRegistration(3, inputModelActionEnabled);
                actionEnabledValue = ViewDataBinding.safeUnbox(inputModelActionEnabled != null ? (Boolean) inputModelActionEnabled.getValue() : null);
                // A true actionEnabled sets bit 0x8000000000000, which makes the step further down
                // re-read iconsVisible for actionIcon2's enabled state.
                if ((dirtyFlags & 0x90088L) != 0L) {
                    if (actionEnabledValue) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
            } else {
                actionEnabledValue = false;
            }
            if ((dirtyFlags & 0x90010L) != 0L) {
                // inputModel.overlaySelected
                LiveData inputModelOverlaySelected;
                if (inputModel != null) {
                    inputModelOverlaySelected = inputModel.isRecording();
                } else {
                    inputModelOverlaySelected = null;
                }
                updateLiveDataRegistration(4, inputModelOverlaySelected);
                // This value only sets imageView2's selected state.
                overlaySelectedValue = ViewDataBinding.safeUnbox(inputModelOverlaySelected != null ? (Boolean) inputModelOverlaySelected.getValue() : null);
            } else {
                overlaySelectedValue = false;
            }
            if ((dirtyFlags & 0x90022L) != 0L) {
                // inputModel.recordingVisible
                LiveData inputModelRecordingVisible;
                if (inputModel != null) {
                    inputModelRecordingVisible = inputModel.getRecordingVisible();
                } else {
                    inputModelRecordingVisible = null;
                }
                updateLiveDataRegistration(5, inputModelRecordingVisible);
                recordingValue = ViewDataBinding.safeUnbox(inputModelRecordingVisible != null ? (Boolean) inputModelRecordingVisible.getValue() : null);
                if ((dirtyFlags & 0x90020L) != 0L) {
                    dirtyFlags |= recordingValue ? 536870912L : 268435456L;
                }
                // A true recordingVisible sets bit 0x200000000000, which triggers the attachment
                // count below, because the overlay needs both recording and attachments.
                if ((dirtyFlags & 0x90022L) != 0L) {
                    if (recordingValue) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // The GONE value is chosen only when bit 0x20 or a model or full refresh is
                // present. An attachments-only change leaves the value at 0, and the second stub
                // is not touched on that path.
                if ((dirtyFlags & 0x90020L) != 0L && !recordingValue) {
                    recordingVisibility = 8;
                } else {
                    recordingVisibility = 0;
                }
            } else {
                recordingValue = false;
                recordingVisibility = 0;
            }
            if ((dirtyFlags & 0x90040L) != 0L) {
                // inputModel.replyItem
                LiveData inputModelReplyItem;
                if (inputModel != null) {
                    inputModelReplyItem = inputModel.getReplyItem();
                } else {
                    inputModelReplyItem = null;
                }
                updateLiveDataRegistration(6, inputModelReplyItem);
                if (inputModelReplyItem != null) {
                    replyItem = (ChatItemViewModel) inputModelReplyItem.getValue();
                } else {
                    replyItem = null;
                }
            } else {
                replyItem = null;
            }
            if ((dirtyFlags & 0x90082L) != 0L) {
                // inputModel.iconsVisible
                if (inputModel != null) {
                    iconsVisibleLiveData = inputModel.sendingState();
                } else {
                    iconsVisibleLiveData = null;
                }
                updateLiveDataRegistration(7, iconsVisibleLiveData);
                if (iconsVisibleLiveData != null) {
                    iconsVisibleBoxed = (Boolean) iconsVisibleLiveData.getValue();
                } else {
                    iconsVisibleBoxed = null;
                }
                iconsVisibleValue = ViewDataBinding.safeUnbox(iconsVisibleBoxed);
                if ((dirtyFlags & 0x90080L) != 0L) {
                    dirtyFlags |= iconsVisibleValue ? 562949953421312L : 281474976710656L;
                }
                // A false iconsVisible sets bit 0x10000000000000, which makes the later step
                // compute hasAttachments from the list for the strip's visibility.
                if ((dirtyFlags & 0x90082L) != 0L) {
                    if (iconsVisibleValue) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                if ((dirtyFlags & 0x90080L) != 0L && !iconsVisibleValue) {
                    iconsVisibility = 8;
                } else {
                    iconsVisibility = 0;
                }
            } else {
                iconsVisibleBoxed = null;
                iconsVisibleLiveData = null;
                iconsVisibleValue = false;
                iconsVisibility = 0;
            }
            if ((dirtyFlags & 0x90100L) != 0L) {
                // inputModel.cameraEnabled
                if (inputModel != null) {
                    cameraEnabledLiveData = inputModel.getCameraEnabled();
                } else {
                    cameraEnabledLiveData = null;
                }
                updateLiveDataRegistration(8, cameraEnabledLiveData);
                if (cameraEnabledLiveData != null) {
                    cameraEnabledBoxed = (Boolean) cameraEnabledLiveData.getValue();
                } else {
                    cameraEnabledBoxed = null;
                }
                cameraEnabledValue = ViewDataBinding.safeUnbox(cameraEnabledBoxed);
            } else {
                cameraEnabledLiveData = null;
                cameraEnabledBoxed = null;
                cameraEnabledValue = false;
            }
            // Mask 0x90b00 joins the camera, editEnabled and toggle slots, so any of them
            // recomputes whether imageView is enabled.
            if ((dirtyFlags & 0x90b00L) != 0L) {
                // inputModel.editEnabled
                LiveData inputModelEditEnabled;
                if (inputModel != null) {
                    inputModelEditEnabled = inputModel.getEnabledData();
                } else {
                    inputModelEditEnabled = null;
                }
                updateLiveDataRegistration(9, inputModelEditEnabled);
                editEnabledValue = ViewDataBinding.safeUnbox(inputModelEditEnabled != null ? (Boolean) inputModelEditEnabled.getValue() : null);
                // A true editEnabled sets bit 0x200000000, the only trigger for reading
                // sendingState into slot 11 below.
                if ((dirtyFlags & 0x90b00L) != 0L) {
                    dirtyFlags |= editEnabledValue ? 8589934592L : 4294967296L;
                }
            } else {
                editEnabledValue = false;
            }
            if ((dirtyFlags & 0x90400L) != 0L) {
                // inputModel.inputText
                LiveData inputModelInputText;
                if (inputModel != null) {
                    inputModelInputText = inputModel.getNameData();
                } else {
                    inputModelInputText = null;
                }
                updateLiveDataRegistration(10, inputModelInputText);
                if (inputModelInputText != null) {
                    textValue = (String) inputModelInputText.getValue();
                } else {
                    textValue = null;
                }
            } else {
                textValue = null;
            }
            // getImeOptions is a plain getter, not LiveData, so it is re-read only when the model
            // is replaced or everything is invalidated.
            if ((dirtyFlags & 0x90000L) != 0L && inputModel != null) {
                // inputModel.imeAction
                imeAction = inputModel.getImeOptions();
            } else {
                imeAction = 0;
            }
            if ((dirtyFlags & 0x91000L) != 0L) {
                // inputModel.compactMode
                LiveData inputModelCompactMode;
                if (inputModel != null) {
                    inputModelCompactMode = inputModel.getCompactMode();
                } else {
                    inputModelCompactMode = null;
                }
                updateLiveDataRegistration(12, inputModelCompactMode);
                boolean compactValue = ViewDataBinding.safeUnbox(inputModelCompactMode != null ? (Boolean) inputModelCompactMode.getValue() : null);
                if ((dirtyFlags & 0x91000L) != 0L) {
                    dirtyFlags |= compactValue ? 139586437120L : 69793218560L;
                }
                // The dimension chosen here is applied only under mask 0x91000, the same mask as
                // this branch, so the 0.0 default is never written to the view.
                if (compactValue) {
                    inputTextSize = inputText.getResources().getDimension(DimenIds.compactTextSize);
                } else {
                    inputTextSize = inputText.getResources().getDimension(DimenIds.regularTextSize);
                }
                // iconImage is visible in compact mode and GONE otherwise.
                compactVisibility = compactValue ? 0 : 8;
            } else {
                compactVisibility = 0;
            }
            if ((dirtyFlags & 0xd2000L) != 0L) {
                // inputModel.inputLocked
                LiveData inputModelInputLocked;
                if (inputModel != null) {
                    inputModelInputLocked = inputModel.getReadOnly();
                } else {
                    inputModelInputLocked = null;
                }
                updateLiveDataRegistration(13, inputModelInputLocked);
                boolean inputLockedValue = ViewDataBinding.safeUnbox(inputModelInputLocked != null ? (Boolean) inputModelInputLocked.getValue() : null);
                if ((dirtyFlags & 0x92000L) != 0L) {
                    dirtyFlags |= inputLockedValue ? 140737488355328L : 70368744177664L;
                }
                notInputLocked = !inputLockedValue;
                // A false inputLocked sets bit 0x800000000, which allows the chat room's ephemeral
                // flag to be read below.
                if ((dirtyFlags & 0xd2000L) != 0L) {
                    dirtyFlags |= !inputLockedValue ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x92000L) != 0L) {
                    // The group is hidden while the input is locked.
                    lockedGroupVisibility = inputLockedValue ? 8 : 0;
                } else {
                    lockedGroupVisibility = 0;
                }
            } else {
                lockedGroupVisibility = 0;
                notInputLocked = false;
            }
        } else {
            inputTextSize = 0.0F;
            hintVisibility = 0;
            actionEnabledValue = false;
            emojiPickerVisibility = 0;
            lockedGroupVisibility = 0;
            hintText = null;
            notInputLocked = false;
            compactVisibility = 0;
            iconsVisibility = 0;
            iconsVisibleBoxed = null;
            overlaySelectedValue = false;
            recordingVisibility = 0;
            replyItem = null;
            recordingValue = false;
            attachmentsLiveData = null;
            textValue = null;
            attachments = null;
            iconsVisibleValue = false;
            iconsVisibleLiveData = null;
            imeAction = 0;
            editEnabledValue = false;
            cameraEnabledLiveData = null;
            cameraEnabledBoxed = null;
            cameraEnabledValue = false;
            emojiSelectedValue = false;
        }

        // attachments.size() > 0
        int attachmentsCount;
        boolean hasAttachments;
        // Runs only when recordingVisible is true. A null list counts as 0, so for example two
        // attachments give hasAttachments true and none give false.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            attachmentsLiveData = inputModel != null ? inputModel.getAttachments() : attachmentsLiveData;
            updateLiveDataRegistration(1, attachmentsLiveData);
            if (attachmentsLiveData != null) {
                attachments = (ArrayList) attachmentsLiveData.getValue();
            }
            if (attachments != null) {
                attachmentsCount = attachments.size();
            } else {
                attachmentsCount = 0;
            }
            hasAttachments = attachmentsCount > 0;
        } else {
            attachmentsCount = 0;
            hasAttachments = false;
        }

        // !iconsVisibleValue
        boolean iconsHidden;
        // Runs only when actionEnabled is true, so iconsHidden stays false, and actionIcon2
        // disabled, whenever actionEnabled is false.
        if ((dirtyFlags & 0x8000000000000L) != 0L) {
            LiveData inputModelIconsVisible = inputModel != null ? inputModel.sendingState() : iconsVisibleLiveData;
            updateLiveDataRegistration(7, inputModelIconsVisible);
            iconsVisibleValue = ViewDataBinding.safeUnbox(inputModelIconsVisible != null ? (Boolean) inputModelIconsVisible.getValue() : iconsVisibleBoxed);
            if ((dirtyFlags & 0x90080L) != 0L) {
                dirtyFlags |= iconsVisibleValue ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlags & 0x90082L) != 0L) {
                if (iconsVisibleValue) {
                    dirtyFlags |= 0x20000000000000L;
                } else {
                    dirtyFlags |= 0x10000000000000L;
                }
            }
            iconsHidden = !iconsVisibleValue;
        } else {
            iconsHidden = false;
        }

        // !inputModel.toggleEnabled.getValue()
        boolean toggleDisabled;
        // Bit 0x200000000 is set only when editEnabled is true. The sendingState value is read
        // into slot 11 and negated.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            LiveData inputModelToggleEnabled;
            if (inputModel != null) {
                inputModelToggleEnabled = inputModel.sendingState();
            } else {
                inputModelToggleEnabled = null;
            }
            updateLiveDataRegistration(11, inputModelToggleEnabled);
            toggleDisabled = !ViewDataBinding.safeUnbox(inputModelToggleEnabled != null ? (Boolean) inputModelToggleEnabled.getValue() : null);
        } else {
            toggleDisabled = false;
        }

        // pickerModel.chatRoom.isEphemeralEnabled()
        boolean ephemeralEnabled;
        // isEphemeralEnabled is read directly from the room and is not observed, so a change on
        // the room shows up only when the pickerModel, inputModel, inputLocked or invalidateAll
        // bit is set again.
        if ((dirtyFlags & 0x800000000L) != 0L) {
            ChatRoom room;
            if (pickerModel != null) {
                room = pickerModel.getChatRoom();
            } else {
                room = null;
            }
            if (room != null) {
                ephemeralEnabled = room.isEphemeralEnabled();
            } else {
                ephemeralEnabled = false;
            }
        } else {
            ephemeralEnabled = false;
        }

        if ((dirtyFlags & 0x90b00L) != 0L) {
            // Turns toggleDisabled into editEnabled && !sendingState. A true result sets bit
            // 0x80000000000, which re-reads cameraEnabled below.
            if (!editEnabledValue) {
                toggleDisabled = false;
            }
            if ((dirtyFlags & 0x90b00L) != 0L) {
                dirtyFlags |= toggleDisabled ? 8796093022208L : 4398046511104L;
            }
        } else {
            toggleDisabled = false;
        }

        int actionIconVisibility;
        if ((dirtyFlags & 0xd2000L) != 0L) {
            // actionIcon is visible only when the input is not locked and the room has ephemeral
            // enabled; for example, locked with ephemeral on still gives GONE.
            if (!notInputLocked) {
                ephemeralEnabled = false;
            }
            if ((dirtyFlags & 0xd2000L) != 0L) {
                dirtyFlags |= ephemeralEnabled ? 2097152L : 1048576L;
            }
            actionIconVisibility = ephemeralEnabled ? 0 : 8;
        } else {
            actionIconVisibility = 0;
        }

        int overlayVisibility;
        if ((dirtyFlags & 0x90022L) != 0L) {
            // The overlay is shown only when recordingVisible is true and at least one attachment
            // exists.
            boolean showOverlay = recordingValue ? hasAttachments : false;
            if ((dirtyFlags & 0x90022L) != 0L) {
                dirtyFlags |= showOverlay ? 134217728L : 67108864L;
            }
            overlayVisibility = showOverlay ? 0 : 8;
        } else {
            overlayVisibility = 0;
        }

        // actionEnabledValue && !iconsVisibleValue
        boolean actionIcon2Enabled;
        if ((dirtyFlags & 0x90088L) != 0L) {
            // Equivalent to actionEnabled && !iconsVisible.
            actionIcon2Enabled = !actionEnabledValue ? false : iconsHidden;
        } else {
            actionIcon2Enabled = false;
        }

        // Set only when iconsVisible is false, so the strip's visibility then depends on whether
        // the list is non-empty. Without this step hasAttachments would keep its default false.
        if ((dirtyFlags & 0x10000000000000L) != 0L) {
            LiveData inputModelAttachments = inputModel != null ? inputModel.getAttachments() : attachmentsLiveData;
            updateLiveDataRegistration(1, inputModelAttachments);
            if (inputModelAttachments != null) {
                attachments = (ArrayList) inputModelAttachments.getValue();
            }
            hasAttachments = (attachments != null ? attachments.size() : attachmentsCount) > 0;
        }

        if ((dirtyFlags & 0x80000000000L) != 0L) {
            LiveData inputModelCameraEnabled = inputModel != null ? inputModel.getCameraEnabled() : cameraEnabledLiveData;
            updateLiveDataRegistration(8, inputModelCameraEnabled);
            cameraEnabledValue = ViewDataBinding.safeUnbox(inputModelCameraEnabled != null ? (Boolean) inputModelCameraEnabled.getValue() : cameraEnabledBoxed);
        }

        // The precedence is (mask && toggleDisabled) ? cameraEnabled : false. For example,
        // editEnabled true, sendingState false and cameraEnabled true enable imageView; any other
        // combination disables it.
        boolean sendEnabled = (dirtyFlags & 0x90b00L) != 0L && toggleDisabled ? cameraEnabledValue : false;

        int attachmentsVisibility;
        if ((dirtyFlags & 0x90082L) != 0L) {
            // A true iconsVisible forces the strip visible regardless of the list. Otherwise it
            // shows only when the list is non-empty.
            if (iconsVisibleValue) {
                hasAttachments = true;
            }
            if ((dirtyFlags & 0x90082L) != 0L) {
                dirtyFlags |= hasAttachments ? 8388608L : 4194304L;
            }
            attachmentsVisibility = hasAttachments ? 0 : 8;
        } else {
            attachmentsVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x90b00L) != 0L) {
            this.imageView.setEnabled(sendEnabled);
        }
        if ((dirtyFlags & 0x84000L) != 0L) {
            this.imageView.setOnClickListener(sendClickListener);
        }
        if ((dirtyFlags & 0x90080L) != 0L) {
            this.progressBar.setVisibility(iconsVisibility);
            this.separatorView.setVisibility(iconsVisibility);
            this.titleText.setVisibility(iconsVisibility);
        }
        if ((dirtyFlags & 0x90004L) != 0L) {
            this.emojiPicker.setVisibility(emojiPickerVisibility);
            this.iconImage.setSelected(emojiSelectedValue);
        }
        // Bit 0x80000 is set only by invalidateAll, so the text watcher and the click and picker
        // listeners are installed on full rebinds only, and the same objects are reused each time.
        if ((dirtyFlags & 0x80000L) != 0L) {
            BindingAdapters.setEmojiPickerListener(this.emojiPicker, callback1);
            this.iconImage.setOnClickListener(callback3);
            TextBindingAdapter.setTextWatcher(inputText, null, null, null, textAttrChanged);
            this.actionIcon2.setOnClickListener(callback4);
            this.imageView2.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0x91000L) != 0L) {
            this.iconImage.setVisibility(compactVisibility);
            BindingAdapters.setInputTextSize(this.inputText, inputTextSize);
        }
        if ((dirtyFlags & 0x92000L) != 0L) {
            this.group.setVisibility(lockedGroupVisibility);
        }
        if ((dirtyFlags & 0x90082L) != 0L) {
            this.attachmentsLayout.setVisibility(attachmentsVisibility);
        }
        if ((dirtyFlags & 0x90002L) != 0L) {
            BindingAdapters.setAttachments(this.attachmentsLayout, attachments, ResourceIdsMain.attachmentItem);
        }
        if ((dirtyFlags & 0x90001L) != 0L) {
            this.inputText.setHint(hintText);
            // Setting a ViewStub visible inflates it, so isInflated is checked again instead of
            // using an else. A stub inflated by the line above also receives variable 89 in this
            // same pass.
            if (!firstBinding.isInflated()) {
                firstBinding.getViewStub().setVisibility(hintVisibility);
            }
            if (firstBinding.isInflated()) {
                firstBinding.getBinding().setVariable(89, hintVisibility);
            }
        }
        if ((dirtyFlags & 0x90000L) != 0L) {
            // setImeOptions is applied only when the build SDK level is 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.inputText.setImeOptions(imeAction);
            }
            if (secondBinding.isInflated()) {
                secondBinding.getBinding().setVariable(193, inputModel);
            }
        }
        if ((dirtyFlags & 0x90400L) != 0L) {
            TextBindingAdapter.setText(this.inputText, textValue);
        }
        if ((dirtyFlags & 0x90008L) != 0L) {
            this.actionIcon.setEnabled(actionEnabledValue);
        }
        if ((dirtyFlags & 0xd2000L) != 0L) {
            this.actionIcon.setVisibility(actionIconVisibility);
        }
        if ((dirtyFlags & 0x90088L) != 0L) {
            this.actionIcon2.setEnabled(actionIcon2Enabled);
        }
        // The cancel listener and replyItem reach the first stub only if it is already inflated
        // when these lines run.
        if ((dirtyFlags & 0xa0000L) != 0L && firstBinding.isInflated()) {
            firstBinding.getBinding().setVariable(18, cancelClickListener);
        }
        if ((dirtyFlags & 0x90040L) != 0L && firstBinding.isInflated()) {
            firstBinding.getBinding().setVariable(43, replyItem);
        }
        if ((dirtyFlags & 0x90020L) != 0L) {
            // The second stub is inflated by visibility the same way as the first, then receives
            // variable 89 if inflation has happened.
            if (!secondBinding.isInflated()) {
                secondBinding.getViewStub().setVisibility(recordingVisibility);
            }
            if (secondBinding.isInflated()) {
                secondBinding.getBinding().setVariable(89, recordingVisibility);
            }
        }
        if ((dirtyFlags & 0x88000L) != 0L) {
            BindingAdapters.setTouchListener(this.imageView2, touchListener);
        }
        if ((dirtyFlags & 0x90010L) != 0L) {
            this.imageView2.setSelected(overlaySelectedValue);
        }
        if ((dirtyFlags & 0x90100L) != 0L) {
            this.imageView2.setEnabled(cameraEnabledValue);
        }
        if ((dirtyFlags & 0x90022L) != 0L) {
            this.overlayView.setVisibility(overlayVisibility);
        }
        // Each inflated child binding is flushed at the end of the pass, so variables set on it
        // above reach its views now.
        if (firstBinding.getBinding() != null) {
            executeBindingsOn(firstBinding.getBinding());
        }
        if (secondBinding.getBinding() != null) {
            executeBindingsOn(secondBinding.getBinding());
        }
    }
}
