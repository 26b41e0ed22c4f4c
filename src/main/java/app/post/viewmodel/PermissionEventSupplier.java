package app.post.viewmodel;

import androidx.lifecycle.MutableLiveData;

import q8.a_2;

import r8.t_2;

/**
 * Lazily builds the holder for permission requests. Each value is the name of a permission.
 */
final class PermissionEventSupplier extends t_2 implements a_2 {
    public static final PermissionEventSupplier INSTANCE = new PermissionEventSupplier();

    PermissionEventSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
