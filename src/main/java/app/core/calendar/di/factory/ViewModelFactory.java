/*
 * Builds view models from the class-keyed provider map that Dagger collects in ViewModelModule. A
 * class without an entry fails straight away and is not built by reflection.
 */
package app.core.calendar.di.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The screens' viewModelFactory: builds each view model class from the provider the injection
 * graph holds for it.
 */
@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

    public final Map<Class<?>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(Map<Class<?>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The lookup uses the exact class, so a subclass or a superclass of a bound view model
        // finds no entry.
        Provider<ViewModel> creator = creators.get(modelClass);
        if (creator == null) {
            // This fires when a screen asks for a view model that has no @ClassKey binding in the
            // module.
            throw new IllegalArgumentException("Unknown view model class " + modelClass.getName());
        }
        // The cast holds because each entry is keyed by the class of the view model it provides.
        // Whether get() returns a new instance depends on that binding's scope.
        return (T) creator.get();
    }
}
