/*
 * Declares the view references and variable holders of a chat-style screen and leaves all binding
 * work to subclasses. A subclass constructor passes in fifteen views, which become public final
 * fields. The protected view-model and click-listener fields are filled by subclass
 * implementations of the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.post.viewmodel.SearchViewModel;
import app.item.viewmodel.SharedViewModel;

public abstract class ChatFragmentBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final TextView actionLabel;
    public final ImageView avatarView;
    public final CardView cardView;
    public final ImageView closeIcon;
    public final TextView emptyText;
    /**
     * Protected holders for bound variables. Nothing in this class reads them; a subclass's
     * setters store values here and its binding pass applies them.
     */
    protected View.OnClickListener firstClickListener;
    public final RelativeLayout footerLayout;
    public final TextView headerText;
    public final TextInputEditText inputField;
    public final RecyclerView listView;
    protected SearchViewModel mChatModel;
    protected SharedViewModel mModel;
    protected View.OnClickListener myClickListener;
    protected View.OnClickListener myClickListener2;
    public final RelativeLayout panelLayout;
    public final ConstraintLayout rootLayout;
    public final ImageView secondIcon;
    public final TextView secondLabel;
    protected View.OnClickListener thirdClickListener;
    public final LinearLayoutCompat toolbarLayout;

    /**
     * Each setter is abstract, so a subclass decides which protected field it writes and which
     * views it refreshes.
     */
    public abstract void setFirstClickListener(View.OnClickListener onClickListener);

    public abstract void setSecondClickListener(View.OnClickListener onClickListener);

    public abstract void setThirdClickListener(View.OnClickListener onClickListener);

    public abstract void setChatModel(SearchViewModel searchViewModel);

    public abstract void setModel(SharedViewModel sharedViewModel);

    /**
     * Parameter order differs from field declaration order, and several parameters share a type
     * (ImageView, TextView, RelativeLayout). Swapped arguments would still compile, so a subclass
     * must pass views in exactly this order.
     */
    protected ChatFragmentBinding(Object component, View root, int i, ImageView avatarView, CardView cardView, TextInputEditText inputField, TextView headerText, LinearLayoutCompat toolbarLayout, ImageView actionIcon, TextView actionLabel, ImageView secondIcon, TextView secondLabel, RecyclerView listView, TextView emptyText, RelativeLayout panelLayout, ImageView closeIcon, ConstraintLayout rootLayout, RelativeLayout footerLayout) {
        // The third argument goes to ViewDataBinding as the count of observed fields. Subclasses
        // in this package pass the number of LiveData slots they register.
        super(component, root, i);
        this.avatarView = avatarView;
        this.cardView = cardView;
        this.inputField = inputField;
        this.headerText = headerText;
        this.toolbarLayout = toolbarLayout;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
        this.secondIcon = secondIcon;
        this.secondLabel = secondLabel;
        this.listView = listView;
        this.emptyText = emptyText;
        this.panelLayout = panelLayout;
        this.closeIcon = closeIcon;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
    }
}
