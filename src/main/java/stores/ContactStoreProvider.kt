package stores

import contact.ContactStore
import app.container.StoreContainer

/**
 * A static provide passing the store container to the module's contact store accessor.
 */
object ContactStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): ContactStore =
        module.provideContactStore(storeContainer)
}
