/*
 * Binds a call view model to a layout. The empty-status text is VISIBLE only when the view model's
 * primary list is empty, and the root layout only when its secondary flag is true. A card click is
 * passed to the view model. Changes arrive through setViewModel() or the two observed LiveData
 * slots; each sets a dirty bit and requests a rebind. executeBindings() then takes and clears the
 * bits under the lock and touches only the views whose masks they hit. The five listener setters
 * just store their values and schedule nothing.
 */
package app.ui.binding;

import android.view.View;

import callback.ClickHandler;
import calls.CallViewModel;
import app.resources.ResourceIds;

public class CallHistoryBinding extends CallHistoryBaseBinding implements ClickHandler.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout resource ids to slots in the array that mapBindings() fills, so views found by
     * id land at indices 4 to 6 and are handed to the superclass constructor.
     */
    private static final android.util.SparseIntArray VIEW_IDS = new android.util.SparseIntArray();
    static {
        VIEW_IDS.put(ResourceIds.empty_status_text, 4);
        VIEW_IDS.put(ResourceIds.history_list, 5);
        VIEW_IDS.put(ResourceIds.navigation_host_fragment, 6);
    }

    /**
     * Reached through binding tags at slots 1, 2 and 3 of the mapped array, in the order the
     * constructor casts them.
     */
    private final android.widget.RelativeLayout rootLayout;
    /**
     * A single ClickHandler with id 1; onClick() does not look at the id because the card is its
     * only source.
     */
    private final android.view.View.OnClickListener cardClickListener;
    private final androidx.cardview.widget.CardView cardView;
    private final android.widget.TextView statusText;
    /**
     * Starts at -1 so every bit is set before the constructor's invalidateAll() call narrows it to the
     * full-refresh bit.
     */
    private long dirtyFlags = -1L;

    public CallHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 3 come from tagged views and 4 to 6 from VIEW_IDS.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private CallHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves LiveData registration slots 0 and 1, which
        // executeBindings() fills with primaryState and secondaryState and onFieldChange()
        // decodes.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (androidx.slidingpanelayout.widget.SlidingPaneLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[2];
        this.cardView.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.contentLayout.setTag(null);
        // The tags are cleared before setRootTag(root) so that later tag lookups on these views find no
        // leftover marker.
        setRootTag(root);
        // listeners
        cardClickListener = new ClickHandler(this, 1);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x100 stands for a full refresh; executeBindings() uses it to attach the card listener and it
            // is part of both the 0x181 and 0x182 masks, so both visibilities are recomputed.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration() calls: 0 is primaryState and 1 is
        // secondaryState. Returning true reports that the change needs a rebind; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSecondaryState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondaryState(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x2 lies only in the 0x182 mask, so just the root
        // layout's visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryState(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Bit 0x1 lies only in the 0x181 mask, so a primaryState change recomputes the status
        // text's visibility and leaves the root layout alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are matched one by one; an unknown id stores nothing and returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (21 == variableId) {
            setOnMuteListener((android.view.View.OnClickListener) variable);
        }
        else if (112 == variableId) {
            setOnVideoListener((android.view.View.OnClickListener) variable);
        }
        else if (54 == variableId) {
            setOnSpeakerListener((android.view.View.OnClickListener) variable);
        }
        else if (19 == variableId) {
            setOnEndCallListener((android.view.View.OnClickListener) variable);
        }
        else if (113 == variableId) {
            setOnHangupListener((android.view.View.OnClickListener) variable);
        }
        else if (193 == variableId) {
            setViewModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnMuteListener(android.view.View.OnClickListener OnMuteListener) {
        // Stores the listener only; unlike setViewModel(), no dirty bit is set and no rebind is
        // requested.
        this.muteListener = OnMuteListener;
    }
    @Override
    public void setOnSpeakerListener(android.view.View.OnClickListener OnSpeakerListener) {
        this.speakerListener = OnSpeakerListener;
    }
    @Override
    public void setOnVideoListener(android.view.View.OnClickListener OnVideoListener) {
        this.videoListener = OnVideoListener;
    }
    @Override
    public void setOnEndCallListener(android.view.View.OnClickListener OnEndCallListener) {
        this.endCallListener = OnEndCallListener;
    }
    @Override
    public void setOnHangupListener(android.view.View.OnClickListener OnHangupListener) {
        this.hangupListener = OnHangupListener;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        CallViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time, so the current view model gets the click; with none
        // set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCardClicked();
        }
    }
    @Override
    public void setViewModel(CallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
                // Bit 0x80 is in both the 0x181 and 0x182 masks, so a new view model re-reads both
                // LiveData fields and re-registers both slots before the views update.
                dirtyFlags |= 0x80L;
        }
        // Reports variable 193, the id that setVariable() routes here, as changed to observers of
        // this binding.
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared under the lock, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int CallViewModelMPrimaryStateIntegerEmptyViewVISIBLEViewGONE = 0;
        CallViewModel viewModel = mViewModel;
        java.lang.Boolean CallViewModelMSecondaryStateGetValueJavaLangObjectNull = null;
        int CallViewModelMSecondaryStateBooleanIsChatViewVISIBLEViewGONE = 0;
        java.util.ArrayList CallViewModelMPrimaryStateGetValue = null;
        androidx.lifecycle.LiveData CallViewModelMPrimaryState = null;
        boolean CallViewModelMPrimaryStateGetValueEmpty = false;
        androidx.lifecycle.LiveData CallViewModelMSecondaryState = null;

        // 0x183 joins both source bits, the view model bit and the full-refresh bit. Every mask
        // below is a subset of it, so when none is set no view is touched.
        if ((dirtyFlags & 0x183L) != 0) {

                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.primaryState
                            CallViewModelMPrimaryState = viewModel.getPrimaryState();
                        }
                        // Registering even a null LiveData replaces whatever slot 0 observed
                        // before, so a replaced view model's primaryState no longer triggers
                        // onChangePrimaryState().
                        updateLiveDataRegistration(0, CallViewModelMPrimaryState);


                        // The value is cast to ArrayList, so primaryState must hold an ArrayList
                        // or null.
                        if (CallViewModelMPrimaryState != null) {
                            // read viewModel.primaryState.getValue()
                            CallViewModelMPrimaryStateGetValue = (java.util.ArrayList) CallViewModelMPrimaryState.getValue();
                        }


                        // A null list counts as not empty: with no view model, LiveData or value
                        // the status text ends up GONE, while an empty list gives VISIBLE.
                        if (CallViewModelMPrimaryStateGetValue != null) {
                            // read viewModel.primaryState.getValue().isEmpty()
                            CallViewModelMPrimaryStateGetValueEmpty = CallViewModelMPrimaryStateGetValue.isEmpty();
                        }
                    if((dirtyFlags & 0x181L) != 0) {
                        if(CallViewModelMPrimaryStateGetValueEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.primaryState.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    CallViewModelMPrimaryStateIntegerEmptyViewVISIBLEViewGONE = ((CallViewModelMPrimaryStateGetValueEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.secondaryState
                            CallViewModelMSecondaryState = viewModel.getSecondaryState();
                        }
                        updateLiveDataRegistration(1, CallViewModelMSecondaryState);


                        // safeUnbox() turns a null Boolean into false, so a missing view model,
                        // LiveData or value hides the root layout; only true makes it VISIBLE.
                        if (CallViewModelMSecondaryState != null) {
                            // read viewModel.secondaryState.getValue()
                            CallViewModelMSecondaryStateGetValueJavaLangObjectNull = (java.lang.Boolean) CallViewModelMSecondaryState.getValue();
                        }


                        // read safeUnbox(viewModel.secondaryState.getValue()) ? View.VISIBLE : View.GONE
                        CallViewModelMSecondaryStateBooleanIsChatViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(CallViewModelMSecondaryStateGetValueJavaLangObjectNull)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if((dirtyFlags & 0x182L) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(CallViewModelMSecondaryStateGetValueJavaLangObjectNull)) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                }


        }
        // batch finished

        if ((dirtyFlags & 0x182L) != 0) {

            // Example: secondaryState posts true and onChangeSecondaryState() sets 0x2. This pass
            // then takes only the 0x182 branch and sets rootLayout to VISIBLE, leaving the status
            // text untouched.
            this.rootLayout.setVisibility(CallViewModelMSecondaryStateBooleanIsChatViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The card listener only needs attaching once, so only a full refresh, such as the one
            // the constructor requests, sets it.
            this.cardView.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.statusText.setVisibility(CallViewModelMPrimaryStateIntegerEmptyViewVISIBLEViewGONE);
        }
    }

}
