/*
 * Abstract binding for a menu with five TextViews, eight click listeners and eleven Boolean
 * enabled flags. The views are fixed by the constructor. The listener and flag fields are
 * protected and have no setters here, so a subclass fills and applies them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding extends ViewDataBinding {

    protected View.OnClickListener firstClick;

    protected View.OnClickListener secondClick;

    protected View.OnClickListener thirdClick;

    protected View.OnClickListener fourthClick;

    protected View.OnClickListener fifthClick;

    protected View.OnClickListener sixthClick;

    protected View.OnClickListener seventhClick;

    protected View.OnClickListener eighthClick;

    protected Boolean firstEnabled;

    protected Boolean secondEnabled;

    protected Boolean thirdEnabled;

    protected Boolean fourthEnabled;

    protected Boolean fifthEnabled;

    protected Boolean sixthEnabled;

    protected Boolean seventhEnabled;

    protected Boolean eighthEnabled;

    protected Boolean ninthEnabled;

    protected Boolean tenthEnabled;

    protected Boolean eleventhEnabled;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView detailText;

    public final TextView footerText;

    /**
     * Views are assigned in parameter order, so the first TextView becomes titleText and the fifth
     * becomes footerText.
     */
    protected MenuBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.valueText = textView3;
        this.detailText = textView4;
        this.footerText = textView5;
    }
}
