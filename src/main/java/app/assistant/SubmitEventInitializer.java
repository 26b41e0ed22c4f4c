package app.assistant;

import androidx.lifecycle.G_2;

import r8.Lambda;

/**
 * Builds the submit event holder when it is first requested.
 */
final class SubmitEventInitializer extends Lambda implements q8.a_2 {

    public static final SubmitEventInitializer INSTANCE = new SubmitEventInitializer();

    @Override
    public final G_2 invoke() {
        return new G_2();
    }

    SubmitEventInitializer() {
        super(0);
    }
}
