package stores

import app.network.NetworkStore
import app.container.StoreContainer

/**
 * A static provide passing the store container to the module's network store accessor.
 */
object NetworkStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): NetworkStore =
        module.provideNetworkStore(storeContainer)
}
