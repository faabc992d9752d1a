/*
 * Closed set of actions for notification settings changes, each carrying a new value or a caught
 * exception; being sealed, a when over SettingAction can cover every case without else.
 */
package app.notification.settings

import app.core.Action
import app.notification.NotificationChannel
import app.notification.NotificationSound

sealed class SettingAction : Action {
    data class OccurredException(val exception: Exception) : SettingAction()

    data class UpdateNotificationChannels(
        val notificationChannels: List<NotificationChannel>
    ) : SettingAction()

    /**
     * Changes one channel by id, whereas UpdateNotificationChannels carries the whole list.
     */
    data class UpdateNotificationChannel(
        val channelId: String,
        val isEnabled: Boolean
    ) : SettingAction()

    data class UpdateSound(val sound: NotificationSound?) : SettingAction()

    data class UpdateTrailerAutoplay(val trailerAutoplay: TrailerAutoplay) : SettingAction()

    data class UpdateIsRemindMailSubscribed(val isSubscribed: Boolean?) : SettingAction()
}
