package stores

import app.onepoint.OnePointStore
import app.container.StoreContainer

/**
 * The one-point store (the DI's getDownloadRepository slot).
 */
object DownloadRepositoryProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): OnePointStore =
        module.provideFeatureStore(storeContainer)
}
