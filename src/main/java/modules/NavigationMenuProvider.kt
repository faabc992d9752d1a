/*
 * Each call returns a new SettingsNavigator typed as feature.navigationmenu.Navigator.
 */
package modules

import app.navigation.SettingsNavigator
import feature.navigationmenu.Navigator

object NavigationMenuProvider {
    @JvmStatic
    fun provide(module: ActivityModule): Navigator = SettingsNavigator()
}
