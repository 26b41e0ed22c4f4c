/*
 * Supplies a new, empty MutableLiveData on each call; PostEditViewModel hands the shared INSTANCE
 * to LazyKt.lazy to create its gallery event holder on first use.
 */
package app.post.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class GalleryEventSupplier extends Lambda implements Function0 {
    public static final GalleryEventSupplier INSTANCE = new GalleryEventSupplier();

    GalleryEventSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
