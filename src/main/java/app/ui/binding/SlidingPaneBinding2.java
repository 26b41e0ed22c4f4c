/*
 * Abstract data-binding base for a screen built around a SlidingPaneLayout. It holds a content
 * column, title and subtitle texts, an avatar image, an action bar and four more labels, all as
 * final view references set once in the constructor. Thirteen click-listener fields and a
 * CallStateHolder handler are reached only through abstract setters, so a concrete subclass
 * decides how each value is stored and when the layout is rebound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.assistant.CallStateHolder;

public abstract class SlidingPaneBinding2
extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final SlidingPaneLayout slidingPane;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView avatarImage;
    public final LinearLayoutCompat actionBar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    protected CallStateHolder panelHandler;
    protected View.OnClickListener onBackClick;
    protected View.OnClickListener onSearchClick;
    protected View.OnClickListener onMenuClick;
    protected View.OnClickListener onAddClick;
    protected View.OnClickListener onEditClick;
    protected View.OnClickListener onDeleteClick;
    protected View.OnClickListener onShareClick;
    protected View.OnClickListener onSaveClick;
    protected View.OnClickListener onRefreshClick;
    protected View.OnClickListener onSettingsClick;
    protected View.OnClickListener onFilterClick;
    protected View.OnClickListener onSortClick;
    protected View.OnClickListener onHelpClick;

    /**
     * Views arrive in the same order as the final fields are declared, from the content
     * LinearLayout to the fourth label. Swapping two same-typed TextView arguments would still
     * compile but would bind the wrong view to a field.
     */
    protected SlidingPaneBinding2(Object object, View view, int n, LinearLayout linearLayout, SlidingPaneLayout slidingPaneLayout, TextView textView, TextView textView2, ImageView imageView, LinearLayoutCompat linearLayoutCompat, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(object, view, n);
        this.contentLayout = linearLayout;
        this.slidingPane = slidingPaneLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.avatarImage = imageView;
        this.actionBar = linearLayoutCompat;
        this.labelOne = textView3;
        this.labelTwo = textView4;
        this.labelThree = textView5;
        this.labelFour = textView6;
    }

    /**
     * Each of the thirteen listener setters pairs with the protected field of the same name. This
     * class never assigns those fields, so here they start as null.
     */
    public abstract void setOnBackClick(View.OnClickListener listener);

    public abstract void setOnSearchClick(View.OnClickListener listener);

    public abstract void setOnMenuClick(View.OnClickListener listener);

    public abstract void setOnAddClick(View.OnClickListener listener);

    public abstract void setOnEditClick(View.OnClickListener listener);

    public abstract void setOnDeleteClick(View.OnClickListener listener);

    public abstract void setOnShareClick(View.OnClickListener listener);

    public abstract void setOnSaveClick(View.OnClickListener listener);

    public abstract void setOnRefreshClick(View.OnClickListener listener);

    public abstract void setOnSettingsClick(View.OnClickListener listener);

    public abstract void setOnFilterClick(View.OnClickListener listener);

    public abstract void setOnSortClick(View.OnClickListener listener);

    public abstract void setOnHelpClick(View.OnClickListener listener);

    /**
     * Supplies the CallStateHolder that the subclass keeps in panelHandler. Like the listener
     * setters, it has no body at this level.
     */
    public abstract void setPanelHandler(CallStateHolder handler);
}
