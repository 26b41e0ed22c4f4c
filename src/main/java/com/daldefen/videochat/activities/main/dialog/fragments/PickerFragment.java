/*
 * Shows a titled, scrollable single-choice list dialog and reports the chosen position together
 * with an integer type code. The caller supplies the items, the type code, a listener and a
 * LiveData holding the preselected index. onCreateView builds a vertical list with dividers, fills
 * it through ItemPickerAdapter, scrolls to the preselected index and picks the title string from
 * the type code. The secondary button reports the adapter's current selection before closing, the
 * primary button closes without reporting, and the dialog also closes itself whenever it is
 * paused.
 */
package com.daldefen.videochat.activities.main.dialog.fragments;

import app.resources.ResourceIds2;
import app.resources.StyleIds;

import app.data.PickerItem;

import app.ui.binding.RecyclerListBinding2;

import app.adapters.AppUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.views.LinearLayoutManagerWrapper;

import app.gallery.ItemPickerAdapter;

import app.viewmodel.ListViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PickerFragment extends DialogFragment {
    /**
     * Null outside the view's lifetime; getBinding throws rather than returning null.
     */
    private RecyclerListBinding2 _binding;

    private ItemPickerAdapter adapter;

    /**
     * Receives onItemChosen only from the secondary button, and only when a selection exists.
     */
    private final ItemChoiceListener listener;

    private final List<PickerItem> itemList;

    /**
     * Chooses the title in onCreateView, is passed to the adapter, and is echoed back as the first
     * argument of onItemChosen.
     */
    private final int type;

    /**
     * Preselected index. It must hold a non-null number by the time the view is created, since
     * onCreateView reads it through checkNotNull; -1 means nothing is preselected.
     */
    private final MutableLiveData selectItem;

    private ListViewModel viewModel;

    private final RecyclerListBinding2 getBinding() {
        RecyclerListBinding2 recyclerListBinding2 = this._binding;
        Intrinsics.checkNotNull(recyclerListBinding2);
        return recyclerListBinding2;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, StyleIds.dialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = RecyclerListBinding2.inflate(inflater, container, false);

        PickerFragment pickerFragment = this;

        // Scoped to this fragment through ViewModelProvider, so the title it holds lives as long
        // as the fragment rather than the host activity.
        pickerFragment.viewModel = (ListViewModel) new ViewModelProvider(pickerFragment).get(ListViewModel.class);
        RecyclerListBinding2 binding = pickerFragment.getBinding();
        ListViewModel viewModel = pickerFragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            viewModel = null;
        }
        // Gives the layout the view model whose title the switch further down fills in.
        binding.setItem(viewModel);
        // Shares the caller's selectItem LiveData and the type code with the adapter.
        pickerFragment.adapter = new ItemPickerAdapter(pickerFragment.selectItem, pickerFragment.type);
        Context context = pickerFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Orientation 1 is vertical and false keeps normal, non-reversed order; the same manager
        // is also passed to the divider factory.
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(context, 1, false);
        pickerFragment.getBinding().recyclerView.setLayoutManager(linearLayoutManagerWrapper);
        RecyclerView recyclerView = pickerFragment.getBinding().recyclerView;
        AppUtils.Companion companion = AppUtils.Companion;
        recyclerView.addItemDecoration(companion.createDividerDecoration(pickerFragment.requireContext(), linearLayoutManagerWrapper));

        // Tells RecyclerView that changes to the adapter's content will not change the list's own
        // size, so it can skip relayout on item updates.
        pickerFragment.getBinding().recyclerView.setHasFixedSize(true);
        pickerFragment.getBinding().recyclerView.setAdapter(pickerFragment.adapter);
        ItemPickerAdapter itemPickerAdapter = pickerFragment.adapter;
        if (itemPickerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            itemPickerAdapter = null;
        }
        // Submits the caller's list as given; an empty list shows no rows, but the dialog still
        // opens.
        itemPickerAdapter.submitList(pickerFragment.itemList);
        Object selected = pickerFragment.selectItem.getValue();
        Intrinsics.checkNotNull(selected);
        // With index 4, a scroll to position 4 is posted 100 ms later; with -1, no scroll is
        // scheduled. The value is read again inside the task, so a change made within those 100 ms
        // is the one used.
        if (((Number) selected).intValue() > -1) {
            // Brings the preselected item into view once the list has been laid out.
            (new Handler(Looper.getMainLooper())).postDelayed(() -> {
                RecyclerView recyclerView2 = pickerFragment.getBinding().recyclerView;
                Object selected2 = pickerFragment.selectItem.getValue();
                Intrinsics.checkNotNull(selected2);
                recyclerView2.scrollToPosition(((Number) selected2).intValue());
            }, 100L);
        }
        // Primary button: closes without calling the listener.
        pickerFragment.getBinding().setPrimaryClickListener(view -> {
            Intrinsics.checkNotNullParameter(pickerFragment, "this$0");
            pickerFragment.dismiss();
        });
        // Secondary button: reads the adapter's selection rather than selectItem, so for type 1
        // and selected row 2 the listener gets onItemChosen(1, 2). A selection of -1 reports
        // nothing, and the dialog closes either way.
        pickerFragment.getBinding().setSecondaryClickListener(view -> {
            Intrinsics.checkNotNullParameter(pickerFragment, "this$0");
            ItemPickerAdapter itemPickerAdapter2 = pickerFragment.adapter;
            if (itemPickerAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                itemPickerAdapter2 = null;
            }
            Object selected2 = itemPickerAdapter2.selectedIndex().getValue();
            Intrinsics.checkNotNull(selected2);
            if (((Number) selected2).intValue() > -1) {
                ItemChoiceListener itemChoiceListener = pickerFragment.listener;
                int i = pickerFragment.type;
                ItemPickerAdapter itemPickerAdapter3 = pickerFragment.adapter;
                if (itemPickerAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    itemPickerAdapter3 = null;
                }
                Object selected3 = itemPickerAdapter3.selectedIndex().getValue();
                Intrinsics.checkNotNull(selected3);
                itemChoiceListener.onItemChosen(i, ((Number) selected3).intValue());
            }
            pickerFragment.dismiss();
        });
        // Maps type codes 0 to 6 to their title strings; any other code leaves the title unset
        // while the list still works.
        switch (pickerFragment.type) {

            case 0: {
                ListViewModel listViewModel = pickerFragment.viewModel;
                if (listViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    listViewModel = null;
                }
                String string = pickerFragment.requireContext().getString(ResourceIds2.applicationLanguage);
                listViewModel.getTitle().setValue(string);
                break;
            }

            case 1: {
                ListViewModel listViewModel = pickerFragment.viewModel;
                if (listViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    listViewModel = null;
                }
                String string = pickerFragment.requireContext().getString(ResourceIds2.themeFavorite);
                listViewModel.getTitle().setValue(string);
                break;
            }

            case 2: {
                ListViewModel listViewModel = pickerFragment.viewModel;
                if (listViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    listViewModel = null;
                }
                String string = pickerFragment.requireContext().getString(ResourceIds2.settingMultipleText);
                listViewModel.getTitle().setValue(string);
                break;
            }
            case 3: {
                ListViewModel listViewModel = pickerFragment.viewModel;
                if (listViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    listViewModel = null;
                }
                String string = pickerFragment.requireContext().getString(ResourceIds2.profileSetting);
                listViewModel.getTitle().setValue(string);
                break;
            }
            case 4: {
                ListViewModel listViewModel = pickerFragment.viewModel;
                if (listViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    listViewModel = null;
                }
                String string = pickerFragment.requireContext().getString(ResourceIds2.profileOrienM);
                listViewModel.getTitle().setValue(string);
                break;
            }
            case 5: {
                ListViewModel listViewModel = pickerFragment.viewModel;
                if (listViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    listViewModel = null;
                }
                String string = pickerFragment.requireContext().getString(ResourceIds2.profileRaceOrientation);
                listViewModel.getTitle().setValue(string);
                break;
            }

            case 6: {
                ListViewModel listViewModel = pickerFragment.viewModel;
                if (listViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    listViewModel = null;
                }
                String string = pickerFragment.requireContext().getString(ResourceIds2.yourWallet);
                listViewModel.getTitle().setValue(string);
                break;
            }
        }
        View view = pickerFragment.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    /**
     * Closing on pause means the dialog is gone once the screen is left, and the caller has to
     * show it again.
     */
    public void onPause() {
        super.onPause();
        dismiss();
    }

    /**
     * All three object arguments are checked for null; type is stored unchecked, and only types 0
     * to 6 get a title.
     */
    public PickerFragment(ItemChoiceListener itemChoiceListener, List<PickerItem> itemList, int type, MutableLiveData itemSelection) {
        Intrinsics.checkNotNullParameter(itemChoiceListener, "listener");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(itemSelection, "selectItem");
        this.listener = itemChoiceListener;
        this.itemList = itemList;
        this.type = type;
        this.selectItem = itemSelection;
    }

    /**
     * Called with the dialog's type code and the adapter's selected position.
     */
    public interface ItemChoiceListener {
        void onItemChosen(int type, int position);
    }
}
