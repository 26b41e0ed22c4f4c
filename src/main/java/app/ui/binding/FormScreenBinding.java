/*
 * Binds a form screen to a ListViewModel and three click listeners. The screen has a retry button,
 * a submit button, a text input, a footer, an empty-state image and an included wait layout.
 * Setters and seven LiveData slots each set a bit in dirtyFlags and request a rebind;
 * executeBindings snapshots and clears the bits, re-reads only the LiveData whose masks are dirty
 * and updates only the matching views. The input text is two-way: the model's text is pushed into
 * the field, and textWatcher writes the field's text back into the same LiveData. The wait layout
 * is kept in step by forwarding invalidation, pending checks, the lifecycle owner and the loading
 * value to it, and it is executed after this binding's own views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import app.bindingadapters.TextBindingAdapter;
import app.item.presenter.ListViewModel;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;

public class FormScreenBinding extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    private final AppCompatButton submitButton;
    private final ImageView emptyImage;
    private final TextInputEditText inputField;
    private final RelativeLayout footerLayout;
    private final RelativeLayout rootLayout;
    private final WaitLayoutBinding waitLayoutBinding;
    /**
     * Bit layout: 0x1 to 0x40 are LiveData slots 0 to 6; 0x80, 0x100 and 0x200 are the three
     * listener setters; 0x400 is the list model; 0x800 is a full invalidate. Higher bits are set
     * during executeBindings to record which branch was taken.
     */
    private long dirtyFlags = -1L;
    /**
     * Fires when the field's text changes and copies it into the model's input text; it does
     * nothing while there is no list model or no input LiveData. While slot 2 observes that
     * LiveData, the setValue sets bit 0x4 and leads to a rebind that writes the text back to the
     * field.
     */
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextBindingAdapter.getTextString(FormScreenBinding.this.inputField);
            final ListViewModel listModel = FormScreenBinding.this.listModel;
            if (listModel != null) {
                final MutableLiveData<String> inputText = listModel.getInputText();
                if (inputText != null) {
                    inputText.setValue(text);
                }
            }
        }
    };

    public FormScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, FormScreenBinding.includedLayouts, FormScreenBinding.viewIds));
    }

    /**
     * Each slot handler reacts only to fieldId 0, a whole-value change; this one is slot 5, the
     * retry visibility, and sets bit 0x20.
     */
    private boolean onRetryVisibleChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, edit mode: sets bit 0x8, which is part of mask 0xC0E and so also recomputes the
     * submit button's enabled state.
     */
    private boolean onEditModeChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0, retry enabled: sets bit 0x1, which is read only by mask 0xC01.
     */
    private boolean onRetryEnabledChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6: sets bit 0x40, which drives the views grouped under mask 0xC40.
     */
    private boolean onEditableChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the items list: sets bit 0x2, which feeds mask 0xC0E through which the submit state
     * is recomputed.
     */
    private boolean onItemsChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, the input text: sets bit 0x4, which feeds mask 0xC04 (the field's text) and mask
     * 0xC0E (the submit state).
     */
    private boolean onInputTextChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, loading: sets bit 0x10, which is read by mask 0xC10 to update the wait layout.
     */
    private boolean onLoadingChanged(final MutableLiveData<?> liveData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Pending work in the included wait layout counts too, so the screen is not reported settled
     * while only the child is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.waitLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets only 0x800, which every view mask in executeBindings contains, and the child layout
        // is invalidated as well.
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.waitLayoutBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Maps the slot number to its handler; any slot outside 0 to 6 returns false and causes no
        // rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 6: {
                return this.onEditableChanged((MutableLiveData<?>)object, fieldId);
            }
            case 5: {
                return this.onRetryVisibleChanged((MutableLiveData<?>)object, fieldId);
            }
            case 4: {
                return this.onLoadingChanged((MutableLiveData<?>)object, fieldId);
            }
            case 3: {
                return this.onEditModeChanged((MutableLiveData<?>)object, fieldId);
            }
            case 2: {
                return this.onInputTextChanged((MutableLiveData<?>)object, fieldId);
            }
            case 1: {
                return this.onItemsChanged((MutableLiveData<?>)object, fieldId);
            }
            case 0: {
                return this.onRetryEnabledChanged((MutableLiveData<?>)object, fieldId);
            }
        }
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Keeps the included layout on the same lifecycle owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.waitLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (120 == variableId) {
            this.setItemListener((View.OnClickListener)variable);
        }
        else if (114 == variableId) {
            this.setFooterListener((View.OnClickListener)variable);
        }
        else if (95 == variableId) {
            this.setHeaderListener((View.OnClickListener)variable);
        }
        else {
            if (193 != variableId) {
                return false;
            }
            this.setListModel((ListViewModel)variable);
        }
        return true;
    }

    @Override
    public void setHeaderListener(final View.OnClickListener itemListener) {
        this.itemListener = itemListener;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setFooterListener(final View.OnClickListener headerListener) {
        this.headerListener = headerListener;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setItemListener(final View.OnClickListener footerListener) {
        this.footerListener = footerListener;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setListModel(final ListViewModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so changes that arrive mid-pass set new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener footerListener = this.footerListener;
        final View.OnClickListener headerListener = this.headerListener;
        final View.OnClickListener itemListener = this.itemListener;
        final ListViewModel listModel = this.listModel;
        boolean retryEnabled;
        boolean editMode;
        Boolean loading;
        int retryVisibility;
        boolean editable;
        int emptyImageVisibility;
        int submitVisibility;
        LiveData inputTextData;
        String inputText;
        // 0xC7F means any LiveData slot, the model or a full invalidate is dirty; when none is,
        // every derived value keeps its default and no LiveData is touched.
        if ((0xC7FL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xC01L) != 0x0L) {
                LiveData liveData;
                if (listModel != null) {
                    liveData = listModel.getRetryEnabled();
                }
                else {
                    liveData = null;
                }
                // The registration is redone whenever this mask is dirty, so a new model's
                // LiveData replaces the old one in slot 0.
                this.updateLiveDataRegistration(0, liveData);
                retryEnabled = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
            }
            else {
                retryEnabled = false;
            }
            if ((dirtyFlags & 0xC04L) != 0x0L) {
                if (listModel != null) {
                    inputTextData = listModel.getInputText();
                }
                else {
                    inputTextData = null;
                }
                this.updateLiveDataRegistration(2, inputTextData);
                if (inputTextData != null) {
                    inputText = (String)inputTextData.getValue();
                }
                else {
                    inputText = null;
                }
            }
            else {
                inputTextData = null;
                inputText = null;
            }
            // 0xC0E also holds the items (0x2) and input text (0x4) bits, so edit mode is re-read
            // whenever the submit button's enabled state must be recomputed.
            final long editModeFlags = dirtyFlags & 0xC0EL;
            if (editModeFlags != 0L) {
                LiveData liveData;
                if (listModel != null) {
                    liveData = listModel.getEditMode();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(3, liveData);
                editMode = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (editModeFlags != 0L) {
                    if (editMode) {
                        // Bit 0x80000 is set only when edit mode is on, and it later gates reading
                        // the items list.
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            else {
                editMode = false;
            }
            if ((dirtyFlags & 0xC10L) != 0x0L) {
                LiveData liveData;
                if (listModel != null) {
                    liveData = listModel.getLoading();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(4, liveData);
                // Loading keeps its Boolean form, null included, and is handed to the wait layout
                // as it is.
                if (liveData != null) {
                    loading = (Boolean)liveData.getValue();
                }
                else {
                    loading = null;
                }
            }
            else {
                loading = null;
            }
            final long retryVisibleFlags = dirtyFlags & 0xC20L;
            if (retryVisibleFlags != 0L) {
                LiveData liveData;
                if (listModel != null) {
                    liveData = listModel.getRetryVisible();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(5, liveData);
                // A missing LiveData or null value unboxes to false: 8 (View.GONE) hides the retry
                // button and 0 (View.VISIBLE) shows it.
                final boolean retryVisible = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (retryVisibleFlags != 0L) {
                    dirtyFlags |= retryVisible ? 8192L : 4096L;
                }
                if (!retryVisible) {
                    retryVisibility = 8;
                }
                else {
                    retryVisibility = 0;
                }
            }
            else {
                retryVisibility = 0;
            }
            // Slot 6 reads getEditMode again, so the field, footer, submit visibility and empty
            // image follow that value through their own slot and mask 0xC40.
            final long editableFlags = dirtyFlags & 0xC40L;
            if (editableFlags != 0L) {
                LiveData liveData;
                if (listModel != null) {
                    liveData = listModel.getEditMode();
                }
                else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(6, liveData);
                editable = safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if (editableFlags != 0L) {
                    dirtyFlags |= editable ? 163840L : 81920L;
                }
                // The empty image is hidden while editing is on and shown while it is off.
                emptyImageVisibility = editable ? 8 : 0;
                // Submit is 0 (View.VISIBLE) while editable and 4 (View.INVISIBLE) otherwise, so
                // it keeps its space in the layout when hidden.
                submitVisibility = editable ? 0 : 4;
            }
            else {
                editable = false;
                emptyImageVisibility = 0;
                submitVisibility = 0;
            }
        }
        else {
            editable = false;
            emptyImageVisibility = 0;
            retryEnabled = false;
            editMode = false;
            inputTextData = null;
            loading = null;
            retryVisibility = 0;
            submitVisibility = 0;
            inputText = null;
        }
        boolean submitEnabled = true;
        boolean hasItems;
        // The items LiveData is read and registered in slot 1 only in edit mode. For example, a
        // list of two entries gives hasItems true, while a null list counts as size 0.
        if ((dirtyFlags & 0x80000L) != 0x0L) {
            LiveData liveData;
            if (listModel != null) {
                liveData = listModel.getItems();
            }
            else {
                liveData = null;
            }
            this.updateLiveDataRegistration(1, liveData);
            ArrayList list;
            if (liveData != null) {
                list = (ArrayList)liveData.getValue();
            }
            else {
                list = null;
            }
            hasItems = (list != null ? list.size() : 0) > 0;
        }
        else {
            hasItems = false;
        }
        final long editModeFlags = dirtyFlags & 0xC0EL;
        if (editModeFlags != 0L) {
            // Outside edit mode hasItems is forced false. Bit 0x200000 then records that edit mode
            // is on and items exist, and it gates the input-text check below.
            if (!editMode) {
                hasItems = false;
            }
            if (editModeFlags != 0L) {
                if (hasItems) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            hasItems = false;
        }
        // Submitting needs edit mode, at least one item and some input text.
        if ((dirtyFlags & 0x200000L) != 0x0L) {
            if (listModel != null) {
                inputTextData = listModel.getInputText();
            }
            this.updateLiveDataRegistration(2, inputTextData);
            if (inputTextData != null) {
                inputText = (String)inputTextData.getValue();
            }
            // Worked case: edit mode on, two items and input "ab" leave submitEnabled true, while
            // an empty or null input sets it false.
            if ((inputText != null ? inputText.length() : 0) <= 0) {
                submitEnabled = false;
            }
        }
        else {
            submitEnabled = false;
        }
        final long submitFlags = dirtyFlags & 0xC0EL;
        // A final guard: if nothing in mask 0xC0E is dirty, or there are no items, submit stays
        // disabled; the enabled state is written only when that mask is dirty.
        if (submitFlags == 0L || !hasItems) {
            submitEnabled = false;
        }
        if ((dirtyFlags & 0xC20L) != 0x0L) {
            this.retryButton.setVisibility(retryVisibility);
        }
        if ((dirtyFlags & 0xA00L) != 0x0L) {
            this.retryButton.setOnClickListener(itemListener);
        }
        if ((dirtyFlags & 0xC01L) != 0x0L) {
            this.retryButton.setEnabled(retryEnabled);
        }
        if ((dirtyFlags & 0xC10L) != 0x0L) {
            this.waitLayoutBinding.setLoading(loading);
        }
        if ((dirtyFlags & 0x900L) != 0x0L) {
            this.submitButton.setOnClickListener(headerListener);
        }
        if (submitFlags != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Mask 0xC40 updates submit visibility, the input and footer enabled states and the empty
        // image together from the slot 6 value.
        if ((dirtyFlags & 0xC40L) != 0x0L) {
            this.submitButton.setVisibility(submitVisibility);
            this.inputField.setEnabled(editable);
            this.footerLayout.setEnabled(editable);
            this.emptyImage.setVisibility(emptyImageVisibility);
        }
        if ((dirtyFlags & 0xC04L) != 0x0L) {
            TextBindingAdapter.setText(this.inputField, inputText);
        }
        if ((dirtyFlags & 0x800L) != 0x0L) {
            // textWatcher is created once with the binding, so it is attached only on a full
            // invalidate.
            TextBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.textWatcher);
        }
        if ((dirtyFlags & 0x880L) != 0x0L) {
            this.emptyImage.setOnClickListener(footerListener);
        }
        // Runs the included wait layout's pending bindings after its loading value has been set
        // above.
        executeBindingsOn(this.waitLayoutBinding);
    }

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(10)).setIncludes(0, new String[] { "wait_layout" }, new int[] { 6 }, new int[] { ResourceIdsMain.waitLayout });
        (viewIds = new SparseIntArray()).put(ResourceIds.formContentId, 7);
        // Indices 7, 8 and 9 are views found by id and handed to the superclass; the included wait
        // layout sits at index 6, making ten slots in all.
        FormScreenBinding.viewIds.put(ResourceIds.iconViewId, 8);
        FormScreenBinding.viewIds.put(ResourceIds.recyclerViewId, 9);
    }

    /**
     * array[0] is the root, 1 to 4 are the submit button, input, footer and empty image, 6 is the
     * wait layout binding, and 5, 7, 8 and 9 go to the superclass. The 7 passed up matches
     * LiveData slots 0 to 6.
     */
    private FormScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, 7, (ImageView)array[8], (AppCompatButton)array[5], (RecyclerView)array[9], (LinearLayoutCompat)array[7]);
        this.retryButton.setTag((Object)null);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.setContainedBinding(this.waitLayoutBinding = (WaitLayoutBinding)array[6]);
        this.submitButton = (AppCompatButton)array[1];
        this.submitButton.setTag((Object)null);
        this.inputField = (TextInputEditText)array[2];
        this.inputField.setTag((Object)null);
        this.footerLayout = (RelativeLayout)array[3];
        this.footerLayout.setTag((Object)null);
        this.emptyImage = (ImageView)array[4];
        this.emptyImage.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
