/*
 * Each call returns a new ContentsNavigator typed as LoginPresenter for the login screen.
 */
package modules

import login.LoginPresenter
import app.navigation.ContentsNavigator

object LoginProvider {
    @JvmStatic
    fun provide(module: ActivityModule): LoginPresenter = ContentsNavigator()
}
