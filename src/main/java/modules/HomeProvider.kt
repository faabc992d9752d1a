/*
 * Each call returns a new HomeNavigator typed as ActivityActions; provide is static for Java.
 */
package modules

import app.webinar.menu.ActivityActions
import app.navigation.HomeNavigator

object HomeProvider {
    @JvmStatic
    fun provide(module: ActivityModule): ActivityActions = HomeNavigator()
}
