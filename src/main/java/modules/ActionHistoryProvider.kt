/*
 * Each call returns a new HistoryNavigator typed as HistoryNavigation; provide is static for Java.
 */
package modules

import app.history.HistoryNavigation
import app.navigation.HistoryNavigator

object ActionHistoryProvider {
    @JvmStatic
    fun provide(module: ActivityModule): HistoryNavigation = HistoryNavigator()
}
