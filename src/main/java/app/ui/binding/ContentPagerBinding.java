/*
 * Binds a detail page to a DetailViewModel. Four LiveData sources (selected user, user count,
 * current position and a counts-visible flag) and five settable variables each own a bit in
 * dirtyFlags, and observers or setters raise those bits and request a rebind. executeBindings then
 * snapshots the bits and recomputes only the text, drawables and visibilities whose masks
 * intersect them. It pushes those values to views located by mapBindings, and attaches each of the
 * four click listeners only when its own bit or the full-refresh bit 0x200 is present.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.daldefen.videochat.R;
import app.adapters.FormatUtil;
import app.data.UserInfo;
import app.home.DetailViewModel;
import app.bindingadapters.DrawableAdapter;
import app.bindingadapters.TextBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ContentPagerBinding extends TabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no included layouts. This table assigns slots 18 to 20 of the bindings array to
     * views found by id, while slots 0 to 17 hold the tagged views, 21 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 18);
        sViewsWithIds.put(R.id.tab_image, 19);
        sViewsWithIds.put(R.id.tab_layout, 20);
    }
    private final ConstraintLayout rootLayout;
    private final TextView actionText;
    private final TextView captionText;
    private final LinearLayoutCompat countsRow;
    private final RelativeLayout extraRow;
    private final TextView iconText;
    private final TextView subtitleText;
    private final CardView actionCard;
    private final LinearLayoutCompat bottomRow;
    private final TextView detailText;
    private final TextView footerText;
    private final ImageView iconImage;
    private final LinearLayoutCompat secondRow;
    private final TextView summaryText;
    private final CardView headerCard;
    private final TextView titleText;
    private final TextView valueText;
    private final LinearLayoutCompat firstRow;
    // bit flags marking which bindings still have to be refreshed
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the root view into the 21-slot array and hands it to the private
     * constructor, which does the field wiring.
     */
    public ContentPagerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, includes, sViewsWithIds));
    }

    /**
     * Each onChange handler reacts only to fieldId 0. It ORs its bit in under the lock and returns
     * true so the framework schedules a rebind; any other fieldId is ignored and returns false.
     */
    private boolean onChangeValueState(MediatorLiveData owner, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeCountState(MediatorLiveData owner, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeTitleState(MediatorLiveData owner, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeHeaderState(MediatorLiveData owner, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        return true;
      }
      return false;
    }

    /**
     * Reads under the same lock the setters use. Any nonzero bit, including the initial -1, means
     * a binding pass is still owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with 0x200 alone. Every mask in executeBindings includes 0x200, so the
     * next pass recomputes and rewrites every view and reattaches all four listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * Routes a change from LiveData registration slot localFieldId to its handler, whatever the
     * handler's name. Slot 0 is the selected user (bit 1), slot 1 the user count (bit 2), slot 2
     * the counts-visible flag (bit 4) and slot 3 the current position (bit 8), matching the
     * updateLiveDataRegistration calls in executeBindings. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((MediatorLiveData) object
                    , fieldId);
            case 1 :
                return onChangeTitleState((MediatorLiveData) object
                    , fieldId);
            case 2 :
                return onChangeValueState((MediatorLiveData) object
                    , fieldId);
            case 3 :
                return onChangeCountState((MediatorLiveData) object
                    , fieldId);
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter, and each id equals the one that setter passes
     * to notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (168 == variableId) {
            setFourthClickListener((View.OnClickListener) variable);
        }
        else if (142 == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        }
        else if (31 == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        }
        else if (114 == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setTabModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, raises bit 0x40, notifies property 31 and asks for a rebind;
     * executeBindings attaches it to headerCard. The three setters below follow the same pattern,
     * each with its own bit.
     */
    @Override
    public void setFirstClickListener(View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x80; executeBindings attaches this listener to secondRow.
     */
    @Override
    public void setSecondClickListener(View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    /**
     * Bit 0x20; executeBindings attaches this listener to actionCard.
     */
    @Override
    public void setThirdClickListener(View.OnClickListener ThirdClickListener) {
        this.thirdClickListener = ThirdClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    /**
     * Bit 0x10; executeBindings attaches this listener to firstRow.
     */
    @Override
    public void setFourthClickListener(View.OnClickListener FourthClickListener) {
        this.fourthClickListener = FourthClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every data mask. A new model therefore re-reads all four LiveData sources
     * and moves each registration slot to the new model's objects.
     */
    @Override
    public void setTabModel(DetailViewModel TabModel) {
        this.tabModel = TabModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    /**
     * Copies and clears the bits under the lock, so a change arriving mid-pass raises fresh bits
     * for the next pass instead of being lost. Values are computed first and views written
     * afterwards, each guarded by the same mask that computed it.
     */
    @Override
    protected void executeBindings() {
        int userInfoSex = 0;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local names differ from the fields they read. This local holds the
        // setFourthClickListener value and goes to firstRow; secondClickListener holds the third
        // (actionCard) and fourthClickListener the second (secondRow).
        View.OnClickListener thirdClickListener = this.fourthClickListener;
        View.OnClickListener secondClickListener = this.thirdClickListener;
        View.OnClickListener firstClickListener = this.firstClickListener;
        View.OnClickListener fourthClickListener = this.secondClickListener;
        DetailViewModel tabModel = this.tabModel;
        String captionValue = null;
        String actionValue = null;
        String iconTextValue = null;
        int countsRowVisibility = 0;
        String detailValue = null;
        String footerValue = null;
        String titleValue = null;
        String summaryValue = null;
        int bottomRowVisibility = 0;
        String userInfoNickName = null;
        int extraRowVisibility = 0;
        String subtitleValue = null;
        Drawable iconDrawable = null;

        // 0x30f is the union of the three data masks below, so a listener-only change skips all
        // LiveData work.
        if ((dirtyFlags & 0x30fL) != 0) {

                // This block refreshes on bit 1, a new model or a full refresh. With a null model
                // or value, tabModelT stays null and is still passed to the FormatUtil formatters.
                // The raw getters are skipped in that case, so the nickname stays null and the sex
                // check sees 0.
                if ((dirtyFlags & 0x301L) != 0) {
                    LiveData userInfoData = null;
                    if (tabModel != null) {
                        userInfoData = tabModel.getSelectedUser();
                    }
                    // The slot is updated even when the LiveData is null, so observation of a
                    // previous model's source is dropped.
                    updateLiveDataRegistration(0, userInfoData);

                    UserInfo tabModelT = null;
                    if (userInfoData != null) {
                        tabModelT = (UserInfo) userInfoData.getValue();
                    }

                    captionValue = FormatUtil.formatSummary(tabModelT);
                    subtitleValue = FormatUtil.formatDistance(tabModelT);
                    detailValue = FormatUtil.formatLabel(tabModelT);
                    footerValue = FormatUtil.formatDuration(tabModelT);

                    int userInfoCallPoint = 0;
                    int userInfoChatLevel = 0;
                    if (tabModelT != null) {
                        userInfoSex = tabModelT.getSex();
                        userInfoCallPoint = tabModelT.getCallPoint();
                        userInfoChatLevel = tabModelT.getFollowerCount();
                        userInfoNickName = tabModelT.getNickName();
                    }

                    // Only a getSex value of exactly 1 shows bottomRow (0 is View.VISIBLE). Any
                    // other value, including the 0 used when no user is loaded, hides it with 8
                    // (View.GONE).
                    boolean boolean1 = (userInfoSex == 1);
                    titleValue = FormatUtil.formatScore(tabModelT);
                    // The summary is formatted from getFollowerCount, which defaults to 0 when no
                    // user is present.
                    summaryValue = FormatUtil.formatNumber(userInfoChatLevel);
                    if((dirtyFlags & 0x301L) != 0) {
                        if(boolean1) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }

                    if (boolean1) {
                            bottomRowVisibility = 0;
                    }
                    else {
                            bottomRowVisibility = 8;
                    }
                }

                // This block refreshes on bit 2 (user count) or bit 8 (current position), and both
                // slots are re-registered together.
                if ((dirtyFlags & 0x30aL) != 0) {
                    LiveData countNew = null;
                    LiveData countContactRequest = null;
                    if (tabModel != null) {
                        countNew = tabModel.getUserCount();
                        countContactRequest = tabModel.getCurrentPosition();
                    }
                    updateLiveDataRegistration(1, countNew);
                    updateLiveDataRegistration(3, countContactRequest);

                    Integer countNew1 = null;
                    if (countNew != null) {
                        countNew1 = (Integer) countNew.getValue();
                    }
                    Integer countContactRequest1 = null;
                    if (countContactRequest != null) {
                        countContactRequest1 = (Integer) countContactRequest.getValue();
                    }

                    // safeUnbox turns a null count into 0, so a missing value acts as zero in the
                    // comparisons below.
                    int newCountValue = ViewDataBinding.safeUnbox(countNew1);
                    // The format string receives the current position first and the user count
                    // second, both still boxed and possibly null.
                    actionValue = actionText.getResources().getString(R.string.count_format, countContactRequest1, countNew1);
                    int contactRequestCountValue = ViewDataBinding.safeUnbox(countContactRequest1);
                    // Extra-row visibility depends only on the user count. If only bit 8 changed,
                    // it stays at its default 0, but the write to extraRow uses the same 0x302
                    // mask, so that default is never applied.
                    if((dirtyFlags & 0x302L) != 0) {
                        boolean hasNew = newCountValue > 0;
                        if((dirtyFlags & 0x302L) != 0) {
                            if(hasNew) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                        if (hasNew) {
                                extraRowVisibility = 0;
                        }
                        else {
                                extraRowVisibility = 8;
                        }
                    }

                    // For example, user count 5 and position 3 give 5 > 3, which selects the above
                    // icon and label, and extraRow shows. Count 0 and position 0 give the default
                    // icon and label, and a gone extraRow.
                    boolean newExceedsRequests = newCountValue > contactRequestCountValue;
                    if((dirtyFlags & 0x30aL) != 0) {
                        if(newExceedsRequests) {
                                dirtyFlags |= 0xA0000L;
                        }
                        else {
                                dirtyFlags |= 0x50000L;
                        }
                    }

                    iconDrawable = AppCompatResources.getDrawable(iconImage.getContext(), newExceedsRequests ? R.drawable.count_icon_above : R.drawable.count_icon_default);
                    Resources resources;
                    int labelId;
                    if (newExceedsRequests) {
                            resources = iconText.getResources();
                            labelId = R.string.count_label_above;
                    }
                    else {
                            resources = iconText.getResources();
                            labelId = R.string.count_label_default;
                    }
                    iconTextValue = resources.getString(labelId);
                }

                // A null model, LiveData or value unboxes to false, which hides countsRow.
                if ((dirtyFlags & 0x304L) != 0) {
                    LiveData countsVisible = null;
                    if (tabModel != null) {
                        countsVisible = tabModel.getCountsVisible();
                    }
                    updateLiveDataRegistration(2, countsVisible);

                    Boolean countsVisibleValue = null;
                    if (countsVisible != null) {
                        countsVisibleValue = (Boolean) countsVisible.getValue();
                    }

                    boolean showCounts = ViewDataBinding.safeUnbox(countsVisibleValue);
                    if((dirtyFlags & 0x304L) != 0) {
                        if(showCounts) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    if (showCounts) {
                            countsRowVisibility = 0;
                    }
                    else {
                            countsRowVisibility = 8;
                    }
                }
        }

        // Each view takes its listener only when that listener's bit or 0x200 is set, so data
        // changes never reattach listeners.
        if ((dirtyFlags & 0x240L) != 0) {
            this.headerCard.setOnClickListener(firstClickListener);
        }

        // The seven texts and bottomRow share mask 0x301 with the block that computed them, so
        // none is written with an uncomputed default.
        if ((dirtyFlags & 0x301L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleValue);
            TextBindingAdapter.setText(this.subtitleText, subtitleValue);
            TextBindingAdapter.setText(this.detailText, detailValue);
            TextBindingAdapter.setText(this.valueText, userInfoNickName);
            TextBindingAdapter.setText(this.footerText, footerValue);
            TextBindingAdapter.setText(this.captionText, captionValue);
            TextBindingAdapter.setText(this.summaryText, summaryValue);
            this.bottomRow.setVisibility(bottomRowVisibility);
        }

        if ((dirtyFlags & 0x304L) != 0) {
            this.countsRow.setVisibility(countsRowVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.firstRow.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.secondRow.setOnClickListener(fourthClickListener);
        }
        // The icon, its label and the action text are rewritten together whenever bit 2 or 8, the
        // model bit or the full bit is set.
        if ((dirtyFlags & 0x30aL) != 0) {
            DrawableAdapter.setImageDrawable(this.iconImage, iconDrawable);
            TextBindingAdapter.setText(this.iconText, iconTextValue);
            TextBindingAdapter.setText(this.actionText, actionValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.extraRow.setVisibility(extraRowVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.actionCard.setOnClickListener(secondClickListener);
        }
    }

    /**
     * Passes four as the local field count, one per LiveData slot, and hands slots 19, 18 and 20
     * (the views found by id) to the parent. Each tagged view then has its tag cleared, setRootTag
     * links the root to this binding, and invalidateAll schedules the first full pass.
     */
    private ContentPagerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 4, (ImageView) bindings[19], (ViewPager2) bindings[18], (TabLayout) bindings[20]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerCard = (CardView) bindings[1];
        this.headerCard.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.countsRow = (LinearLayoutCompat) bindings[11];
        this.countsRow.setTag(null);
        this.subtitleText = (TextView) bindings[12];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) bindings[13];
        this.detailText.setTag(null);
        this.firstRow = (LinearLayoutCompat) bindings[14];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayoutCompat) bindings[15];
        this.secondRow.setTag(null);
        this.iconImage = (ImageView) bindings[16];
        this.iconImage.setTag(null);
        this.iconText = (TextView) bindings[17];
        this.iconText.setTag(null);
        this.extraRow = (RelativeLayout) bindings[2];
        this.extraRow.setTag(null);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        this.actionCard = (CardView) bindings[4];
        this.actionCard.setTag(null);
        this.valueText = (TextView) bindings[5];
        this.valueText.setTag(null);
        this.footerText = (TextView) bindings[6];
        this.footerText.setTag(null);
        this.captionText = (TextView) bindings[7];
        this.captionText.setTag(null);
        this.summaryText = (TextView) bindings[8];
        this.summaryText.setTag(null);
        this.bottomRow = (LinearLayoutCompat) bindings[9];
        this.bottomRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
