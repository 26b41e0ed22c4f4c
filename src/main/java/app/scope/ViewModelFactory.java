package app.scope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import p8.a_2;

/**
 * Single shared factory; the private constructor keeps instance the only one.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public static final ViewModelFactory instance = new ViewModelFactory();

    private ViewModelFactory() {}

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return h0_2.b(this, modelClass, extras);
    }

    @Override
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        // Extras are ignored; the model is built from its class alone by ViewModelInstantiator.
        return ViewModelInstantiator.INSTANCE.createViewModel(a_2.a(modelClass));
    }

    @Override
    public ViewModel create(Class modelClass) {
        return h0_2.a(this, modelClass);
    }
}
