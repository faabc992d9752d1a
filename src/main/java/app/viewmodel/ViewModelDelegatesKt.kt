/*
 * Helpers for creating ViewModels: ownerValue forces a lazily supplied ViewModelStoreOwner, and
 * createViewModel returns a ViewModelLazy that builds the ViewModel from the given store, extras
 * and factory producers.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun ownerValue(owner: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = owner.resolveOwner()

/**
 * Reading value initializes the Lazy on first access, so the owner is resolved at this call and
 * not earlier.
 */
private fun Lazy<out ViewModelStoreOwner>.resolveOwner(): ViewModelStoreOwner = value

// Falls back to the fragment's default factory when no factory producer is given
fun <VM: ViewModel> Fragment.createViewModel(viewModelClass: KClass<VM>, storeProducer: () -> ViewModelStore,
                                             extrasProducer: () -> CreationExtras,
                                             factoryProducer: (() -> ViewModelProvider.Factory)?): Lazy<VM> = ViewModelLazy(viewModelClass, storeProducer, factoryProducer ?: { defaultViewModelProviderFactory }, extrasProducer)
