/*
 * Abstract binding for a screen built around a CoordinatorLayout. It exposes the layout's cards,
 * containers and labels, three nested bindings (NavBinding, WaitLayoutBinding and FooterBinding),
 * and eight ViewStubProxy holders for sections that are inflated later. It also keeps four data
 * variables, CallInfo, CallState, CallViewModel and ActionHandler, whose setters a concrete
 * binding implements.
 */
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

public abstract class MainLayoutBinding extends ViewDataBinding {

    public final LinearLayout infoLayout;

    public final ImageView avatarView;

    public final View overlayView;

    public final CardView cardTop;

    public final TextView titleLabel;

    public final CoordinatorLayout rootLayout;

    public final RelativeLayout rightLayout;

    public final NavBinding buttonsExtra;

    public final CardView cardLeft;

    /**
     * ViewStubProxy wraps a ViewStub, so the views of this section are not available until the
     * stub is inflated.
     */
    public final ViewStubProxy activeSpeakerStub;

    public final CardView cardRight;

    public final RelativeLayout actionLayout;

    public final ViewStubProxy gridStub;

    public final RelativeLayout bottomLayout;

    public final WaitLayoutBinding pendingWaitLayout;

    public final ViewStubProxy mainStub;

    public final FooterBinding buttons;

    public final ViewStubProxy audioOnlyStub;

    public final ViewStubProxy statusStub;

    public final ViewStubProxy profileStub;

    public final ViewStubProxy extraStub;

    public final ConstraintLayout buttonsContainer;

    public final ViewStubProxy userDetailsStub;

    /**
     * These data variables are typed by their model class rather than by their field names: the
     * profile model holds a CallInfo, the chat model holds a CallState, and the user model holds
     * an ActionHandler.
     */
    protected CallInfo profileModel;

    protected CallState chatModel;

    protected CallViewModel callModel;

    protected ActionHandler userModel;

    /**
     * Parameters are assigned by position, and several of them land in fields with different
     * names. contentLayout becomes buttonsContainer, coordinatorLayout becomes rootLayout,
     * toolbarInclude becomes pendingWaitLayout, navigationInclude becomes buttonsExtra,
     * footerLayout becomes actionLayout, dividerView becomes overlayView, tabInclude becomes
     * buttons and stub becomes mainStub. stubOne to stubSeven become userDetailsStub, profileStub,
     * activeSpeakerStub, audioOnlyStub, gridStub, extraStub and statusStub, in that order. A
     * subclass must pass the views in this order.
     */
    protected MainLayoutBinding(Object bindingComponent, View root, int localFieldCount, ViewStubProxy stub, ConstraintLayout contentLayout, CoordinatorLayout coordinatorLayout, WaitLayoutBinding toolbarInclude, ImageView avatarView, LinearLayout infoLayout, CardView cardTop, TextView titleLabel, RelativeLayout bottomLayout, CardView cardLeft, CardView cardRight, RelativeLayout rightLayout, NavBinding navigationInclude, RelativeLayout footerLayout, View dividerView, FooterBinding tabInclude, ViewStubProxy stubOne, ViewStubProxy stubTwo, ViewStubProxy stubThree, ViewStubProxy stubFour, ViewStubProxy stubFive, ViewStubProxy stubSix, ViewStubProxy stubSeven) {
        super(bindingComponent, root, localFieldCount);
        this.mainStub = stub;
        this.avatarView = avatarView;
        this.cardLeft = cardLeft;
        this.rootLayout = coordinatorLayout;
        this.buttonsExtra = navigationInclude;
        this.buttons = tabInclude;
        this.profileStub = stubTwo;
        this.activeSpeakerStub = stubThree;
        this.audioOnlyStub = stubFour;
        this.gridStub = stubFive;
        this.extraStub = stubSix;
        this.statusStub = stubSeven;
        this.buttonsContainer = contentLayout;
        this.pendingWaitLayout = toolbarInclude;
        this.titleLabel = titleLabel;
        this.cardTop = cardTop;
        this.rightLayout = rightLayout;
        this.cardRight = cardRight;
        this.actionLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.overlayView = dividerView;
        this.bottomLayout = bottomLayout;
        this.userDetailsStub = stubOne;
    }

    public abstract void setProfileModel(CallInfo callInfo);

    public abstract void setChatModel(CallState callState);

    public abstract void setCallModel(CallViewModel callViewModel);

    public abstract void setUserModel(ActionHandler userInfoViewModel);
}
