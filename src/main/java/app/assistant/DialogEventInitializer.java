/*
 * Lazy initializer for InquiryViewModel's dialog event: invoke returns a new, empty
 * MutableLiveData the first time getDialogEvent is called.
 */
package app.assistant;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

final class DialogEventInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final DialogEventInitializer INSTANCE = new DialogEventInitializer();

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }

    DialogEventInitializer() {
        super(0);
    }
}
