/*
 * Holds search screen state: a PostInfo that the caller wraps in LiveData, a filter state that
 * starts as a fresh UserInfo, a loading flag starting false, a selected index starting at 0, and
 * the text typed into the search box. submitSearch holds the only logic. It turns a query that is
 * not just spaces into a search event on a lazily created LiveData, which the screen observes to
 * run the search.
 */
package app.post.viewmodel;

import app.data.PostInfo;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.adapters.Event;

import app.data.UserInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends ViewModel {
    private final MediatorLiveData postInfo;
    private final String tag = SearchViewModel.class.getSimpleName();
    private final MediatorLiveData filterState;
    private final MediatorLiveData loading = new MediatorLiveData();
    private final MediatorLiveData selectedIndex = new MediatorLiveData();
    private final MediatorLiveData enabled;
    /**
     * Starts with no value; submitSearch treats null as nothing to search for.
     */
    private MutableLiveData searchText = new MutableLiveData();
    private final Lazy searchEvent$delegate = LazyKt.lazy(SearchEventSupplier.INSTANCE);

    public SearchViewModel(MediatorLiveData mPostInfo) {
        Intrinsics.checkNotNullParameter(mPostInfo, "mPostInfo");
        this.postInfo = mPostInfo;
        this.enabled = new MediatorLiveData();
        this.enabled.setValue(true);
        this.selectedIndex.setValue(0);
        this.loading.setValue(false);
        MediatorLiveData state = new MediatorLiveData();
        state.setValue(new UserInfo());
        this.filterState = state;
    }

    public final void submitSearch() {
        String text = (String) this.searchText.getValue();
        // spaces alone do not count as something to search for
        CharSequence withoutSpaces;
        // Only space characters are removed, so tabs or line breaks remain and count as text.
        // Example: "  " becomes empty and sends nothing, while " a b" becomes "ab" and sends an
        // event.
        if (text != null) {
            withoutSpaces = kotlin.text.StringsKt.replace(text, " ", "", false);
        } else {
            withoutSpaces = null;
        }
        if (withoutSpaces != null && withoutSpaces.length() > 0) {
            // The event carries only true; the query itself must be read from searchText.
            this.getSearchEvent().setValue(new Event(true));
        }

    }

    public final MediatorLiveData<PostInfo> getPostInfo() {
        return this.postInfo;
    }

    public final MediatorLiveData<UserInfo> getFilterState() {
        return this.filterState;
    }

    public final MediatorLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MediatorLiveData<Integer> getSelectedIndex() {
        return this.selectedIndex;
    }

    public final MutableLiveData<String> getSearchText() {
        return this.searchText;
    }

    public final MutableLiveData<Event<Boolean>> getSearchEvent() {
        return (MutableLiveData)this.searchEvent$delegate.getValue();
    }
}
