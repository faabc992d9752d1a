/*
 * Each call returns a new EventCalendarNavigator typed as WebNavigator; provide is static for
 * Java.
 */
package modules

import app.navigation.EventCalendarNavigator
import webfeature.WebNavigator

object WebProvider {
    @JvmStatic
    fun provide(module: ActivityModule): WebNavigator = EventCalendarNavigator()
}
