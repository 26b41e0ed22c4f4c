/*
 * Holds the UI state of a category chooser as LiveData: selected, page and mode indices, a
 * channel-selection flag, a visibility flag and the list of category labels. The constructor sets
 * the indices to 0 and the visibility flag to true. It builds the label list from a string-array
 * resource with a localized "all" label put in front, so entry i of the resource sits at list
 * position i + 1. channelSelection starts with no value. setSelectedIndex is the only method that
 * changes state; other callers write through the returned LiveData.
 */
package app.post.viewmodel;

import app.resources.ArrayIds;
import app.resources.StringIds;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.daldefen.videochat.AppApplication;

import kotlin.collections.ArraysKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewModel extends ViewModel {
    private final String tag = CategoryViewModel.class.getSimpleName();
    private final MediatorLiveData selectedIndex = new MediatorLiveData();
    private final MediatorLiveData pageIndex = new MediatorLiveData();
    private final MediatorLiveData modeIndex = new MediatorLiveData();
    private final MediatorLiveData channelSelection = new MediatorLiveData();
    private final MediatorLiveData visibleFlag = new MediatorLiveData();
    private final MediatorLiveData categories = new MediatorLiveData();

    public CategoryViewModel() {
        this.pageIndex.setValue(0);
        this.selectedIndex.setValue(0);
        this.modeIndex.setValue(0);
        this.visibleFlag.setValue(true);
        AppApplication.Companion companion = AppApplication.Companion;
        // Throws if the resource lookup yields null; the array is copied into a mutable list so
        // the extra label can be inserted.
        String[] channels = companion.getCoreContext().getContext().getResources().getStringArray(ArrayIds.category_channel);
        Intrinsics.checkNotNullExpressionValue(channels, "AppApplication.coreConte\u2026ategory_channel\n        )");
        this.categories.setValue(ArraysKt.toMutableList(channels));
        // The list is read back from categories and changed in place, with no new notification. No
        // observer can exist during construction, so every reader sees the label already inserted.
        // Example: three channels give four entries.
        Object value = this.categories.getValue();
        Intrinsics.checkNotNull(value);
        List list = (List)value;
        String allLabel = companion.getCoreContext().getContext().getResources().getString(StringIds.all);
        Intrinsics.checkNotNullExpressionValue(allLabel, "AppApplication.coreConte\u2026s.getString(R.string.all)");
        // the "all" entry always comes first
        list.add(0, allLabel);
    }

    public final MediatorLiveData<java.util.List<String>> getCategories() {
        return this.categories;
    }

    public final MediatorLiveData<Integer> getPageIndex() {
        return this.pageIndex;
    }

    public final MediatorLiveData<Boolean> getChannelSelection() {
        return this.channelSelection;
    }

    public final MediatorLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MediatorLiveData<Integer> getModeIndex() {
        return this.modeIndex;
    }

    public final MediatorLiveData<Boolean> getVisibleFlag() {
        return this.visibleFlag;
    }

    public final void setSelectedIndex(int selectedIndex) {
        Integer value;
        // Writes only when the index is unset or differs, so setting the current index again sends
        // observers no change.
        if ((value = (Integer)this.selectedIndex.getValue()) == null || value != selectedIndex) {
            this.selectedIndex.setValue(selectedIndex);
        }

    }
}
