/*
 * Lazy initializer passed to kotlin.LazyKt.lazy for InquiryViewModel's navigation event; invoke
 * creates the empty MutableLiveData the first time getNavigationEvent runs.
 */
package app.assistant;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

final class NavigationEventInitializer extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final NavigationEventInitializer INSTANCE = new NavigationEventInitializer();

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }

    NavigationEventInitializer() {
        super(0);
    }
}
