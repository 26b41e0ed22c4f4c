package app.assistant;

import androidx.lifecycle.G_2;
import androidx.lifecycle.d0_2;

public final class EditViewModel extends d0_2 {

    private final G_2<String> text;

    private final G_2<Integer> count;

    private final G_2<Boolean> flag;

    public final G_2<Boolean> getFlag()  {
        return this.flag;
    }

    public final G_2<Integer> getCount()  {
        return this.count;
    }

    /**
     * The text holder has no getter, so only this class reads or writes it after it is seeded.
     */
    public EditViewModel()  {
        this.text = new G_2<>();
        this.count = new G_2<>();
        this.flag = new G_2<>();

        this.text.p("");
        this.count.p(0);
        this.flag.p(false);
    }
}
