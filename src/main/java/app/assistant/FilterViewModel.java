package app.assistant;

import androidx.lifecycle.G_2;
import androidx.lifecycle.d0_2;

public final class FilterViewModel extends d0_2 {
    private final String tag = FilterViewModel.class.getSimpleName();

    private final G_2<Integer> position;

    private final G_2<String> text;

    private final G_2<Integer> count;

    private final G_2<Boolean> flag;

    public final G_2<String> getText() {
        return text;
    }

    public final G_2<Integer> getPosition() {
        return position;
    }

    public final G_2<Boolean> getFlag() {
        return flag;
    }

    public final G_2<Integer> getCount() {
        return count;
    }

    /**
     * All four holders are seeded here so the getters never hand out an unset value.
     */
    public FilterViewModel() {
        position = new G_2();
        text = new G_2();
        count = new G_2();
        flag = new G_2();

        // A single boxed zero is shared by both integer holders, which is harmless because Integer
        // is immutable.
        Integer zero = 0;
        position.p(zero);
        text.p("");
        count.p(zero);
        flag.p(false);
    }
}
