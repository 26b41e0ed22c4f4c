/*
 * Base binding for a menu layout that keeps the title view passed at construction and forwards
 * context, root and index to ViewDataBinding. Its protected Boolean show flags and click listeners
 * are inputs for subclasses to set and bind. Because the flags are boxed, each can be null, and
 * nothing in this class reads them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuBindingBase extends ViewDataBinding {
    public final TextView titleView;
    protected Boolean showSettingsFlag;
    protected Boolean showFeedbackFlag;
    protected Boolean showLogoutFlag;
    protected Boolean showDividerFlag;
    protected Boolean showHelpFlag;
    protected Boolean showShareFlag;
    protected Boolean showHeaderFlag;
    protected Boolean showBadgeFlag;
    protected Boolean showFooterFlag;
    protected Boolean showBannerFlag;
    protected View.OnClickListener logoutClickListener;
    protected View.OnClickListener headerClickListener;
    protected View.OnClickListener menuItemClickListener;
    protected View.OnClickListener footerClickListener;
    protected View.OnClickListener aboutClickListener;
    protected View.OnClickListener helpClickListener;
    protected View.OnClickListener feedbackClickListener;
    protected View.OnClickListener rateClickListener;
    protected Boolean showRateFlag;
    protected View.OnClickListener settingsClickListener;
    protected View.OnClickListener shareClickListener;
    /**
     * Only titleView is set here; every flag and listener starts null.
     */
    protected MenuBindingBase(Object ctx, View rootView, int index, TextView titleView){
        super(ctx, rootView, index);
        this.titleView = titleView;
    }
}
