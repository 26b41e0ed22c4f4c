/*
 * Abstract binding for a message input screen. It exposes six views as public fields, assigned
 * once in the constructor, and holds three click listeners, a ChatRoomItemViewModel and an
 * AdapterModel callback for a subclass to bind. Callers set those variables through the abstract
 * setters and can read back the view model and the callback through the getters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.AdapterModel;
import app.chat.ChatRoomItemViewModel;

public abstract class MessageInputBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final LinearLayout inputContainer;
    @NonNull
    public final EditText messageEditText;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final ImageView attachIcon;
    @NonNull
    public final LinearLayout footer;
    // variables
    @Nullable
    protected View.OnClickListener mSendClickListener;
    @Nullable
    protected View.OnClickListener mAttachClickListener;
    @Nullable
    protected View.OnClickListener mAddClickListener;
    @Nullable
    protected ChatRoomItemViewModel mViewModel;
    @Nullable
    protected AdapterModel mCallback;

    /**
     * The subclass passes in the views it has located in the inflated layout, and the local field
     * count goes to ViewDataBinding unchanged.
     */
    protected MessageInputBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                                  int _localFieldCount, @NonNull RecyclerView messageList,
                                  @NonNull LinearLayout inputContainer, @NonNull EditText messageEditText,
                                  @NonNull TextView sendText, @NonNull ImageView attachIcon, @NonNull LinearLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.inputContainer = inputContainer;
        this.messageEditText = messageEditText;
        this.sendText = sendText;
        this.attachIcon = attachIcon;
        this.footer = footer;
    }

    public abstract void setCallback(@Nullable AdapterModel Callback);

    public abstract void setAddClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setSendClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setAttachClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setViewModel(@Nullable ChatRoomItemViewModel ViewModel);

    /**
     * Returns the mViewModel field, which is null until a subclass assigns it.
     */
    @Nullable
    public ChatRoomItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns the mCallback field, which is null until a subclass assigns it.
     */
    @Nullable
    public AdapterModel getCallback() {
        return mCallback;
    }
}
