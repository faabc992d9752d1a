/*
 * Each call returns a new LoginNavigator typed as ActivityHandler; provide is static for Java.
 */
package modules

import app.activity.callback.ActivityHandler
import app.navigation.LoginNavigator

object ContactProvider {
    @JvmStatic
    fun provide(module: ActivityModule): ActivityHandler = LoginNavigator()
}
