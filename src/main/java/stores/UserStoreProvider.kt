package stores

import app.user.UserStore
import app.container.StoreContainer

/**
 * A static provide passing the store container to the module's user store accessor.
 */
object UserStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): UserStore =
        module.provideUserStore(storeContainer)
}
