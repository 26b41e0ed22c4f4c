/*
 * Binds a form of spinners, text fields, check boxes, switches and click targets to a
 * CallViewModel in both directions. Each observed LiveData has a local id from 0 to 13. When one
 * changes, onFieldChange sets that id's bit in dirtyFlags; the variable setters and invalidateAll
 * set higher bits. executeBindings takes and clears the bits, re-reads only the LiveData whose
 * masks match, re-registers observers and pushes values into the views. The InverseBindingListener
 * fields copy widget state back into the view model's MutableLiveData, and three ClickHandler
 * instances forward clicks to onClick, which calls the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.adapters.BindingAdapters;
import app.bindingadapters.CheckedBindingAdapter;
import app.bindingadapters.TextBindingAdapter;
import callback.ClickHandler;
import app.model.FirstSpinnerItem;
import app.model.SecondSpinnerItem;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.viewmodel.CallViewModel;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

/**
 * Layout of dirtyFlags: bits 0x1 to 0x2000 each stand for one observed LiveData (bit 1 shifted
 * left by its local id), 0x4000, 0x8000 and 0x10000 for the action, title and back listeners,
 * 0x20000 for the view model and 0x40000 for a full rebind. Bits from 0x80000 up are only ever set
 * on the local copy inside executeBindings, never stored back into dirtyFlags.
 */
