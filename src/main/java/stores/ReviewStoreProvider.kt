package stores

import review.ReviewStore
import app.container.StoreContainer

/**
 * A static provide passing the store container to the module's review store accessor.
 */
object ReviewStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): ReviewStore =
        module.provideReviewStore(storeContainer)
}
