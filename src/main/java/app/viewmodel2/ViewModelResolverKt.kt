/*
 * Picks a ViewModelProvider for the owner's store and fetches or creates the ViewModel from it.
 * resolveViewModel chooses the factory in order: an explicit factory, then the owner's default
 * factory, then ViewModelProvider.create(owner). A key, if given, selects a keyed entry. The
 * composable resolveViewModelWithDefaults fills defaults from LocalViewModelStoreOwner and hands
 * off to viewModel, which returns here.
 */
package app.viewmodel2

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun <VM : ViewModel> resolveViewModel(
  owner: ViewModelStoreOwner,
  clazz: KClass<VM>,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras
): VM {
  // An explicit factory wins even when the owner has its own default factory.
  val provider = when {
    factory != null -> {
      ViewModelProvider.create(
        store = owner.viewModelStore, factory = factory, extras = extras
      )
    }

    owner is HasDefaultViewModelProviderFactory -> {
      ViewModelProvider.create(
        store = owner.viewModelStore, factory = owner.defaultViewModelProviderFactory, extras = extras
      )
    }

    else -> {
      // create a ViewModelProvider with the default factory and extras for the owner.
      ViewModelProvider.create(owner)
    }
  }

  // Without a key the provider uses its default key for the class, so two calls with the same
  // class share one instance in a store.
  return when {
    key != null -> {
      provider[key, clazz]
    }

    else -> {
      provider[clazz]
    }
  }
}

@Composable
fun <VM : ViewModel> resolveViewModelWithDefaults(
  clazz: KClass<VM>,

  owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  },
  key: String? = null,
  factory: ViewModelProvider.Factory? = null,

  extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
    owner.defaultViewModelCreationExtras
  } else {
    CreationExtras.Empty
  }
): VM {
  return viewModel(
    owner = owner,
    clazz = clazz,
    key = key,
    factory = factory,
    extras = extras
  )
}
