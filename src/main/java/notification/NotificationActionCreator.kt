/*
 * Gives the settings action creator the older verb names: select changes the start notification
 * sound, and fetch loads the settings.
 */
package notification

import app.notification.settings.SettingActionCreator

/**
 * The older view models' name for the action creator of the notification settings.
 */
typealias NotificationActionCreator = SettingActionCreator

fun NotificationActionCreator.select(soundOption: SoundOption) = changeStartNotificationSound(soundOption)

fun NotificationActionCreator.fetch() = loadSettings()
