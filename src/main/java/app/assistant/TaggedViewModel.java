package app.assistant;

import androidx.lifecycle.d0_2;

public final class TaggedViewModel extends d0_2 {

    /**
     * The tag is set once from the simple class name and never read in this class.
     */
    private final String tag = TaggedViewModel.class.getSimpleName();

}
