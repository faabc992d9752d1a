/*
 * Each call returns a new VodNavigator typed as vod.Navigator; provide is static for Java.
 */
package modules

import vod.Navigator
import app.navigation.VodNavigator

object VodProvider {
    @JvmStatic
    fun provide(module: ActivityModule): Navigator = VodNavigator()
}
