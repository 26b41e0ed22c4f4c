/*
 * A singleton ViewModel factory that sends every create overload to ViewModelInstantiator and
 * drops any creation extras.
 */
package app.scope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import kotlin.jvm.JvmClassMappingKt;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public static final ViewModelFactory instance = new ViewModelFactory();

    /**
     * The constructor is private so that instance is the only factory.
     */
    private ViewModelFactory() {}

    /**
     * The inherited default forwards to create(Class), so this call also ends at the KClass path.
     */
    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        return ViewModelProvider.Factory.super.create(modelClass, extras);
    }

    // Lifecycle 2.8 declares this in Factory; with lifecycle 2.6.2 create(Class) comes here.
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        return ViewModelInstantiator.INSTANCE.createViewModel(JvmClassMappingKt.getJavaClass(modelClass));
    }

    @Override
    public ViewModel create(Class modelClass) {
        // Passes null extras, which the KClass overload ignores.
        return create(JvmClassMappingKt.getKotlinClass(modelClass), null);
    }
}
