/*
 * Binds one chat list item. It reads the item view model's contents list, time, contact and
 * display name LiveData, plus the message direction, and writes them into a tag flexbox, a contact
 * layout, a name text, a time text and the root view's background. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and
 * updates only the views whose mask matches. Four LiveData sources are observed through local
 * field slots 0 to 3, and the name shown falls back to the display name only when the contact has
 * no name.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import org.linphone.core.ChatMessage;
import org.linphone.core.Friend;

import app.adapters.BindingAdapters;
import app.bindingadapters.ViewAdapter;
import app.bindingadapters.TextBindingAdapter;
import chatroom.ChatItemViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.resources.DrawableIds;
import app.resources.ResourceIdsMain;

public class ChatMessageBinding extends ViewTargetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray SPARSE_VIEWS;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark a change in the LiveData held in local slots 0 to 3. Bit
     * 0x10 marks a new view model, 0x20 a new click listener and 0x40 a full invalidate; higher
     * bits only record branch outcomes inside executeBindings. Starting at -1 sets every bit, so
     * the binding reports pending work before its first bind.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout bubbleLayout;
    private final ConstraintLayout contactLayout;
    private final FlexboxLayout tagsLayout;
    private final TextView nameView;
    private final TextView timeView;

    public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, SPARSE_VIEWS));
    }

    /**
     * Slot 3 holds the contact LiveData registered in executeBindings. fieldId 0 means its value
     * changed, which marks bit 0x8 and returns true so a rebind follows; other field ids are
     * ignored.
     */
    private boolean onChangeViewModelAvatar(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 0 is registered with the view model's contents list, so a value change there marks bit
     * 0x1.
     */
    private boolean onChangeViewModelTitle(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 1 is registered with the display name LiveData, and only on a pass that found no
     * contact name; a change marks bit 0x2.
     */
    private boolean onChangeViewModelSubtitle(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Slot 2 holds the time LiveData; a value change marks bit 0x4.
     */
    private boolean onChangeViewModelTime(MutableLiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings except the 0x400 branch bit, so
            // the next pass rewrites all views.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Routes a LiveData change by the slot it was registered in: 0 contents, 1 display name, 2
        // time, 3 contact. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((MutableLiveData) observable, fieldId);
            case 1:
                return onChangeViewModelSubtitle((MutableLiveData) observable, fieldId);
            case 2:
                return onChangeViewModelTime((MutableLiveData) observable, fieldId);
            case 3:
                return onChangeViewModelAvatar((MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 43 and 29 match the ids passed to notifyPropertyChanged in setData and
        // setClickListener. Any other id returns false, so the caller knows this layout has no
        // such variable.
        if (43 == variableId) {
            setData((ChatItemViewModel) variable);
        } else if (29 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            // Bit 0x20 only affects the bubble click listener in executeBindings, so a new
            // listener rereads no LiveData.
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setData(ChatItemViewModel ViewModel) {
        this.dataSource = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in every data mask, so a new view model re-registers all observed
            // LiveData and recomputes every value.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the same lock the setters use. A change that lands
        // during this pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String contactName = null;
        String displayName = null;
        CharSequence time = null;
        ArrayList tags = null;
        ChatItemViewModel viewModel = this.dataSource;
        boolean isOutgoing = false;
        View.OnClickListener clickListener = this.clickListener;
        int timeVisibility = 0;
        int visibility = 0;
        int emailVisibility = 0;
        Drawable avatar = null;
        Friend contact = null;

        // 0x5f covers every LiveData bit, the view-model bit and invalidate; only a lone
        // click-listener change skips this whole block.
        if ((0x5fL & dirtyFlags) != 0L) {
            long l = dirtyFlags & 0x51L;
            if (l != 0L) {
                // Slot 0 is re-registered on each pass that reaches here, which moves observation
                // to the current view model's LiveData. A null view model or value leaves tags
                // null.
                LiveData tagsLiveData = viewModel != null ? viewModel.getContents() : null;
                updateLiveDataRegistration(0, tagsLiveData);
                ArrayList stringList = tagsLiveData != null ? (ArrayList) tagsLiveData.getValue() : null;
                // isEmpty is true when the list has at least one entry. For example, two tags give
                // true, so the contact layout gets 0 (VISIBLE); a null or empty list gives 8
                // (GONE).
                boolean isEmpty = (stringList != null ? stringList.size() : 0) > 0;
                if (l != 0L) {
                    dirtyFlags |= isEmpty ? 0x1000L : 0x800L;
                }
                tags = stringList;
                emailVisibility = isEmpty ? 0 : 8;
            }

            long timeMask = dirtyFlags & 0x54L;
            if (timeMask != 0L) {
                // A null or zero-length time hides the time view with 8 (GONE). A five-character
                // time keeps it at 0 (VISIBLE).
                LiveData timeLiveData = viewModel != null ? viewModel.getTime() : null;
                updateLiveDataRegistration(2, timeLiveData);
                time = timeLiveData != null ? (CharSequence) timeLiveData.getValue() : null;
                boolean isEmptyTime = (time != null ? time.length() : 0) == 0;
                if (timeMask != 0L) {
                    dirtyFlags |= isEmptyTime ? 0x4000L : 0x2000L;
                }
                timeVisibility = isEmptyTime ? 8 : 0;
            }

            long avatarMask = dirtyFlags & 0x50L;
            if (avatarMask != 0L) {
                // The message direction is read directly, not observed, so it is refreshed only
                // when a new view model is set or everything is invalidated. A null view model or
                // message counts as incoming.
                ChatMessage message = viewModel != null ? viewModel.getChatMessage() : null;
                isOutgoing = message != null ? message.isOutgoing() : false;
                if (avatarMask != 0L) {
                    dirtyFlags |= isOutgoing ? 0x100L : 0x80L;
                }
                int iconId = isOutgoing ? DrawableIds.outgoingBackground : DrawableIds.incomingBackground;
                avatar = AppCompatResources.getDrawable(this.rootView.getContext(), iconId);
            }

            long contactMask = dirtyFlags & 0x5aL;
            if (contactMask != 0L) {
                // A contact change (0x8) or a display-name change (0x2) also reruns this block,
                // because both are in mask 0x5a.
                LiveData contactLiveData = viewModel != null ? viewModel.getContact() : null;
                updateLiveDataRegistration(3, contactLiveData);
                contact = contactLiveData != null ? (Friend) contactLiveData.getValue() : null;
                String name = contact != null ? contact.getName() : null;
                // A null name sets branch bit 0x400, which is the only way the display-name block
                // below runs and registers slot 1.
                boolean isMissing = name == null;
                if (contactMask != 0L) {
                    if (isMissing) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                contactName = name;
                // Used only as a selector in the name choice below, not as a view visibility: 1
                // means fall back to the display name.
                visibility = isMissing ? 1 : 0;
            }
        }

        if ((dirtyFlags & 0x60L) != 0L) {
            // Runs on a listener change or invalidate. The listener may be null, which clears any
            // previous one.
            this.bubbleLayout.setOnClickListener(clickListener);
        }

        // The display name is only needed when the contact has no name of its own.
        if ((dirtyFlags & 0x400L) != 0L) {
            LiveData nameLiveData = viewModel != null ? viewModel.getDisplayName() : null;
            this.updateLiveDataRegistration(1, nameLiveData);
            displayName = nameLiveData != null ? (String) nameLiveData.getValue() : null;
        }

        // Example: a contact with no name and a display name present gives visibility 1, so role
        // is the display name; a named contact gives role = contactName. Outside mask 0x5a role
        // stays null, but it is only used under that same mask.
        String role = (dirtyFlags & 0x5aL) != 0L
                ? (visibility != 0 ? displayName : contactName)
                : null;

        if ((dirtyFlags & 0x50L) != 0L) {
            ViewAdapter.setBackground(this.rootView, avatar);
        }

        if ((dirtyFlags & 0x51L) != 0L) {
            this.contactLayout.setVisibility(emailVisibility);
            // The tag list and the item layout id go to BindingAdapters.bindListItems alongside
            // the contact layout's visibility, since both depend on the same mask.
            BindingAdapters.bindListItems(this.tagsLayout, tags, ResourceIdsMain.tagItem);
        }

        if ((dirtyFlags & 0x5aL) != 0L) {
            TextBindingAdapter.setText(this.nameView, role);
        }

        if ((dirtyFlags & 0x54L) != 0L) {
            this.timeView.setVisibility(timeVisibility);
            TextBindingAdapter.setText(this.timeView, time);
        }


    }

    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots match the four LiveData sources handled in onFieldChange.
        // bindings[1] is handed to the parent constructor, and the other five entries fill this
        // class's views.
        super(bindingComponent, root, 4, (View) bindings[1]);
        // Each setTag(null) removes the binding tag that mapBindings used to locate that view.
        this.rootView.setTag(null);
        this.bubbleLayout = (LinearLayout) bindings[0];
        this.bubbleLayout.setTag(null);
        this.contactLayout = (ConstraintLayout) bindings[2];
        this.contactLayout.setTag(null);
        this.tagsLayout = (FlexboxLayout) bindings[3];
        this.tagsLayout.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.timeView = (TextView) bindings[5];
        this.timeView.setTag(null);
        this.setRootTag(root);
        // Sets bit 0x40 and requests the first full bind.
        invalidateAll();
    }

    static {
        // There are no included layouts and no views looked up by id, so all six views are found
        // through their binding tags.
        SPARSE_VIEWS = null;
        sIncludes = null;
    }
}
