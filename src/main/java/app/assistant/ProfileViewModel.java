package app.assistant;

import androidx.lifecycle.G_2;
import androidx.lifecycle.d0_2;

public final class ProfileViewModel extends d0_2 {

    private final G_2<Integer> position;

    private final G_2<String> query;

    private final G_2<Integer> total;

    private final G_2<Boolean> loading;

    public final G_2<Boolean> getLoading() {
        return this.loading;
    }

    public final G_2<Integer> getTotal() {
        return this.total;
    }

    public final G_2<String> getQuery() {
        return this.query;
    }

    public final G_2<Integer> getPosition() {
        return this.position;
    }

    /**
     * Every holder gets a starting value here, so observers reading position, total, query or
     * loading never see null.
     */
    public ProfileViewModel() {
        this.position = new G_2();
        this.query = new G_2();
        this.total = new G_2();
        this.loading = new G_2();

        this.query.p("");
        this.position.p(0);
        this.total.p(0);
        this.loading.p(false);
    }
}
