/*
 * Binds a list screen header with two selectable tabs, a refresh icon and an add button. The tab
 * selection lives in a DateRangeViewModel's selected-index LiveData: executeBindings observes it,
 * styles both tab titles, shows the indicator under the selected tab and sets a subtext label,
 * while clicks on the tabs go through onClick to call setSelectedIndex on the model. Listener
 * setters and the LiveData callback only set bits in mDirtyFlags and request a rebind, and each
 * view write in executeBindings runs only when its bits are dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.DateRangeViewModel;
import app.item.viewmodel.SharedViewModel;
import app.adapters.BindingAdapters;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.resources.StyleIds;

public class ListRefreshBinding extends ListScreenBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final OnClickListener mCallback4;
    private final OnClickListener mCallback5;
    private final ImageView chatIcon;
    private final ConstraintLayout cont_samples_post;
    private final RelativeLayout deviceView;
    private final View deviceViewInsideItem;
    private final LinearLayoutCompat emailAccountsView;
    private final RelativeLayout emailView;
    private final View emailViewInsideItem;
    /**
     * Bits: 1 selected-index LiveData emitted, 4 refresh listener set, 8 tab model set, 16 add
     * listener set, 32 full invalidation. executeBindings also ORs higher bits into its local copy
     * to decide which text styles to resolve.
     */
    private long mDirtyFlags;
    private final TextView settingsTitle;
    private final TextView settingsValue;
    private final TextView vDownloadSubtext;

    static {
        VIEW_IDS.put(ResourceIds.header_layout, 10);
        VIEW_IDS.put(ResourceIds.swipe_refresh, 11);
        VIEW_IDS.put(ResourceIds.recycler_view, 12);
    }

    public ListRefreshBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 10 to 12 come from the VIEW_IDS lookups and go to the superclass as the
        // header, swipe-refresh and recycler views, while 0 to 9 are the views this class updates.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private ListRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[10], (RecyclerView) bindings[12], (SwipeRefreshLayout) bindings[11]);
        this.mDirtyFlags = -1;
        this.cont_samples_post = (ConstraintLayout) bindings[0];
        this.cont_samples_post.setTag(null);
        this.chatIcon = (ImageView) bindings[1];
        this.chatIcon.setTag(null);
        this.deviceView = (RelativeLayout) bindings[2];
        this.deviceView.setTag(null);
        this.settingsTitle = (TextView) bindings[3];
        this.settingsTitle.setTag(null);
        this.deviceViewInsideItem = (View) bindings[4];
        this.deviceViewInsideItem.setTag(null);
        this.emailView = (RelativeLayout) bindings[5];
        this.emailView.setTag(null);
        this.settingsValue = (TextView) bindings[6];
        this.settingsValue.setTag(null);
        this.emailViewInsideItem = (View) bindings[7];
        this.emailViewInsideItem.setTag(null);
        this.emailAccountsView = (LinearLayoutCompat) bindings[8];
        this.emailAccountsView.setTag(null);
        this.vDownloadSubtext = (TextView) bindings[9];
        this.vDownloadSubtext.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries a source id that onClick switches on: 1 for the device tab, 2
        // for the email tab.
        this.mCallback5 = new ClickHandler(this, 2);
        this.mCallback4 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onLoadingChanged(MutableLiveData viewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false so the caller can tell the variable does not belong to
        // this layout.
        if (163 == variableId) {
            setListModel((SharedViewModel) variable);
        } else if (72 == variableId) {
            setRefreshClickListener((OnClickListener) variable);
        } else if (193 == variableId) {
            setListItemModel((DateRangeViewModel) variable);
        } else if (154 != variableId) {
            return false;
        } else {
            setAddClickListener((OnClickListener) variable);
        }
        return true;
    }

    @Override
    public void setRefreshClickListener(OnClickListener RefreshClickListener) {
        this.mRefreshClickListener = RefreshClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setAddClickListener(OnClickListener AddClickListener) {
        this.mAddClickListener = AddClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setListModel(SharedViewModel listModel) {
        // Only stores the model: no dirty bit, no notification and no rebind, and executeBindings
        // here does not read mListModel.
        this.mListModel = listModel;
    }

    @Override
    public void setListItemModel(DateRangeViewModel listItemModel) {
        this.mListItemModel = listItemModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 selects index 0 and source 2 selects index 1 on the current tab model; with no
        // model set the click does nothing.
        switch (sourceId) {
            case 1: {
                DateRangeViewModel model = this.mListItemModel;
                if (model != null) {
                    model.setSelectedIndex(0);
                    return;
                }
                return;
            }
            case 2: {
                DateRangeViewModel model = this.mListItemModel;
                if (model != null) {
                    model.setSelectedIndex(1);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener refreshClickListener = this.mRefreshClickListener;
        DateRangeViewModel listItemModel = this.mListItemModel;
        OnClickListener addClickListener = this.mAddClickListener;
        // Mask 41 is bits 32, 8 and 1: an invalidation, a new tab model or a new selected index
        // each recompute every tab-dependent value.
        long j = dirtyFlags & 41;
        Integer listItemModelSelectedIndexValue = null;
        int deviceTitleStyle = 0;
        boolean listItemModelSelectedIndex3;
        boolean listItemModelSelectedIndex1;
        int deviceIndicatorVisibility;
        int emailIndicatorVisibility;
        String subtextTitle;
        if (j != 0) {
            LiveData listItemModelSelectedIndex;
            if (listItemModel != null) {
                listItemModelSelectedIndex = listItemModel.getSelectedIndex();
            } else {
                listItemModelSelectedIndex = null;
            }
            // Points local field 0 at the current model's selected index so later emissions reach
            // onLoadingChanged; a null model drops the subscription.
            updateLiveDataRegistration(0, listItemModelSelectedIndex);
            // safeUnbox turns a null index, from a missing model or an unset LiveData, into 0, so
            // the first tab is then shown as selected.
            int intValue = ViewDataBinding.safeUnbox(listItemModelSelectedIndex != null ? (Integer) listItemModelSelectedIndex.getValue() : listItemModelSelectedIndexValue);
            listItemModelSelectedIndex1 = intValue == 1;
            listItemModelSelectedIndex3 = intValue == 0;
            if (j != 0) {
                // These local bits record which text styles are needed: 32768 or 8192 requests the
                // selected style, 16384 or 4096 the normal style. Example: index 0 adds 16640 and
                // 10368, so both styles load; index 2 adds 16640 and 5184, so only the normal
                // style loads, which is all either title then uses.
                if (listItemModelSelectedIndex1) {
                    dirtyFlags |= 33280;
                } else {
                    dirtyFlags |= 16640;
                }
            }
            if ((dirtyFlags & 41) != 0) {
                if (listItemModelSelectedIndex3) {
                    dirtyFlags |= 10368;
                } else {
                    dirtyFlags |= 5184;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE: each tab's indicator is visible only while its
            // own index is selected.
            deviceIndicatorVisibility = 8;
            emailIndicatorVisibility = listItemModelSelectedIndex1 ? 0 : 8;
            // Index 0 picks the first tab label; any other index, including 1 and out-of-range
            // values, picks the second.
            subtextTitle = this.vDownloadSubtext.getResources().getString(listItemModelSelectedIndex3 ? ResourceIds2.first_tab_label : ResourceIds2.second_tab_label);
            if (listItemModelSelectedIndex3) {
                deviceIndicatorVisibility = 0;
            }
        } else {
            // These defaults are never applied, because the view writes below run under the same
            // mask 41.
            subtextTitle = null;
            deviceIndicatorVisibility = 0;
            emailIndicatorVisibility = 0;
            listItemModelSelectedIndex3 = false;
            listItemModelSelectedIndex1 = false;
        }
        long j3 = 48 & dirtyFlags;
        int normalTabStyle;
        if ((dirtyFlags & 20480) != 0) {
            normalTabStyle = StyleIds.tab_text_normal;
        } else {
            normalTabStyle = 0;
        }
        int selectedTabStyle;
        if ((dirtyFlags & 40960) != 0) {
            selectedTabStyle = StyleIds.tab_text_selected;
        } else {
            selectedTabStyle = 0;
        }
        long j2 = dirtyFlags & 41;
        int emailTitleStyle;
        if (j2 != 0) {
            // The device title takes the selected style at index 0 and the email title at index 1;
            // at other indexes both fall back to the normal style.
            deviceTitleStyle = listItemModelSelectedIndex3 ? selectedTabStyle : normalTabStyle;
            emailTitleStyle = listItemModelSelectedIndex1 ? selectedTabStyle : normalTabStyle;
        } else {
            emailTitleStyle = 0;
        }
        // Mask 36 rebinds the refresh icon on a new refresh listener or an invalidation; mask 48
        // does the same for the add button at the end.
        if ((dirtyFlags & 36) != 0) {
            this.chatIcon.setOnClickListener(refreshClickListener);
        }
        // Bit 32 is only set by invalidateAll, so the tab click listeners are attached on the
        // first bind and again on each full invalidation.
        if ((dirtyFlags & 32) != 0) {
            this.deviceView.setOnClickListener(this.mCallback4);
            this.emailView.setOnClickListener(this.mCallback5);
        }
        if (j2 != 0) {
            BindingAdapters.setTextAppearance(this.settingsTitle, deviceTitleStyle);
            this.deviceViewInsideItem.setVisibility(deviceIndicatorVisibility);
            BindingAdapters.setTextAppearance(this.settingsValue, emailTitleStyle);
            this.emailViewInsideItem.setVisibility(emailIndicatorVisibility);
            TextBindingAdapter.setText(this.vDownloadSubtext, subtextTitle);
        }
        if (j3 != 0) {
            this.emailAccountsView.setOnClickListener(addClickListener);
        }
    }
}
