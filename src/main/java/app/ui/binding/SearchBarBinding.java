/*
 * Binds a search bar. A text field is linked both ways to the view model's search text, and a
 * button's enabled state follows the chips list. A row of chip entries is inflated from that list,
 * and two labels show or hide based on an enabled flag and a filters list. Four LiveData slots are
 * observed: enabled (0, bit 1), text (1, bit 2), chips (2, bit 4) and filters (3, bit 8). Bit 16
 * marks a click-listener change, 32 a view-model change and 64 a full rebind. executeBindings
 * snapshots and clears the mask, reads and registers only the LiveData whose masks match, and adds
 * higher bits to record which branches it took.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import app.model.MediaViewModel;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.bindingadapters.TextBindingAdapter;

public class SearchBarBinding extends MediaStripBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Installed as the field's text watcher on a full rebind. It copies typed text into the view
     * model's search text.
     */
    private InverseBindingListener mYourDescriptionandroidTextAttrChanged;
    /**
     * Pending-change mask: bits 1 to 64 as listed above. Bits from 128 upward are set only inside
     * executeBindings.
     */
    private long mYourDescriptionandroidTextDirtyFlags;
    private final EditText mYourDescriptionandroidTextString;
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Id map for slots 6 to 8 (image, scroll, list). Slots 0 to 5 are not in this map.
        sparseIntArray.put(ResourceIds.mediaImage, 6);
        sparseIntArray.put(ResourceIds.mediaScroll, 7);
        sparseIntArray.put(ResourceIds.mediaList, 8);
    }

    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData, slots 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (ImageView) bindings[6], (RecyclerView) bindings[8], (HorizontalScrollView) bindings[7]);
        // Pushes edits of the text field back into the view model
        this.mYourDescriptionandroidTextAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Reads the field's current text through TextBindingAdapter. The view model is
                // read at edit time, so with no view model or no search-text LiveData the edit
                // goes nowhere.
                String yourDescriptionandroidTextJavaLangStringTrim = TextBindingAdapter.getTextString(SearchBarBinding.this.mYourDescriptionandroidTextString);
                MediaViewModel viewModel = SearchBarBinding.this.mViewModel;
                if (viewModel != null) {
                    MutableLiveData searchField = viewModel.getSearchText();
                    if (searchField != null) {
                        // setValue notifies this binding's slot 1 observer. That sets bit 2, and
                        // the next pass passes the text back to TextBindingAdapter.setText.
                        searchField.setValue(yourDescriptionandroidTextJavaLangStringTrim);
                    }
                }
            }
        };
        // Replaced by invalidateAll below with just bit 64.
        this.mYourDescriptionandroidTextDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        ImageView imageView = (ImageView) bindings[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        EditText editText = (EditText) bindings[2];
        this.mYourDescriptionandroidTextString = editText;
        editText.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[3];
        this.mboundView3 = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.mboundView4 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[5];
        this.mboundView5 = textView2;
        textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mYourDescriptionandroidTextDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 64 falls inside every mask tested in executeBindings (0x6f, 0x69, 0x62, 0x64, 0x50,
            // 0x40), so a full rebind refreshes everything.
            this.mYourDescriptionandroidTextDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Unknown
        // slots return false and mark nothing.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeTextData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeListData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeFilterData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFilterData(MutableLiveData<ArrayList<String>> data, int fieldId) {
        // Each change handler accepts only fieldId 0 and ORs in its own slot's bit; here filters
        // set bit 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mYourDescriptionandroidTextDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeTextData(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mYourDescriptionandroidTextDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeListData(MutableLiveData<ArrayList<String>> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mYourDescriptionandroidTextDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeEnabledData(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mYourDescriptionandroidTextDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 8 is the click listener and 193 the view model; any other id returns false.
        if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (193 != variableId) {
            return false;
        } else {
            setViewModel((MediaViewModel) variable);
        }
        return true;
    }

    @Override // app.ui.binding.MediaStripBinding
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            this.mYourDescriptionandroidTextDirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override // app.ui.binding.MediaStripBinding
    public void setViewModel(MediaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mYourDescriptionandroidTextDirtyFlags |= 32;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long yourDescriptionandroidTextDirtyFlags;
        synchronized (this) {
            yourDescriptionandroidTextDirtyFlags = this.mYourDescriptionandroidTextDirtyFlags;
            this.mYourDescriptionandroidTextDirtyFlags = 0L;
        }
        View.OnClickListener ClickListener = this.mClickListener;
        MediaViewModel viewModel = this.mViewModel;
        boolean enabled;
        boolean notEnabled;
        String text;
        ArrayList chipsList;
        boolean hasChips;
        // 0x6f covers bits 1, 2, 4, 8, 32 and 64, meaning any LiveData, the view model or a full
        // rebind. A click-listener change alone (bit 16) skips this block.
        if ((yourDescriptionandroidTextDirtyFlags & 0x6fL) != 0L) {
            // 0x69 = enabled (1) + filters (8) + view model (32) + full (64). A filters change
            // re-reads the enabled flag because the label visibility depends on both.
            if ((yourDescriptionandroidTextDirtyFlags & 0x69L) != 0L) {
                LiveData enabledData;
                if (viewModel != null) {
                    enabledData = viewModel.getEnabled();
                } else {
                    enabledData = null;
                }
                updateLiveDataRegistration(0, enabledData);
                // safeUnbox turns a null Boolean into false, so a missing view model or LiveData
                // reads as disabled.
                enabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
                if ((yourDescriptionandroidTextDirtyFlags & 0x69L) != 0L) {
                    // Enabled sets 16384 and disabled sets 4096 (the line below). Both bits lie in
                    // 0x5000, so the filters block always runs whenever this block ran.
                    yourDescriptionandroidTextDirtyFlags |= enabled ? 16384L : 8192L;
                }
                notEnabled = !enabled;
                if ((yourDescriptionandroidTextDirtyFlags & 0x69L) != 0L) {
                    yourDescriptionandroidTextDirtyFlags |= !enabled ? 4096L : 2048L;
                }
            } else {
                notEnabled = false;
                enabled = false;
            }
            // 0x62 = text (2) + view model (32) + full (64).
            if ((yourDescriptionandroidTextDirtyFlags & 0x62L) != 0L) {
                LiveData textData;
                if (viewModel != null) {
                    textData = viewModel.getSearchText();
                } else {
                    textData = null;
                }
                updateLiveDataRegistration(1, textData);
                if (textData != null) {
                    text = (String) textData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            // 0x64 = chips (4) + view model (32) + full (64).
            if ((yourDescriptionandroidTextDirtyFlags & 0x64L) != 0L) {
                LiveData listData;
                if (viewModel != null) {
                    listData = viewModel.getChips();
                } else {
                    listData = null;
                }
                updateLiveDataRegistration(2, listData);
                if (listData != null) {
                    chipsList = (ArrayList) listData.getValue();
                } else {
                    chipsList = null;
                }
                // hasChips is true only for a non-null list with at least one entry; a null or
                // empty list gives false.
                if ((chipsList != null ? chipsList.size() : 0) > 0) {
                    hasChips = true;
                } else {
                    hasChips = false;
                }
            } else {
                chipsList = null;
                hasChips = false;
            }
        } else {
            notEnabled = false;
            text = null;
            chipsList = null;
            enabled = false;
            hasChips = false;
        }
        boolean filtersEmpty;
        // 0x5000 = 16384 | 4096, which is set only when the enabled block above ran.
        if ((yourDescriptionandroidTextDirtyFlags & 0x5000L) != 0L) {
            LiveData filterData;
            if (viewModel != null) {
                filterData = viewModel.getFilters();
            } else {
                filterData = null;
            }
            updateLiveDataRegistration(3, filterData);
            ArrayList filterList;
            if (filterData != null) {
                filterList = (ArrayList) filterData.getValue();
            } else {
                filterList = null;
            }
            // A null filters list gives filtersEmpty = false, so both labels treat it as
            // non-empty.
            if (filterList != null) {
                filtersEmpty = filterList.isEmpty();
            } else {
                filtersEmpty = false;
            }
        } else {
            filtersEmpty = false;
        }
        int secondLabelVisibility;
        int firstLabelVisibility;
        if ((yourDescriptionandroidTextDirtyFlags & 0x69L) != 0L) {
            boolean showSecondLabel;
            // showSecondLabel is true when the bar is disabled and the filters are empty. The next
            // step keeps filtersEmpty true only when it is enabled. For example, disabled with
            // empty filters shows the second label and hides the first. Enabled with empty filters
            // does the reverse. Non-empty filters hide both.
            if (notEnabled) {
                showSecondLabel = filtersEmpty;
            } else {
                showSecondLabel = false;
            }
            if (!enabled) {
                filtersEmpty = false;
            }
            if ((yourDescriptionandroidTextDirtyFlags & 0x69L) != 0L) {
                yourDescriptionandroidTextDirtyFlags |= showSecondLabel ? 1024L : 512L;
            }
            if ((yourDescriptionandroidTextDirtyFlags & 0x69L) != 0L) {
                yourDescriptionandroidTextDirtyFlags |= filtersEmpty ? 256L : 128L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE.
            secondLabelVisibility = showSecondLabel ? 0 : 8;
            firstLabelVisibility = filtersEmpty ? 0 : 8;
        } else {
            // These zeros are never applied, because setVisibility below is gated by the same 0x69
            // mask.
            firstLabelVisibility = 0;
            secondLabelVisibility = 0;
        }
        // 0x50 = click listener (16) + full (64).
        if ((yourDescriptionandroidTextDirtyFlags & 0x50L) != 0L) {
            this.mboundView1.setOnClickListener(ClickListener);
        }
        if ((yourDescriptionandroidTextDirtyFlags & 0x64L) != 0L) {
            // The button is enabled only when there is at least one chip. The list, the chipItem
            // layout id and the view model go to BindingAdapters.inflateEntries to fill
            // mboundView3.
            this.mboundView1.setEnabled(hasChips);
            BindingAdapters.inflateEntries(this.mboundView3, chipsList, ResourceIdsMain.chipItem, viewModel);
        }
        if ((yourDescriptionandroidTextDirtyFlags & 0x62L) != 0L) {
            TextBindingAdapter.setText(this.mYourDescriptionandroidTextString, text);
        }
        if ((yourDescriptionandroidTextDirtyFlags & 0x40L) != 0L) {
            // Gated by 0x40 alone, so the watcher is attached only on a full rebind and not on
            // each text change. The other three arguments are null.
            TextBindingAdapter.setTextWatcher(this.mYourDescriptionandroidTextString, null, null, null, this.mYourDescriptionandroidTextAttrChanged);
        }
        if ((yourDescriptionandroidTextDirtyFlags & 0x69L) != 0L) {
            this.mboundView4.setVisibility(firstLabelVisibility);
            this.mboundView5.setVisibility(secondLabelVisibility);
        }
    }
}
