package app.post.viewmodel;

import androidx.lifecycle.MutableLiveData;

import q8.a_2;

import r8.t_2;

/**
 * Lazily builds the holder for save requests, made on first use.
 */
final class SaveEventSupplier extends t_2 implements a_2 {
    public static final SaveEventSupplier INSTANCE = new SaveEventSupplier();

    SaveEventSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
