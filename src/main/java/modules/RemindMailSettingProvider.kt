/*
 * Each call returns a new MailSettingsNavigator typed as ActivityCallback; @JvmStatic exposes
 * provide to Java.
 */
package modules

import app.listeners.ActivityCallback
import app.navigation.MailSettingsNavigator

object RemindMailSettingProvider {
    @JvmStatic
    fun provide(module: ActivityModule): ActivityCallback = MailSettingsNavigator()
}
