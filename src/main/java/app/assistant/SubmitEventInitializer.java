/*
 * Supplies InquiryViewModel's submit event lazily: the first getSubmitEvent or submit call runs
 * invoke, which returns a new MutableLiveData without a value.
 */
package app.assistant;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

final class SubmitEventInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final SubmitEventInitializer INSTANCE = new SubmitEventInitializer();

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }

    SubmitEventInitializer() {
        super(0);
    }
}
