/*
 * Binds a panel made of a search input, accept and close icons, a list layout and two text views
 * to a CallViewModel (stored as adapter) and to an add-click listener. Setters and LiveData change
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them under the object's lock, and updates only the views whose
 * inputs changed. Four LiveData slots are watched: 0 is the adapter's flag, 1 its title, 2 its
 * items and 3 its list, and each slot is registered again every time it is read. The search input
 * is two-way: the title value is pushed into it, and edits flow back through the inverse listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapters.BindingAdapters;
import app.resources.ResourceIds;
import app.resources.ResourceIdsMain;
import app.call.CallViewModel;

public class ContentPanelBinding extends SearchBinding implements callback.ClickHandler.ClickCallback {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the ids of views that carry no binding tag to slots 7, 8 and 9 of the bindings array.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final LinearLayout container;
    private final ImageView acceptButton;
    private final ImageView closeButton;
    private final LinearLayout listLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    private final View.OnClickListener clickListener;
    /**
     * Pending-rebind bits, guarded by this object's monitor: 1 flag, 2 title, 4 items, 8 list, 16
     * add listener, 32 adapter, 64 full rebind. invalidateAll in the constructor replaces the
     * start value.
     */
    private long dirtyFlags = -1L;

    static {
        viewsWithIds.put(ResourceIds.resourceIdIcon, 7);
        viewsWithIds.put(ResourceIds.resourceIdScrollView, 8);
        viewsWithIds.put(ResourceIds.resourceIdList, 9);
    }

    private ContentPanelBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Passes 4 as the LiveData slot count, matching the ids 0 to 3 handled in onFieldChange.
        // Slots 7, 9, 8 and 2 go to the parent as icon, RecyclerView, scroll view and search
        // input.
        super(dataBindingComponent, root, 4, (ImageView) bindings[7], (RecyclerView) bindings[9], (HorizontalScrollView) bindings[8], (EditText) bindings[2]);
        // Slots 0 to 6 are cast, stored, and have their tags reset to null. A layout whose views
        // have other types fails here with a ClassCastException.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag((Object) null);
        this.acceptButton = (ImageView) bindings[1];
        this.acceptButton.setTag((Object) null);
        this.closeButton = (ImageView) bindings[3];
        this.closeButton.setTag((Object) null);
        this.listLayout = (LinearLayout) bindings[4];
        this.listLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag((Object) null);
        this.subtitleText = (TextView) bindings[6];
        this.subtitleText.setTag((Object) null);
        this.searchInput.setTag((Object) null);
        // After the root is tagged, invalidateAll schedules the first pass with bit 64 alone.
        setRootTag(root);
        // A single ClickHandler with source id 1 serves the close button, and onClick ignores the
        // id it receives.
        this.clickListener = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    public ContentPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array from the root's tagged views and the viewsWithIds
        // table, and the private constructor then reads it.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone listener bit.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 64 alone selects every branch in executeBindings,
            // because each mask there contains 64 or is raised inside such a branch.
            this.dirtyFlags = 64;
         }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 1, slot 1 bit 2, slot 2 bit 4 and slot 3 bit 8. Any other slot returns
        // false and leaves the flags alone.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
                }
                return onChangeModelList((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            return onChangeModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return onChangeModelFlag((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    /**
     * Each handler reacts only to field id 0: it sets one bit and returns true so a rebind is
     * scheduled. Any other id returns false without touching the flags.
     */
    private boolean onChangeModelFlag(androidx.lifecycle.MutableLiveData modelFlag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 holds the adapter's title LiveData. Its bit 2 drives only the search input text.
     */
    private boolean onChangeModelSubtitle(androidx.lifecycle.MutableLiveData modelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 holds the items LiveData. Bit 4 re-runs the accept button's enabled state and the
     * item binding into listLayout.
     */
    private boolean onChangeModelList(androidx.lifecycle.MutableLiveData modelList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 holds the list LiveData. Bit 8 falls in mask 105, so only the two text visibilities
     * are recomputed.
     */
    private boolean onChangeModelTitle(androidx.lifecycle.MutableLiveData modelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 114 is the add-click listener and id 193 the CallViewModel. Any other id returns
        // false to say it was not consumed, and a value of the wrong type throws at the cast.
        if (114 == variableId) {
            setOnAddClickListener((View.OnClickListener) variable);
        } else if (193 != variableId) {
            return false;
        } else {
            setAdapter((CallViewModel) variable);
        }
        return true;
    }

    @Override
    public void setOnAddClickListener(View.OnClickListener OnAddClickListener) {
        // Bit 16 only re-applies the accept button listener, through mask 80.
        this.addClickListener = OnAddClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setAdapter(CallViewModel Adapter) {
        // Bit 32 is in every model mask, so a new adapter re-reads and re-registers all four
        // LiveData values.
        this.adapter = Adapter;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The adapter is read at click time, so a click before setAdapter, or after it is set to
        // null, does nothing.
        CallViewModel adapter1 = this.adapter;
        if (adapter1 != null) {
            adapter1.onAddClick();
        }
    }

    @Override
    protected void executeBindings() {
        long changedFlags;
        boolean adapterHasActions;
        String titleModelTitle;
        int textViewTitleVISIBLETitleBooleanTrue;
        int textViewSubtitleVISIBLESubtitleBooleanTrue;
        boolean modelFlag;
        boolean notModelFlag;
        boolean adapterIsEmpty;
        ArrayList items;
        synchronized (this) {
            // Taking the snapshot and clearing the bits under the lock means changes that arrive
            // while views are updated set fresh bits for the next pass.
            changedFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener listener = this.addClickListener;
        CallViewModel adapter = this.adapter;
        // Mask 111 covers every bit except 16, so a listener-only change skips every model read.
        if ((changedFlags & 111) != 0) {
            // Mask 105 covers flag, list, adapter and full rebind, everything that feeds the two
            // visibilities.
            if ((changedFlags & 105) != 0) {
                androidx.lifecycle.LiveData flagModelFlag;
                if (adapter != null) {
                    flagModelFlag = adapter.getFlag();
                } else {
                    flagModelFlag = null;
                }
                // Registers slot 0 with whatever the current adapter returns, or with null when
                // there is none.
                updateLiveDataRegistration(0, flagModelFlag);
                // safeUnbox turns a missing LiveData or a null value into false.
                modelFlag = androidx.databinding.ViewDataBinding.safeUnbox(flagModelFlag != null ? (Boolean) flagModelFlag.getValue() : null);
                if ((changedFlags & 105) != 0) {
                    if (modelFlag) {
                        // Marks which way the flag went. Only 4096 and 16384 are tested later, and
                        // one of them is always set in this branch.
                        changedFlags |= 16384;
                    } else {
                        changedFlags |= 8192;
                    }
                }
                notModelFlag = !modelFlag;
                if ((changedFlags & 105) != 0) {
                    if (notModelFlag) {
                        changedFlags |= 4096;
                    } else {
                        changedFlags |= 2048;
                    }
                }
            } else {
                notModelFlag = false;
                modelFlag = false;
            }
            // Mask 98 covers title, adapter and full rebind. The value read here goes into the
            // search input.
            if ((changedFlags & 98) != 0) {
                androidx.lifecycle.LiveData subtitleModelSubtitle;
                if (adapter != null) {
                    subtitleModelSubtitle = adapter.getTitle();
                } else {
                    subtitleModelSubtitle = null;
                }
                updateLiveDataRegistration(1, subtitleModelSubtitle);
                if (subtitleModelSubtitle != null) {
                    titleModelTitle = (String) subtitleModelSubtitle.getValue();
                } else {
                    titleModelTitle = null;
                }
            } else {
                titleModelTitle = null;
            }
            if ((changedFlags & 100) != 0) {
                androidx.lifecycle.LiveData itemsModelItems;
                if (adapter != null) {
                    itemsModelItems = adapter.getItems();
                } else {
                    itemsModelItems = null;
                }
                updateLiveDataRegistration(2, itemsModelItems);
                if (itemsModelItems != null) {
                    items = (ArrayList) itemsModelItems.getValue();
                } else {
                    items = null;
                }
                // For example, a null list or a size of 0 gives false, which later disables the
                // accept button; a size of 3 gives true.
                adapterHasActions = (items != null ? items.size() : 0) > 0;
            } else {
                items = null;
                adapterHasActions = false;
            }
        } else {
            notModelFlag = false;
            titleModelTitle = null;
            items = null;
            modelFlag = false;
            adapterHasActions = false;
        }
        // Bits 4096 and 16384 are raised above whenever the flag was evaluated
        if ((changedFlags & 20480) != 0) {
            androidx.lifecycle.LiveData listModelList;
            // The list is only read after the flag branch has run, because its emptiness matters
            // only for the visibilities.
            if (adapter != null) {
                listModelList = adapter.getList();
            } else {
                listModelList = null;
            }
            updateLiveDataRegistration(3, listModelList);
            ArrayList listItems;
            if (listModelList != null) {
                listItems = (ArrayList) listModelList.getValue();
            } else {
                listItems = null;
            }
            if (listItems != null) {
                adapterIsEmpty = listItems.isEmpty();
            } else {
                // A null list counts as not empty, and that hides both text views.
                adapterIsEmpty = false;
            }
        } else {
            adapterIsEmpty = false;
        }
        if ((changedFlags & 105) != 0) {
            boolean showSubtitle;
            // Worked cases: flag false with an empty list shows subtitleText (0) and hides
            // titleText (8). Flag true with an empty list shows titleText only. A non-empty or
            // null list hides both.
            if (notModelFlag) {
                showSubtitle = adapterIsEmpty;
            } else {
                showSubtitle = false;
            }
            if (!modelFlag) {
                // adapterIsEmpty is reused as titleText's visibility condition, so it is cleared
                // whenever the flag is false.
                adapterIsEmpty = false;
            }
            if ((changedFlags & 105) != 0) {
                if (showSubtitle) {
                    changedFlags |= 1024;
                } else {
                    changedFlags |= 512;
                }
            }
            if ((changedFlags & 105) != 0) {
                if (adapterIsEmpty) {
                    changedFlags |= 256;
                } else {
                    changedFlags |= 128;
                }
            }
            textViewSubtitleVISIBLESubtitleBooleanTrue = showSubtitle ? 0 : 8;
            textViewTitleVISIBLETitleBooleanTrue = adapterIsEmpty ? 0 : 8;
        } else {
            textViewTitleVISIBLETitleBooleanTrue = 0;
            textViewSubtitleVISIBLESubtitleBooleanTrue = 0;
        }
        if ((changedFlags & 80) != 0) {
            // Runs on mask 80 (listener or full rebind), and applies the stored listener even when
            // it is null.
            this.acceptButton.setOnClickListener(listener);
        }
        if ((changedFlags & 100) != 0) {
            // The accept button is enabled only for a non-empty items list. bindItems receives the
            // same list (possibly null), the action item resource and the adapter.
            this.acceptButton.setEnabled(adapterHasActions);
            BindingAdapters.bindItems(this.listLayout, items, ResourceIdsMain.resourceIdActionItem, adapter);
        }
        if ((64 & changedFlags) != 0) {
            // Only a full rebind attaches the close listener and the text watcher, so they are set
            // after construction or after invalidateAll.
            this.closeButton.setOnClickListener(this.clickListener);
            app.bindingadapters.TextBindingAdapter.setTextWatcher(this.searchInput, null, null, null, this.callback);
        }
        if ((changedFlags & 105) != 0) {
            // Both visibilities are applied together, so they always come from the same flag and
            // list values.
            this.titleText.setVisibility(textViewTitleVISIBLETitleBooleanTrue);
            this.subtitleText.setVisibility(textViewSubtitleVISIBLESubtitleBooleanTrue);
        }
        if ((changedFlags & 98) != 0) {
            // Mask 98 pushes the title value into the search input, passing a null title on
            // unchanged.
            app.bindingadapters.TextBindingAdapter.setText(this.searchInput, titleModelTitle);
        }
    }

    // Writes the edited search text back into the presenter's title
    private androidx.databinding.InverseBindingListener callback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input text and writes it into the adapter's title LiveData; without an
            // adapter or title nothing happens. This write fires slot 1, which sets bit 2 and
            // schedules the input text to be set again.
            String callbackArg_0 = app.bindingadapters.TextBindingAdapter.getTextString(ContentPanelBinding.this.searchInput);
            CallViewModel viewModel = ContentPanelBinding.this.adapter;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData title = viewModel.getTitle();
                if (title != null) {
                    title.setValue(callbackArg_0);
                }
            }
        }
    };
}
