/*
 * Binds one chat-room list row, including an embedded sending-bar binding, to a
 * ChatRoomItemViewModel, an AdapterModel, a SharedViewModel and ten listeners. Setters and
 * setVariable store a value, set one bit in the dirtyFlags word and request a rebind. LiveData the
 * row watches report through onFieldChange, which turns observable slot n into bit n.
 * executeBindings takes and clears the flags under the object lock, recomputes only the values
 * whose bits are set, and writes each view only when its own bit mask matches. It then runs the
 * included binding. invalidateAll sets bit 31, which every view mask contains, so the
 * constructor's call to it produces one full first pass.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import app.bindingadapters.ViewAdapter;
import callback.ClickHandler;
import app.chat.AdapterModel;
import app.chat.ChatRoomItemViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.item.viewmodel.SharedViewModel;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;

import com.daldefen.videochat.views.MarqueeTextView;

import org.linphone.core.ChatRoom;
import org.linphone.core.ConsolidatedPresence;
import org.linphone.core.Friend;
import org.linphone.core.Participant;

/**
 * 聊天室行（含发送条）的数据绑定。
 */
public class ChatRoomItemBinding2 extends MainScreenBinding implements ClickHandler.ClickCallback {

    /**
     * Root of the row, taken from slot 0 of the mapped bindings array; here it only has its tag
     * cleared.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Status icon from binding slot 12. It gets the image resource, tint and visibility from the
     * view model, and fifthClickListener as its click listener.
     */
    @NonNull
    private final ImageView iconView;

    /**
     * Container from slot 13. It is shown only when the room can send and the adapter model does
     * not hide sending, and it receives fourthClickListener.
     */
    @NonNull
    private final RelativeLayout sendingContainer;

    /**
     * Unread badge from slot 14. Its background, text and vertical offset all follow the view
     * model's unread count and badge translation data.
     */
    @NonNull
    private final TextView statusText3;

    /**
     * Row title from slot 2. It shows the contact name in one-to-one rooms and the group title
     * otherwise.
     */
    @NonNull
    private final MarqueeTextView titleText;

    /**
     * Subtitle from slot 3. Its text comes from getSubtitleData(), and it is hidden in one-to-one
     * rooms.
     */
    @NonNull
    private final MarqueeTextView subtitleText;

    /**
     * Action button from slot 5. It is visible only in one-to-one rooms, and its clicks reach
     * onClick with source id 1.
     */
    @NonNull
    private final ImageView leftButton;

    /**
     * Action button from slot 6. It is visible under the same one-to-one rule, and its clicks
     * reach onClick with source id 2.
     */
    @NonNull
    private final ImageView rightButton;

    /**
     * Call button from slot 7. Its visibility follows getShowCallButton(), and its click listener
     * is thirdClickListener.
     */
    @NonNull
    private final ImageView callButton;

    /**
     * Button from slot 8 that shares enabled state and visibility with moreButton. It is shown
     * only for admins of editable, writable group rooms.
     */
    @NonNull
    private final ImageView pinButton;

    /**
     * Button from slot 9 that follows the same enabled and visibility rules as pinButton. It
     * receives firstClickListener.
     */
    @NonNull
    private final ImageView moreButton;

    /**
     * Fixed ClickHandler with id 1, created once in the constructor and attached to leftButton on
     * every full pass.
     */
    @NonNull
    private final View.OnClickListener leftClickListener;

    /**
     * Fixed ClickHandler with id 2, attached to rightButton. Its clicks call onActionClick(true)
     * rather than false.
     */
    @NonNull
    private final View.OnClickListener rightClickListener;

    // dirty bits 0..63, then the following ones
    private long dirtyFlags = -1;
    /**
     * Second flag word. In this class it is only cleared, by invalidateAll and executeBindings.
     * The high bits 0 to 5 that executeBindings tests are set on its local copy during one pass.
     */
    private long dirtyFlagsHigh = -1;

