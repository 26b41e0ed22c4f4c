/*
 * Supplies a new, empty MutableLiveData on each call; PostEditViewModel hands the shared INSTANCE
 * to LazyKt.lazy to create the holder for its permission-request events.
 */
package app.post.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PermissionEventSupplier extends Lambda implements Function0 {
    public static final PermissionEventSupplier INSTANCE = new PermissionEventSupplier();

    PermissionEventSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
