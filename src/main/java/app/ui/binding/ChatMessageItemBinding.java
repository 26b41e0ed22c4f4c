/*
 * Binds one chat message row by reading LiveData from a ChatItemViewModel (presenter) and a
 * SelectionViewModel (model), plus click listeners and an Integer tintResId, and writing the
 * results into the row's views and into the included reply bubble binding. Each LiveData is
 * observed under a local field id from 0 to 19, and a change to it sets bit 1 << id in mDirtyFlags
 * through onFieldChange; the setters set bits 20 to 25, and invalidateAll sets bit 26, which every
 * update step tests. executeBindings takes and clears the flags under the instance lock, then
 * works in two stages. First it computes values, adding derived bits to its local copy so later
 * steps know which branch applies (outgoing or incoming, selection on or off, avatar hidden or
 * shown). Then it writes only to views whose mask matched, and clicks on the check box and bottom
 * layout come back through onClick to the model or presenter.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import app.bindingadapters.ViewAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.daldefen.videochat.activities.main.chat.views.MultiLineWrapContentWidthTextView;

import java.util.ArrayList;

import org.linphone.core.ChatMessage;
import org.linphone.core.ConsolidatedPresence;
import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import callback.ClickHandler;
import chatroom.ChatItemViewModel;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.item.viewmodel.SelectionViewModel;

public class ChatMessageItemBinding extends ListItemBinding5 implements ClickHandler.ClickCallback {
    /**
     * Describes the single included layout: the reply bubble layout is inflated inside the view at
     * binding slot 8, and its binding is stored at slot 17 of the array that mapBindings fills,
     * which is the slot the constructor casts to replyBubble.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // 21 is the length of the bindings array, matching the 21 given to mapBindings in the
        // public constructor and the highest slot read, 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(
                8,
                new String[]{"chat_message_reply_bubble"},
                new int[]{17},
                new int[]{ResourceIdsMain.chatMessageReplyBubble}
        );
        // These three views are located by resource id rather than by binding tag; their slots 18,
        // 19 and 20 are among the views the private constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.messageLayout, 18);
        sViewsWithIds.put(ResourceIds.messageLabel, 19);
        sViewsWithIds.put(ResourceIds.defaultAnchor, 20);
    }

    /**
     * Slot 0, the row's root view; only its tag is touched here.
     */
    private final LinearLayoutCompat rootLayout;

    /**
     * Slot 1; it receives the same main click listener as the container and the message text.
     */
    private final RelativeLayout replyContainer;

    /**
     * Visible only when the presenter's ChatMessage reports isReply(); GONE otherwise, including
     * when there is no presenter or message.
     */
    private final TextView replyLabel;

    /**
     * Holds the items built from presenter.getContents(); its justify content follows the message
     * direction.
     */
    private final FlexboxLayout attachmentsLayout;

    /**
     * Shows presenter.getText(); it is GONE when that text is null or empty, and its size switches
     * between two dimension resources.
     */
    private final MultiLineWrapContentWidthTextView messageText;

    /**
     * Text from getFooterText(); the view is shown only for ephemeral messages.
     */
    private final TextView footerText;

    /**
     * VISIBLE only while getShowProgress() holds true.
     */
    private final ProgressBar sendingProgress;

    /**
     * Shown only for outgoing messages and only while getShowStatusText() is true.
     */
    private final TextView statusText;

    /**
     * Icon resource comes from getStatusIcon(); incoming messages keep it INVISIBLE, so it still
     * takes its space.
     */
    private final ImageView statusIcon;

    /**
     * Shown only when the avatar is shown and the presence is not Offline.
     */
    private final ImageView presenceIcon;

    /**
     * Binding of the included reply layout; its lifecycle owner, invalidation, pending state,
     * data, click listener and execution are all driven from this class.
     */
    private final ViewTargetBinding replyBubble;

    /**
     * Visible only when the ChatMessage reports isForward().
     */
    private final TextView forwardedLabel;

    /**
     * Carries code 1 into onClick and is attached to the check box, so a tap there toggles this
     * item's selection in the model.
     */
    private final View.OnClickListener mOnRetryClickListener;

    /**
     * Carries code 2 into onClick and is attached to the bottom layout, so a tap there calls
     * presenter.onBottomLayoutClicked().
     */
    private final View.OnClickListener mOnBubbleClickListener;

    // ========== 脏标记：用于识别哪些数据变化了 ==========
    private long mDirtyFlags = -1L;

    /**
     * Second word of dirty bits, tested alongside mDirtyFlags; within executeBindings its local
     * copy collects derived bits, such as 0x1000 for an outgoing message whose status text
     * visibility must be worked out.
     */
    private long mDirtyFlagsExtra = -1L;

    /**
     * Container anchor written in the previous pass; setRelativeAnchor gets it together with the
     * new anchor, and it is replaced only after that call. Starts at 0.
     */
    private int mCachedBubbleTint;

    /**
     * Right layout anchor from the previous pass, handed to setRelativeAnchor for rightLayout with
     * the new anchor whenever the selection mask matches.
     */
    private int mCachedBubbleMargin;

    /**
     * Start-alignment anchor from the previous pass; one value serves both the bottom layout and
     * the subtitle because both always receive the same new anchor.
     */
    private int mCachedBubbleGravity;

    /**
     * End-alignment anchor from the previous pass, shared by the bottom layout and the subtitle in
     * the same way.
     */
    private int mCachedBubbleInset;

    /**
     * mapBindings walks the inflated view tree once and returns the 21 slots, including the
     * included reply binding, which the private constructor then casts into fields.
     */
    public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type the code expects, so the layout must place those view types
     * at these slots or a ClassCastException is thrown. The 20 given to super is the number of
     * local field ids, 0 to 19, that onFieldChange can receive.
     */
    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                20,
                (ImageView) bindings[6],
                (LinearLayout) bindings[8],
                (TextView) bindings[19],
                (RelativeLayout) bindings[18],
                (RelativeLayout) bindings[3],
                (LinearLayout) bindings[14],
                (View) bindings[20],
                (CheckBox) bindings[2],
                (TextView) bindings[15]
        );
        // Tags are cleared once mapBindings has used them to resolve the views.
        this.iconImage.setTag(null);
        this.container.setTag(null);
        this.rightLayout.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.replyContainer = (RelativeLayout) bindings[1];
        this.replyContainer.setTag(null);
        this.replyLabel = (TextView) bindings[10];
        this.replyLabel.setTag(null);
        this.attachmentsLayout = (FlexboxLayout) bindings[11];
        this.attachmentsLayout.setTag(null);
        this.messageText = (MultiLineWrapContentWidthTextView) bindings[12];
        this.messageText.setTag(null);
        this.footerText = (TextView) bindings[13];
        this.footerText.setTag(null);
        this.sendingProgress = (ProgressBar) bindings[16];
        this.sendingProgress.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.presenceIcon = (ImageView) bindings[7];
        this.presenceIcon.setTag(null);
        this.replyBubble = (ViewTargetBinding) bindings[17];
        // Registers the included reply binding as a child of this binding.
        setContainedBinding(this.replyBubble);
        this.forwardedLabel = (TextView) bindings[9];
        this.forwardedLabel.setTag(null);
        this.bottomLayout.setTag(null);
        this.checkBox.setTag(null);
        this.subtitleText.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Each ClickHandler keeps this binding and a code; the code comes back as the first
        // argument of onClick, which is how the two listeners are told apart.
        this.mOnRetryClickListener = new ClickHandler(this, 1);
        this.mOnBubbleClickListener = new ClickHandler(this, 2);
        // Marks everything dirty so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0 || this.mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        if (this.replyBubble.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 67108864L;
            this.mDirtyFlagsExtra = 0L;
        }
        this.replyBubble.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTime((MutableLiveData) object, fieldId);
            case 1:
                return onChangeDisplayName((MutableLiveData) object, fieldId);
            case 2:
                return onChangeSelectedItems((MutableLiveData) object, fieldId);
            case 3:
                return onChangeStatusIcon((MutableLiveData) object, fieldId);
            case 4:
                return onChangeHideAvatar((MutableLiveData) object, fieldId);
            case 5:
                return onChangeShowStatusIcon((MutableLiveData) object, fieldId);
            case 6:
                return onChangeContents((MutableLiveData) object, fieldId);
            case 7:
                return onChangeShowProgress((MutableLiveData) object, fieldId);
            case 8:
                return onChangeHideTime((MutableLiveData) object, fieldId);
            case 9:
                return onChangeBottomItems((MutableLiveData) object, fieldId);
            case 10:
                return onChangeContact((MutableLiveData) object, fieldId);
            case 11:
                return onChangeReplyData((MutableLiveData) object, fieldId);
            case 12:
                return onChangeMessageText((MutableLiveData) object, fieldId);
            case 13:
                return onChangePresence((MutableLiveData) object, fieldId);
            case 14:
                return onChangeBackgroundColor((MutableLiveData) object, fieldId);
            case 15:
                return onChangeStatusText((MutableLiveData) object, fieldId);
            case 16:
                return onChangeSelectionMode((MutableLiveData) object, fieldId);
            case 17:
                return onChangeAlternateTextSize((MutableLiveData) object, fieldId);
            case 18:
                return onChangeFooterText((MutableLiveData) object, fieldId);
            case 19:
                return onChangeShowStatusText((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change reported with fieldId 0 sets bit 0 and returns true; any other fieldId returns
     * false and leaves the flags as they are. The handlers below follow the same pattern, each
     * with its own bit.
     */
    private boolean onChangeTime(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDisplayName(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 is tested together with the model and tintResId bits (mask 0x6400004) to recompute
     * whether the check box is checked.
     */
    private boolean onChangeSelectedItems(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusIcon(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 belongs to masks 0x4c10010 and 0x4c12010, so an avatar change re-evaluates avatar and
     * presence icon visibility.
     */
    private boolean onChangeHideAvatar(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowStatusIcon(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContents(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowProgress(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHideTime(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomItems(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 10 belongs to mask 0x4800403, so a contact change rebuilds the subtitle text.
     */
    private boolean onChangeContact(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReplyData(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 12 feeds mask 0x4801000, which updates the text and the visibility of the message view
     * together.
     */
    private boolean onChangeMessageText(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 13 is in mask 0x4802000 for the presence icon image and in 0x4c12010 for its visibility.
     */
    private boolean onChangePresence(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackgroundColor(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusText(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 is in masks 0x4410000 and 0x4c10000, so a selection mode change moves anchors and
     * margins and updates the check box, avatar and presence icon.
     */
    private boolean onChangeSelectionMode(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlternateTextSize(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterText(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 19 belongs to mask 0x4880000; the resulting visibility only matters for outgoing
     * messages, since incoming ones always get GONE status text.
     */
    private boolean onChangeShowStatusText(MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.replyBubble.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (140 == variableId) {
            setClickListener2((View.OnClickListener) value);
        } else if (29 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else if (159 == variableId) {
            setModel((SelectionViewModel) value);
        } else if (43 == variableId) {
            setPresenter((ChatItemViewModel) value);
        } else if (35 == variableId) {
            setLongClickListener((View.OnLongClickListener) value);
        } else if (125 == variableId) {
            setTintResId((Integer) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2097152L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16777216L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ChatItemViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 8388608L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setTintResId(Integer tintResId) {
        this.tintResId = tintResId;
        synchronized (this) {
            this.mDirtyFlags |= 33554432L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public final void onClick(int code, View view) {
        if (code == 1) {
            Integer tintResId = this.tintResId;
            SelectionViewModel model = this.model;
            if (model != null) {
                // Passes the same tintResId that executeBindings looks up in the selected items;
                // the check box state itself is not set here but recomputed from
                // getSelectedItems() on a later pass.
                model.toggleSelection(tintResId);
            }
        } else if (code == 2) {
            ChatItemViewModel presenter = this.presenter;
            if (presenter != null) {
                presenter.onBottomLayoutClicked();
            }
        }
    }

    @Override
    public void setClickListener2(View.OnClickListener clickListener2) {
        this.clickListener2 = clickListener2;
        synchronized (this) {
            this.mDirtyFlags |= 1048576L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setModel(SelectionViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 4194304L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlagsExtra = this.mDirtyFlagsExtra;
            this.mDirtyFlagsExtra = 0L;
        }
        // Each variable field is read once, so the whole pass works on a single set of references.
        View.OnClickListener clickListener2 = this.clickListener2;
        View.OnClickListener clickListener = this.clickListener;
        SelectionViewModel model = this.model;
        ChatItemViewModel presenter = this.presenter;
        View.OnLongClickListener longClickListener = this.longClickListener;
        Integer tintResId = this.tintResId;
        ArrayList selectedItems;
        Boolean selectionModeValue;
        boolean selectionMode;
        int checkBoxVisibility;
        LiveData selectionModeLiveData;
        int rightLayoutAnchor;
        // Selection state is needed when the model, tintResId, selected items, selection mode, the
        // presenter or a full invalidate changed (mask 0x6c10004).
        if ((dirtyFlags & 0x6c10004L) != 0L) {
            if ((dirtyFlags & 0x6400004L) != 0L) {
                LiveData selectedItemsLiveData;
                if (model != null) {
                    selectedItemsLiveData = model.getSelectedItems();
                } else {
                    selectedItemsLiveData = null;
                }
                // Registering under id 2 routes later changes of the selected items to
                // onChangeSelectedItems, which sets bit 4.
                updateLiveDataRegistration(2, selectedItemsLiveData);
                if (selectedItemsLiveData != null) {
                    selectedItems = (ArrayList) selectedItemsLiveData.getValue();
                } else {
                    selectedItems = null;
                }
            } else {
                selectedItems = null;
            }
            // Selection mode also drives anchors and margins, so it is read under mask 0x4c10000,
            // which adds the presenter bit to the model, mode and invalidate bits.
            if ((dirtyFlags & 0x4c10000L) != 0L) {
                if (model != null) {
                    selectionModeLiveData = model.getSelectionMode();
                } else {
                    selectionModeLiveData = null;
                }
                updateLiveDataRegistration(16, selectionModeLiveData);
                if (selectionModeLiveData != null) {
                    selectionModeValue = (Boolean) selectionModeLiveData.getValue();
                } else {
                    selectionModeValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as selection mode off.
                selectionMode = safeUnbox(selectionModeValue);
                if ((dirtyFlags & 0x4410000L) != 0L) {
                    if (selectionMode) {
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlagsExtra |= 0x10L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                        dirtyFlagsExtra |= 8L;
                    }
                }
                // Bit 58 records selection on and bit 57 selection off; bit 57 is what later makes
                // the pass load the direction margin, which selection mode would replace anyway.
                if ((dirtyFlags & 0x4c10000L) != 0L) {
                    if (selectionMode) {
                        dirtyFlags |= 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x4410000L) != 0L) {
                    // In selection mode the right layout is anchored to selectionAnchor and the
                    // check box is VISIBLE (0); otherwise the anchor is defaultAnchor and the
                    // check box GONE (8).
                    rightLayoutAnchor = selectionMode ? ResourceIds.selectionAnchor : ResourceIds.defaultAnchor;
                    checkBoxVisibility = selectionMode ? 0 : 8;
                } else {
                    rightLayoutAnchor = 0;
                    checkBoxVisibility = 0;
                }
            } else {
                selectionModeLiveData = null;
                selectionModeValue = null;
                selectionMode = false;
                rightLayoutAnchor = 0;
                checkBoxVisibility = 0;
            }
        } else {
            selectedItems = null;
            selectionModeLiveData = null;
            selectionModeValue = null;
            selectionMode = false;
            rightLayoutAnchor = 0;
            checkBoxVisibility = 0;
        }
        // Stays 0 unless the selection mode step further down sets it from a dimension resource.
        float containerMargin = 0.0F;
        CharSequence messageTextValue;
        LiveData presenceLiveData;
        String footerTextValue;
        int statusIconResource;
        int subtitleVisibility;
        ArrayList bottomItems;
        int bottomLayoutVisibility;
        ChatItemViewModel replyData;
        int replyBubbleVisibility;
        int messageTextVisibility;
        String statusTextValue;
        float containerOffset;
        float messageTextSize;
        int outgoing;
        ArrayList contents;
        int backgroundColor;
        int replyLabelVisibility;
        int gravity;
        Drawable bottomBackground;
        int progressVisibility;
        int footerVisibility;
        int justifyContent;
        int forwardedVisibility;
        ConsolidatedPresence presence;
        // Presenter section: mask 0x5cffffb covers the presenter, model, long-click listener, a
        // full invalidate and every presenter LiveData id except 2. Each sub-step reads one
        // LiveData, registers it under its id and derives a value; with a null presenter every
        // LiveData is null and the defaults apply.
        if ((dirtyFlags & 0x5cffffbL) != 0L) {
            if ((dirtyFlags & 0x4800008L) != 0L) {
                LiveData statusIconLiveData;
                if (presenter != null) {
                    statusIconLiveData = presenter.getStatusIcon();
                } else {
                    statusIconLiveData = null;
                }
                updateLiveDataRegistration(3, statusIconLiveData);
                // Resource id for the status icon; a null value unboxes to 0.
                statusIconResource = safeUnbox(statusIconLiveData != null ? (Integer) statusIconLiveData.getValue() : null);
            } else {
                statusIconResource = 0;
            }
            // Mask 0x5800040 includes the long-click bit because the attachment items are bound
            // with that listener.
            if ((dirtyFlags & 0x5800040L) != 0L) {
                LiveData contentsLiveData;
                if (presenter != null) {
                    contentsLiveData = presenter.getContents();
                } else {
                    contentsLiveData = null;
                }
                updateLiveDataRegistration(6, contentsLiveData);
                if (contentsLiveData != null) {
                    contents = (ArrayList) contentsLiveData.getValue();
                } else {
                    contents = null;
                }
            } else {
                contents = null;
            }
            long progressDirty = dirtyFlags & 0x4800080L;
            if (progressDirty != 0L) {
                LiveData showProgressLiveData;
                if (presenter != null) {
                    showProgressLiveData = presenter.getShowProgress();
                } else {
                    showProgressLiveData = null;
                }
                updateLiveDataRegistration(7, showProgressLiveData);
                boolean showProgress = safeUnbox(showProgressLiveData != null ? (Boolean) showProgressLiveData.getValue() : null);
                if (progressDirty != 0L) {
                    dirtyFlags |= showProgress ? 17179869184L : 8589934592L;
                }
                // Progress shown gives VISIBLE (0); false or null gives GONE (8).
                if (!showProgress) {
                    progressVisibility = 8;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            long hideTimeDirty = dirtyFlags & 0x4800100L;
            if (hideTimeDirty != 0L) {
                LiveData hideTimeLiveData;
                if (presenter != null) {
                    hideTimeLiveData = presenter.getHideTime();
                } else {
                    hideTimeLiveData = null;
                }
                updateLiveDataRegistration(8, hideTimeLiveData);
                boolean hideTime = safeUnbox(hideTimeLiveData != null ? (Boolean) hideTimeLiveData.getValue() : null);
                if (hideTimeDirty != 0L) {
                    dirtyFlags |= hideTime ? 281474976710656L : 140737488355328L;
                }
                // Hiding the time hides the whole subtitle (GONE), which for incoming messages
                // also carries the sender name.
                if (hideTime) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
            }
            long bottomItemsDirty = dirtyFlags & 0x4800200L;
            if (bottomItemsDirty != 0L) {
                LiveData bottomItemsLiveData;
                if (presenter != null) {
                    bottomItemsLiveData = presenter.getBottomItems();
                } else {
                    bottomItemsLiveData = null;
                }
                updateLiveDataRegistration(9, bottomItemsLiveData);
                if (bottomItemsLiveData != null) {
                    bottomItems = (ArrayList) bottomItemsLiveData.getValue();
                } else {
                    bottomItems = null;
                }
                // A null list counts as size 0, so the bottom layout is GONE unless there is at
                // least one item.
                boolean hasBottomItems = (bottomItems != null ? bottomItems.size() : 0) > 0;
                if (bottomItemsDirty != 0L) {
                    dirtyFlagsExtra |= hasBottomItems ? 4194304L : 2097152L;
                }
                if (!hasBottomItems) {
                    bottomLayoutVisibility = 8;
                } else {
                    bottomLayoutVisibility = 0;
                }
            } else {
                bottomItems = null;
                bottomLayoutVisibility = 0;
            }
            long replyDataDirty = dirtyFlags & 0x4800800L;
            if (replyDataDirty != 0L) {
                LiveData replyDataLiveData;
                if (presenter != null) {
                    replyDataLiveData = presenter.getReplyData();
                } else {
                    replyDataLiveData = null;
                }
                updateLiveDataRegistration(11, replyDataLiveData);
                if (replyDataLiveData != null) {
                    replyData = (ChatItemViewModel) replyDataLiveData.getValue();
                } else {
                    replyData = null;
                }
                // The reply bubble is shown exactly when getReplyData() holds a non-null
                // ChatItemViewModel, which also becomes the bubble's data.
                boolean hasReplyData = replyData != null;
                if (replyDataDirty != 0L) {
                    dirtyFlags |= hasReplyData ? 17592186044416L : 8796093022208L;
                }
                if (!hasReplyData) {
                    replyBubbleVisibility = 8;
                } else {
                    replyBubbleVisibility = 0;
                }
            } else {
                replyData = null;
                replyBubbleVisibility = 0;
            }
            long messageTextDirty = dirtyFlags & 0x4801000L;
            if (messageTextDirty != 0L) {
                LiveData messageTextLiveData;
                if (presenter != null) {
                    messageTextLiveData = presenter.getText();
                } else {
                    messageTextLiveData = null;
                }
                updateLiveDataRegistration(12, messageTextLiveData);
                if (messageTextLiveData != null) {
                    messageTextValue = (Spannable) messageTextLiveData.getValue();
                } else {
                    messageTextValue = null;
                }
                // Null and empty text both give length 0 and make the message view GONE; for
                // example text "" gives GONE while text "ok" gives VISIBLE.
                boolean hasMessageText = (messageTextValue != null ? messageTextValue.length() : 0) > 0;
                if (messageTextDirty != 0L) {
                    dirtyFlags |= hasMessageText ? 1152921504606846976L : 576460752303423488L;
                }
                if (!hasMessageText) {
                    messageTextVisibility = 8;
                } else {
                    messageTextVisibility = 0;
                }
            } else {
                messageTextValue = null;
                messageTextVisibility = 0;
            }
            // presenceLiveData is kept for the presence step further down, which falls back to it
            // when the presenter is null.
            if ((dirtyFlags & 0x4802000L) != 0L) {
                if (presenter != null) {
                    presenceLiveData = presenter.getPresenceStatus();
                } else {
                    presenceLiveData = null;
                }
                updateLiveDataRegistration(13, presenceLiveData);
                if (presenceLiveData != null) {
                    presence = (ConsolidatedPresence) presenceLiveData.getValue();
                } else {
                    presence = null;
                }
            } else {
                presence = null;
                presenceLiveData = null;
            }
            if ((dirtyFlags & 0x4804000L) != 0L) {
                LiveData backgroundColorLiveData;
                if (presenter != null) {
                    backgroundColorLiveData = presenter.getBackgroundColor();
                } else {
                    backgroundColorLiveData = null;
                }
                updateLiveDataRegistration(14, backgroundColorLiveData);
                // Colour used for the container's background tint; 0 when unset or when there is
                // no presenter.
                backgroundColor = safeUnbox(backgroundColorLiveData != null ? (Integer) backgroundColorLiveData.getValue() : null);
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x4808000L) != 0L) {
                LiveData statusTextLiveData;
                if (presenter != null) {
                    statusTextLiveData = presenter.getStatusText();
                } else {
                    statusTextLiveData = null;
                }
                updateLiveDataRegistration(15, statusTextLiveData);
                if (statusTextLiveData != null) {
                    statusTextValue = (String) statusTextLiveData.getValue();
                } else {
                    statusTextValue = null;
                }
            } else {
                statusTextValue = null;
            }
            long textSizeDirty = dirtyFlags & 0x4820000L;
            if (textSizeDirty != 0L) {
                LiveData alternateTextSizeLiveData;
                if (presenter != null) {
                    alternateTextSizeLiveData = presenter.getAlternateTextSize();
                } else {
                    alternateTextSizeLiveData = null;
                }
                updateLiveDataRegistration(17, alternateTextSizeLiveData);
                boolean alternateTextSize = safeUnbox(alternateTextSizeLiveData != null ? (Boolean) alternateTextSizeLiveData.getValue() : null);
                if (textSizeDirty != 0L) {
                    dirtyFlags |= alternateTextSize ? 70368744177664L : 35184372088832L;
                }
                Resources resources;
                int textSizeId;
                // getDimension returns the size in pixels, and that pixel value is what
                // setTextSize receives below.
                if (alternateTextSize) {
                    resources = this.messageText.getResources();
                    textSizeId = DimenIds.alternateTextSize;
                } else {
                    resources = this.messageText.getResources();
                    textSizeId = DimenIds.defaultTextSize;
                }
                messageTextSize = resources.getDimension(textSizeId);
            } else {
                messageTextSize = 0.0F;
            }
            if ((dirtyFlags & 0x4840000L) != 0L) {
                LiveData footerTextLiveData;
                if (presenter != null) {
                    footerTextLiveData = presenter.getFooterText();
                } else {
                    footerTextLiveData = null;
                }
                updateLiveDataRegistration(18, footerTextLiveData);
                if (footerTextLiveData != null) {
                    footerTextValue = (String) footerTextLiveData.getValue();
                } else {
                    footerTextValue = null;
                }
            } else {
                footerTextValue = null;
            }
            // Direction and message flags: mask 0x4c92433 lists each id whose later step depends
            // on outgoing, such as time, display name, contact, presence, avatar, selection mode
            // and the two status toggles.
            if ((dirtyFlags & 0x4c92433L) != 0L) {
                ChatMessage message;
                if (presenter != null) {
                    message = presenter.getChatMessage();
                } else {
                    message = null;
                }
                // Forward, reply and ephemeral are read straight from the ChatMessage rather than
                // from LiveData, so they are refreshed only for a new presenter or a full
                // invalidate (0x4800000).
                long messageDirty = dirtyFlags & 0x4800000L;
                if (messageDirty != 0L) {
                    boolean forward;
                    boolean reply;
                    boolean ephemeral;
                    if (message != null) {
                        forward = message.isForward();
                        reply = message.isReply();
                        ephemeral = message.isEphemeral();
                    } else {
                        forward = false;
                        reply = false;
                        ephemeral = false;
                    }
                    if (messageDirty != 0L) {
                        dirtyFlagsExtra |= forward ? 1048576L : 524288L;
                    }
                    if (messageDirty != 0L) {
                        dirtyFlagsExtra |= reply ? 16777216L : 8388608L;
                    }
                    if (messageDirty != 0L) {
                        dirtyFlags |= ephemeral ? 4611686018427387904L : 2305843009213693952L;
                    }
                    if (forward) {
                        forwardedVisibility = 0;
                    } else {
                        forwardedVisibility = 8;
                    }
                    if (reply) {
                        replyLabelVisibility = 0;
                    } else {
                        replyLabelVisibility = 8;
                    }
                    // The footer is visible only for ephemeral messages.
                    if (!ephemeral) {
                        footerVisibility = 8;
                    } else {
                        footerVisibility = 0;
                    }
                } else {
                    forwardedVisibility = 0;
                    replyLabelVisibility = 0;
                    footerVisibility = 0;
                }
                // outgoing is kept as the int 1 or 0 because it is reused directly as the flexbox
                // justify content value.
                if (message != null) {
                    outgoing = message.isOutgoing() ? 1 : 0;
                } else {
                    outgoing = 0;
                }
                // Bits 30 (outgoing) and 29 (incoming) tell the subtitle step what to read: the
                // time for both, and contact and display name only for incoming messages.
                if ((dirtyFlags & 0x4800403L) != 0L) {
                    if (outgoing != 0) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // Bit 32 is added only for outgoing messages, so getShowStatusIcon() is read only
                // when the icon can be shown.
                if ((dirtyFlags & 0x4800020L) != 0L) {
                    dirtyFlags |= outgoing != 0 ? 4294967296L : 2147483648L;
                }
                // Bit 53 (0x20000000000000) marks an incoming message, whose end alignment depends
                // on selection mode; it makes the pass reread selection mode further down.
                if ((dirtyFlags & 0x4c12010L) != 0L) {
                    dirtyFlags |= outgoing != 0 ? 18014398509481984L : 9007199254740992L;
                }
                if ((dirtyFlags & 0x4800000L) != 0L) {
                    long directionFlags;
                    if (outgoing != 0) {
                        dirtyFlags |= 0x100000000000000L;
                        directionFlags = 67109124L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                        directionFlags = 33554562L;
                    }
                    dirtyFlagsExtra |= directionFlags;
                }
                // Extra bit 0x1000 marks an outgoing message whose status text visibility has to
                // be worked out.
                if ((dirtyFlags & 0x4880000L) != 0L) {
                    if (outgoing != 0) {
                        dirtyFlagsExtra |= 0x1000L;
                    } else {
                        dirtyFlagsExtra |= 0x800L;
                    }
                }
                // Direction-dependent layout: padding offset, bubble gravity, bottom background
                // drawable and attachment alignment, refreshed only on a new presenter or a full
                // invalidate.
                if ((dirtyFlags & 0x4800000L) != 0L) {
                    containerOffset = this.container.getResources().getDimension(outgoing != 0 ? DimenIds.outgoingOffset : DimenIds.incomingOffset);
                    // Gravity.RIGHT for outgoing messages, Gravity.LEFT for incoming ones
                    if (outgoing != 0) {
                        gravity = 5;
                    } else {
                        gravity = 3;
                    }
                    Context context;
                    int backgroundId;
                    if (outgoing != 0) {
                        context = this.bottomLayout.getContext();
                        backgroundId = DrawableIds.outgoingBackground;
                    } else {
                        context = this.bottomLayout.getContext();
                        backgroundId = DrawableIds.incomingBackground;
                    }
                    bottomBackground = AppCompatResources.getDrawable(context, backgroundId);
                    // FlexboxLayout reads 1 as FLEX_END and 0 as FLEX_START, so the attachments
                    // line up with the bubble's side.
                    justifyContent = outgoing;
                } else {
                    containerOffset = 0.0F;
                    bottomBackground = null;
                    gravity = 0;
                    justifyContent = 0;
                }
            } else {
                containerOffset = 0.0F;
                forwardedVisibility = 0;
                outgoing = 0;
                bottomBackground = null;
                replyLabelVisibility = 0;
                gravity = 0;
                footerVisibility = 0;
                justifyContent = 0;
            }
        } else {
            bottomBackground = null;
            messageTextValue = null;
            presence = null;
            contents = null;
            presenceLiveData = null;
            statusTextValue = null;
            replyData = null;
            bottomItems = null;
            footerTextValue = null;
            containerOffset = 0.0F;
            messageTextSize = 0.0F;
            replyLabelVisibility = 0;
            gravity = 0;
            backgroundColor = 0;
            footerVisibility = 0;
            forwardedVisibility = 0;
            justifyContent = 0;
            progressVisibility = 0;
            outgoing = 0;
            messageTextVisibility = 0;
            statusIconResource = 0;
            replyBubbleVisibility = 0;
            bottomLayoutVisibility = 0;
            subtitleVisibility = 0;
        }
        boolean contains;
        // The check box is checked when tintResId is in the selected list; for example selected
        // items [3, 7] with tintResId 7 give true. ArrayList.contains compares with equals, so
        // Integer values match by number.
        if ((dirtyFlags & 0x6400004L) != 0L && selectedItems != null) {
            contains = selectedItems.contains(tintResId);
        } else {
            contains = false;
        }
        // For an incoming message end alignment equals selection mode, but the first section read
        // selection mode only for mask 0x4c10000; when for instance only presence or the avatar
        // flag changed, it is read here so alignEnd sees the real value rather than the false
        // default.
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            if (model != null) {
                selectionModeLiveData = model.getSelectionMode();
            }
            updateLiveDataRegistration(16, selectionModeLiveData);
            // Without a model this falls back to the value read in the first section, and a null
            // value unboxes to false.
            selectionMode = safeUnbox(selectionModeLiveData != null ? (Boolean) selectionModeLiveData.getValue() : selectionModeValue);
            if ((dirtyFlags & 0x4410000L) != 0L) {
                long selectionFlags;
                if (selectionMode) {
                    dirtyFlags |= 0x1000000000L;
                    selectionFlags = 16L;
                } else {
                    dirtyFlags |= 0x800000000L;
                    selectionFlags = 8L;
                }
                dirtyFlagsExtra |= selectionFlags;
            }
            if ((dirtyFlags & 0x4c10000L) != 0L) {
                if (selectionMode) {
                    dirtyFlags |= 0x400000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000000L;
                }
            }
        }
        String timeText;
        String contactName;
        boolean contactNameMissing;
        int statusIconVisibility;
        int statusTextFlagVisibility;
        // Subtitle and status inputs are read only when the direction step set bit 29, 30 or 32,
        // or extra bit 0x1000; otherwise they keep empty defaults.
        if ((dirtyFlags & 0x160000000L) == 0L && (dirtyFlagsExtra & 0x1000L) == 0L) {
            timeText = null;
            contactName = null;
            statusIconVisibility = 0;
            statusTextFlagVisibility = 0;
            contactNameMissing = false;
        } else {
            // The time is needed for both directions: alone as the outgoing subtitle, and after
            // the sender name for incoming messages.
            if ((dirtyFlags & 0x60000000L) != 0L) {
                LiveData timeLiveData;
                if (presenter != null) {
                    timeLiveData = presenter.getTime();
                } else {
                    timeLiveData = null;
                }
                updateLiveDataRegistration(0, timeLiveData);
                if (timeLiveData != null) {
                    timeText = (String) timeLiveData.getValue();
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
            }
            long showStatusIconDirty = dirtyFlags & 0x100000000L;
            if (showStatusIconDirty != 0L) {
                LiveData showStatusIconLiveData;
                if (presenter != null) {
                    showStatusIconLiveData = presenter.getShowStatusIcon();
                } else {
                    showStatusIconLiveData = null;
                }
                updateLiveDataRegistration(5, showStatusIconLiveData);
                boolean showStatusIcon = safeUnbox(showStatusIconLiveData != null ? (Boolean) showStatusIconLiveData.getValue() : null);
                if (showStatusIconDirty != 0L) {
                    dirtyFlagsExtra |= showStatusIcon ? 16384L : 8192L;
                }
                // A false flag makes the icon INVISIBLE (4), so it keeps its space in the row
                // rather than collapsing.
                if (!showStatusIcon) {
                    statusIconVisibility = 4;
                } else {
                    statusIconVisibility = 0;
                }
            } else {
                statusIconVisibility = 0;
            }
            // The contact is read only for incoming messages, since only they show a sender name.
            long contactDirty = dirtyFlags & 0x20000000L;
            if (contactDirty != 0L) {
                LiveData contact;
                if (presenter != null) {
                    contact = presenter.getContact();
                } else {
                    contact = null;
                }
                updateLiveDataRegistration(10, contact);
                Friend friend;
                if (contact != null) {
                    friend = (Friend) contact.getValue();
                } else {
                    friend = null;
                }
                if (friend != null) {
                    contactName = friend.getName();
                } else {
                    contactName = null;
                }
                // A missing friend or a friend without a name sets extra bit 0x400, which makes
                // the pass fall back to getDisplayName() below.
                contactNameMissing = contactName == null;
                if (contactDirty != 0L) {
                    dirtyFlagsExtra |= contactNameMissing ? 1024L : 512L;
                }
            } else {
                contactName = null;
                contactNameMissing = false;
            }
            long showStatusTextDirty = dirtyFlagsExtra & 0x1000L;
            if (showStatusTextDirty != 0L) {
                LiveData showStatusTextLiveData;
                if (presenter != null) {
                    showStatusTextLiveData = presenter.getShowStatusText();
                } else {
                    showStatusTextLiveData = null;
                }
                updateLiveDataRegistration(19, showStatusTextLiveData);
                boolean showStatusText = safeUnbox(showStatusTextLiveData != null ? (Boolean) showStatusTextLiveData.getValue() : null);
                if (showStatusTextDirty != 0L) {
                    dirtyFlags |= showStatusText ? 1125899906842624L : 562949953421312L;
                }
                // VISIBLE (0) when the flag is true, GONE (8) otherwise; incoming messages
                // override this further down.
                statusTextFlagVisibility = showStatusText ? 0 : 8;
            } else {
                statusTextFlagVisibility = 0;
            }
        }
        // Incoming messages, and rows without a presenter or message, get an INVISIBLE status
        // icon; outgoing ones keep the getShowStatusIcon() result.
        if ((dirtyFlags & 0x4800020L) != 0L) {
            if (outgoing == 0) {
                statusIconVisibility = 4;
            }
        } else {
            statusIconVisibility = 0;
        }
        boolean alignEnd;
        int containerAnchor;
        int alignStartAnchor;
        int alignEndAnchor;
        // alignEnd is true for outgoing messages and, for incoming ones, while selection mode is
        // on; it decides the container anchor, the bottom and subtitle alignment, the avatar and
        // the presence icon.
        if ((dirtyFlags & 0x4c12010L) != 0L) {
            if (outgoing != 0) {
                alignEnd = true;
            } else {
                alignEnd = selectionMode;
            }
            if ((dirtyFlags & 0x4c10010L) != 0L) {
                // Bit 27 and extra bit 0x8000 are added only when the row is not end-aligned, so
                // the hide-avatar flag is read only when the avatar can be shown.
                dirtyFlags |= alignEnd ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x4c10000L) != 0L) {
                if (alignEnd) {
                    dirtyFlags |= 0x10004000000000L;
                    dirtyFlagsExtra |= 1L;
                } else {
                    dirtyFlags |= 0x8008002000000000L;
                }
            }
            if ((dirtyFlags & 0x4c12010L) != 0L) {
                dirtyFlagsExtra |= alignEnd ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x4c10000L) != 0L) {
                // Exactly one of start and end alignment gets alignAnchor and the other gets 0;
                // the container anchors to outgoingAnchor only when end-aligned.
                alignEndAnchor = alignEnd ? ResourceIds.alignAnchor : 0;
                alignStartAnchor = alignEnd ? 0 : ResourceIds.alignAnchor;
                containerAnchor = alignEnd ? ResourceIds.outgoingAnchor : 0;
            } else {
                containerAnchor = 0;
                alignStartAnchor = 0;
                alignEndAnchor = 0;
            }
        } else {
            containerAnchor = 0;
            alignStartAnchor = 0;
            alignEndAnchor = 0;
            alignEnd = false;
        }
        // Incoming messages get GONE status text; outgoing ones use the getShowStatusText()
        // result.
        int statusTextVisibility = (dirtyFlags & 0x4880000L) != 0L ? outgoing == 0 ? 8 : statusTextFlagVisibility : 0;
        String displayNameValue;
        // The display name is read only when the contact has no name (extra bit 0x400).
        if ((dirtyFlagsExtra & 0x400L) != 0L) {
            LiveData displayName;
            if (presenter != null) {
                displayName = presenter.getDisplayName();
            } else {
                displayName = null;
            }
            updateLiveDataRegistration(1, displayName);
            if (displayName != null) {
                displayNameValue = (String) displayName.getValue();
            } else {
                displayNameValue = null;
            }
        } else {
            displayNameValue = null;
        }
        long iconDirty = dirtyFlags & 0x8000000L;
        int iconVisibility;
        boolean hideAvatar;
        // The avatar becomes INVISIBLE (4) only when bit 27 was set and hideAvatar is true,
        // otherwise it stays VISIBLE (0); the end-aligned case overrides this with GONE below.
        if (iconDirty == 0L && (dirtyFlagsExtra & 0x8000L) == 0L) {
            hideAvatar = false;
            iconVisibility = 0;
        } else {
            LiveData hideAvatarLiveData;
            if (presenter != null) {
                hideAvatarLiveData = presenter.getHideAvatar();
            } else {
                hideAvatarLiveData = null;
            }
            iconVisibility = 4;
            updateLiveDataRegistration(4, hideAvatarLiveData);
            hideAvatar = safeUnbox(hideAvatarLiveData != null ? (Boolean) hideAvatarLiveData.getValue() : null);
            if (iconDirty != 0L) {
                dirtyFlagsExtra |= hideAvatar ? 262144L : 131072L;
            }
            if (iconDirty == 0L || !hideAvatar) {
                iconVisibility = 0;
            }
        }
        // Bit 57 was set only with selection mode off, so this dimension is loaded only when it
        // will become the container margin.
        long marginDirty = dirtyFlags & 0x200000000000000L;
        float directionMargin;
        if (marginDirty != 0L) {
            if (marginDirty != 0L) {
                dirtyFlags |= outgoing == 0 ? 4398046511104L : 2199023255552L;
            }
            directionMargin = this.container.getResources().getDimension(outgoing == 0 ? DimenIds.incomingMargin : DimenIds.outgoingMargin);
        } else {
            directionMargin = 0.0F;
        }
        // An end-aligned row removes the avatar entirely (GONE) instead of keeping its space.
        if ((dirtyFlags & 0x4c10010L) != 0L) {
            if (alignEnd) {
                iconVisibility = 8;
            }
        } else {
            iconVisibility = 0;
        }
        // Selection mode uses one fixed margin for both directions; otherwise the incoming or
        // outgoing margin applies.
        if ((dirtyFlags & 0x4c10000L) != 0L) {
            if (selectionMode) {
                containerMargin = this.container.getResources().getDimension(DimenIds.selectionMargin);
            } else {
                containerMargin = directionMargin;
            }
        }
        String senderAndTime;
        // Incoming subtitle: the contact name wins, else the display name, joined with the time;
        // for example name "Team" and time "09:15" give "Team - 09:15". A null name or time is
        // concatenated as the text null.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (!contactNameMissing) {
                displayNameValue = contactName;
            }
            String senderPrefix = displayNameValue + " - ";
            senderAndTime = senderPrefix + timeText;
        } else {
            senderAndTime = null;
        }
        long presenceDirty = dirtyFlags & 0x4c12010L;
        if (presenceDirty != 0L) {
            // From here on hideAvatar also covers the end-aligned case, so the presence icon hides
            // whenever the avatar is not shown.
            if (alignEnd) {
                hideAvatar = true;
            }
            if (presenceDirty != 0L) {
                dirtyFlagsExtra |= hideAvatar ? 64L : 32L;
            }
        } else {
            hideAvatar = false;
        }
        // Outgoing messages show only the time as subtitle; incoming ones show sender and time.
        String subtitleValue = (dirtyFlags & 0x4800403L) != 0L ? outgoing != 0 ? timeText : senderAndTime : null;
        boolean hidePresence;
        // Presence is looked up only when the avatar is visible (extra bit 0x20); an Offline
        // presence hides the icon, while a null presence is not equal to Offline and leaves it
        // visible.
        if ((dirtyFlagsExtra & 0x20L) != 0L) {
            LiveData presenceStatusLiveData = presenter != null ? presenter.getPresenceStatus() : presenceLiveData;
            updateLiveDataRegistration(13, presenceStatusLiveData);
            presence = presenceStatusLiveData != null ? (ConsolidatedPresence) presenceStatusLiveData.getValue() : presence;
            hidePresence = presence == ConsolidatedPresence.Offline;
        } else {
            hidePresence = false;
        }
        int presenceVisibility;
        // A hidden avatar hides the presence icon whatever the presence value is.
        if (presenceDirty != 0L) {
            if (hideAvatar) {
                hidePresence = true;
            }
            if (presenceDirty != 0L) {
                dirtyFlags |= hidePresence ? 1099511627776L : 549755813888L;
            }
            presenceVisibility = hidePresence ? 8 : 0;
        } else {
            presenceVisibility = 0;
        }
        // From here values are written to views, each step guarded by its own mask. Avatar,
        // padding, gravity, flag labels and bottom background are refreshed only on a new
        // presenter or a full invalidate.
        if ((dirtyFlags & 0x4800000L) != 0L) {
            BindingAdapters.loadAvatar(this.iconImage, presenter);
            ViewAdapter.setPadding(this.container, containerOffset);
            this.replyLabel.setVisibility(replyLabelVisibility);
            this.attachmentsLayout.setJustifyContent(justifyContent);
            BindingAdapters.setLayoutGravity(this.messageText, gravity);
            this.footerText.setVisibility(footerVisibility);
            // The reply bubble root gets the same side gravity as the message text, so both sit on
            // the message's side.
            BindingAdapters.setLayoutGravity(this.replyBubble.getRoot(), gravity);
            this.forwardedLabel.setVisibility(forwardedVisibility);
            ViewAdapter.setBackground(this.bottomLayout, bottomBackground);
        }
        if ((dirtyFlags & 0x4c10010L) != 0L) {
            this.iconImage.setVisibility(iconVisibility);
        }
        if ((0x4804000L & dirtyFlags) != 0L) {
            BindingAdapters.setBackgroundTint(this.container, backgroundColor);
        }
        // The anchor adapters receive the previous and the new anchor; the cached values are
        // replaced only at the end of the pass, so these calls still see the values from the last
        // pass.
        long anchorsDirty = dirtyFlags & 0x4c10000L;
        if (anchorsDirty != 0L) {
            BindingAdapters.setMargin(this.container, containerMargin);
            BindingAdapters.setRelativeAnchor(this.container, this.mCachedBubbleTint, containerAnchor);
            BindingAdapters.setAlignStartAnchor(this.bottomLayout, this.mCachedBubbleGravity, alignStartAnchor);
            BindingAdapters.setAlignEndAnchor(this.bottomLayout, this.mCachedBubbleInset, alignEndAnchor);
            BindingAdapters.setAlignStartAnchor(this.subtitleText, this.mCachedBubbleGravity, alignStartAnchor);
            BindingAdapters.setAlignEndAnchor(this.subtitleText, this.mCachedBubbleInset, alignEndAnchor);
        }
        // One tap listener is shared by the container, the reply container and the message text.
        if ((0x4200000L & dirtyFlags) != 0L) {
            this.container.setOnClickListener(clickListener);
            this.replyContainer.setOnClickListener(clickListener);
            this.messageText.setOnClickListener(clickListener);
        }
        // The attachments get the same long-click listener through bindFlexItems below.
        if ((0x5000000L & dirtyFlags) != 0L) {
            this.container.setOnLongClickListener(longClickListener);
            this.messageText.setOnLongClickListener(longClickListener);
        }
        long selectionDirty = dirtyFlags & 0x4410000L;
        if (selectionDirty != 0L) {
            BindingAdapters.setRelativeAnchor(this.rightLayout, this.mCachedBubbleMargin, rightLayoutAnchor);
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((0x5800040L & dirtyFlags) != 0L) {
            // Rebinds the attachment items whenever the contents or the long-click listener
            // change, passing contentItem as the layout id and the long-click listener.
            BindingAdapters.bindFlexItems(this.attachmentsLayout, contents, ResourceIdsMain.contentItem, longClickListener);
        }
        if ((0x4801000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.messageText, messageTextValue);
            this.messageText.setVisibility(messageTextVisibility);
        }
        if ((0x4820000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setTextSize(this.messageText, messageTextSize);
        }
        if ((0x4840000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.footerText, footerTextValue);
        }
        if ((0x4800080L & dirtyFlags) != 0L) {
            this.sendingProgress.setVisibility(progressVisibility);
        }
        if ((0x4808000L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x4880000L) != 0L) {
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((0x4800008L & dirtyFlags) != 0L) {
            BindingAdapters.setIconResource(this.statusIcon, statusIconResource);
        }
        if ((dirtyFlags & 0x4800020L) != 0L) {
            this.statusIcon.setVisibility(statusIconVisibility);
        }
        if ((0x4802000L & dirtyFlags) != 0L) {
            BindingAdapters.setPresenceIcon(this.presenceIcon, presence);
        }
        if ((dirtyFlags & 0x4c12010L) != 0L) {
            this.presenceIcon.setVisibility(presenceVisibility);
        }
        // Visibility and data of the reply bubble are set together; the bubble binding itself runs
        // at the end of this pass.
        if ((0x4800800L & dirtyFlags) != 0L) {
            this.replyBubble.getRoot().setVisibility(replyBubbleVisibility);
            this.replyBubble.setData(replyData);
        }
        if ((0x4100000L & dirtyFlags) != 0L) {
            this.replyBubble.setClickListener(clickListener2);
        }
        // The two ClickHandler listeners are final, so they are attached only on a full
        // invalidate.
        if ((0x4000000L & dirtyFlags) != 0L) {
            this.bottomLayout.setOnClickListener(this.mOnBubbleClickListener);
            this.checkBox.setOnClickListener(this.mOnRetryClickListener);
        }
        // Visibility and items of the bottom layout are updated together from the same bottom
        // items value.
        if ((0x4800200L & dirtyFlags) != 0L) {
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            BindingAdapters.bindListItems(this.bottomLayout, bottomItems, ResourceIdsMain.bottomItem);
        }
        if ((dirtyFlags & 0x6400004L) != 0L) {
            CheckedBindingAdapter.setChecked(this.checkBox, contains);
        }
        if ((dirtyFlags & 0x4800403L) != 0L) {
            TextBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        if ((dirtyFlags & 0x4800100L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // Stores this pass's anchors as the previous values for the next pass, after every adapter
        // call that needed the old ones.
        if (anchorsDirty != 0L) {
            this.mCachedBubbleTint = containerAnchor;
            this.mCachedBubbleGravity = alignStartAnchor;
            this.mCachedBubbleInset = alignEndAnchor;
        }
        if (selectionDirty != 0L) {
            this.mCachedBubbleMargin = rightLayoutAnchor;
        }
        // Runs the included binding after its data, visibility and listener were set above, so it
        // binds with this pass's values.
        executeBindingsOn(this.replyBubble);
    }
}
