/*
 * Each call returns a new MainIntentFactory typed as NotificationNavigator, for the service-level
 * graph.
 */
package modules

import app.navigation.MainIntentFactory
import service.NotificationNavigator

object NotificationHelperProvider {
    @JvmStatic
    fun provide(module: ServiceModule): NotificationNavigator = MainIntentFactory()
}
