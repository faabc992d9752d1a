package stores

import app.notification.NotificationStore
import app.container.StoreContainer

/**
 * A static provide that hands the store container to the module's notification store accessor.
 */
object NotificationStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): NotificationStore =
        module.provideNotificationStore(storeContainer)
}