public class FormBindingImpl extends ImageActionsBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists views that take no binding expression, with their slot in the bindings array; only
     * actionImage is listed, at slot 19, which the constructor hands to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(ResourceIds.actionImage, 19);
    }
    private final View.OnClickListener secondIconListener;
    private final LinearLayout rootLayout;
    private final TextView statusText;
    /**
     * Reads the item selected in firstSpinner and writes it into the view model's first selection,
     * doing nothing when presenter or that LiveData is null. The value must be a FirstSpinnerItem
     * or null, or the cast throws ClassCastException. Once executeBindings has registered that
     * LiveData as local id 2, the write comes back as bit 0x4 and the next pass sets the same
     * selection on the spinner.
     */
    private InverseBindingListener spinnerOneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object value = BindingAdapters.getSelectedValue(getFirstSpinner(FormBindingImpl.this));
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getFirstSelection();
                if (liveData != null) {
                    liveData.setValue((FirstSpinnerItem) value);
                }
            }
        }
    };

    /**
     * Same path as the first-spinner listener, for secondSpinner and the second selection (local
     * id 7, bit 0x80); a selected value that is not a SecondSpinnerItem makes the cast throw.
     */
    private InverseBindingListener spinnerTwoListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object value = BindingAdapters.getSelectedValue(getSecondSpinner(FormBindingImpl.this));
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getSecondSelection();
                if (liveData != null) {
                    liveData.setValue((SecondSpinnerItem) value);
                }
            }
        }
    };
    private final Spinner firstSpinner;
    private final TextView actionText;
    private final Spinner secondSpinner;
    /**
     * Copies firstEditText's text, as TextBindingAdapter.getTextString returns it, into the view
     * model's first text (local id 5, bit 0x20), skipping the write when presenter or the LiveData
     * is null.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(getFirstEditText(FormBindingImpl.this));
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getFirstText();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    /**
     * Pushes firstCheckBox's checked state into getFirstChecked, which executeBindings observes as
     * local id 12 and bit 0x1000.
     */
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = getFirstCheckBox(FormBindingImpl.this).isChecked();
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getFirstChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    private final EditText firstEditText;
    private final MaterialCheckBox firstCheckBox;
    private final MaterialCheckBox secondCheckBox;
    private final ImageView firstIcon;
    /**
     * Mirrors secondCheckBox into getSecondChecked, observed as local id 0 and bit 0x1.
     */
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = getSecondCheckBox(FormBindingImpl.this).isChecked();
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getSecondChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    /**
     * Mirrors mainSwitch into getMainSwitchChecked, observed as local id 11 and bit 0x800.
     */
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = getMainSwitch(FormBindingImpl.this).isChecked();
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getMainSwitchChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    private final SwitchMaterial mainSwitch;
    private final View.OnClickListener clearListener;
    private final ImageView secondIcon;
    /**
     * Copies secondEditText's text into getSecondText, observed as local id 4 and bit 0x10.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(getSecondEditText(FormBindingImpl.this));
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getSecondText();
                if (liveData != null) {
                    liveData.setValue(text);
                }
            }
        }
    };
    private final ImageView backButton;
    private final EditText secondEditText;
    /**
     * Listens to secondSwitch, not a check box, and writes getSecondSwitchChecked, observed as
     * local id 10 and bit 0x400; that value drives the hint, the hint container and the status
     * text in executeBindings.
     */
    private InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = getSecondSwitch(FormBindingImpl.this).isChecked();
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getSecondSwitchChecked();
                if (liveData != null) {
                    liveData.setValue(checked);
                }
            }
        }
    };
    private final SwitchMaterial secondSwitch;
    private final View.OnClickListener firstIconListener;
    private final TextView clearButton;
    private final LinearLayout hintContainer;
    private final LinearLayout detailContainer;
    private final Spinner thirdSpinner;
    /**
     * Stores thirdSpinner's selected value in getThirdSelection; here the value must be a String
     * or null, while the other two spinners carry model items.
     */
    private InverseBindingListener thirdSpinnerListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            Object value = BindingAdapters.getSelectedValue(getThirdSpinner(FormBindingImpl.this));
            CallViewModel viewModel = FormBindingImpl.this.presenter;
            if (viewModel != null) {
                MutableLiveData liveData = viewModel.getThirdSelection();
                if (liveData != null) {
                    liveData.setValue((String) value);
                }
            }
        }
    };
    private final TextView titleText;
    /**
     * Starts at -1, every bit set, so bindings count as pending from the start; the constructor's
     * invalidateAll then replaces it with 0x40000. Every read and write of this field happens
     * inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * The anonymous listener classes reach their widgets through these static accessors.
     */
    static Spinner getFirstSpinner(FormBindingImpl formBindingImpl) {
        return formBindingImpl.firstSpinner;
    }

    static Spinner getSecondSpinner(FormBindingImpl formBindingImpl) {
        return formBindingImpl.secondSpinner;
    }

    static EditText getFirstEditText(FormBindingImpl formBindingImpl) {
        return formBindingImpl.firstEditText;
    }

    static MaterialCheckBox getFirstCheckBox(FormBindingImpl formBindingImpl) {
        return formBindingImpl.firstCheckBox;
    }

    static MaterialCheckBox getSecondCheckBox(FormBindingImpl formBindingImpl) {
        return formBindingImpl.secondCheckBox;
    }

    static SwitchMaterial getMainSwitch(FormBindingImpl formBindingImpl) {
        return formBindingImpl.mainSwitch;
    }

    static EditText getSecondEditText(FormBindingImpl formBindingImpl) {
        return formBindingImpl.secondEditText;
    }

    static SwitchMaterial getSecondSwitch(FormBindingImpl formBindingImpl) {
        return formBindingImpl.secondSwitch;
    }

    static Spinner getThirdSpinner(FormBindingImpl formBindingImpl) {
        return formBindingImpl.thirdSpinner;
    }

    /**
     * mapBindings collects the root's views into a 20-slot array: slots 0 to 18 are taken by the
     * private constructor and slot 19, from the sViewsWithIds entry, goes to the superclass.
     */
    public FormBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, includes, sViewsWithIds));
    }

    private FormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 14 as the number of observable local fields, matching the ids 0 to 13 that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, view, 14, (ImageView) bindings[19]);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        rootLayout = linearLayout;
        // Each bound view has its tag cleared once it has been taken from the array, so the lookup
        // tag is not left on the view.
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        statusText = textView;
        textView.setTag(null);
        Spinner spinner = (Spinner) bindings[10];
        firstSpinner = spinner;
        spinner.setTag(null);
        TextView textView1 = (TextView) bindings[11];
        actionText = textView1;
        textView1.setTag(null);
        Spinner spinner1 = (Spinner) bindings[12];
        secondSpinner = spinner1;
        spinner1.setTag(null);
        EditText editText = (EditText) bindings[13];
        firstEditText = editText;
        editText.setTag(null);
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) bindings[14];
        firstCheckBox = materialCheckBox;
        materialCheckBox.setTag(null);
        MaterialCheckBox materialCheckBox1 = (MaterialCheckBox) bindings[15];
        secondCheckBox = materialCheckBox1;
        materialCheckBox1.setTag(null);
        ImageView imageView = (ImageView) bindings[16];
        firstIcon = imageView;
        imageView.setTag(null);
        SwitchMaterial switchMaterial = (SwitchMaterial) bindings[17];
        mainSwitch = switchMaterial;
        switchMaterial.setTag(null);
        ImageView imageView1 = (ImageView) bindings[18];
        secondIcon = imageView1;
        imageView1.setTag(null);
        ImageView imageView2 = (ImageView) bindings[2];
        backButton = imageView2;
        imageView2.setTag(null);
        EditText editText1 = (EditText) bindings[3];
        secondEditText = editText1;
        editText1.setTag(null);
        SwitchMaterial switchMaterial1 = (SwitchMaterial) bindings[4];
        secondSwitch = switchMaterial1;
        switchMaterial1.setTag(null);
        TextView textView2 = (TextView) bindings[5];
        clearButton = textView2;
        textView2.setTag(null);
        LinearLayout linearLayout1 = (LinearLayout) bindings[6];
        hintContainer = linearLayout1;
        linearLayout1.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[7];
        detailContainer = linearLayout2;
        linearLayout2.setTag(null);
        Spinner spinner2 = (Spinner) bindings[8];
        thirdSpinner = spinner2;
        spinner2.setTag(null);
        TextView textView3 = (TextView) bindings[9];
        titleText = textView3;
        textView3.setTag(null);
        setRootTag(view);
        // The ids 3, 1 and 2 given to each ClickHandler are the sourceId values onClick switches
        // on: 1 clears, 2 and 3 report the first and second icon.
        secondIconListener = new ClickHandler(this, 3);
        clearListener = new ClickHandler(this, 1);
        firstIconListener = new ClickHandler(this, 2);
        // Marks a full rebind (0x40000) and schedules it. That first pass is the one that attaches
        // every inverse and click listener.
        invalidateAll();
    }

    /**
     * Handles changes of the LiveData registered as local id 13, the back-enabled value. A fieldId
     * other than 0 is ignored and returns false; otherwise bit 0x2000 is set and true reports that
     * a rebind is needed.
     */
    private boolean onChangeViewModel(androidx.lifecycle.MediatorLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Each onChangeLiveDataN sets bit 1 shifted left by N for local id N. For example, id 4, the
     * second text, sets 0x10, which executeBindings matches with the mask 0x60010.
     */
    private boolean onChangeLiveData4(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeLiveData7(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeLiveData2(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeLiveData1(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeLiveData3(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeLiveData6(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeLiveData11(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        return true;
    }

    private boolean onChangeLiveData8(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeLiveData9(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeLiveData10(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeLiveData12(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        return true;
    }

    private boolean onChangeLiveData0(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeLiveData5(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Any set bit counts as pending, whether it came from a LiveData change, a setter or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Replaces the flags with 0x40000 instead of ORing them in. Every view-update mask in
     * executeBindings includes 0x40000, so the next pass recomputes every expression and
     * re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Routes a change by the local field id passed as the first argument of
     * updateLiveDataRegistration in executeBindings. The casts expect ids 0 to 12 to carry
     * MutableLiveData and id 13 a MediatorLiveData. Unknown ids return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveData0((MutableLiveData) object, fieldId);

            case 1:
                return onChangeLiveData1((MutableLiveData) object, fieldId);

            case 2:
                return onChangeLiveData2((MutableLiveData) object, fieldId);

            case 3:
                return onChangeLiveData3((MutableLiveData) object, fieldId);

            case 4:
                return onChangeLiveData4((MutableLiveData) object, fieldId);

            case 5:
                return onChangeLiveData5((MutableLiveData) object, fieldId);

            case 6:
                return onChangeLiveData6((MutableLiveData) object, fieldId);

            case 7:
                return onChangeLiveData7((MutableLiveData) object, fieldId);

            case 8:
                return onChangeLiveData8((MutableLiveData) object, fieldId);

            case 9:
                return onChangeLiveData9((MutableLiveData) object, fieldId);

            case 10:
                return onChangeLiveData10((MutableLiveData) object, fieldId);

            case 11:
                return onChangeLiveData11((MutableLiveData) object, fieldId);

            case 12:
                return onChangeLiveData12((MutableLiveData) object, fieldId);

            case 13:
                return onChangeViewModel((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Dispatches a layout variable by its id. Each id matches the one the corresponding setter
     * passes to notifyPropertyChanged; any other id returns false, so the caller knows this
     * binding does not handle it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (179 == variableId) {
            setActionListener((View.OnClickListener) variable);
            return true;
        }
        if (44 == variableId) {
            setTitleListener((View.OnClickListener) variable);
            return true;
        }
        if (114 == variableId) {
            setBackListener((View.OnClickListener) variable);
            return true;
        }
        if (193 == variableId) {
            setViewModel((CallViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the listener in favoriteClickListener, which executeBindings attaches to titleText.
     * Bit 0x8000 lies outside 0x63fff, so a pass caused only by this setter skips every view model
     * read and only resets the title click listener through mask 0x48000.
     */
    @Override
    public void setTitleListener(View.OnClickListener listener) {
        favoriteClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Stores into shareClickListener, which executeBindings attaches to backButton under mask
     * 0x50000 when bit 0x10000 or a full rebind is set.
     */
    @Override
    public void setBackListener(View.OnClickListener listener) {
        shareClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Stores into deleteClickListener, which executeBindings attaches to actionText under mask
     * 0x44000.
     */
    @Override
    public void setActionListener(View.OnClickListener listener) {
        deleteClickListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * Changing the view model sets 0x20000, which every model-reading mask includes. The next pass
     * re-reads and re-registers all fourteen LiveData and the three item lists against the new
     * model. With a null model each registration gets a null LiveData, and values fall back to
     * null or false.
     */
    @Override
    public void setViewModel(CallViewModel viewModel) {
        presenter = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    /**
     * Called by the ClickHandler listeners with the id they were built with. It does nothing when
     * no view model is set, and ignores ids other than 1, 2 and 3.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 2:
                CallViewModel firstIconViewModel = presenter;
                if (firstIconViewModel != null) {
                    firstIconViewModel.onIconClicked(false);
                }
                break;

            case 1:
                CallViewModel clearViewModel = presenter;
                if (clearViewModel != null) {
                    clearViewModel.onClearClicked();
                }
                break;

            case 3:
                CallViewModel secondIconViewModel = presenter;
                if (secondIconViewModel != null) {
                    secondIconViewModel.onIconClicked(true);
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshots and clears the dirty bits under the lock, so a change arriving while this pass
        // runs sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The superclass fields are read once here, so the whole pass uses the same listeners and
        // model even if a setter runs meanwhile.
        View.OnClickListener actionListener = deleteClickListener;
        View.OnClickListener title = favoriteClickListener;
        View.OnClickListener backListener = shareClickListener;
        CallViewModel vm = presenter;
        // Defaults used when a block is skipped or the model is null: null for strings, lists and
        // items, false for booleans, 0 for visibility.
        boolean switchLocked = false;
        LiveData secondSwitchLiveData = null;
        String titleTextValue = null;
        String actionTextValue = null;
        String secondTextValue = null;
        List secondItems = null;
        List firstItems = null;
        int detailVisibility = 0;
        int hintVisibility = 0;
        String firstCheckLabel = null;
        String thirdSelection = null;
        String secondEditHint = null;
        boolean mainSwitchChecked = false;
        boolean firstChecked = false;
        List thirdItems = null;
        String firstTextValue = null;
        String secondCheckLabel = null;
        boolean secondChecked = false;
        boolean backEnabled = false;
        Boolean secondSwitchValue = null;
        FirstSpinnerItem firstSelection = null;
        SecondSpinnerItem secondSelection = null;
        boolean secondSwitchEnabled = false;
        boolean secondSwitchChecked = false;

        // Each set bit marks a binding expression that has to be evaluated again.
        if ((0x63fffL & flags) != 0L) {
            // For example, after getSecondChecked fires, onFieldChange(0) sets bit 0x1. Only this
            // block and the secondCheckBox update below (mask 0x60001) run, and safeUnbox turns a
            // null Boolean into false.
            if ((flags & 0x60001L) != 0L) {
                LiveData secondCheckedLiveData = vm != null ? vm.getSecondChecked() : null;
                // Registering under local id 0 makes this binding observe whatever LiveData the
                // current model returns, replacing the previous one, so later changes reach
                // onChangeLiveData0.
                updateLiveDataRegistration(0, secondCheckedLiveData);

                secondChecked = ViewDataBinding.safeUnbox(secondCheckedLiveData != null ? (Boolean) secondCheckedLiveData.getValue() : null);
            }
            if ((flags & 0x60002L) != 0L) {
                LiveData titleLiveData = vm != null ? vm.getTitleText() : null;
                updateLiveDataRegistration(1, titleLiveData);

                if (titleLiveData != null) {
                    titleTextValue = (String) titleLiveData.getValue();
                }
            }
            if ((flags & 0x60004L) != 0L) {
                LiveData firstSelectionLiveData = vm != null ? vm.getFirstSelection() : null;
                updateLiveDataRegistration(2, firstSelectionLiveData);

                if (firstSelectionLiveData != null) {
                    firstSelection = (FirstSpinnerItem) firstSelectionLiveData.getValue();
                }
            }
            if ((flags & 0x60008L) != 0L) {
                LiveData actionLiveData = vm != null ? vm.getActionText() : null;
                updateLiveDataRegistration(3, actionLiveData);

                if (actionLiveData != null) {
                    actionTextValue = (String) actionLiveData.getValue();
                }
            }
            if ((flags & 0x60010L) != 0L) {
                LiveData secondTextLiveData = vm != null ? vm.getSecondText() : null;
                updateLiveDataRegistration(4, secondTextLiveData);

                if (secondTextLiveData != null) {
                    secondTextValue = (String) secondTextLiveData.getValue();
                }
            }
            // The three item lists come from plain getters with no LiveData registration. They are
            // re-read only when the model is set or everything is invalidated, not when their
            // contents change.
            if ((flags & 0x60000L) != 0L && vm != null) {
                thirdItems = vm.getThirdItems();
                secondItems = vm.getSecondItems();
                firstItems = vm.getFirstItems();
            }
            if ((flags & 0x60020L) != 0L) {
                LiveData firstTextLiveData = vm != null ? vm.getFirstText() : null;
                updateLiveDataRegistration(5, firstTextLiveData);

                if (firstTextLiveData != null) {
                    firstTextValue = (String) firstTextLiveData.getValue();
                }
            }
            // Visibility uses the Android constants 0 (VISIBLE) and 8 (GONE): true shows
            // detailContainer, and false or a null value removes it from layout. Bits 0x400000 and
            // 0x200000 record which branch was taken.
            long detailMask = flags & 0x60040L;
            if (detailMask != 0L) {
                LiveData detailLiveData = vm != null ? vm.getDetailVisible() : null;
                updateLiveDataRegistration(6, detailLiveData);

                boolean detailVisible = ViewDataBinding.safeUnbox(detailLiveData != null ? (Boolean) detailLiveData.getValue() : null);

                if (detailMask != 0L) {
                    if (detailVisible) {
                        flags |= 0x400000L;
                    } else {
                        flags |= 0x200000L;
                    }
                }
                detailVisibility = detailVisible ? 0 : 8;
            }
            if ((flags & 0x60080L) != 0L) {
                LiveData secondSelectionLiveData = vm != null ? vm.getSecondSelection() : null;
                updateLiveDataRegistration(7, secondSelectionLiveData);

                if (secondSelectionLiveData != null) {
                    secondSelection = (SecondSpinnerItem) secondSelectionLiveData.getValue();
                }
            }
            // Mask 0x60500 re-runs this block when either the lock value (0x100) or the second
            // switch value (0x400) changes, because the status text below needs switchLocked in
            // both cases. An unlocked switch sets 0x2000000, which makes the status-text block
            // read the switch state.
            long lockMask = flags & 0x60500L;
            if (lockMask != 0L) {

                LiveData lockedLiveData = vm != null ? vm.getSecondSwitchLocked() : null;
                updateLiveDataRegistration(8, lockedLiveData);

                switchLocked = ViewDataBinding.safeUnbox(lockedLiveData != null ? (Boolean) lockedLiveData.getValue() : null);

                if (lockMask != 0L) {
                    if (switchLocked) {
                        flags |= 0x4000000L;
                    } else {
                        flags |= 0x2000000L;
                    }
                }
                if ((flags & 0x60100L) != 0L) {
                    if (switchLocked) {
                        flags |= 0x50000000L;
                    } else {
                        flags |= 0x28000000L;
                    }
                }
                // The labels and the switch's enabled state depend only on the lock, so they are
                // rebuilt on bit 0x100 and not on a switch change. secondSwitch is enabled exactly
                // when the lock value is false or null.
                if ((flags & 0x60100L) != 0L) {
                    secondCheckLabel = switchLocked ? secondCheckBox.getResources().getString(StringResources.secondCheckLabelLocked) : secondCheckBox.getResources().getString(StringResources.secondCheckLabelUnlocked);
                    boolean unlocked = !switchLocked;
                    firstCheckLabel = firstCheckBox.getResources().getString(switchLocked ? StringResources.firstCheckLabelLocked : StringResources.firstCheckLabelUnlocked);
                    secondSwitchEnabled = ViewDataBinding.safeUnbox(unlocked);
                }
            }
            if ((flags & 0x60200L) != 0L) {
                LiveData thirdSelectionLiveData = vm != null ? vm.getThirdSelection() : null;
                updateLiveDataRegistration(9, thirdSelectionLiveData);

                if (thirdSelectionLiveData != null) {
                    thirdSelection = (String) thirdSelectionLiveData.getValue();
                }
            }
            // Example: a switch turned on gives secondSwitchChecked true, so hintContainer becomes
            // visible (0) and secondEditText gets the checked hint. Off or null gives GONE (8) and
            // the unchecked hint.
            long secondSwitchMask = flags & 0x60400L;
            if (secondSwitchMask != 0L) {
                secondSwitchLiveData = vm != null ? vm.getSecondSwitchChecked() : null;
                updateLiveDataRegistration(10, secondSwitchLiveData);

                if (secondSwitchLiveData != null) {
                    secondSwitchValue = (Boolean) secondSwitchLiveData.getValue();
                }
                secondSwitchChecked = ViewDataBinding.safeUnbox(secondSwitchValue);

                if (secondSwitchMask != 0L) {
                    if (secondSwitchChecked) {
                        flags |= 0x1100000L;
                    } else {
                        flags |= 0x880000L;
                    }
                }
                // Bit 0x2000000 is set only in the lock block above, when it found the switch
                // unlocked.
                if ((flags & 0x2000000L) != 0L) {
                    if (secondSwitchChecked) {
                        flags |= 0x100000000L;
                    } else {
                        flags |= 0x80000000L;
                    }
                }
                hintVisibility = 8;
                if (secondSwitchChecked) {
                    hintVisibility = 0;
                }
                if (secondSwitchChecked) {
                    secondEditHint = secondEditText.getResources().getString(StringResources.secondEditHintChecked);
                } else {
                    secondEditHint = secondEditText.getResources().getString(StringResources.secondEditHintUnchecked);
                }
            }
            if ((flags & 0x60800L) != 0L) {
                LiveData mainSwitchLiveData = vm != null ? vm.getMainSwitchChecked() : null;
                updateLiveDataRegistration(11, mainSwitchLiveData);

                mainSwitchChecked = ViewDataBinding.safeUnbox(mainSwitchLiveData != null ? (Boolean) mainSwitchLiveData.getValue() : null);
            }
            if ((flags & 0x61000L) != 0L) {
                LiveData firstCheckedLiveData = vm != null ? vm.getFirstChecked() : null;
                updateLiveDataRegistration(12, firstCheckedLiveData);

                firstChecked = ViewDataBinding.safeUnbox(firstCheckedLiveData != null ? (Boolean) firstCheckedLiveData.getValue() : null);
            }
            if ((flags & 0x62000L) != 0L) {
                LiveData backEnabledLiveData = vm != null ? vm.getBackEnabled() : null;
                updateLiveDataRegistration(13, backEnabledLiveData);

                backEnabled = ViewDataBinding.safeUnbox(backEnabledLiveData != null ? (Boolean) backEnabledLiveData.getValue() : null);
            }
        }
        String statusTextValue = null;
        // Runs only when the lock block found the switch unlocked. It reads getSecondSwitchChecked
        // again, re-registering local id 10, and picks the checked or unchecked status string.
        // With a null model it falls back to the LiveData and value from the block above.
        if ((flags & 0x2000000L) != 0L) {
            LiveData statusLiveData = vm != null ? vm.getSecondSwitchChecked() : secondSwitchLiveData;
            updateLiveDataRegistration(10, statusLiveData);

            secondSwitchChecked = ViewDataBinding.safeUnbox(statusLiveData != null ? (Boolean) statusLiveData.getValue() : secondSwitchValue);
            if ((flags & 0x60400L) != 0L) {
                if (secondSwitchChecked) {
                    flags |= 0x1100000L;
                } else {
                    flags |= 0x880000L;
                }
            }
            if ((flags & 0x2000000L) != 0L) {
                if (secondSwitchChecked) {
                    flags |= 0x100000000L;
                } else {
                    flags |= 0x80000000L;
                }
            }
            statusTextValue = statusText.getResources().getString(secondSwitchChecked ? StringResources.statusTextChecked : StringResources.statusTextUnchecked);
        }
        // Example: lock false and switch on gives statusTextChecked, while lock true skips the
        // block above and sets statusTextLocked here. When neither 0x100, 0x400, the model nor a
        // full rebind is flagged, statusText is left as it is.
        long statusMask = flags & 0x60500L;
        if (statusMask != 0L) {
            if (switchLocked) {
                statusTextValue = statusText.getResources().getString(StringResources.statusTextLocked);
            }
        } else {
            statusTextValue = null;
        }
        if (statusMask != 0L) {
            TextBindingAdapter.setText(statusText, statusTextValue);
        }
        // Items are set on all three spinners before any setSelection call below in the same pass,
        // so each selection is applied to the list just set.
        if ((flags & 0x60000L) != 0L) {
            BindingAdapters.setItems(firstSpinner, firstItems);
            BindingAdapters.setItems(secondSpinner, secondItems);
            BindingAdapters.setItems(thirdSpinner, thirdItems);
        }
        if ((flags & 0x60004L) != 0L) {
            BindingAdapters.setSelection(firstSpinner, firstSelection);
        }
        // Only a full rebind (0x40000) attaches the inverse and click listeners, and the
        // constructor's invalidateAll makes the first pass one. Changing the model does not
        // re-attach them; the listeners read presenter when an event fires.
        if ((0x40000L & flags) != 0L) {
            BindingAdapters.setSelectionListener(firstSpinner, spinnerOneListener);
            BindingAdapters.setSelectionListener(secondSpinner, spinnerTwoListener);
            TextBindingAdapter.setTextWatcher(firstEditText, null, null, null, firstTextListener);
            CheckedBindingAdapter.setListeners(firstCheckBox, null, firstCheckListener);
            CheckedBindingAdapter.setListeners(secondCheckBox, null, secondCheckListener);
            firstIcon.setOnClickListener(firstIconListener);
            CheckedBindingAdapter.setListeners(mainSwitch, null, switchListener);
            secondIcon.setOnClickListener(secondIconListener);
            TextBindingAdapter.setTextWatcher(secondEditText, null, null, null, secondTextListener);
            CheckedBindingAdapter.setListeners(secondSwitch, null, thirdCheckListener);
            clearButton.setOnClickListener(clearListener);
            BindingAdapters.setSelectionListener(thirdSpinner, thirdSpinnerListener);
        }
        // Mask 0x44000 covers the action listener setter and a full rebind; a null listener is
        // passed straight to setOnClickListener.
        if ((0x44000L & flags) != 0L) {
            actionText.setOnClickListener(actionListener);
        }
        if ((flags & 0x60008L) != 0L) {
            TextBindingAdapter.setText(actionText, actionTextValue);
        }
        if ((flags & 0x60080L) != 0L) {
            BindingAdapters.setSelection(secondSpinner, secondSelection);
        }
        if ((flags & 0x60020L) != 0L) {
            TextBindingAdapter.setText(firstEditText, firstTextValue);
        }
        // Uses the labels and enabled flag computed in the lock block, written only when bit
        // 0x100, the model or a full rebind is flagged.
        if ((flags & 0x60100L) != 0L) {
            TextBindingAdapter.setText(firstCheckBox, firstCheckLabel);
            TextBindingAdapter.setText(secondCheckBox, secondCheckLabel);
            secondSwitch.setEnabled(secondSwitchEnabled);
        }
        if ((0x61000L & flags) != 0L) {
            CheckedBindingAdapter.setChecked(firstCheckBox, firstChecked);
        }
        if ((flags & 0x60001L) != 0L) {
            CheckedBindingAdapter.setChecked(secondCheckBox, secondChecked);
        }
        if ((0x60800L & flags) != 0L) {
            CheckedBindingAdapter.setChecked(mainSwitch, mainSwitchChecked);
        }
        // backButton's click listener and enabled state have separate masks: 0x50000 for the back
        // listener setter, 0x62000 for the back-enabled LiveData at local id 13.
        if ((0x50000L & flags) != 0L) {
            backButton.setOnClickListener(backListener);
        }
        if ((0x62000L & flags) != 0L) {
            backButton.setEnabled(backEnabled);
        }
        // The hint, the switch state and the hint container visibility all come from one reading
        // of the second switch value, so they always change together.
        if ((flags & 0x60400L) != 0L) {
            secondEditText.setHint(secondEditHint);
            CheckedBindingAdapter.setChecked(secondSwitch, secondSwitchChecked);
            hintContainer.setVisibility(hintVisibility);
        }
        if ((flags & 0x60010L) != 0L) {
            TextBindingAdapter.setText(secondEditText, secondTextValue);
        }
        if ((flags & 0x60040L) != 0L) {
            detailContainer.setVisibility(detailVisibility);
        }
        if ((0x60200L & flags) != 0L) {
            BindingAdapters.setSelection(thirdSpinner, thirdSelection);
        }
        // The title listener is reattached on bit 0x8000 from setTitleListener or on a full
        // rebind.
        if ((0x48000L & flags) != 0L) {
            titleText.setOnClickListener(title);
        }
        if ((flags & 0x60002L) != 0L) {
            TextBindingAdapter.setText(titleText, titleTextValue);
        }
    }

}
