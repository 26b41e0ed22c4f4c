/*
 * Creates a view model by reflection through its declared no-argument constructor, turning any
 * reflective failure into an unchecked exception that names the class.
 */
package app.scope;

import androidx.lifecycle.ViewModel;

/** Builds a view model through its no-argument constructor (what ViewModelFactory leaves to it). */
final class ViewModelInstantiator {
    static final ViewModelInstantiator INSTANCE = new ViewModelInstantiator();

    <T extends ViewModel> T createViewModel(Class<T> modelClass) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing no-argument constructor, an abstract class or a constructor that throws
            // all arrive here as a ReflectiveOperationException.
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
