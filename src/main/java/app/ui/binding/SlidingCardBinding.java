/*
 * Binds a sliding-pane screen to a CategoryViewModel and two click listeners. The screen has three
 * selectable segments, a title, an item card and a button card. Three LiveData values from the
 * presenter are observed as local fields 0 to 2. The selected index sets each segment's icon tint
 * and divider visibility, and the page index picks the title out of the categories list. Each
 * input sets its own bit in dirtyFlags; executeBindings snapshots and clears the bits under the
 * lock and updates only the views whose mask matches. A segment click comes back through
 * ClickHandler to onClick, which passes that segment's index to the presenter.
 */
package app.ui.binding;

import app.bindingadapters.ColorConverter;

import app.bindingadapters.TextBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import callback.ClickHandler;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.post.viewmodel.CategoryViewModel;

public class SlidingCardBinding extends SlidingCardBindingBase implements ClickHandler.ClickCallback {

    /**
     * ClickHandler instances that call onClick with source id 1, 2 or 3 for the left, middle or
     * right segment. They are assigned in the constructor.
     */
    private final View.OnClickListener onLeftClickListener;
    private final View.OnClickListener onMiddleClickListener;
    private final View.OnClickListener onRightClickListener;
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 13 to 16 of the bindings array. These views are found by id, not
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    private final AppCompatImageView rightIcon;
    private final View rightDivider;
    private final TextView titleText;
    private final RelativeLayout leftLayout;
    private final AppCompatImageView leftIcon;
    private final View leftDivider;
    private final RelativeLayout middleLayout;
    private final AppCompatImageView middleIcon;
    private final View middleDivider;
    private final RelativeLayout rightLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.swipeRefreshLayout, 13);
        sViewsWithIds.put(ResourceIds.recyclerView, 14);
        sViewsWithIds.put(ResourceIds.linearLayout, 15);
        sViewsWithIds.put(ResourceIds.paneFragmentContainer, 16);
    }

    // -1 marks every binding as dirty until the first rebind
    private long dirtyFlags = -1L;

    public SlidingCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 2, which executeBindings registers to presenter.getCategories(). It sets
     * bit 0x4 so the title is recomputed. LiveData changes arrive with fieldId 0; any other id
     * returns false and requests no rebind.
     */
    private boolean onStateChanged(@NonNull androidx.lifecycle.MediatorLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is presenter.getPageIndex(). Bit 0x2 recomputes the title text.
     */
    private boolean onTitleChanged(@NonNull androidx.lifecycle.MediatorLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is presenter.getSelectedIndex(). Bit 0x1 recomputes every segment's tint and
     * divider.
     */
    private boolean onIconChanged(@NonNull androidx.lifecycle.MediatorLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 instead of ORing. Every mask in executeBindings contains 0x40, so one
            // full pass reapplies all views and listeners and registers the LiveData again.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. The
        // handlers only set dirty bits, and returning true makes ViewDataBinding schedule a
        // rebind.
        switch (localFieldId) {
            case 0: {
                return onIconChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
            case 1: {
                return onTitleChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
            case 2: {
                return onStateChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false; a known id with a value of the wrong type throws ClassCastException at
        // the cast.
        if (198 == variableId) {
            setButtonClickListener((View.OnClickListener) variable);
        } else if (22 == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        } else if (193 == variableId) {
            setPresenter((CategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable View.OnClickListener itemClickListener) {
        // Bit 0x10 appears only in the 0x50 mask, so only itemCard gets its listener again.
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable CategoryViewModel presenter) {
        // Bit 0x20 is in both the 0x61 and 0x66 masks. A new presenter therefore registers all
        // three LiveData fields again and recomputes tints, dividers and title.
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public void setButtonClickListener(@Nullable View.OnClickListener buttonClickListener) {
        // Bit 0x8 reaches only buttonCard, through the 0x48 mask.
        this.buttonClickListener = buttonClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source id 1 is the left segment, 2 the middle and 3 the right; each one selects index id
        // minus one. With no presenter the click does nothing.
        switch (sourceId) {
            case 1: {
                CategoryViewModel presenter = this.presenter;
                if (!(presenter == null)) {
                    presenter.setSelectedIndex(0);
                }
                break;
            }
            case 2: {
                CategoryViewModel presenter = this.presenter;
                if (!(presenter == null)) {
                    presenter.setSelectedIndex(1);
                }
                break;
            }
            case 3: {
                CategoryViewModel presenter = this.presenter;
                if (!(presenter == null)) {
                    presenter.setSelectedIndex(2);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear use the same lock as the setters, so bits set while the binding
        // runs stay for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener buttonClickListener = this.buttonClickListener;
        View.OnClickListener itemClickListener = this.itemClickListener;
        CategoryViewModel presenter = this.presenter;
        int leftIconTint;
        int middleIconTint;
        String title;
        int leftDividerVisibility;
        int middleDividerVisibility;
        int rightDividerVisibility;
        int rightIconTint;
        // 0x67 is every bit that feeds a derived value: selection (0x1), page index (0x2),
        // categories (0x4), presenter (0x20) and full rebind (0x40).
        if ((0x67L & dirtyFlags) != 0L) {
            long selectionFlags = dirtyFlags & 0x61L;
            if (selectionFlags != 0L) {
                androidx.lifecycle.LiveData selectedOption;
                if (presenter != null) {
                    selectedOption = presenter.getSelectedIndex();
                } else {
                    selectedOption = null;
                }
                // Registering slot 0 here is what sends later changes of the selected index to
                // onIconChanged. Passing null, when there is no presenter, drops the earlier
                // registration.
                updateLiveDataRegistration(0, selectedOption);
                // safeUnbox turns a missing presenter or an unset value into 0, so the left
                // segment shows as selected by default. For example, a value of 1 makes
                // middleSelected true: the middle divider is VISIBLE and tinted with
                // colorSelected, while left and right get colorUnselected and GONE.
                int selected = androidx.databinding.ViewDataBinding.safeUnbox(selectedOption != null ? (Integer) selectedOption.getValue() : null);
                boolean middleSelected = selected == 1;
                boolean rightSelected = selected == 2;
                boolean leftSelected = selected == 0;
                if (selectionFlags != 0L) {
                    dirtyFlags |= middleSelected ? 0x10100L : 0x8080L;
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    dirtyFlags |= rightSelected ? 0x1400L : 0xA00L;
                }
                if ((dirtyFlags & 0x61L) != 0L) {
                    dirtyFlags |= leftSelected ? 0x44000L : 0x22000L;
                }
                middleDividerVisibility = middleSelected ? View.VISIBLE : View.GONE;
                middleIconTint = middleSelected
                        ? androidx.databinding.ViewDataBinding.getColorFromResource(middleIcon, StringIds.colorSelected)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(middleIcon, StringIds.colorUnselected);
                rightDividerVisibility = rightSelected ? View.VISIBLE : View.GONE;
                rightIconTint = rightSelected
                        ? androidx.databinding.ViewDataBinding.getColorFromResource(rightIcon, StringIds.colorSelected)
                        : androidx.databinding.ViewDataBinding.getColorFromResource(rightIcon, StringIds.colorUnselected);
                leftIconTint = androidx.databinding.ViewDataBinding.getColorFromResource(leftIcon,
                        leftSelected ? StringIds.colorSelected : StringIds.colorUnselected);
                leftDividerVisibility = leftSelected ? View.VISIBLE : View.GONE;
            } else {
                // These are placeholders only. The tint and divider block below runs under the
                // same 0x61 test that led to this branch, so these zeros never reach a view.
                leftDividerVisibility = 0;
                middleIconTint = 0;
                rightIconTint = 0;
                leftIconTint = 0;
                middleDividerVisibility = 0;
                rightDividerVisibility = 0;
            }
            // 0x66 covers page index, categories, presenter and full rebind. Slots 1 and 2 match
            // the slots that onTitleChanged and onStateChanged handle.
            if ((dirtyFlags & 0x66L) != 0L) {
                androidx.lifecycle.LiveData titleIndex;
                androidx.lifecycle.LiveData titles;
                if (presenter != null) {
                    titleIndex = presenter.getPageIndex();
                    titles = presenter.getCategories();
                } else {
                    titles = null;
                    titleIndex = null;
                }
                updateLiveDataRegistration(1, titleIndex);
                updateLiveDataRegistration(2, titles);
                Integer titleIndexValue = titleIndex != null ? (Integer) titleIndex.getValue() : null;
                List titlesValue;
                if (titles != null) {
                    titlesValue = (List) titles.getValue();
                } else {
                    titlesValue = null;
                }
                // A null index becomes 0. The element lookup goes through the ViewDataBinding helper rather
                // than List.get, so its handling of an out-of-range index is whatever that helper
                // does.
                int index = androidx.databinding.ViewDataBinding.safeUnbox(titleIndexValue);
                if (titlesValue != null) {
                    title = (String) androidx.databinding.ViewDataBinding.getFromList(titlesValue, index);
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            // Every use of these defaults checks a mask inside 0x67, so they are never applied to
            // a view.
            middleDividerVisibility = 0;
            rightDividerVisibility = 0;
            middleIconTint = 0;
            leftDividerVisibility = 0;
            leftIconTint = 0;
            title = null;
            rightIconTint = 0;
        }
        // 0x50 matches a new item listener or a full rebind.
        if ((0x50L & dirtyFlags) != 0L) {
            itemCard.setOnClickListener(itemClickListener);
        }
        if ((0x61L & dirtyFlags) != 0L) {
            // setImageTintList exists only from API 21. Older builds get no tint but still get
            // divider visibility.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                rightIcon.setImageTintList(ColorConverter.toColorStateList(rightIconTint));
                leftIcon.setImageTintList(ColorConverter.toColorStateList(leftIconTint));
                middleIcon.setImageTintList(ColorConverter.toColorStateList(middleIconTint));
            }
            rightDivider.setVisibility(rightDividerVisibility);
            leftDivider.setVisibility(leftDividerVisibility);
            middleDivider.setVisibility(middleDividerVisibility);
        }
        if ((0x66L & dirtyFlags) != 0L) {
            TextBindingAdapter.setText(titleText, title);
        }
        // The segment listeners are final and never change, so they are set only on the full
        // rebind triggered by invalidateAll().
        if ((0x40L & dirtyFlags) != 0L) {
            leftLayout.setOnClickListener(onLeftClickListener);
            middleLayout.setOnClickListener(onMiddleClickListener);
            rightLayout.setOnClickListener(onRightClickListener);
        }
        // 0x48 matches a new button listener or a full rebind.
        if ((dirtyFlags & 0x48L) != 0L) {
            buttonCard.setOnClickListener(buttonClickListener);
        }
    }

    private SlidingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields back the LiveData slots 0 to 2 used in executeBindings. The other
        // views go to the base class, whose fields are used below.
        super(bindingComponent, root, 3, (MaterialCardView) bindings[1], (LinearLayoutCompat) bindings[15],
                (FragmentContainerView) bindings[16], (RecyclerView) bindings[14], (CardView) bindings[12],
                (SlidingPaneLayout) bindings[0], (SwipeRefreshLayout) bindings[13]);
        // mapBindings found these views by their binding tags. Each tag is cleared once a field
        // holds the view.
        itemCard.setTag(null);
        rightIcon = (AppCompatImageView) bindings[10];
        rightIcon.setTag(null);
        rightDivider = (View) bindings[11];
        rightDivider.setTag(null);
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        leftLayout = (RelativeLayout) bindings[3];
        leftLayout.setTag(null);
        leftIcon = (AppCompatImageView) bindings[4];
        leftIcon.setTag(null);
        leftDivider = (View) bindings[5];
        leftDivider.setTag(null);
        middleLayout = (RelativeLayout) bindings[6];
        middleLayout.setTag(null);
        middleIcon = (AppCompatImageView) bindings[7];
        middleIcon.setTag(null);
        middleDivider = (View) bindings[8];
        middleDivider.setTag(null);
        rightLayout = (RelativeLayout) bindings[9];
        rightLayout.setTag(null);
        buttonCard.setTag(null);
        slidingPane.setTag(null);
        setRootTag(root);
        // These are created before invalidateAll() so the first full rebind attaches non-null listeners.
        onMiddleClickListener = new ClickHandler(this, 2);
        onRightClickListener = new ClickHandler(this, 3);
        onLeftClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
