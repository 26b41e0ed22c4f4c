package app.post.viewmodel;

import androidx.lifecycle.MutableLiveData;

import q8.a_2;

import r8.t_2;

/**
 * Lazily builds the holder for gallery open requests, made on first use.
 */
final class GalleryEventSupplier extends t_2 implements a_2 {
    public static final GalleryEventSupplier INSTANCE = new GalleryEventSupplier();

    GalleryEventSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
