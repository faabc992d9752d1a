package setting.navigation

import android.app.Activity

/**
 * The settings screen's four entries, in the order it lists them: push notifications, notification
 * sound, trailer autoplay, reminder mail.
 */
interface SettingNavigator {
    fun openFirstScreen(activity: Activity)

    fun openSecondScreen(activity: Activity)

    fun openThirdScreen(activity: Activity)

    fun openFourthScreen(activity: Activity)
}
