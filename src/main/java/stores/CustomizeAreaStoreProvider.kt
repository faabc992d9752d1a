package stores

import webinar.customizearea.CustomizeAreaStore
import app.container.StoreContainer

/**
 * A static provide that hands the store container to the module's customize-area store accessor.
 */
object CustomizeAreaStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): CustomizeAreaStore =
        module.provideCustomizeAreaStore(storeContainer)
}
