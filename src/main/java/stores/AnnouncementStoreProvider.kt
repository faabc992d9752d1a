package stores

import announcement.AnnouncementStore
import app.container.StoreContainer

/**
 * A static provide that hands the store container to the module's announcement store accessor.
 */
object AnnouncementStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): AnnouncementStore =
        module.provideAnnouncementStore(storeContainer)
}
