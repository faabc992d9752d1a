package stores

import app.notification.settings.SettingStore
import app.container.StoreContainer

/**
 * A static provide that passes the store container to the module's setting store accessor.
 */
object SettingStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): SettingStore =
        module.provideSettingStore(storeContainer)
}
