/*
 * Each call returns a new EventCalendarNavigator, the same class that WebProvider hands out, typed
 * as this feature's Navigator.
 */
package modules

import app.navigation.EventCalendarNavigator
import com.m3.webinar.feature.telvanor_detail.Navigator

object WebconDetailProvider {
    @JvmStatic
    fun provide(module: ActivityModule): Navigator = EventCalendarNavigator()
}
