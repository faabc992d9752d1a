package stores

import auth.AuthStore
import app.container.StoreContainer

/**
 * A static provide that passes the container to the module's auth store accessor.
 */
object AuthStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): AuthStore =
        module.provideAuthStore(storeContainer)
}
