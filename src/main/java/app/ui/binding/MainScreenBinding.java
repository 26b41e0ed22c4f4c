/*
 * Abstract data-binding base for a screen with a fragment container, a RecyclerView, a bottom bar,
 * a header with avatar, title and status, and an optional included sending layout. The eight view
 * references are fixed at construction. It declares setters for eight click listeners, a
 * long-click listener, a touch listener and three models (AdapterModel, ChatRoomItemViewModel,
 * SharedViewModel). A concrete subclass supplies their bodies. Each setter accepts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.views.MarqueeTextView;

import app.chat.AdapterModel;
import app.chat.ChatRoomItemViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayout bottomLayout;
    /**
     * This is the only view reference marked nullable, so code that uses the included sending
     * layout must check it for null first.
     */
    @Nullable
    public final ChatRoomSendingBinding sendingBinding;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final MarqueeTextView titleView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView statusText;
    /**
     * These fields are protected, so subclasses and this package can store what the matching
     * setters receive.
     */
    protected View.OnClickListener secondaryClickListener;
    protected View.OnClickListener firstClickListener;
    protected View.OnClickListener secondClickListener;
    protected AdapterModel adapterModel;
    protected ChatRoomItemViewModel viewModel;
    protected View.OnClickListener thirdClickListener;
    protected View.OnLongClickListener longClickListener;
    protected View.OnClickListener fifthClickListener;
    protected View.OnClickListener fourthClickListener;
    protected SharedViewModel itemModel;
    protected View.OnClickListener tertiaryClickListener;
    protected View.OnClickListener primaryClickListener;
    protected View.OnTouchListener touchListener;

    /**
     * Parameters arrive in a different order from the field declarations. Each is assigned by
     * name, and o, view and n pass straight to ViewDataBinding.
     */
    protected MainScreenBinding(final Object o, final View view, final int n, final ImageView avatarView, final RecyclerView listView, final ChatRoomSendingBinding sendingBinding, final MarqueeTextView titleView, final FragmentContainerView fragmentContainer, final ImageView actionIcon, final TextView statusText, final LinearLayout bottomLayout) {
        super(o, view, n);
        this.avatarView = avatarView;
        this.listView = listView;
        this.sendingBinding = sendingBinding;
        this.titleView = titleView;
        this.fragmentContainer = fragmentContainer;
        this.actionIcon = actionIcon;
        this.statusText = statusText;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setPrimaryClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setSecondaryClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setTertiaryClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setAdapterModel(@Nullable final AdapterModel p0);

    public abstract void setFirstClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setSecondClickListener(@Nullable final View.OnClickListener p0);

    /**
     * Unlike its neighbours, this setter takes an OnLongClickListener rather than an
     * OnClickListener.
     */
    public abstract void setLongClickListener(@Nullable final View.OnLongClickListener p0);

    public abstract void setThirdClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setFourthClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setFifthClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setItemModel(@Nullable final SharedViewModel p0);

    public abstract void setViewModel(@Nullable final ChatRoomItemViewModel p0);

    /**
     * Takes a View.OnTouchListener; null is allowed here as for every other setter.
     */
    public abstract void setTouchListener(@Nullable final View.OnTouchListener p0);
}
