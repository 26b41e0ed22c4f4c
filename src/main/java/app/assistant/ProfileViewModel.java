/*
 * Holds observable list state: a position, a query, a total, a loading flag and a title. The
 * constructor seeds the first four with zero, empty, zero and false. Title is left without a value
 * until something sets it.
 */
package app.assistant;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ProfileViewModel extends ViewModel {

    private final MutableLiveData<Integer> position;

    private final MutableLiveData<String> query;

    private final MutableLiveData<Integer> total;

    private final MutableLiveData<Boolean> loading;

    /** The list header's title (RefreshListBinding4). */
    private final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Integer> getTotal() {
        return this.total;
    }

    public final MutableLiveData<String> getQuery() {
        return this.query;
    }

    public final MutableLiveData<Integer> getPosition() {
        return this.position;
    }

    public ProfileViewModel() {
        this.position = new MutableLiveData();
        this.query = new MutableLiveData();
        this.total = new MutableLiveData();
        this.loading = new MutableLiveData();

        // Seeding gives each observer an initial callback with these defaults as soon as it
        // attaches with an active lifecycle.
        this.query.setValue("");
        this.position.setValue(0);
        this.total.setValue(0);
        this.loading.setValue(false);
    }
}
