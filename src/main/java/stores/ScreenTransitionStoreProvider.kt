package stores

import app.transition.ScreenTransitionStore
import app.container.StoreContainer

/**
 * A static provide that hands the store container to the module's screen-transition store
 * accessor.
 */
object ScreenTransitionStoreProvider {
    @JvmStatic
    fun provide(module: StoreAccessors, storeContainer: StoreContainer): ScreenTransitionStore =
        module.provideScreenTransitionStore(storeContainer)
}
