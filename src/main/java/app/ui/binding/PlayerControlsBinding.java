/*
 * Binds a home screen with player controls to a PlayerController and five click listeners supplied
 * from outside. Setters and two LiveData callbacks each OR one bit into dirtyFlags: 0x1 for
 * selected-user data, 0x2 for page, 0x4 to 0x40 for the listeners, 0x80 for the model and 0x100
 * for full invalidation. executeBindings copies and clears the flags, then updates only the view
 * groups whose mask holds a set bit. Five internal ClickHandlers route taps on fixed layouts to
 * onClick, which sets the play state or mode on the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.CallDetailsBindings;
import app.adapters.FormatUtil;
import app.bindingadapters.ColorConverter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import viewmodel.PlayerController;
import app.resources.ColorIds;
import app.resources.ResourceIds;
import app.data.UserInfo;

public class PlayerControlsBinding extends HomeBinding implements ClickHandler.ClickCallback {

    // No included layouts
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;

    // View id -> index in the bindings array, for views without expressions
    private static final SparseIntArray viewIds = new SparseIntArray();

    // Dirty flag (bit = field)
    private long dirtyFlags = -1L;

    /**
     * The controls row gets the handler with id 2, which calls setPlayState(3).
     */
    private final LinearLayoutCompat playerControls;

    /**
     * These labels are filled from the selected user: titleText2 gets the formatted following
     * count and subtitleText the motto.
     */
    private final TextView titleText2;
    private final TextView subtitleText;
    private final LinearLayoutCompat actionRow;
    /**
     * Each of the three layouts below carries a handler that sets a play mode. Each icon and
     * holder pair is tinted and shown according to the page value.
     */
    private final RelativeLayout backLayout;
    private final AppCompatImageView topIcon;
    private final View topIconHolder;
    private final RelativeLayout centerLayout;
    private final AppCompatImageView centerIcon;
    private final View centerIconHolder;
    private final RelativeLayout bottomLayout;
    private final AppCompatImageView bottomIcon;
    private final View bottomIconHolder;

    /**
     * leftCard shares actionRow's visibility, shown only when the selected user is the current
     * user; rightCard is shown in the opposite case.
     */
    private final CardView leftCard;
    private final CardView rightCard;
    /**
     * leftLabel shows the formatted post count and footerLabel the formatted follower count.
     */
    private final TextView leftLabel;
    private final LinearLayoutCompat footerRow;
    private final TextView footerLabel;

    // Click handlers dispatching to onClick by id
    private final View.OnClickListener backClickHandler;
    private final View.OnClickListener centerClickHandler;
    private final View.OnClickListener bottomClickHandler;
    private final View.OnClickListener footerClickHandler;
    private final View.OnClickListener playerClickHandler;


    static {
        // These seven views have no expressions and are located by resource id at slots 23 to 29;
        // the other slots come from layout tags.
        viewIds.put(ResourceIds.headerContainer, 23);
        viewIds.put(ResourceIds.tabBar, 24);
        viewIds.put(ResourceIds.toolbarContainer, 25);
        viewIds.put(ResourceIds.refreshLayout, 26);
        viewIds.put(ResourceIds.itemList, 27);
        viewIds.put(ResourceIds.titleLabel, 28);
        viewIds.put(ResourceIds.detailContainer, 29);
    }

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 30 slots, one for each view this layout binds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, bindingIncludes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x100 drops any other pending bits. Every mask in executeBindings includes
            // 0x100, so all groups are rebound, the fixed click handlers included.
            dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int fieldId,
                                    Object arg,
                                    int viewId) {
        // fieldId is the slot given to updateLiveDataRegistration: 0 for the selected-user
        // LiveData, 1 for the page LiveData.
        switch (fieldId) {
            case 0:
                return onLeftStateChanged((MediatorLiveData) arg, viewId);
            case 1:
                return onRightStateChanged((MediatorLiveData) arg, viewId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean success = true;

        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (56 == variableId) {
            setSearchListener((View.OnClickListener) value);
        }
        else if (75 == variableId) {
            setRefreshListener((View.OnClickListener) value);
        }
        else if (11 == variableId) {
            setBackListener((View.OnClickListener) value);
        }
        else if (198 == variableId) {
            setMoreListener((View.OnClickListener) value);
        }
        else if (142 == variableId) {
            setItemListener((View.OnClickListener) value);
        }
        else if (193 == variableId) {
            setViewModel((PlayerController) value);
        }
        else {
            success = false;
        }
        return success;
    }

    @Override
    public void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
        synchronized(this) {
            // Bit 0x10 shares a mask only with 0x100 (0x110), so a new back listener reapplies
            // just the avatar's click listener.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSearchListener(View.OnClickListener searchListener) {
        this.searchListener = searchListener;
        synchronized(this) {
            // Mask 0x104 uses this bit to reattach the search listener to actionRow.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setRefreshListener(View.OnClickListener refreshListener) {
        this.refreshListener = refreshListener;
        synchronized(this) {
            // Mask 0x108 uses this bit to reattach the refresh listener to headerCard.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setItemListener(View.OnClickListener itemListener) {
        this.itemListener = itemListener;
        synchronized(this) {
            // Mask 0x140 uses this bit to reattach the item listener to rightCard.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PlayerController viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x80 is in both 0x181 and 0x182, so a new model refetches the selected user, current
            // user and page, and re-registers both LiveData slots.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View control) {
        // The ids match the handlers built in the constructor: 1 footerRow, 2 playerControls, 3
        // backLayout, 4 centerLayout, 5 bottomLayout. The model is read when the tap happens, so
        // taps before setViewModel do nothing.
        switch (sourceId) {
            case 1:
                if (viewModel != null) {
                    viewModel.setPlayState(4);
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.setPlayState(3);
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.setPlayMode(0);
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.setPlayMode(1);
                }
                break;
            case 5:
                if (viewModel != null) {
                    viewModel.setPlayMode(2);
                }
                break;
        }
    }

    @Override
    public void setMoreListener(View.OnClickListener moreListener) {
        this.moreListener = moreListener;
        synchronized(this) {
            // Mask 0x120 uses this bit to reattach the more listener to leftCard.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;

        // Snapshot and clear under the lock, so a setter or LiveData callback running during this
        // pass sets new bits and schedules another rebind.
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        View.OnClickListener nextListener = this.searchListener;
        View.OnClickListener randomListener = this.refreshListener;
        View.OnClickListener prevListener = this.backListener;
        View.OnClickListener lastListener = this.moreListener;
        View.OnClickListener newListener = this.itemListener;
        PlayerController playerModel = this.viewModel;

        // These defaults apply when the model or its values are null: null text, visibility 0
        // (View.VISIBLE) and color 0.
        int bottomTintColor = 0;
        int topVisibility = 0;
        int actionVisibility = 0;
        int rightVisibility = 0;
        String userIndex = null;
        String userPoints = null;
        String coinsValue = null;
        String gemsValue = null;
        UserInfo userDetails = null;
        int centerVisibility = 0;
        String userValue = null;
        int topTintColor = 0;
        int bottomVisibility = 0;
        int centerTintColor = 0;

        // 0x183 is the union of the two model-driven masks, so this block is skipped when only
        // listeners changed.
        if ((dirty & 0x183L) != 0) {
            if ((dirty & 0x181L) != 0) {
                LiveData<UserInfo> userLiveData;
                UserInfo currentUser;
                if (playerModel != null) {
                    // The selected user comes from an observed LiveData. The current user is read
                    // once and not observed, so a change to it shows only after another dirty bit
                    // reruns this block.
                    userLiveData = playerModel.getSelectedUser();
                    currentUser = playerModel.getUser();
                }
                else {
                    userLiveData = null;
                    currentUser = null;
                }
                int currentUserId = 0;

                // Registering slot 0 makes later changes of the selected user arrive through
                // onFieldChange as field 0, which sets bit 0x1.
                updateLiveDataRegistration(0, userLiveData);
                if (userLiveData != null) {
                    userDetails = userLiveData.getValue();
                }
                if (currentUser != null) {
                    currentUserId = currentUser.getUserId();
                }
                int detailPosition = 0;
                int detailId = 0;
                int balancePoints = 0;
                int dueDateYear = 0;
                if (userDetails != null) {
                    userIndex = userDetails.getMotto();
                    detailPosition = userDetails.getPostCount();
                    detailId = userDetails.getUserId();
                    balancePoints = userDetails.getFollowingCount();
                    dueDateYear = userDetails.getFollowerCount();
                    userValue = userDetails.getNickName();
                }
                // Counts default to 0, so without user details the labels still get FormatUtil's
                // rendering of 0 while the motto and nickname stay null.
                userPoints = FormatUtil.formatNumber(detailPosition);
                // Example: with no model both ids stay 0, so isOwner is true; actionRow and
                // leftCard show and rightCard is hidden (8, View.GONE).
                boolean isOwner = (detailId == currentUserId);
                boolean isOtherUser = (detailId != currentUserId);
                coinsValue = FormatUtil.formatNumber(balancePoints);
                gemsValue = FormatUtil.formatNumber(dueDateYear);
                if ((dirty & 0x181L) != 0L) {
                    dirty |= isOwner ? 0x40000L : 0x20000L;
                }
                if ((dirty & 0x181L) != 0L) {
                    dirty |= isOtherUser ? 0x400L : 0x200L;
                }
                if (isOwner) {
                    actionVisibility = 0;
                }
                else {
                    actionVisibility = 8;
                }
                if (isOtherUser) {
                    rightVisibility = 0;
                }
                else {
                    rightVisibility = 8;
                }
            }
            if ((dirty & 0x182L) != 0) {
                LiveData<Integer> stateLiveData;
                if (playerModel != null) {
                    stateLiveData = playerModel.getPage();
                }
                else {
                    stateLiveData = null;
                }

                updateLiveDataRegistration(1, stateLiveData);
                // safeUnbox turns a missing value into 0, so without a model or page value the top
                // icon is the selected one.
                int stateValue = ViewDataBinding.safeUnbox(stateLiveData != null ? stateLiveData.getValue() : null);
                boolean showTopIcon = (0 == stateValue);
                boolean showCenterIcon = (1 == stateValue);
                boolean showBottomIcon = (2 == stateValue);
                if ((dirty & 0x182L) != 0L) {
                    dirty |= showTopIcon ? 0x101000L : 0x80800L;
                }
                if ((dirty & 0x182L) != 0L) {
                    dirty |= showCenterIcon ? 0x1004000L : 0x802000L;
                }
                if ((dirty & 0x182L) != 0L) {
                    dirty |= showBottomIcon ? 0x410000L : 0x208000L;
                }

                // Example: page 1 shows centerIconHolder with the tabSelected color and hides the
                // top and bottom holders with the tabUnselected tint. A value outside 0 to 2 hides
                // all three.
                if (showTopIcon) {
                    topVisibility = 0;
                }
                else {
                    topVisibility = 8;
                }
                // The color is resolved through the icon view from one of two color resources.
                topTintColor = ViewDataBinding.getColorFromResource(this.topIcon, (showTopIcon) ?
                    ColorIds.tabSelected : ColorIds.tabUnselected);

                if (showCenterIcon) {
                    centerVisibility = 0;
                }
                else {
                    centerVisibility = 8;
                }
                centerTintColor = ViewDataBinding.getColorFromResource(this.centerIcon, (showCenterIcon) ?
                    ColorIds.tabSelected : ColorIds.tabUnselected);

                if (showBottomIcon) {
                    bottomVisibility = 0;
                }
                else {
                    bottomVisibility = 8;
                }
                bottomTintColor = ViewDataBinding.getColorFromResource(this.bottomIcon, (showBottomIcon) ?
                    ColorIds.tabSelected : ColorIds.tabUnselected);
            }
        }

        if ((dirty & 0x110L) != 0) {
            this.avatarView.setOnClickListener(prevListener);
        }
        if ((dirty & 0x108L) != 0) {
            this.headerCard.setOnClickListener(randomListener);
        }
        // The five internal handlers never change after construction, so they are attached only on
        // full invalidation.
        if ((dirty & 0x100L) != 0) {
            this.playerControls.setOnClickListener(this.playerClickHandler);
            this.backLayout.setOnClickListener(this.backClickHandler);
            this.centerLayout.setOnClickListener(this.centerClickHandler);
            this.bottomLayout.setOnClickListener(this.bottomClickHandler);
            this.footerRow.setOnClickListener(this.footerClickHandler);
        }
        // All user-driven views are written together from one snapshot of the selected user;
        // emptyText gets the nickname and settingsIcon the avatar.
        if ((dirty & 0x181L) != 0) {
            TextBindingAdapter.setText(this.titleText2, coinsValue);
            TextBindingAdapter.setText(this.subtitleText, userIndex);
            this.actionRow.setVisibility(actionVisibility);
            this.leftCard.setVisibility(actionVisibility);
            this.rightCard.setVisibility(rightVisibility);
            TextBindingAdapter.setText(this.leftLabel, userPoints);
            TextBindingAdapter.setText(this.footerLabel, gemsValue);
            TextBindingAdapter.setText(this.emptyText, userValue);
            CallDetailsBindings.setAvatar(this.settingsIcon, userDetails);
        }
        if ((dirty & 0x104L) != 0) {
            this.actionRow.setOnClickListener(nextListener);
        }
        if ((dirty & 0x182L) != 0) {
            // setImageTintList exists only from API 21, so older devices skip the tint but still
            // get the visibility changes below.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.topIcon.setImageTintList(ColorConverter.toColorStateList(topTintColor));
                this.centerIcon.setImageTintList(ColorConverter.toColorStateList(centerTintColor));
                this.bottomIcon.setImageTintList(ColorConverter.toColorStateList(bottomTintColor));
            }
            this.topIconHolder.setVisibility(topVisibility);
            this.centerIconHolder.setVisibility(centerVisibility);
            this.bottomIconHolder.setVisibility(bottomVisibility);
        }
        if ((dirty & 0x120L) != 0) {
            this.leftCard.setOnClickListener(lastListener);
        }
        if ((dirty & 0x140L) != 0) {
            this.rightCard.setOnClickListener(newListener);
        }
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent,
                                  View root, Object[] mappings) {
        // Count 2 reserves the two observed LiveData slots. The casts hand HomeBinding the views
        // at slots 1, 5, 28, 27, 0, 29, 26, 23, 2, 6, 24 and 25.
        super(bindingComponent, root, 2,
            (ImageView) mappings[1],
            (CardView) mappings[5],
            (TextView) mappings[28],
            (RecyclerView) mappings[27],
            (SlidingPaneLayout) mappings[0],
            (FragmentContainerView) mappings[29],
            (SwipeRefreshLayout) mappings[26],
            (RelativeLayout) mappings[23],
            (TextView) mappings[2],
            (ImageView) mappings[6],
            (LinearLayoutCompat) mappings[24],
            (RelativeLayout) mappings[25]);

        // Each bound view's tag is cleared once it has been picked out of mappings; setRootTag
        // then ties this binding to the root view.
        this.avatarView.setTag(null);
        this.headerCard.setTag(null);
        this.playerControls = (LinearLayoutCompat) mappings[10];
        this.playerControls.setTag(null);
        this.titleText2 = (TextView) mappings[11];
        this.titleText2.setTag(null);
        this.subtitleText = (TextView) mappings[12];
        this.subtitleText.setTag(null);
        this.actionRow = (LinearLayoutCompat) mappings[13];
        this.actionRow.setTag(null);
        this.backLayout = (RelativeLayout) mappings[14];
        this.backLayout.setTag(null);
        this.topIcon = (AppCompatImageView) mappings[15];
        this.topIcon.setTag(null);
        this.topIconHolder = (View) mappings[16];
        this.topIconHolder.setTag(null);
        this.centerLayout = (RelativeLayout) mappings[17];
        this.centerLayout.setTag(null);
        this.centerIcon = (AppCompatImageView) mappings[18];
        this.centerIcon.setTag(null);
        this.centerIconHolder = (View) mappings[19];
        this.centerIconHolder.setTag(null);
        this.bottomLayout = (RelativeLayout) mappings[20];
        this.bottomLayout.setTag(null);
        this.bottomIcon = (AppCompatImageView) mappings[21];
        this.bottomIcon.setTag(null);
        this.bottomIconHolder = (View) mappings[22];
        this.bottomIconHolder.setTag(null);
        this.leftCard = (CardView) mappings[3];
        this.leftCard.setTag(null);
        this.rightCard = (CardView) mappings[4];
        this.rightCard.setTag(null);
        this.leftLabel = (TextView) mappings[7];
        this.leftLabel.setTag(null);
        this.footerRow = (LinearLayoutCompat) mappings[8];
        this.footerRow.setTag(null);
        this.footerLabel = (TextView) mappings[9];
        this.footerLabel.setTag(null);
        this.slidingPane.setTag(null);
        this.emptyText.setTag(null);
        this.settingsIcon.setTag(null);
        setRootTag(root);

        // Each handler reports its id to onClick
        this.backClickHandler = new ClickHandler(this, 3);
        this.centerClickHandler = new ClickHandler(this, 4);
        this.bottomClickHandler = new ClickHandler(this, 5);
        this.footerClickHandler = new ClickHandler(this, 1);
        this.playerClickHandler = new ClickHandler(this, 2);
        // invalidateAll runs last because the first executeBindings reads every view field and
        // handler set above.
        invalidateAll();
    }

    /**
     * The second argument is the property id from onFieldChange. Only 0 marks bit 0x1 (the
     * selected-user group) and returns true, so the base class schedules a rebind; other ids are
     * ignored.
     */
    private boolean onLeftStateChanged(MediatorLiveData source, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
        }
        return false;
    }

    /**
     * This works the same way for the page LiveData, marking bit 0x2 so that only the icon group
     * is recomputed.
     */
    private boolean onRightStateChanged(MediatorLiveData source, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
        }
        return false;
    }
}
