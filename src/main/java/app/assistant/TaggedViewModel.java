/*
 * A ViewModel with no observable state; its only field holds its simple class name.
 */
package app.assistant;

import androidx.lifecycle.ViewModel;

public final class TaggedViewModel extends ViewModel {

    private final String tag = TaggedViewModel.class.getSimpleName();

}
