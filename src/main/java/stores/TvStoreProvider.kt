package stores

import app.tv.TvStore
import app.container.StoreContainer

/**
 * A static provide passing the container to the module's TV store accessor.
 */
object TvStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): TvStore =
        module.provideTvStore(storeContainer)
}
