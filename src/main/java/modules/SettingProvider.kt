/*
 * Each call returns a new navigation.Navigator, which opens the settings screen's entries and the
 * store page.
 */
package modules

import navigation.Navigator

object SettingProvider {
    @JvmStatic
    fun provide(module: ActivityModule): Navigator = Navigator()
}
