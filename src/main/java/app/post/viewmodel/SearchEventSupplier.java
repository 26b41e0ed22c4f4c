/*
 * Supplies a new, empty MutableLiveData on each call; SearchViewModel hands the shared INSTANCE to
 * LazyKt.lazy to create its search event holder on first use.
 */
package app.post.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class SearchEventSupplier extends Lambda implements Function0 {
    public static final SearchEventSupplier INSTANCE = new SearchEventSupplier();

    SearchEventSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
