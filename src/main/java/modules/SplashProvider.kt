/*
 * Each call returns a new LoginContentsNavigator typed as routing.Navigator.
 */
package modules

import routing.Navigator
import app.navigation.LoginContentsNavigator

object SplashProvider {
    @JvmStatic
    fun provide(module: ActivityModule): Navigator = LoginContentsNavigator()
}
