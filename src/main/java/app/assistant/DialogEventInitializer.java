package app.assistant;

import androidx.lifecycle.G_2;

import r8.Lambda;

/**
 * Builds the dialog event holder when it is first requested.
 */
final class DialogEventInitializer extends Lambda implements q8.a_2 {

    public static final DialogEventInitializer INSTANCE = new DialogEventInitializer();

    @Override
    public final G_2 invoke() {
        return new G_2();
    }

    DialogEventInitializer() {
        super(0);
    }
}
