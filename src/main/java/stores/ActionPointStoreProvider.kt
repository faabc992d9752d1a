package stores

import actionpoint.ActionPointStore
import app.container.StoreContainer

/**
 * A static provide that hands the store container to the module's action-point store accessor.
 */
object ActionPointStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): ActionPointStore =
        module.provideActionPointStore(storeContainer)
}
