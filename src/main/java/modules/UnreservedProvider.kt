/*
 * Each call returns a new UnreservedNavigator typed as ActivityCallbacks; provide is static for
 * Java.
 */
package modules

import app.activity.ActivityCallbacks
import app.navigation.UnreservedNavigator

object UnreservedProvider {
    @JvmStatic
    fun provide(module: ActivityModule): ActivityCallbacks = UnreservedNavigator()
}
