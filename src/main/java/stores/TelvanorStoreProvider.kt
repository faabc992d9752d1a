package stores

import app.telvanor.TelvanorStore
import app.container.StoreContainer

/**
 * A static provide passing the store container to the module's Telvanor store accessor.
 */
object TelvanorStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): TelvanorStore =
        module.provideTelvanorStore(storeContainer)
}
