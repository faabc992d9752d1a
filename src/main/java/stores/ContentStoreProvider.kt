package stores

import domain.content.ContentStore
import app.container.StoreContainer

/**
 * A static provide passing the store container to the module's content store accessor.
 */
object ContentStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): ContentStore =
        module.provideContentStore(storeContainer)
}
