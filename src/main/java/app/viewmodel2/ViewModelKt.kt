/*
 * These are the public entry points for getting a ViewModel. viewModel forwards its arguments
 * unchanged to resolveViewModel. The composable viewModelWithDefaults fills in owner, key, factory
 * and extras, then passes them to resolveViewModelWithDefaults, which calls back into viewModel.
 */
package app.viewmodel2

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun <VM : ViewModel> viewModel(
  owner: ViewModelStoreOwner,
  clazz: KClass<VM>,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras
): VM {
  return resolveViewModel(
    owner = owner,
    clazz = clazz,
    key = key,
    factory = factory,
    extras = extras
  )
}

@Composable
fun <VM : ViewModel> viewModelWithDefaults(
  clazz: KClass<VM>,
  owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  },
  key: String? = null,
  factory: ViewModelProvider.Factory? = null,

  extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
    // The owner's default extras are used only when it offers a default factory; otherwise empty
    // extras are passed.
    owner.defaultViewModelCreationExtras
  } else {
    CreationExtras.Empty
  }
): VM {
  return resolveViewModelWithDefaults(
    clazz = clazz,
    owner = owner,
    key = key,
    factory = factory,
    extras = extras
  )
}
