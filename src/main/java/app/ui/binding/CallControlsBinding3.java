/*
 * Binds one user-info LiveData, thirteen click listeners and a CallStateHolder onto a sliding-pane
 * call-controls layout. Each setter stores its value, sets its own bit in mDirtyFlags and requests
 * a rebind; a change in the LiveData sets bit 0x1 through onFieldChange. executeBindings then
 * takes and clears those bits under the object lock and writes only the views whose inputs
 * changed, while the 0x8000 bit from invalidateAll makes it write all of them. The user data is
 * reached only through the holder passed to setPanelHandler, so replacing the holder moves
 * observation to that holder's LiveData.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import app.adapters.CallDetailsBindings;
import app.adapters.FormatUtil;
import app.assistant.CallStateHolder;
import androidx.appcompat.content.res.AppCompatResources;
import app.data.UserInfo;
import app.resources.DrawableIds;
import app.resources.ResourceIds;
import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;

/**
 * View fields declared here are the ones not passed to the superclass; the variable fields the
 * setters write, such as onBackClick and panelHandler, are inherited.
 */
public class CallControlsBinding3 extends SlidingPaneBinding2  {

    /**
     * Null because this layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final TextView coinsText;
    @NonNull
    private final CardView addCard;
    @NonNull
    private final RelativeLayout deleteButton;
    @NonNull
    private final RelativeLayout searchButton;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final View searchDivider;
    @NonNull
    private final RelativeLayout helpButton;
    @NonNull
    private final RelativeLayout editButton;
    @NonNull
    private final RelativeLayout saveButton;
    @NonNull
    private final RelativeLayout backButton;
    @NonNull
    private final ImageView badgeIcon;
    @NonNull
    private final RelativeLayout filterButton;
    @NonNull
    private final View filterDivider;
    @NonNull
    private final RelativeLayout menuButton;
    @NonNull
    private final RelativeLayout shareButton;
    @NonNull
    private final RelativeLayout settingsButton;
    @NonNull
    private final RelativeLayout sortButton;
    @NonNull
    private final LinearLayoutCompat nameContainer;

    /**
     * One bit per input: 0x1 user LiveData, 0x2 to 0x1000 and 0x4000 the click listeners, 0x2000
     * the panel handler, 0x8000 full rebind. After construction every read and write happens
     * inside synchronized(this); bits above 0x8000 exist only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // The infoContainer id goes to slot 27, so mapBindings stores that view at bindings[27],
        // which the constructor passes to the superclass as a LinearLayoutCompat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.infoContainer, 27);
    }

    public CallControlsBinding3(DataBindingComponent bindingComponent, View view) {
        // Allocates 28 slots, indices 0 to 27, which covers the highest index the private
        // constructor reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    private CallControlsBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local field count: the single observed field is the LiveData registered at
        // id 0 in executeBindings.
        super(bindingComponent, view, 1
        , (LinearLayout) bindings[26]
        , (SlidingPaneLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (ImageView) bindings[1]
        , (LinearLayoutCompat) bindings[27]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        );
        // Overwritten by invalidateAll at the end of the constructor, which leaves only the 0x8000
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        this.coinsText = (TextView) bindings[10];
        // Each captured view has its tag cleared once it is stored in a field; setRootTag then
        // ties this binding to the root view.
        this.coinsText.setTag(null);
        this.addCard = (CardView) bindings[11];
        this.addCard.setTag(null);
        this.deleteButton = (RelativeLayout) bindings[12];
        this.deleteButton.setTag(null);
        this.searchButton = (RelativeLayout) bindings[13];
        this.searchButton.setTag(null);
        this.statusIcon = (ImageView) bindings[14];
        this.statusIcon.setTag(null);
        this.searchDivider = (View) bindings[15];
        this.searchDivider.setTag(null);
        this.helpButton = (RelativeLayout) bindings[16];
        this.helpButton.setTag(null);
        this.editButton = (RelativeLayout) bindings[17];
        this.editButton.setTag(null);
        this.saveButton = (RelativeLayout) bindings[18];
        this.saveButton.setTag(null);
        this.backButton = (RelativeLayout) bindings[19];
        this.backButton.setTag(null);
        this.badgeIcon = (ImageView) bindings[2];
        this.badgeIcon.setTag(null);
        this.filterButton = (RelativeLayout) bindings[20];
        this.filterButton.setTag(null);
        this.filterDivider = (View) bindings[21];
        this.filterDivider.setTag(null);
        this.menuButton = (RelativeLayout) bindings[22];
        this.menuButton.setTag(null);
        this.shareButton = (RelativeLayout) bindings[23];
        this.shareButton.setTag(null);
        this.settingsButton = (RelativeLayout) bindings[24];
        this.settingsButton.setTag(null);
        this.sortButton = (RelativeLayout) bindings[25];
        this.sortButton.setTag(null);
        this.nameContainer = (LinearLayoutCompat) bindings[5];
        this.nameContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.slidingPane.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(view);
        // Schedules the first executeBindings, which sees 0x8000 and therefore binds every view
        // and listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, counts as
            // pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x8000 already matches every input mask tested in
            // executeBindings, so other bits would add nothing.
            this.mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the user LiveData, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData userInfo, int fieldId) {
        // Only fieldId 0 marks the user data dirty; returning true lets the data binding library
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps a variable id to its setter, and each setter notifies the same id it is matched on
        // here. Unknown ids return false so the caller can tell this layout lacks that variable; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setOnBackClick((View.OnClickListener) variable);
        }
        else if (56 == variableId) {
            setOnAddClick((View.OnClickListener) variable);
        }
        else if (164 == variableId) {
            setOnHelpClick((View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setOnRefreshClick((View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setOnMenuClick((View.OnClickListener) variable);
        }
        else if (110 == variableId) {
            setOnDeleteClick((View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setOnSearchClick((View.OnClickListener) variable);
        }
        else if (138 == variableId) {
            setOnFilterClick((View.OnClickListener) variable);
        }
        else if (124 == variableId) {
            setOnSaveClick((View.OnClickListener) variable);
        }
        else if (116 == variableId) {
            setOnShareClick((View.OnClickListener) variable);
        }
        else if (70 == variableId) {
            setOnEditClick((View.OnClickListener) variable);
        }
        else if (162 == variableId) {
            setOnSortClick((View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setPanelHandler((CallStateHolder) variable);
        }
        else if (136 == variableId) {
            setOnSettingsClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnBackClick(@Nullable View.OnClickListener onBackClick) {
        // Same steps in every setter below: store the value, OR in its own bit under the lock,
        // notify observers of that id, then request a rebind. The view itself changes only later
        // in executeBindings, here when mask 0x8002 matches.
        this.onBackClick = onBackClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setOnSearchClick(@Nullable View.OnClickListener onSearchClick) {
        this.onSearchClick = onSearchClick;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setOnMenuClick(@Nullable View.OnClickListener onMenuClick) {
        this.onMenuClick = onMenuClick;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setOnAddClick(@Nullable View.OnClickListener onAddClick) {
        this.onAddClick = onAddClick;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setOnEditClick(@Nullable View.OnClickListener onEditClick) {
        this.onEditClick = onEditClick;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setOnDeleteClick(@Nullable View.OnClickListener onDeleteClick) {
        this.onDeleteClick = onDeleteClick;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setOnShareClick(@Nullable View.OnClickListener onShareClick) {
        this.onShareClick = onShareClick;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setOnSaveClick(@Nullable View.OnClickListener onSaveClick) {
        this.onSaveClick = onSaveClick;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setOnRefreshClick(@Nullable View.OnClickListener onRefreshClick) {
        this.onRefreshClick = onRefreshClick;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setOnSettingsClick(@Nullable View.OnClickListener onSettingsClick) {
        this.onSettingsClick = onSettingsClick;
        synchronized (this) {
            // Bit 0x4000 sits outside the 0x80xx pattern of the other listeners, so settings is
            // tested with mask 0xc000.
            this.mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setOnFilterClick(@Nullable View.OnClickListener onFilterClick) {
        this.onFilterClick = onFilterClick;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setOnSortClick(@Nullable View.OnClickListener onSortClick) {
        this.onSortClick = onSortClick;
        synchronized (this) {
            // Bit 0x1000 is tested with mask 0x9000 in executeBindings.
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setOnHelpClick(@Nullable View.OnClickListener onHelpClick) {
        this.onHelpClick = onHelpClick;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setPanelHandler(@Nullable CallStateHolder stateHandler) {
        this.panelHandler = stateHandler;
        synchronized (this) {
            // 0x2000 is in both the user-data mask 0xa001 and the call-bar mask 0xa000, so a new
            // holder causes both its LiveData and isCallBarVisible to be read again.
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter that runs during binding sets
            // bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each variable field is read once into a local, so the whole pass uses one consistent set
        // of values.
        View.OnClickListener onBackClick = this.onBackClick;
        View.OnClickListener onAddClick = this.onAddClick;
        View.OnClickListener onHelpClick = this.onHelpClick;
        View.OnClickListener onRefreshClick = this.onRefreshClick;
        View.OnClickListener onMenuClick = this.onMenuClick;
        View.OnClickListener onDeleteClick = this.onDeleteClick;
        View.OnClickListener onSearchClick = this.onSearchClick;
        View.OnClickListener onFilterClick = this.onFilterClick;
        View.OnClickListener onSaveClick = this.onSaveClick;
        View.OnClickListener onShareClick = this.onShareClick;
        View.OnClickListener onEditClick = this.onEditClick;
        View.OnClickListener onSortClick = this.onSortClick;
        CallStateHolder stateHandler = this.panelHandler;
        View.OnClickListener onSettingsClick = this.onSettingsClick;
        // 0xa001 covers a user LiveData change, a handler change or a full rebind; any of them
        // recomputes every user-derived value.
        long userFlags = dirtyFlags & 0xa001L;
        int status = 0;
        int pieceCount;
        int count;
        String hint;
        int hasPieces;
        int hasCount;
        Drawable statusDrawable;
        int hasHint;
        int searchVisibility;
        int filterVisibility;
        String points;
        String name;
        UserInfo userInfo;
        int callBarVisibility;
        String coins;
        int nameVisibility;
        int badgeVisibility;
        String duration;
        boolean notValid;
        if (userFlags != 0L) {
            androidx.lifecycle.LiveData userInfoData;
            // A null handler leads to null user data, which falls through to the zero and null
            // defaults below.
            if (stateHandler != null) {
                userInfoData = stateHandler.getUserInfo();
            } else {
                userInfoData = null;
            }
            // Registering slot 0 again moves observation onto whichever LiveData the current
            // handler returns; null drops the previous observer.
            updateLiveDataRegistration(0, userInfoData);
            if (userInfoData != null) {
                userInfo = (UserInfo) userInfoData.getValue();
            } else {
                userInfo = null;
            }
            int coinValue;
            String description;
            int pointValue;
            int badgeCount;
            if (userInfo != null) {
                name = userInfo.getNickName();
                coinValue = userInfo.getCoins();
                status = userInfo.getStatus();
                description = userInfo.getMotto();
                pointValue = userInfo.getPoint();
                badgeCount = userInfo.getBadgeCount();
                pieceCount = userInfo.getPieceCount();
                count = userInfo.getCount();
                hint = userInfo.getHint();
            } else {
                // Without user data every number is 0 and every string null, so the counts show
                // "0" and each visibility takes its empty case.
                coinValue = 0;
                pointValue = 0;
                badgeCount = 0;
                pieceCount = 0;
                count = 0;
                name = null;
                description = null;
                hint = null;
            }
            boolean valid = FormatUtil.isValidUser(userInfo);
            duration = FormatUtil.formatDuration(userInfo);
            int nameLength = name != null ? name.length() : 0;
            coins = FormatUtil.formatCoins(coinValue);
            // Status 99 is the only status value that on its own hides the filter button; see
            // showFilter.
            int notStatus99 = status != 99 ? 1 : 0;
            points = FormatUtil.formatPoints(pointValue);
            int hasBadge = badgeCount > 0 ? 1 : 0;
            hasPieces = pieceCount > 0 ? 1 : 0;
            hasCount = count > 0 ? 1 : 0;
            notValid = !valid;
            int validFlag = valid ? 1 : 0;

            // the high bits record which branch each conditional expression takes
            if (userFlags != 0L) {
                dirtyFlags |= hasBadge != 0 ? 134217728L : 67108864L;
            }
            // Of these branch bits, only 0x20000 (pieceCount > 0) and 0x800000 (count > 0) are
            // read again later, to decide whether the piece count and the average get formatted.
            if ((dirtyFlags & 0xa001L) != 0L) {
                if (hasPieces != 0) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xa001L) != 0L) {
                if (hasCount != 0) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xa001L) != 0L) {
                dirtyFlags |= validFlag != 0 ? 8589934592L : 4294967296L;
            }

            int descriptionLength = description != null ? description.length() : 0;
            int hintLength = hint != null ? hint.length() : 0;
            int hasName = nameLength > 0 ? 1 : 0;
            int goneVisibility = 8;
            // 0 and 8 are View.VISIBLE and View.GONE: a badge count of 3 gives 0 (shown), and a
            // count of 0 gives 8 (hidden).
            badgeVisibility = hasBadge != 0 ? 0 : 8;
            // The icon depends on FormatUtil.isValidUser, and both drawables are resolved with
            // statusIcon's context.
            statusDrawable = validFlag != 0 ? AppCompatResources.getDrawable(statusIcon.getContext(), DrawableIds.validIcon) : AppCompatResources.getDrawable(statusIcon.getContext(), DrawableIds.invalidIcon);
            int noDescription = descriptionLength == 0 ? 1 : 0;
            int hasDescription = descriptionLength > 0 ? 1 : 0;
            hasHint = hintLength > 0 ? 1 : 0;

            if ((dirtyFlags & 0xa001L) != 0L) {
                dirtyFlags |= hasName != 0 ? 33554432L : 16777216L;
            }
            if ((dirtyFlags & 0xa001L) != 0L) {
                dirtyFlags |= hasDescription != 0 ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0xa001L) != 0L) {
                dirtyFlags |= hasHint != 0 ? 2147483648L : 1073741824L;
            }
            nameVisibility = hasName != 0 ? 0 : 8;
            // Bitwise AND of two 0/1 flags. Status 5 with an empty motto gives 1 and shows the
            // filter; status 99, or any non-empty motto, gives 0 and hides it.
            int showFilter = notStatus99 & noDescription;
            // Inverse of the motto: a non-empty motto hides the search button and its divider, and
            // an empty or null one shows them. With an empty motto and a status other than 99,
            // search and filter are both shown.
            searchVisibility = hasDescription != 0 ? 8 : 0;
            if ((dirtyFlags & 0xa001L) != 0L) {
                dirtyFlags |= showFilter != 0 ? 536870912L : 268435456L;
            }
            filterVisibility = showFilter != 0 ? 0 : 8;
            // The call bar depends only on the handler, so it is recomputed on a handler change or
            // full rebind, not when only the LiveData fires.
            long barFlags = dirtyFlags & 0xa000L;
            if (barFlags != 0L) {
                boolean barVisible;
                if (stateHandler != null) {
                    barVisible = stateHandler.isCallBarVisible();
                } else {
                    barVisible = false;
                }
                if (barFlags != 0L) {
                    dirtyFlags |= barVisible ? 2097152L : 1048576L;
                }
                // A null handler or a false isCallBarVisible gives GONE.
                callBarVisibility = barVisible ? 0 : goneVisibility;
            } else {
                // contentLayout's visibility is written only under the same 0xa000 mask, so this 0
                // is never applied.
                callBarVisibility = 0;
            }
        } else {
            // With no user-related input changed, these defaults reach no view, because every
            // write that uses them is gated by 0xa001, 0x20000 or 0x800000, and none of those bits
            // are set here.
            coins = null;
            points = null;
            duration = null;
            userInfo = null;
            statusDrawable = null;
            name = null;
            hint = null;
            filterVisibility = 0;
            notValid = false;
            nameVisibility = 0;
            searchVisibility = 0;
            badgeVisibility = 0;
            hasPieces = 0;
            pieceCount = 0;
            count = 0;
            hasCount = 0;
            hasHint = 0;
            callBarVisibility = 0;
        }

        long settingsFlags = dirtyFlags & 0xc000L;
        // Formatted only when pieceCount > 0; otherwise piecesText falls back to "0" below. For
        // example, 12 pieces gives formatNumber(12), and 0 pieces gives "0".
        String pieceCountText = (dirtyFlags & 0x20000L) != 0L ? FormatUtil.formatNumber(Integer.valueOf(pieceCount)) : null;
        String averageText;
        // Set only when count > 0, so formatAverage is reached only with a positive count. total
        // is read here because it is not among the values fetched earlier.
        if ((dirtyFlags & 0x800000L) != 0L) {
            int total;
            if (userInfo != null) {
                total = userInfo.getTotal();
            } else {
                total = 0;
            }
            averageText = FormatUtil.formatAverage(total, count);
        } else {
            averageText = null;
        }
        long textFlags = dirtyFlags & 0xa001L;
        String hintText;
        if (textFlags != 0L) {
            // An empty hint is turned into null text, not an empty string.
            hintText = hasHint == 0 ? null : hint;
        } else {
            hintText = null;
        }
        String countText;
        String piecesText;
        if (textFlags != 0L) {
            piecesText = hasPieces != 0 ? pieceCountText : String.valueOf(0);
            countText = hasCount == 0 ? String.valueOf(0) : averageText;
        } else {
            piecesText = null;
            countText = null;
        }

        // Every user-derived view write shares the 0xa001 mask; the search button is enabled only
        // when isValidUser returned false.
        if (textFlags != 0L) {
            TextBindingAdapter.setText(this.coinsText, coins);
            this.searchButton.setEnabled(notValid);
            this.searchButton.setVisibility(searchVisibility);
            DrawableAdapter.setImageDrawable(this.statusIcon, statusDrawable);
            this.searchDivider.setVisibility(searchVisibility);
            this.badgeIcon.setVisibility(badgeVisibility);
            this.filterButton.setVisibility(filterVisibility);
            this.filterDivider.setVisibility(filterVisibility);
            this.nameContainer.setVisibility(nameVisibility);
            TextBindingAdapter.setText(this.titleText, duration);
            TextBindingAdapter.setText(this.subtitleText, piecesText);
            CallDetailsBindings.setAvatar(this.avatarImage, userInfo);
            TextBindingAdapter.setText(this.labelOne, name);
            TextBindingAdapter.setText(this.labelTwo, hintText);
            TextBindingAdapter.setText(this.labelThree, countText);
            TextBindingAdapter.setText(this.labelFour, points);
        }
        // Each listener is rebound when its own bit or the full-rebind bit is set; 0x8004, for
        // example, is add's 0x4 plus 0x8000.
        if ((dirtyFlags & 0x8004L) != 0L) {
            this.addCard.setOnClickListener(onAddClick);
        }
        if ((dirtyFlags & 0x8040L) != 0L) {
            this.deleteButton.setOnClickListener(onDeleteClick);
        }
        if ((dirtyFlags & 0x8080L) != 0L) {
            this.searchButton.setOnClickListener(onSearchClick);
        }
        if ((dirtyFlags & 0x8008L) != 0L) {
            this.helpButton.setOnClickListener(onHelpClick);
        }
        if ((dirtyFlags & 0x8800L) != 0L) {
            this.editButton.setOnClickListener(onEditClick);
        }
        if ((dirtyFlags & 0x8200L) != 0L) {
            this.saveButton.setOnClickListener(onSaveClick);
        }
        if ((dirtyFlags & 0x8002L) != 0L) {
            this.backButton.setOnClickListener(onBackClick);
        }
        if ((dirtyFlags & 0x8100L) != 0L) {
            this.filterButton.setOnClickListener(onFilterClick);
        }
        if ((dirtyFlags & 0x8020L) != 0L) {
            this.menuButton.setOnClickListener(onMenuClick);
        }
        if ((dirtyFlags & 0x8400L) != 0L) {
            this.shareButton.setOnClickListener(onShareClick);
        }
        // settingsFlags is 0x4000 plus 0x8000, computed earlier.
        if (settingsFlags != 0L) {
            this.settingsButton.setOnClickListener(onSettingsClick);
        }
        if ((dirtyFlags & 0x9000L) != 0L) {
            this.sortButton.setOnClickListener(onSortClick);
        }
        // contentLayout takes the refresh listener here and the call-bar visibility just below,
        // each under its own mask.
        if ((dirtyFlags & 0x8010L) != 0L) {
            this.contentLayout.setOnClickListener(onRefreshClick);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            this.contentLayout.setVisibility(callBarVisibility);
        }
    }

}
