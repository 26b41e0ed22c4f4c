package app.assistant;

import androidx.lifecycle.G_2;
import androidx.lifecycle.d0_2;

public final class StatusViewModel extends d0_2 {

    private final String tag = StatusViewModel.class.getSimpleName();

    /**
     * No initial value is set, so observers see nothing until something posts a status.
     */
    private final G_2<Boolean> status = new G_2<>();

    public final G_2<Boolean> getStatus() {
        return this.status;
    }
}
