package di;

import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;
import javax.inject.Provider;

/**
 * A view model's component: the view model providers that Hilt's factory creates them from.
 */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
        GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    public abstract Map<Class<?>, Provider<ViewModel>> getViewModelProviders();

    public abstract Map<Class<?>, Object> getViewModelObjects();

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        return getViewModelProviders();
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return getViewModelObjects();
    }
}
