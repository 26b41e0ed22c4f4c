/*
 * Binds a search panel layout to a list view model, a detail view model and a click listener,
 * showing or hiding cards, status and footer areas and styling texts from their LiveData values.
 * Setters and LiveData change callbacks each set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, re-reads and re-registers only the affected
 * LiveData, and writes only the views whose masks match. Clicks on internal containers come back
 * through onClick with a source id and are forwarded to the detail view model, and edits in the
 * search field are written back into its title.
 */
package app.ui.binding;

import app.bindingadapters.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.adapters.BindingAdapters;
import app.adapters.FormatUtil;
import app.assistant.InquiryViewModel;
import app.item.viewmodel.SharedViewModel;
import callback.ClickHandler;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.resources.StyleIds;

public class SearchPanelBinding extends RecyclerRefreshBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the header text and recycler view are found by id, in slots 21 and 22. The other views
     * are found through their layout tags, which the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.header_text, 21);
        sViewsWithIds.put(ResourceIds.recycler_view, 22);
    }
    /**
     * Bits 0x1 to 0x20 mark the six observed LiveData slots, 0x40, 0x80 and 0x100 the three
     * variables, and 0x200 a full rebind. Higher bits are set only on the local copy inside
     * executeBindings. The field starts at -1 until invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView clearIcon;
    private final LinearLayoutCompat statusContainer;
    private final RelativeLayout historyContainer;
    private final TextView titleText;
    private final TextInputEditText searchInput;
    private final RelativeLayout submitContainer;
    private final TextView emptyText;
    private final CardView leftCard;
    private final CardView rightCard;
    private final RelativeLayout clearContainer;
    private final RelativeLayout startContainer;
    private final RelativeLayout endContainer;
    private final TextView subtitleText;
    private final View dividerView;
    private final RelativeLayout bottomContainer;
    private final TextView countText;
    private final View separatorView;
    private final LinearLayoutCompat footerContainer;
    // listeners
    private final View.OnClickListener endClickListener;
    private final View.OnClickListener bottomClickListener;
    private final View.OnClickListener historyClickListener;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener rightCardClickListener;
    private final View.OnClickListener startClickListener;
    // writes the edited text back into the view model's title
    private InverseBindingListener editTextListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            //getter
            String input = TextBindingAdapter.getTextString(searchInput);
            InquiryViewModel detail = detailViewModel;
            // If there is no detail view model, or its title is null, the typed text is dropped
            // and nothing else changes.
            if(detail != null){
                // getter
                MutableLiveData<String> title = detail.getTitle();
                if (title != null) {
                    title.setValue(input);
                }
            }
        }
    };

    public SearchPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the size of the array mapBindings fills, covering slots 0 to 22.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private SearchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData observation slots, matching cases 0 to 5 of onFieldChange.
        super(bindingComponent, root, 6
                , (TextView) bindings[21]
                , (ImageView) bindings[17]
                , (RecyclerView) bindings[22]
                , (SwipeRefreshLayout) bindings[9]
        );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearIcon = (ImageView) bindings[1];
        this.clearIcon.setTag(null);
        this.statusContainer = (LinearLayoutCompat) bindings[10];
        this.statusContainer.setTag(null);
        this.historyContainer = (RelativeLayout) bindings[11];
        this.historyContainer.setTag(null);
        this.titleText = (TextView) bindings[12];
        this.titleText.setTag(null);
        this.searchInput = (TextInputEditText) bindings[13];
        this.searchInput.setTag(null);
        this.submitContainer = (RelativeLayout) bindings[14];
        this.submitContainer.setTag(null);
        this.emptyText = (TextView) bindings[15];
        this.emptyText.setTag(null);
        this.leftCard = (CardView) bindings[16];
        this.leftCard.setTag(null);
        this.rightCard = (CardView) bindings[18];
        this.rightCard.setTag(null);
        this.clearContainer = (RelativeLayout) bindings[19];
        this.clearContainer.setTag(null);
        this.startContainer = (RelativeLayout) bindings[2];
        this.startContainer.setTag(null);
        this.endContainer = (RelativeLayout) bindings[20];
        this.endContainer.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.dividerView = (View) bindings[4];
        this.dividerView.setTag(null);
        this.bottomContainer = (RelativeLayout) bindings[5];
        this.bottomContainer.setTag(null);
        this.countText = (TextView) bindings[6];
        this.countText.setTag(null);
        this.separatorView = (View) bindings[7];
        this.separatorView.setTag(null);
        this.footerContainer = (LinearLayoutCompat) bindings[8];
        this.footerContainer.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        endClickListener = new ClickHandler(this, 6);
        bottomClickListener = new ClickHandler(this, 2);
        historyClickListener = new ClickHandler(this, 3);
        submitClickListener = new ClickHandler(this, 4);
        rightCardClickListener = new ClickHandler(this, 5);
        startClickListener = new ClickHandler(this, 1);
        // Runs last, so the first rebind finds every view and listener field assigned.
        invalidateAll();
    }

    @Override // invalidateAll
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 is part of every variable and slot mask in executeBindings, so the next pass
            // re-reads all LiveData and rewrites every view, including the one-time listener
            // wiring.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override // hasPendingBindings
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the ones executeBindings passes to updateLiveDataRegistration: 0 content, 1
        // category index, 2 title, 3 selected category, 4 the list view model's sliding pane
        // state, 5 the mediator. Each handler sets only its slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeInput((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeStatus((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeCount((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeSubtitle((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeTyping((MediatorLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeText(MutableLiveData TextLiveData, int fieldId) {
        // Field id 0 means the LiveData value itself changed. Any other id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInput(MutableLiveData InputLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(MutableLiveData StatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(MutableLiveData CountLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(MutableLiveData SubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTyping(MediatorLiveData TypingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 163, 72 and 193 are the same ones each setter passes to notifyPropertyChanged. Any
        // other id leaves every field untouched and returns false.
        if (163 == variableId) {
            setListViewModel((SharedViewModel) variable);
        }
        else if (72 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setDetailViewModel((InquiryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListViewModel(SharedViewModel ListViewModel) {
        // Bit 0x40 makes the next pass fetch the sliding pane state from this model and register
        // it in slot 4, replacing whatever was observed there before.
        this.listViewModel = ListViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // The listener is attached to clearIcon and clearContainer under mask 0x280, so passing
        // null removes it from both on the next pass.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setDetailViewModel(InquiryViewModel DetailViewModel) {
        // Bit 0x100 is in every detail mask (0x301, 0x302, 0x304, 0x308, 0x320), so a new detail
        // view model re-reads and re-registers all five of its LiveData.
        this.detailViewModel = DetailViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override // executeBindings
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // getter
        SharedViewModel ListViewModel = listViewModel;
        View.OnClickListener ClickListener = clickListener;
        InquiryViewModel DetailViewModel = detailViewModel;

        // 0x250 covers a full rebind, a new list view model and a change in slot 4.
        long clearSpan = dirtyFlags & 0x250L;
        int hide_clear_button;
        if (clearSpan != 0L) {
            // getter
            LiveData<Boolean> ClearLiveData = (ListViewModel != null) ? ListViewModel.getSlidingPaneState() : null;
            // With no list view model this registers null, which clears any earlier observation in
            // slot 4.
            updateLiveDataRegistration(4, ClearLiveData);
            // safeUnbox turns a null value into false, so a missing model or an unset state hides
            // the clear icon.
            boolean isClearButtonValid = safeUnbox(ClearLiveData != null ? ClearLiveData.getValue() : null);
            // bool to object
            if (clearSpan != 0L) {
                dirtyFlags |= isClearButtonValid ? 0x200000L : 0x100000L;
            }
            // select
            hide_clear_button = isClearButtonValid ? View.VISIBLE : View.GONE;
        } else {
            hide_clear_button = 0;
        }
        String content;
        String titleValue;
        String selectedCategory;
        int show_left_card;
        int hide_empty;
        int hide_right_card;
        int show_status;
        int show_footer;
        boolean is_first_index;
        boolean is_third_index;
        boolean hasSelectedCategory;
        boolean mediatorLive;
        // 0x32f is the union of every detail-related bit. When none is set, the else branch fills
        // placeholders that no view receives, because every write below that uses them is guarded
        // by a mask inside 0x32f.
        if ((dirtyFlags & 0x32fL) != 0L) {
            long contentSpan = dirtyFlags & 0x301L;
            if (contentSpan != 0L) {
                // getter
                LiveData<String> FileLiveData = (DetailViewModel != null) ? DetailViewModel.getContent() : null;
                updateLiveDataRegistration(0, FileLiveData);
                content = (FileLiveData != null) ? FileLiveData.getValue() : null;
                // Null and empty content both give false; for example, an empty string hides the
                // left card and shows the empty text. The right card is hidden only when
                // FormatUtil.isEmptyUrl returns true.
                boolean hasContent = (content != null ? content.length() : 0) > 0;
                boolean cardViewIsEmpty = FormatUtil.isEmptyUrl(content);
                // bool to object
                if (contentSpan != 0L) {
                    dirtyFlags |= hasContent ? 0x80800L : 0x40400L;
                }
                if ((dirtyFlags & 0x301L) != 0L) {
                    dirtyFlags |= cardViewIsEmpty ? 0x2000000L : 0x1000000L;
                }
                // select
                show_left_card = hasContent ? View.VISIBLE : View.GONE;
                hide_empty = hasContent ? View.GONE : View.VISIBLE;
                hide_right_card = cardViewIsEmpty ? View.GONE : View.VISIBLE;
            } else {
                show_left_card = 0;
                content = null;
                hide_right_card = 0;
                hide_empty = 0;
            }

            long categorySpan = dirtyFlags & 0x302L;
            if (categorySpan != 0L) {
                // getter
                LiveData<Integer> CategoryLiveData = (DetailViewModel != null) ? DetailViewModel.getCategoryIndex() : null;
                updateLiveDataRegistration(1, CategoryLiveData);
                // unbox
                int categoryIndex = safeUnbox(CategoryLiveData != null ? CategoryLiveData.getValue() : null);
                is_third_index = categoryIndex == 2;
                is_first_index = categoryIndex == 0;
                // bool to object
                if (categorySpan != 0L) {
                    // On the local copy, 0x800000 and 0x8000000 record a true third or first
                    // index, and 0x400000 and 0x4000000 a false one. The style choices below test
                    // these pairs.
                    dirtyFlags |= is_third_index ? 0x808000L : 0x404000L;
                }
                if ((dirtyFlags & 0x302L) != 0L) {
                    dirtyFlags |= is_first_index ? 0x8002000L : 0x4001000L;
                }
                // select
                show_footer = is_third_index ? View.VISIBLE : View.GONE;
                show_status = is_first_index ? View.VISIBLE : View.GONE;
            } else {
                is_first_index = false;
                show_status = 0;
                show_footer = 0;
                is_third_index = false;
            }
            if ((dirtyFlags & 0x304L) != 0L) {
                // getter
                LiveData<String> TextLiveData = (DetailViewModel != null) ? DetailViewModel.getTitle() : null;
                updateLiveDataRegistration(2, TextLiveData);
                titleValue = (TextLiveData != null) ? TextLiveData.getValue() : null;
            } else {
                titleValue = null;
            }
            long selectedSpan = dirtyFlags & 0x308L;
            if (selectedSpan != 0L) {
                // getter
                LiveData<String> SelectedCategory = (DetailViewModel != null) ? DetailViewModel.getSelectedCategory() : null;
                updateLiveDataRegistration(3, SelectedCategory);
                selectedCategory = (SelectedCategory != null) ? SelectedCategory.getValue() : null;
                hasSelectedCategory = (selectedCategory != null ? selectedCategory.length() : 0) > 0;
                // bool to object
                if (selectedSpan != 0L) {
                    dirtyFlags |= hasSelectedCategory ? 0x20000L : 0x10000L;
                }
            } else {
                selectedCategory = null;
                hasSelectedCategory = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                // getter
                LiveData<Boolean> mediator = (DetailViewModel != null) ? DetailViewModel.getMediator() : null;
                updateLiveDataRegistration(5, mediator);
                mediatorLive = safeUnbox(mediator != null ? mediator.getValue() : null);
            } else {
                mediatorLive = false;
            }
        } else {
            selectedCategory = null;
            mediatorLive = false;
            show_status = 0;
            titleValue = null;
            is_first_index = false;
            show_left_card = 0;
            hide_empty = 0;
            content = null;
            hide_right_card = 0;
            show_footer = 0;
            is_third_index = false;
            hasSelectedCategory = false;
        }
        int doneStyle;
        // Worked case: index 2 sets 0x800000 and 0x4000000, so both styles resolve, countRid takes
        // doneStyle and statusRid takes okStyle, and the footer shows while the status area hides.
        // Index 1 sets only the false bits, so doneStyle stays 0 and both texts get okStyle.
        if ((dirtyFlags & 0x8800000L) != 0L) {
            doneStyle = StyleIds.done_text;
        } else {
            doneStyle = 0;
        }
        long titleSpan = dirtyFlags & 0x308L;
        // Uses the same mask as selectedSpan, so hasSelectedCategory was computed in this pass.
        // For example, a null or empty selected category is shown as the delete_label string.
        if (titleSpan != 0L) {
            // fall back to the placeholder text when nothing is selected
            if (!hasSelectedCategory) {
                selectedCategory = titleText.getResources().getString(StringIds.delete_label);
            }
        } else {
            selectedCategory = null;
        }
        int okStyle;
        if ((dirtyFlags & 0x4400000L) != 0L) {
            okStyle = StyleIds.ok_text;
        } else {
            okStyle = 0;
        }
        long styleSpan = dirtyFlags & 0x302L;
        int statusRid, countRid;
        if (styleSpan != 0L) {
            // select int
            countRid = is_third_index ? doneStyle : okStyle;
            statusRid = is_first_index ? doneStyle : okStyle;
        } else {
            statusRid = 0;
            countRid = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0L) {
            // Content drives the icon image as well as the empty text and both cards, all under
            // mask 0x301.
            BindingAdapters.loadImage(iconImage, content);
            emptyText.setVisibility(hide_empty);
            leftCard.setVisibility(show_left_card);
            rightCard.setVisibility(hide_right_card);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            clearIcon.setOnClickListener(ClickListener);
            clearContainer.setOnClickListener(ClickListener);
        }
        if ((dirtyFlags & 0x250L) != 0L) {
            clearIcon.setVisibility(hide_clear_button);
        }
        // The status container and divider share one visibility, and the separator, footer and
        // refresh layout share another. Index 0 and index 2 therefore show different groups, and
        // any other index hides both.
        if (styleSpan != 0L) {
            statusContainer.setVisibility(show_status);
            BindingAdapters.setTextAppearance(subtitleText, statusRid);
            dividerView.setVisibility(show_status);
            BindingAdapters.setTextAppearance(countText, countRid);
            separatorView.setVisibility(show_footer);
            footerContainer.setVisibility(show_footer);
            refreshLayout.setVisibility(show_footer);
        }
        // The internal listeners and the text watcher never change, so they are attached only on a
        // full rebind. The watcher receives editTextListener as its last argument, which is how
        // edits reach the title.
        if ((dirtyFlags & 0x200L) != 0L) {
            historyContainer.setOnClickListener(historyClickListener);
            TextBindingAdapter.setTextWatcher(searchInput, null, null, null, editTextListener);
            submitContainer.setOnClickListener(submitClickListener);
            rightCard.setOnClickListener(rightCardClickListener);
            startContainer.setOnClickListener(startClickListener);
            endContainer.setOnClickListener(endClickListener);
            bottomContainer.setOnClickListener(bottomClickListener);
        }
        if (titleSpan != 0L) {
            // bind string input
            TextBindingAdapter.setText(titleText, selectedCategory);
        }
        // Changes to the title LiveData in slot 2 refill the search field.
        if ((dirtyFlags & 0x304L) != 0L) {
            // bind string input
            TextBindingAdapter.setText(searchInput, titleValue);
        }
        // The end container is enabled only while the mediator value is true; a null value counts
        // as false.
        if ((dirtyFlags & 0x320L) != 0L) {
            endContainer.setEnabled(mediatorLive);
        }

    }

    // Listeners
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Each case reads detailViewModel at click time and does nothing while it is null. Cases 1
        // and 2 select category index 0 or 2, the two values executeBindings treats specially.
        switch(sourceId) {
            case 6: {
                // getter
                InquiryViewModel detail = detailViewModel;
                // onClick
                if (detail != null) {
                    detail.submit();
                }
                break;
            }
            case 2: {
                // getter
                InquiryViewModel detail = detailViewModel;
                // onClick
                if (detail != null) {
                    detail.setCategoryIndex(2);
                }
                break;
            }
            case 3: {
                // getter
                InquiryViewModel detail = detailViewModel;
                // onClick
                if (detail != null) {
                    detail.requestDialog();
                }
                break;
            }
            case 4: {
                // getter
                InquiryViewModel detail = detailViewModel;
                // onClick
                if (detail != null) {
                    detail.requestNavigation();
                }
                break;
            }
            case 5: {
                // getter
                InquiryViewModel detail = detailViewModel;
                // onClick
                if (detail != null) {
                    detail.clearContent();
                }
                break;
            }
            case 1: {
                // getter
                InquiryViewModel detail = detailViewModel;
                // onClick
                if (detail != null) {
                    detail.setCategoryIndex(0);
                }
                break;
            }
        }
    }
}
