package app.post.viewmodel;

import androidx.lifecycle.MutableLiveData;

import q8.a_2;

import r8.t_2;

/**
 * Builds the search event holder on first use, so no LiveData is made until someone asks for it.
 */
final class SearchEventSupplier extends t_2 implements a_2 {
    public static final SearchEventSupplier INSTANCE = new SearchEventSupplier();

    SearchEventSupplier() {
        super(0);
    }

    @Override
    public final MutableLiveData invoke() {
        return new MutableLiveData();
    }
}
