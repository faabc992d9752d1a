/*
 * One method per settings entry, each taking the activity to open its target from.
 */
package setting.navigation

import android.app.Activity

/**
 * The settings screen's four entries, in the order it lists them: push notifications, notification
 * sound, trailer autoplay, reminder mail.
 */
interface SettingNavigator {
    fun openNotificationSettings(activity: Activity)

    fun openSoundList(activity: Activity)

    fun openTrailerAutoplaySetting(activity: Activity)

    fun openRemindMailSetting(activity: Activity)
}