    /**
     * Layout include table for 19 bound views. It records that the sending-bar layout is included
     * inside the root view, index 0, and lands at array index 15.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expressions; they receive the last array indices, 16
     * to 18.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 here must match the count passed to mapBindings, or the indices used in the
        // constructor would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[]{"chat_room_sending"}, new int[]{15}, new int[]{ResourceIdsMain.chatRoomSending});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.bottomLayout, 16);
        sViewsWithIds.put(ResourceIds.fragmentContainer, 17);
        sViewsWithIds.put(ResourceIds.listView, 18);
    }

    /**
     * mapBindings walks the inflated root once and returns the 19-element array that the private
     * constructor reads by index.
     */
    public ChatRoomItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * The base class receives 18 as its count of observable slots, which matches cases 0 to 17 in
     * onFieldChange.
     */
    private ChatRoomItemBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The eight views held by the base class come from array slots 1, 4, 10, 11, 15, 16, 17
        // and 18; slot 15 is the included sending binding.
        super(bindingComponent, root, 18
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[18]
                , (ChatRoomSendingBinding) bindings[15]
                , (MarqueeTextView) bindings[4]
                , (FragmentContainerView) bindings[17]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[16]
                );
        this.avatarView.setTag(null);
        // Registers the included binding as a child of this one, so it belongs to this binding's
        // rebinding and lifecycle.
        setContainedBinding(this.sendingBinding);
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[12];
        this.iconView.setTag(null);
        this.sendingContainer = (RelativeLayout) bindings[13];
        this.sendingContainer.setTag(null);
        this.statusText3 = (TextView) bindings[14];
        this.statusText3.setTag(null);
        this.titleText = (MarqueeTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (MarqueeTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.leftButton = (ImageView) bindings[5];
        this.leftButton.setTag(null);
        this.rightButton = (ImageView) bindings[6];
        this.rightButton.setTag(null);
        this.callButton = (ImageView) bindings[7];
        this.callButton.setTag(null);
        this.pinButton = (ImageView) bindings[8];
        this.pinButton.setTag(null);
        this.moreButton = (ImageView) bindings[9];
        this.moreButton.setTag(null);
        this.actionIcon.setTag(null);
        this.statusText.setTag(null);
        // Links this binding to the root view, so the root can lead back to the binding.
        setRootTag(root);
        // The ids 1 and 2 given here are the source ids that onClick switches on.
        this.leftClickListener = new ClickHandler(this, 1);
        this.rightClickListener = new ClickHandler(this, 2);
        // Called last, after every field is assigned, because a rebind pass reads all of them. It
        // also replaces the -1 start values with just bit 31.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 31, is enough to rebind everything, because every view-writing
                // mask in executeBindings includes 0x80000000. The high word starts empty because
                // its bits are only derived during a pass.
                dirtyFlags = 0x80000000L;
                dirtyFlagsHigh = 0;
        }
        // The included binding is invalidated as well, since executeBindingsOn at the end of each
        // pass rebinds it from its own flags.
        sendingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if either flag word is nonzero or the included sending binding still
        // has pending bindings.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            if (dirtyFlagsHigh != 0) {
                return true;
            }
        }
        if (sendingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter. An unknown id returns false and changes
     * nothing. A value of the wrong type for a known id fails with a ClassCastException in the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setPrimaryClickListener((View.OnClickListener) variable);
        } else if (106 == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        } else if (144 == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        } else if (195 == variableId) {
            setTouchListener((View.OnTouchListener) variable);
        } else if (25 == variableId) {
            setAdapterModel((AdapterModel) variable);
        } else if (150 == variableId) {
            setFifthClickListener((View.OnClickListener) variable);
        } else if (163 == variableId) {
            setItemModel((SharedViewModel) variable);
        } else if (102 == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        } else if (20 == variableId) {
            setTertiaryClickListener((View.OnClickListener) variable);
        } else if (107 == variableId) {
            setLongClickListener((View.OnLongClickListener) variable);
        } else if (148 == variableId) {
            setFourthClickListener((View.OnClickListener) variable);
        } else if (13 == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setViewModel((ChatRoomItemViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener PrimaryClickListener) {
        // Every setter below follows this order: store the field, set its bit under the lock,
        // notify with the same id setVariable uses, then request a rebind. Here the bit is 18
        // (0x40000), which only the mask 0x80040000 tests, so only the send click listener of the
        // included binding is reapplied.
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener SecondaryClickListener) {
        // Sets bit 29, which is tested only by mask 0xa0000000, the pinButton click listener.
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setTertiaryClickListener(@Nullable View.OnClickListener TertiaryClickListener) {
        // Sets bit 26, which mask 0x84000000 turns into setCancelClickListener on the included
        // binding.
        this.tertiaryClickListener = TertiaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setAdapterModel(@Nullable AdapterModel AdapterModel) {
        // Sets bit 22. This reruns the canSend, read-only, sending-visibility and pin/more button
        // rules, because masks 0xc040000a and 0xc0410000 both contain it, and it also passes the
        // model to the included binding.
        this.adapterModel = AdapterModel;
        synchronized(this) {
            dirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener FirstClickListener) {
        // Sets bit 25, which reapplies only the moreButton click listener through mask 0x82000000.
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ChatRoomItemViewModel viewModel = this.viewModel;
                // The field is copied to a local first, so a concurrent setViewModel(null) cannot
                // clear it between the null check and the call. With no view model, the click is
                // ignored.
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionClick(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ChatRoomItemViewModel viewModel = this.viewModel;
                // Same local-copy guard as case 1, so a click that arrives before setViewModel is
                // ignored.
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionClick(true);
                }
                break;
            }
        }
    }
    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener SecondClickListener) {
        // Sets bit 19, which mask 0x80080000 turns into the actionIcon click listener.
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setLongClickListener(@Nullable View.OnLongClickListener LongClickListener) {
        // Sets bit 27, which mask 0x88000000 turns into the actionIcon long-click listener.
        this.longClickListener = LongClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setThirdClickListener(@Nullable View.OnClickListener ThirdClickListener) {
        // Sets bit 20, which only the callButton click listener depends on, through mask
        // 0x80100000.
        this.thirdClickListener = ThirdClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setFourthClickListener(@Nullable View.OnClickListener FourthClickListener) {
        // Sets bit 28, which reapplies the sendingContainer click listener through mask
        // 0x90000000.
        this.fourthClickListener = FourthClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    @Override
    public void setFifthClickListener(@Nullable View.OnClickListener FifthClickListener) {
        // Sets bit 23, which reapplies the iconView click listener through mask 0x80800000.
        this.fifthClickListener = FifthClickListener;
        synchronized(this) {
            dirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable SharedViewModel ItemModel) {
        // Sets bit 24, which reruns only the avatar visibility step through mask 0x81020000,
        // re-reading getAvatarVisible() from the new model.
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChatRoomItemViewModel ViewModel) {
        // Sets bit 30, which is in almost every mask. A new view model therefore re-reads all its
        // LiveData and its plain getters, such as isOneToOne() and canBeEdited(), which are not
        // observed.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Override
    public void setTouchListener(@Nullable View.OnTouchListener TouchListener) {
        // Sets bit 21, which is passed on to the included binding's touch listener through mask
        // 0x80200000.
        this.touchListener = TouchListener;
        synchronized(this) {
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDraftText((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeUnreadCount((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeAvatar((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeMessageCount((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeEnabled((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeSendingState((ChatRoomSendingBinding) object, fieldId);
            case 8 :
                return onChangeVisible((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeAdmin((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeStatus((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeMuteState((MutableLiveData) object, fieldId);
            case 12 :
                return onChangeBadge((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeTimestamp((MutableLiveData) object, fieldId);
            case 14 :
                return onChangeProgress((MediatorLiveData) object, fieldId);
            case 15 :
                return onChangePinned((MutableLiveData) object, fieldId);
            case 16 :
                return onChangeSelection((MutableLiveData) object, fieldId);
            case 17 :
                return onChangeTyping((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData ViewModelTitle, int fieldId) {
        // Only field id 0 marks the slot dirty; any other id returns false and triggers no rebind.
        // Slot 0 holds the contact LiveData, so bit 0 reruns the title step.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(MutableLiveData ViewModelSubtitle, int fieldId) {
        // Slot 1 holds getCanSend(). Its bit 1 is part of mask 0xc040000a, so sending visibility
        // is recomputed.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeDraftText(MutableLiveData ViewModelDraftText, int fieldId) {
        // Slot 2 holds getTitleData(), the group title. Bit 2 is in mask 0xc0000015, the title
        // mask.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeUnreadCount(MutableLiveData ViewModelUnreadCount, int fieldId) {
        // Slot 3 holds adapterModel.getHideSending(). Bit 3 feeds the same sending-visibility mask
        // as canSend.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeAvatar(MutableLiveData ViewModelAvatar, int fieldId) {
        // Slot 4 holds getDisplayName(), which is read only when the contact has no name. Bit 4 is
        // in the title mask.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeMessageCount(MutableLiveData ViewModelMessageCount, int fieldId) {
        // Slot 5 holds getPresence(). Bit 5 reruns the presence visibility rule through mask
        // 0xc0000020.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeEnabled(MutableLiveData ViewModelEnabled, int fieldId) {
        // Slot 6 holds getStatusResData(), the iconView image resource, tested by mask 0xc0000040.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeSendingState(ChatRoomSendingBinding SendingState, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeVisible(MutableLiveData ViewModelVisible, int fieldId) {
        // Slot 8 holds getStatusTintData(), the color filter on iconView, tested by mask
        // 0xc0000100.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeAdmin(MutableLiveData ViewModelAdmin, int fieldId) {
        // Slot 9 holds getSubtitleData(), applied to subtitleText through mask 0xc0000200.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeStatus(MutableLiveData ViewModelStatus, int fieldId) {
        // Slot 10 holds getShowStatus(), which drives statusText visibility through mask
        // 0xc0000400.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeMuteState(MutableLiveData ViewModelMuteState, int fieldId) {
        // Slot 11 holds getUnreadCount(), which drives the badge text and background through mask
        // 0xc0000800.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeBadge(MutableLiveData ViewModelBadge, int fieldId) {
        // Slot 12 holds getPresenceStatus(). Its text goes to the base titleView through mask
        // 0xc0001000.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeTimestamp(MutableLiveData ViewModelTimestamp, int fieldId) {
        // Slot 13 holds getBadgeTranslationY(), the vertical offset of the unread badge.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeProgress(MediatorLiveData ViewModelProgress, int fieldId) {
        // Slot 14 is typed as MediatorLiveData and holds getShowCallButton(), which drives
        // callButton visibility.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangePinned(MutableLiveData ViewModelPinned, int fieldId) {
        // Slot 15 holds getStatusText(), the text of the base statusText view.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x8000L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeSelection(MutableLiveData ViewModelSelection, int fieldId) {
        // Slot 16 holds adapterModel.getReadOnly(). Bit 16 is in mask 0xc0410000, so the enabled
        // state and visibility of pinButton and moreButton are recomputed.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x10000L;
                }
                    return true;
        }
        return false;
    }
    private boolean onChangeTyping(MutableLiveData ViewModelTyping, int fieldId) {
        // Slot 17 holds itemModel.getAvatarVisible(). Bit 17 is in mask 0x81020000, the avatar
        // visibility mask.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x20000L;
                }
                    return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so the LiveData it watches follows the same
        // lifecycle as this row's.
        super.setLifecycleOwner(lifecycleOwner);
        this.sendingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The pass first derives values, then writes views. Bits above 31 and the high word are
        // set only on these local copies, to tell later steps which branch an earlier step chose.
        long dirtyFlags = 0;
        long dirtyFlagsHigh = 0;
        // Both words are copied and cleared under the lock. Any change that arrives during the
        // pass therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
            dirtyFlagsHigh = this.dirtyFlagsHigh;
            this.dirtyFlagsHigh = 0;
        }
        // All variables are read once into locals, so one pass works from one consistent set even
        // if setters run meanwhile.
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        View.OnClickListener secondClickListener = this.secondClickListener;
        View.OnClickListener thirdClickListener = this.thirdClickListener;
        View.OnTouchListener touchListener = this.touchListener;
        AdapterModel adapterModel = this.adapterModel;
        View.OnClickListener fifthClickListener = this.fifthClickListener;
        SharedViewModel itemModel = this.itemModel;
        View.OnClickListener firstClickListener = this.firstClickListener;
        View.OnClickListener tertiaryClickListener = this.tertiaryClickListener;
        View.OnLongClickListener longClickListener = this.longClickListener;
        View.OnClickListener fourthClickListener = this.fourthClickListener;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        ChatRoomItemViewModel viewModel = this.viewModel;
        Participant viewModelRoomMe = null;

        int avatarVisibility;
        // Avatar visibility depends on bits 17, 24 and 31. A missing itemModel, or a null value,
        // unboxes to false and gives GONE.
        if ((dirtyFlags & 0x81020000L) != 0) {
            LiveData avatarVisibleData;
            if (itemModel != null) {
                avatarVisibleData = itemModel.getAvatarVisible();
            } else {
                avatarVisibleData = null;
            }
            updateRegistration(17, avatarVisibleData);
            boolean avatarVisible = ViewDataBinding.safeUnbox(avatarVisibleData != null ? (Boolean) avatarVisibleData.getValue() : null);
            if ((dirtyFlags & 0x81020000L) != 0) {
                // Bit 59 (visible) or bit 58 (hidden) is recorded on the local copy only; no later
                // step in this pass tests these bits.
                dirtyFlags |= avatarVisible ? 576460752303423488L : 288230376151711744L;
            }
            avatarVisibility = avatarVisible ? View.VISIBLE : View.GONE;
        } else {
            avatarVisibility = 0;
        }

        float badgeTranslationY = 0.0F;
        boolean canSend;
        boolean editable;
        int unreadCount;
        boolean notOneToOne;
        int statusVisibility;
        String statusMessage;
        String subtitle;
        boolean noUnreadMessages;
        int subtitleVisibility;
        int iconVisibility;
        Drawable unreadBackground;
        int actionButtonsVisibility;
        int callVisibility;
        String presenceStatus;
        boolean oneToOne;
        int iconColor;
        int iconResource;
        // This block gathers every value that comes from the view model. Its mask covers slots 0
        // to 6, slots 8 to 16, the adapter model bit 22, the view model bit 30 and bit 31.
        if ((dirtyFlags & 0xc041ff7fL) != 0) {
            // canSend is needed for sending visibility, so it is re-read when canSend (bit 1),
            // hideSending (bit 3), the adapter model or the view model changes.
            if ((dirtyFlags & 0xc040000aL) != 0) {
                LiveData canSendData;
                if (viewModel != null) {
                    canSendData = viewModel.getCanSend();
                } else {
                    canSendData = null;
                }
                updateRegistration(1, canSendData);
                canSend = ViewDataBinding.safeUnbox(canSendData != null ? (Boolean) canSendData.getValue() : null);
                if ((dirtyFlags & 0xc040000aL) != 0) {
                    // Bit 49 marks canSend as true. Later, only that bit causes hideSending to be
                    // read and registered, so a room that cannot send never observes hideSending.
                    if (canSend) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
            } else {
                canSend = false;
            }
            if ((dirtyFlags & 0xc0000040L) != 0) {
                LiveData iconResourceData;
                if (viewModel != null) {
                    iconResourceData = viewModel.getStatusResData();
                } else {
                    iconResourceData = null;
                }
                updateRegistration(6, iconResourceData);
                // safeUnbox turns a null value into 0, so an unset resource id reaches
                // setImageResource as 0.
                iconResource = ViewDataBinding.safeUnbox(iconResourceData != null ? (Integer) iconResourceData.getValue() : null);
            } else {
                iconResource = 0;
            }
            if ((dirtyFlags & 0xc0000100L) != 0) {
                LiveData iconColorData;
                if (viewModel != null) {
                    iconColorData = viewModel.getStatusTintData();
                } else {
                    iconColorData = null;
                }
                updateRegistration(8, iconColorData);
                iconColor = ViewDataBinding.safeUnbox(iconColorData != null ? (Integer) iconColorData.getValue() : null);
            } else {
                iconColor = 0;
            }
            if ((dirtyFlags & 0xc0000200L) != 0) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitleData();
                } else {
                    subtitleData = null;
                }
                updateRegistration(9, subtitleData);
                if (subtitleData != null) {
                    subtitle = (String) subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0xc0000400L) != 0) {
                LiveData showStatusData;
                if (viewModel != null) {
                    showStatusData = viewModel.getShowStatus();
                } else {
                    showStatusData = null;
                }
                updateRegistration(10, showStatusData);
                // A null value unboxes to false, which hides statusText.
                boolean showStatus = ViewDataBinding.safeUnbox(showStatusData != null ? (Boolean) showStatusData.getValue() : null);
                if ((dirtyFlags & 0xc0000400L) != 0) {
                    dirtyFlags |= showStatus ? 2305843009213693952L : 1152921504606846976L;
                }
                statusVisibility = showStatus ? View.VISIBLE : View.GONE;
            } else {
                statusVisibility = 0;
            }
            // isIconVisible() is a plain call, not LiveData. It is refreshed only when the view
            // model is set or everything is invalidated (bits 30 and 31).
            if ((dirtyFlags & 0xc0000000L) != 0) {
                boolean iconShown;
                if (viewModel != null) {
                    iconShown = viewModel.isIconVisible();
                } else {
                    iconShown = false;
                }
                if ((dirtyFlags & 0xc0000000L) != 0) {
                    dirtyFlags |= iconShown ? 549755813888L : 274877906944L;
                }
                iconVisibility = iconShown ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000800L) != 0) {
                LiveData unreadCountData;
                if (viewModel != null) {
                    unreadCountData = viewModel.getUnreadCount();
                } else {
                    unreadCountData = null;
                }
                updateRegistration(11, unreadCountData);
                unreadCount = ViewDataBinding.safeUnbox(unreadCountData != null ? (Integer) unreadCountData.getValue() : null);
                // A null count unboxes to 0 and counts as no unread messages. High bit 2 is set
                // only for a nonzero count, and the text is built only under that bit.
                noUnreadMessages = unreadCount == 0;
                if ((dirtyFlags & 0xc0000800L) != 0) {
                    if (noUnreadMessages) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlagsHigh |= 8L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlagsHigh |= 4L;
                    }
                }
                // The drawable is resolved with the badge view's own context. A count of 0 picks
                // the empty-background drawable; any other count picks the filled one.
                if (noUnreadMessages) {
                    unreadBackground = AppCompatResources.getDrawable(statusText3.getContext(), DrawableIds.unreadCountEmptyBackground);
                } else {
                    unreadBackground = AppCompatResources.getDrawable(statusText3.getContext(), DrawableIds.unreadCountBackground);
                }
            } else {
                unreadBackground = null;
                unreadCount = 0;
                noUnreadMessages = false;
            }
            if ((dirtyFlags & 0xc0001000L) != 0) {
                LiveData presenceStatusData;
                if (viewModel != null) {
                    presenceStatusData = viewModel.getPresenceStatus();
                } else {
                    presenceStatusData = null;
                }
                updateRegistration(12, presenceStatusData);
                if (presenceStatusData != null) {
                    presenceStatus = (String) presenceStatusData.getValue();
                } else {
                    presenceStatus = null;
                }
            } else {
                presenceStatus = null;
            }
            // canBeEdited() is not observed. Bit 63 (Long.MIN_VALUE) marks an editable room, and
            // later steps read readOnly only under that bit.
            if ((dirtyFlags & 0xc0410000L) != 0) {
                if (viewModel != null) {
                    editable = viewModel.canBeEdited();
                } else {
                    editable = false;
                }
                if ((dirtyFlags & 0xc0410000L) != 0) {
                    dirtyFlags |= editable ? Long.MIN_VALUE : 4611686018427387904L;
                }
            } else {
                editable = false;
            }
            if ((dirtyFlags & 0xc0002000L) != 0) {
                LiveData translationData;
                if (viewModel != null) {
                    translationData = viewModel.getBadgeTranslationY();
                } else {
                    translationData = null;
                }
                updateRegistration(13, translationData);
                // A null translation unboxes to 0, which leaves the badge at its resting position.
                badgeTranslationY = ViewDataBinding.safeUnbox(translationData != null ? (Float) translationData.getValue() : null);
            }
            if ((dirtyFlags & 0xc0004000L) != 0) {
                LiveData showCallData;
                if (viewModel != null) {
                    showCallData = viewModel.getShowCallButton();
                } else {
                    showCallData = null;
                }
                updateRegistration(14, showCallData);
                boolean showCall = ViewDataBinding.safeUnbox(showCallData != null ? (Boolean) showCallData.getValue() : null);
                if ((dirtyFlags & 0xc0004000L) != 0) {
                    dirtyFlags |= showCall ? 36028797018963968L : 18014398509481984L;
                }
                callVisibility = showCall ? View.VISIBLE : View.GONE;
            } else {
                callVisibility = 0;
            }
            // The one-to-one flag has a wide mask because the title, presence and edit rules all
            // depend on it. Like canBeEdited(), it is read directly and changes only when the view
            // model is set again.
            if ((dirtyFlags & 0xc0410035L) != 0) {
                if (viewModel != null) {
                    oneToOne = viewModel.isOneToOne();
                } else {
                    oneToOne = false;
                }
                // Bit 43 chooses the contact-name title path and bit 42 chooses the group-title
                // path, so only one of the two LiveData is read and registered.
                if ((dirtyFlags & 0xc0000015L) != 0) {
                    if (oneToOne) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0000000L) != 0) {
                    if (oneToOne) {
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlagsHigh |= 2L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlagsHigh |= 1L;
                    }
                }
                // High bit 5 marks a one-to-one room for the presence step. Group rooms never read
                // or register getPresence().
                if ((dirtyFlags & 0xc0000020L) != 0) {
                    if (oneToOne) {
                        dirtyFlagsHigh |= 0x20L;
                    } else {
                        dirtyFlagsHigh |= 0x10L;
                    }
                }
                // Bit 47 or bit 46 records the inverse flag; the group edit rule further down uses
                // notOneToOne itself.
                if ((dirtyFlags & 0xc0410000L) != 0) {
                    notOneToOne = !oneToOne;
                    if ((dirtyFlags & 0xc0410000L) != 0) {
                        dirtyFlags |= !oneToOne ? 140737488355328L : 70368744177664L;
                    }
                } else {
                    notOneToOne = false;
                }
                if ((dirtyFlags & 0xc0000000L) != 0) {
                    // The subtitle and the two action buttons are complementary: a one-to-one room
                    // hides the subtitle and shows leftButton and rightButton, and a group room
                    // does the opposite.
                    subtitleVisibility = oneToOne ? View.GONE : View.VISIBLE;
                    actionButtonsVisibility = !oneToOne ? View.GONE : View.VISIBLE;
                } else {
                    subtitleVisibility = 0;
                    actionButtonsVisibility = 0;
                }
            } else {
                oneToOne = false;
                subtitleVisibility = 0;
                notOneToOne = false;
                actionButtonsVisibility = 0;
            }
            if ((dirtyFlags & 0xc0008000L) != 0) {
                LiveData statusTextData;
                if (viewModel != null) {
                    statusTextData = viewModel.getStatusText();
                } else {
                    statusTextData = null;
                }
                updateRegistration(15, statusTextData);
                if (statusTextData != null) {
                    statusMessage = (String) statusTextData.getValue();
                } else {
                    statusMessage = null;
                }
            } else {
                statusMessage = null;
            }
        } else {
            // When nothing from the view model is dirty, the defaults are placeholders that no
            // write step will use. Every write step below is gated by the same bits.
            presenceStatus = null;
            subtitle = null;
            unreadBackground = null;
            badgeTranslationY = 0.0F;
            actionButtonsVisibility = 0;
            iconResource = 0;
            iconColor = 0;
            subtitleVisibility = 0;
            iconVisibility = 0;
            oneToOne = false;
            canSend = false;
            noUnreadMessages = false;
            callVisibility = 0;
            editable = false;
            unreadCount = 0;
            notOneToOne = false;
            statusVisibility = 0;
            statusMessage = null;
        }

        // The text is built only for a nonzero count. Example: 5 becomes "5", while 0 leaves it
        // null, and the label step replaces that with "".
        String unreadCountText = (dirtyFlagsHigh & 4L) != 0 ? String.valueOf(unreadCount) : null;

        boolean groupEditable;
        // Only group rooms can be group-editable: a one-to-one room gives false even if
        // canBeEdited() is true. Bit 37 then causes the read-only flag to be read again further
        // down.
        if ((dirtyFlags & 0xc0410000L) != 0) {
            if (notOneToOne) {
                groupEditable = editable;
            } else {
                groupEditable = false;
            }
            if ((dirtyFlags & 0xc0410000L) != 0) {
                dirtyFlags |= groupEditable ? 137438953472L : 68719476736L;
            }
        } else {
            groupEditable = false;
        }

        boolean notReadOnly;
        LiveData readOnlyData;
        boolean sendingNotHidden;
        Boolean readOnlyValue;
        // Bit 63 (editable) and bit 49 (can send) decide whether the adapter model's readOnly and
        // hideSending are read at all.
        if ((dirtyFlags & 0x8002000000000000L) != 0) {
            if ((dirtyFlags & 0x2000000000000L) != 0) {
                LiveData hideSendingData;
                if (adapterModel != null) {
                    hideSendingData = adapterModel.getHideSending();
                } else {
                    hideSendingData = null;
                }
                updateRegistration(3, hideSendingData);
                sendingNotHidden = !ViewDataBinding.safeUnbox(hideSendingData != null ? (Boolean) hideSendingData.getValue() : null);
            } else {
                sendingNotHidden = false;
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0) {
                if (adapterModel != null) {
                    readOnlyData = adapterModel.getReadOnly();
                } else {
                    readOnlyData = null;
                }
                updateRegistration(16, readOnlyData);
                if (readOnlyData != null) {
                    readOnlyValue = (Boolean) readOnlyData.getValue();
                } else {
                    readOnlyValue = null;
                }
                // A null readOnly value unboxes to false, so the room counts as writable.
                notReadOnly = !ViewDataBinding.safeUnbox(readOnlyValue);
            } else {
                readOnlyValue = null;
                notReadOnly = false;
                readOnlyData = null;
            }
        } else {
            readOnlyValue = null;
            readOnlyData = null;
            sendingNotHidden = false;
            notReadOnly = false;
        }

        String contactName;
        boolean noContactName;
        String groupTitle;
        boolean online;
        // The contact, group-title and presence lookups are skipped entirely unless bit 42, bit 43
        // or high bit 5 requested them.
        if ((dirtyFlags & 0xc0000000000L) == 0 && (dirtyFlagsHigh & 0x20L) == 0) {
            groupTitle = null;
            contactName = null;
            online = false;
            noContactName = false;
        } else {
            if ((dirtyFlags & 0x80000000000L) != 0) {
                LiveData contactData;
                if (viewModel != null) {
                    contactData = viewModel.getContact();
                } else {
                    contactData = null;
                }
                updateRegistration(0, contactData);
                Friend contact;
                if (contactData != null) {
                    contact = (Friend) contactData.getValue();
                } else {
                    contact = null;
                }
                if (contact != null) {
                    contactName = contact.getName();
                } else {
                    contactName = null;
                }
                // A missing contact, or one with a null name, sets bit 33. That bit later makes
                // the step read getDisplayName() as the fallback title.
                noContactName = contactName == null;
                if ((dirtyFlags & 0x80000000000L) != 0) {
                    dirtyFlags |= noContactName ? 8589934592L : 4294967296L;
                }
            } else {
                noContactName = false;
                contactName = null;
            }
            if ((dirtyFlags & 0x40000000000L) != 0) {
                LiveData groupTitleData;
                if (viewModel != null) {
                    groupTitleData = viewModel.getTitleData();
                } else {
                    groupTitleData = null;
                }
                updateRegistration(2, groupTitleData);
                if (groupTitleData != null) {
                    groupTitle = (String) groupTitleData.getValue();
                } else {
                    groupTitle = null;
                }
            } else {
                groupTitle = null;
            }
            if ((dirtyFlagsHigh & 0x20L) != 0) {
                LiveData presenceData;
                if (viewModel != null) {
                    presenceData = viewModel.getPresence();
                } else {
                    presenceData = null;
                }
                updateRegistration(5, presenceData);
                // A null presence is not equal to Offline, so it counts as online. Only a value of
                // exactly Offline hides the presence view.
                online = (presenceData != null ? (ConsolidatedPresence) presenceData.getValue() : null) != ConsolidatedPresence.Offline;
            } else {
                online = false;
            }
        }

        int sendingVisibility;
        if ((dirtyFlags & 0xc040000aL) != 0) {
            // Sending is shown only when both conditions hold. Example: canSend true and
            // hideSending false give VISIBLE, while canSend false gives GONE without hideSending
            // being read.
            if (!canSend) {
                sendingNotHidden = false;
            }
            if ((dirtyFlags & 0xc040000aL) != 0) {
                dirtyFlags |= sendingNotHidden ? 144115188075855872L : 72057594037927936L;
            }
            sendingVisibility = sendingNotHidden ? View.VISIBLE : View.GONE;
        } else {
            sendingVisibility = 0;
        }

        boolean buttonsEnabled;
        if ((dirtyFlags & 0xc0410000L) != 0) {
            // This must run before the read-only flag is overwritten below. At this point
            // notReadOnly still means !readOnly for an editable room, so pinButton and moreButton
            // are enabled only for editable, writable rooms.
            buttonsEnabled = editable ? notReadOnly : false;
        } else {
            buttonsEnabled = false;
        }

        String unreadCountLabel;
        if ((dirtyFlags & 0xc0000800L) != 0) {
            // No unread messages gives an empty label rather than "0".
            unreadCountLabel = noUnreadMessages ? "" : unreadCountText;
        } else {
            unreadCountLabel = null;
        }

        int presenceVisibility;
        if ((dirtyFlags & 0xc0000020L) != 0) {
            // Presence is shown only in one-to-one rooms. Example: a group room gives GONE, and a
            // one-to-one contact that is not Offline gives VISIBLE.
            if (!oneToOne) {
                online = false;
            }
            if ((dirtyFlags & 0xc0000020L) != 0) {
                dirtyFlags |= online ? 34359738368L : 17179869184L;
            }
            presenceVisibility = online ? View.VISIBLE : View.GONE;
        } else {
            presenceVisibility = 0;
        }

        String displayName;
        // The display name is read and registered in slot 4 only when bit 33 says the contact has
        // no name.
        if ((dirtyFlags & 0x200000000L) != 0) {
            LiveData displayNameData;
            if (viewModel != null) {
                displayNameData = viewModel.getDisplayName();
            } else {
                displayNameData = null;
            }
            updateRegistration(4, displayNameData);
            if (displayNameData != null) {
                displayName = (String) displayNameData.getValue();
            } else {
                displayName = null;
            }
        } else {
            displayName = null;
        }

        // Group-editable rooms (bit 37) read readOnly again and register it in slot 16. If
        // adapterModel is missing, this falls back to the value read earlier.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            LiveData readOnlyData2 = adapterModel != null ? adapterModel.getReadOnly() : readOnlyData;
            updateRegistration(16, readOnlyData2);
            notReadOnly = !ViewDataBinding.safeUnbox(readOnlyData2 != null ? (Boolean) readOnlyData2.getValue() : readOnlyValue);
        }

        // a contact without name falls back to the display name
        if ((dirtyFlags & 0x80000000000L) != 0) {
            if (noContactName) {
                contactName = displayName;
            }
        } else {
            // Outside the contact path the name is cleared; the title step uses it only for
            // one-to-one rooms.
            contactName = null;
        }

        if ((dirtyFlags & 0xc0410000L) != 0) {
            // After this, notReadOnly holds only for a writable group room that can be edited. Bit
            // 51 records that result, and the admin lookup runs only under that bit.
            if (!groupEditable) {
                notReadOnly = false;
            }
            if ((dirtyFlags & 0xc0410000L) != 0) {
                dirtyFlags |= notReadOnly ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            notReadOnly = false;
        }

        // One-to-one rooms show the contact name, or the display name when that name is null;
        // group rooms show getTitleData().
        String title = (dirtyFlags & 0xc0000015L) != 0 ? oneToOne ? contactName : groupTitle : null;

        boolean admin;
        // Admin status comes from chatRoom.getMe().isAdmin(). This is not observed, so it is
        // refreshed only when one of the edit-rule bits reruns the step.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            ChatRoom viewModelRoom;
            if (viewModel != null) {
                viewModelRoom = viewModel.getChatRoom();
            } else {
                viewModelRoom = null;
            }
            if (viewModelRoom != null) {
                viewModelRoomMe = viewModelRoom.getMe();
            }
            if (viewModelRoomMe != null) {
                admin = viewModelRoomMe.isAdmin();
            } else {
                admin = false;
            }
        } else {
            admin = false;
        }

        int adminVisibility;
        if ((dirtyFlags & 0xc0410000L) != 0) {
            // Admin rights alone are not enough. Example: an admin of a read-only group room gets
            // GONE, and so does an admin of any one-to-one room.
            if (!notReadOnly) {
                admin = false;
            }
            if ((dirtyFlags & 0xc0410000L) != 0) {
                dirtyFlags |= admin ? 9007199254740992L : 4503599627370496L;
            }
            adminVisibility = admin ? View.VISIBLE : View.GONE;
        } else {
            adminVisibility = 0;
        }

        // From here on, each view write is gated by the mask of the bits its inputs came from, so
        // untouched views are not written again.
        if ((dirtyFlags & 0x81020000L) != 0) {
            this.avatarView.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0xc0000000L) != 0) {
            // The included binding receives the view model as its picker model only when the view
            // model itself changes or everything is invalidated.
            this.sendingBinding.setPickerModel(viewModel);
            this.iconView.setVisibility(iconVisibility);
            this.subtitleText.setVisibility(subtitleVisibility);
            this.leftButton.setVisibility(actionButtonsVisibility);
            this.rightButton.setVisibility(actionButtonsVisibility);
        }
        if ((dirtyFlags & 0x80400000L) != 0) {
            this.sendingBinding.setInputModel(adapterModel);
        }
        if ((dirtyFlags & 0x80040000L) != 0) {
            this.sendingBinding.setSendClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x80200000L) != 0) {
            this.sendingBinding.setTouchListener(touchListener);
        }
        if ((dirtyFlags & 0x84000000L) != 0) {
            this.sendingBinding.setCancelClickListener(tertiaryClickListener);
        }
        if ((dirtyFlags & 0xc0001000L) != 0) {
            // The base titleView receives the presence status text, while its visibility follows
            // the one-to-one online rule above.
            TextBindingAdapter.setText(this.titleView, presenceStatus);
        }
        if ((dirtyFlags & 0xc0000020L) != 0) {
            this.titleView.setVisibility(presenceVisibility);
        }
        if ((dirtyFlags & 0xc0000040L) != 0) {
            // Resource and tint are applied through separate project adapters, so a tint change
            // (slot 8) does not reload the image.
            BindingAdapters.setImageResource(this.iconView, iconResource);
        }
        if ((dirtyFlags & 0x80800000L) != 0) {
            this.iconView.setOnClickListener(fifthClickListener);
        }
        if ((dirtyFlags & 0xc0000100L) != 0) {
            BindingAdapters.setColorFilter(this.iconView, iconColor);
        }
        if ((dirtyFlags & 0x90000000L) != 0) {
            this.sendingContainer.setOnClickListener(fourthClickListener);
        }
        // Visibility uses the result of the canSend and hideSending rule, which is GONE when
        // either one blocks sending.
        if ((dirtyFlags & 0xc040000aL) != 0) {
            this.sendingContainer.setVisibility(sendingVisibility);
        }
        if ((dirtyFlags & 0xc0000800L) != 0) {
            // Background and text are written together, so the empty background always comes with
            // an empty label.
            ViewAdapter.setBackground(this.statusText3, unreadBackground);
            TextBindingAdapter.setText(this.statusText3, unreadCountLabel);
        }
        // setTranslationY exists only from API level 11, so older platforms skip the badge offset.
        if ((dirtyFlags & 0xc0002000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.statusText3.setTranslationY(badgeTranslationY);
        }
        if ((dirtyFlags & 0xc0000015L) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xc0000200L) != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            // The two ClickHandlers never change after construction, so they are attached only on
            // a full pass (bit 31).
            this.leftButton.setOnClickListener(leftClickListener);
            this.rightButton.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x80100000L) != 0) {
            this.callButton.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0xc0004000L) != 0) {
            this.callButton.setVisibility(callVisibility);
        }
        if ((dirtyFlags & 0xa0000000L) != 0) {
            this.pinButton.setOnClickListener(secondaryClickListener);
        }
        if ((dirtyFlags & 0xc0410000L) != 0) {
            // Both buttons share the same enabled flag and visibility, which are recomputed
            // whenever edit, read-only, adapter-model or view-model bits change.
            this.pinButton.setEnabled(buttonsEnabled);
            this.pinButton.setVisibility(adminVisibility);
            this.moreButton.setEnabled(buttonsEnabled);
            this.moreButton.setVisibility(adminVisibility);
        }
        if ((dirtyFlags & 0x82000000L) != 0) {
            this.moreButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x80080000L) != 0) {
            this.actionIcon.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x88000000L) != 0) {
            this.actionIcon.setOnLongClickListener(longClickListener);
        }
        if ((dirtyFlags & 0xc0008000L) != 0) {
            TextBindingAdapter.setText(this.statusText, statusMessage);
        }
        if ((dirtyFlags & 0xc0000400L) != 0) {
            this.statusText.setVisibility(statusVisibility);
        }
        // Runs last, so the included binding rebinds with the models and listeners just passed to
        // it in this pass.
        executeBindingsOn(sendingBinding);
    }
}
