package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.model.ActionHandler;
import app.model.CallInfo;
import app.model.CallState;
import app.model.CallViewModel;

/**
 * Root binding of the main screen; it exposes every view, included layout and view stub, and
 * subclasses bind the four models.
 */
public abstract class MainLayoutBinding extends ViewDataBinding {

    public final LinearLayout infoLayout;

    public final ImageView avatarView;

    public final View dividerView;

    public final CardView cardTop;

    public final TextView titleLabel;

    public final CoordinatorLayout coordinatorLayout;

    public final RelativeLayout rightLayout;

    /**
     * Included layouts appear as their own binding objects and are reached through these fields.
     */
    public final NavBinding navigationInclude;

    public final CardView cardLeft;

    /**
     * ViewStubProxy fields stay valid before their stubs are inflated; the inflated view or
     * binding has to be read through the proxy.
     */
    public final ViewStubProxy stubThree;

    public final CardView cardRight;

    public final RelativeLayout footerLayout;

    public final ViewStubProxy stubFive;

    public final RelativeLayout bottomLayout;

    public final ToolbarBinding toolbarInclude;

    public final ViewStubProxy stub;

    public final FooterBinding tabInclude;

    public final ViewStubProxy stubFour;

    public final ViewStubProxy stubSeven;

    public final ViewStubProxy stubTwo;

    public final ViewStubProxy stubSix;

    public final ConstraintLayout contentLayout;

    public final ViewStubProxy stubOne;

    protected CallInfo profileModel;

    protected CallState chatModel;

    protected CallViewModel callModel;

    protected ActionHandler userModel;

    /**
     * The arguments are in layout slot order, which differs from the order of the assignments
     * below.
     */
    protected MainLayoutBinding(Object bindingComponent, View root, int localFieldCount, ViewStubProxy stub, ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout, ToolbarBinding toolbarInclude, ImageView avatarView, LinearLayout infoLayout, CardView cardTop, TextView titleLabel, RelativeLayout bottomLayout, CardView cardLeft, CardView cardRight, RelativeLayout rightLayout, NavBinding navigationInclude, RelativeLayout footerLayout, View dividerView, FooterBinding tabInclude, ViewStubProxy stubOne, ViewStubProxy stubTwo, ViewStubProxy stubThree, ViewStubProxy stubFour, ViewStubProxy stubFive, ViewStubProxy stubSix, ViewStubProxy stubSeven) {
        super(bindingComponent, root, localFieldCount);
        this.stub = stub;
        this.avatarView = avatarView;
        this.cardLeft = cardLeft;
        this.coordinatorLayout = coordinatorLayout;
        this.navigationInclude = navigationInclude;
        this.tabInclude = tabInclude;
        this.stubTwo = stubTwo;
        this.stubThree = stubThree;
        this.stubFour = stubFour;
        this.stubFive = stubFive;
        this.stubSix = stubSix;
        this.stubSeven = stubSeven;
        this.contentLayout = contentLayout;
        this.toolbarInclude = toolbarInclude;
        this.titleLabel = titleLabel;
        this.cardTop = cardTop;
        this.rightLayout = rightLayout;
        this.cardRight = cardRight;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.dividerView = dividerView;
        this.bottomLayout = bottomLayout;
        this.stubOne = stubOne;
    }

    /**
     * The setters are abstract, so a generated subclass stores each model and schedules a rebind.
     */
    public abstract void setProfileModel(CallInfo callInfo);

    public abstract void setChatModel(CallState callState);

    public abstract void setCallModel(CallViewModel callViewModel);

    public abstract void setUserModel(ActionHandler userInfoViewModel);
}
