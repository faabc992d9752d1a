/*
 * Each call returns a new TvNavigator typed as UrlOpener; provide is static for Java.
 */
package modules

import app.link.UrlOpener
import app.navigation.TvNavigator

object M3tvProvider {
    @JvmStatic
    fun provide(module: ActivityModule): UrlOpener = TvNavigator()
}
