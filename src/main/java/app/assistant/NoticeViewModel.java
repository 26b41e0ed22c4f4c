package app.assistant;

import androidx.lifecycle.G_2;
import androidx.lifecycle.d0_2;

public final class NoticeViewModel extends d0_2 {

    /**
     * The text starts as an empty string from the constructor, so observers never read null.
     */
    private final G_2<String> text = new G_2<>();

    public final G_2<String> getText() {
        return this.text;
    }

    public NoticeViewModel() {
        this.text.p("");
    }
}
