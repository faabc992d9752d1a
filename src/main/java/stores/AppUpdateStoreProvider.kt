package stores

import app.appupdate.AppUpdateStore
import app.container.StoreContainer

/**
 * A static provide that passes the store container to the module's app-update store accessor.
 */
object AppUpdateStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): AppUpdateStore =
        module.provideAppUpdateStore(storeContainer)
}
