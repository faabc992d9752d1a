package stores

import pickup.PickupStore
import app.container.StoreContainer

/**
 * A static provide passing the store container to the module's pickup store accessor.
 */
object PickupStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): PickupStore =
        module.providePickupStore(storeContainer)
}
