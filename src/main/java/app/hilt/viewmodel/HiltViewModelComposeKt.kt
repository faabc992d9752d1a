/*
 * Builds a Hilt view-model factory for a view-model store owner from inside composition, taking
 * the context from the current composition.
 */
package app.hilt.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.hilt.navigation.HiltViewModelFactory

@Composable
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    val defaultViewModelProviderFactory: ViewModelProvider.Factory? =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelProviderFactory
        } else {
            null
        }

    // Owners without a default factory, or with a null one, yield null instead of a Hilt factory.
    return if (defaultViewModelProviderFactory != null) {
        HiltViewModelFactory(LocalContext.current, defaultViewModelProviderFactory)
    } else {
        null
    }
}
