/*
 * Binds a settings form in a list fragment layout to a SettingsViewModel. A text field and a
 * checkbox are two-way bound to the model's report text and blocked flag. A footer's enabled state
 * follows another LiveData, and an integer dialog state decides whether the header or the scroll
 * content is shown. Setters, LiveData changes and invalidateAll only set bits in mDirtyFlags under
 * the instance lock and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views whose masks match. Clicks on the title, subtitle and footer come back
 * through onClick and are forwarded to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.resources.ResourceIds;
import settings.SettingsViewModel;

public class AccountFormBinding extends ListFragmentBinding implements ClickHandler.ClickCallback {

    /**
     * No layouts are included, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 9 to 11 hold the views found by id and
     * go to the superclass constructor; slots 0 to 8 are the tagged views held here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.formLayout, 9);
        sViewsWithIds.put(ResourceIds.recyclerView, 10);
        sViewsWithIds.put(ResourceIds.actionsLayout, 11);
    }

    /**
     * These click listeners are built once in the constructor and attached only on a full rebind
     * (bit 0x40). Each one carries the id that onClick switches on.
     */
    private final View.OnClickListener subtitleClickListener;
    private final View.OnClickListener footerClickListener;
    private final View.OnClickListener titleClickListener;
    /**
     * Dirty bits: 0x1 report text, 0x2 footer enabled, 0x4 blocked flag and 0x8 dialog state are
     * the LiveData registered as local fields 0 to 3. The others are 0x10 click handler, 0x20 view
     * model and 0x40 full rebind. The field starts with every bit set, and the constructor
     * replaces that with 0x40 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final CardView cardView;
    private final LinearLayoutCompat headerLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final NestedScrollView scrollView;
    private final TextInputEditText inputField;
    /**
     * Inverse binding for the text field: it copies the current text into the model's report text,
     * which is the same LiveData that executeBindings writes back into the field. It does nothing
     * when there is no model or that LiveData is null.
     */
    private InverseBindingListener inputFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textField = TextBindingAdapter.getTextString(inputField);
            SettingsViewModel viewModel = AccountFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData titleLiveData = viewModel.getReportText();
                if (titleLiveData != null) {
                    // Setting the value makes the registered observer set bit 0x1, so the new text
                    // goes through another binding pass.
                    titleLiveData.setValue(textField);
                }
            }
        }
    };
    private final CheckBox checkBox;
    /**
     * Inverse binding for the checkbox: it writes the checked state into the model's isBlocked
     * LiveData, which is registered as local field 2 and drives setChecked in executeBindings.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            SettingsViewModel viewModel = AccountFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData checkedLiveData = viewModel.isBlocked();
                if (checkedLiveData != null) {
                    checkedLiveData.setValue(checked);
                }
            }
        }
    };
    private final RelativeLayout footerLayout;

    public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the total number of views mapped from the layout, matching the slots 0 to 11 that
        // the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 4 is the number of local fields, the LiveData slots 0 to 3 used by updateRegistration.
        super(bindingComponent, root, 4
                , (LinearLayoutCompat) objects[9], (RecyclerView) objects[10]
                , (LinearLayoutCompat) objects[11]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) objects[1];
        this.cardView.setTag(null);
        this.headerLayout = (LinearLayoutCompat) objects[2];
        this.headerLayout.setTag(null);
        this.titleView = (TextView) objects[3];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) objects[4];
        this.subtitleView.setTag(null);
        this.scrollView = (NestedScrollView) objects[5];
        this.scrollView.setTag(null);
        this.inputField = (TextInputEditText) objects[6];
        this.inputField.setTag(null);
        this.checkBox = (CheckBox) objects[7];
        this.checkBox.setTag(null);
        this.footerLayout = (RelativeLayout) objects[8];
        this.footerLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.subtitleClickListener = new ClickHandler(this, 2);
        this.footerClickListener = new ClickHandler(this, 3);
        this.titleClickListener = new ClickHandler(this, 1);
        // Runs last so that the first pass sees every view and listener already assigned and
        // performs the full 0x40 setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a binding pass is still due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x40 is part of every mask tested in
            // executeBindings, so the other bits add nothing.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so 0 is the report text, 1 footer
        // enabled, 2 the blocked flag and 3 the dialog state, whatever the handler names say.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((MediatorLiveData) object, fieldId);
            case 1:
                return onSubtitleChanged((MediatorLiveData) object, fieldId);
            case 2:
                return onHeaderChanged((MediatorLiveData) object, fieldId);
            case 3:
                return onFooterChanged((MediatorLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(MediatorLiveData liveData, int fieldId) {
        // Only field id 0, a whole-value change, marks the bit. Any other id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(MediatorLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderChanged(MediatorLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFooterChanged(MediatorLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (31 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setItemModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener onClickListener) {
        // Storing the listener changes nothing on screen by itself; bit 0x10 makes the next pass
        // attach it to the card view.
        this.clickHandler = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setItemModel(@Nullable SettingsViewModel viewModel) {
        // Bit 0x20 is in every LiveData mask, so a new model, or null, makes the next pass re-read
        // and re-register all four LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // Each case reads the model at click time, and a click with no model is ignored. The title
        // selects option 0 and the subtitle option 1.
        switch (id) {
            case 1:
                SettingsViewModel titleModel = this.viewModel;
                if (titleModel != null) {
                    titleModel.selectOption(0);
                    return;
                }
                return;
            case 2:
                SettingsViewModel subtitleModel = this.viewModel;
                if (subtitleModel != null) {
                    subtitleModel.selectOption(1);
                    return;
                }
                return;
            case 3:
                SettingsViewModel footerModel = this.viewModel;
                if (footerModel != null) {
                    footerModel.onFooterClick();
                    return;
                }
                return;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long tmpDirtyFlags;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        SettingsViewModel model = this.viewModel;
        String title = null;
        boolean enabled = false;
        boolean checked = false;
        int boolToVisibility = 0;
        int boolToVisibility2 = 0;
        // 0x6f covers the four LiveData bits plus the model and full-rebind bits. Without any of
        // them, no LiveData is read.
        if ((dirtyFlags & 0x6f) != 0) {
            if ((dirtyFlags & 0x61) != 0) {
                LiveData<String> textData = model != null ? model.getReportText() : null;
                // With a null model this passes null, which drops the earlier observer so the old
                // model's LiveData no longer marks this binding dirty.
                updateRegistration(0, textData);
                if (textData != null) {
                    title = textData.getValue();
                }
            }
            if ((dirtyFlags & 0x62) != 0) {
                LiveData<Boolean> enabledData = model != null ? model.getFooterEnabled() : null;
                updateRegistration(1, enabledData);
                // safeUnbox turns a missing value into false, so a null model or null value
                // disables the footer.
                enabled = ViewDataBinding.safeUnbox(enabledData != null ? enabledData.getValue() : null);
            }
            if ((dirtyFlags & 0x64) != 0) {
                LiveData<Boolean> checkedData = model != null ? model.isBlocked() : null;
                updateRegistration(2, checkedData);
                checked = ViewDataBinding.safeUnbox(checkedData != null ? checkedData.getValue() : null);
            }
            if ((dirtyFlags & 0x68) != 0) {
                LiveData<Integer> stateData = model != null ? model.getDialogState() : null;
                updateRegistration(3, stateData);
                int state = 0;
                if (stateData != null) {
                    Integer getValue = stateData.getValue();
                    // A null LiveData or null value counts as state 0, which hides both the header
                    // and the scroll content.
                    state = getValue != null ? getValue.intValue() : 0;
                }
                // state -1 shows the header, state 1 shows the scroll content
                boolean isLoadingState = false;
                boolean isErrorState = state == -1;
                if (state == 1) {
                    isLoadingState = true;
                }
                if ((dirtyFlags & 0x68) != 0) {
                    if (isErrorState) {
                        tmpDirtyFlags = dirtyFlags | 0x100;
                    }
                    else {
                        tmpDirtyFlags = dirtyFlags | 0x80;
                    }
                    dirtyFlags = tmpDirtyFlags;
                }
                if ((dirtyFlags & 0x68) != 0) {
                    boolean isLoading = isLoadingState;
                    if (isLoading) {
                        tmpDirtyFlags = dirtyFlags | 0x400;
                    }
                    else {
                        tmpDirtyFlags = dirtyFlags | 512;
                    }
                    dirtyFlags = tmpDirtyFlags;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. For example, state -1 gives header 0 and
                // scroll 8, state 1 gives header 8 and scroll 0, and state 0 gives 8 for both.
                boolToVisibility = !isErrorState ? 8 : 0;
                boolToVisibility2 = !isLoadingState ? 8 : 0;
            }
        }
        // 80 is 0x50, either the click-handler bit 0x10 or the full-rebind bit 0x40.
        if ((dirtyFlags & 80) != 0) {
            cardView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x68) != 0) {
            headerLayout.setVisibility(boolToVisibility);
            scrollView.setVisibility(boolToVisibility2);
        }
        // Listener wiring runs only on a full rebind, because these listeners are fixed at
        // construction.
        if ((dirtyFlags & 64) != 0) {
            this.titleView.setOnClickListener(this.titleClickListener);
            this.subtitleView.setOnClickListener(this.subtitleClickListener);
            // Registers the inverse listener so that typed text flows back into the model's report
            // text.
            TextBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldListener);
            CheckedBindingAdapter.setListeners(this.checkBox, null, checkedListener);
            this.footerLayout.setOnClickListener(this.footerClickListener);
        }
        if ((dirtyFlags & 0x61) != 0) {
            TextBindingAdapter.setText(this.inputField, title);
        }
        if ((dirtyFlags & 0x64) != 0) {
            CheckedBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 0x62) != 0) {
            this.footerLayout.setEnabled(enabled);
        }
    }
}
