package stores

import app.onepoint.OnePointStore
import app.container.StoreContainer

/**
 * The one-point store (the DI's getOnePointStore slot).
 */
object OnePointStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): OnePointStore =
        module.provideOnePointStore(storeContainer)
}
