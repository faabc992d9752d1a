/*
 * Each call returns a new AppNavigator typed as ContentsPresenter; provide is static for Java.
 */
package modules

import contents.ContentsPresenter
import app.navigation.AppNavigator

object ContentsProvider {
    @JvmStatic
    fun provide(module: ActivityModule): ContentsPresenter = AppNavigator()
}
