/*
 * Gives Hilt the view-model factories: five provider fields, each mapped to one view-model class
 * by its fully qualified name. Each call to getHiltViewModelMap builds a new map and hands it to
 * LazyClassKeyMap, which is keyed by class-name strings. There are no assisted view models, so the
 * assisted map is always empty.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SlotSet implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * Nothing in this class assigns these providers; getHiltViewModelMap puts whatever they hold
     * when it runs.
     */
    public ComponentProvider first;
    public ComponentProvider second;
    public ComponentProvider third;
    public ComponentProvider fourth;
    public ComponentProvider fifth;

    /** The view model providers by class name, in ViewModelRegistry's order. */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The keys are class names as strings, not Class objects, and LazyClassKeyMap turns them
        // into class keys.
        Map<String, javax.inject.Provider<ViewModel>> providers = new HashMap<>();
        providers.put("com.telmefen.imuthootwear.ui.home.HomeViewModel", first);
        providers.put("com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel", second);
        providers.put("com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel", third);
        providers.put("com.telmefen.imuthootwear.ui.MainActivityViewModel", fourth);
        providers.put("com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel", fifth);
        return LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // The empty map means no view model here is created through assisted injection.
        return Collections.emptyMap();
    }
}
