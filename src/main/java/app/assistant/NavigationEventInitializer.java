package app.assistant;

import androidx.lifecycle.G_2;

import r8.Lambda;

/**
 * Builds the navigation event holder when it is first requested.
 */
final class NavigationEventInitializer extends Lambda implements q8.a_2 {

    public static final NavigationEventInitializer INSTANCE = new NavigationEventInitializer();

    @Override
    public final G_2 invoke() {
        return new G_2();
    }

    NavigationEventInitializer() {
        // Arity is zero because invoke takes no arguments.
        super(0);
    }
}
