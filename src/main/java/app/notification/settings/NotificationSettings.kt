/*
 * Immutable value type grouping notification preferences; equality, hashing and copy come from the
 * data class, while the string form is written by hand.
 */
package app.notification.settings

import app.notification.NotificationChannel
import app.notification.NotificationSound

data class NotificationSettings(
    val notificationChannels: List<NotificationChannel>,
    val sound: NotificationSound?,
    val trailerAutoplay: TrailerAutoplay,
    val isRemindMailSubscribed: Boolean?
) {
    /**
     * Output starts with "Setting(", not the class name, and a null sound or null subscription
     * prints as null.
     */
    override fun toString() =
            "Setting(" +
            "notificationChannels=$notificationChannels, " +
            "sound=$sound, " +
            "trailerAutoplay=$trailerAutoplay, " +
            "isRemindMailSubscribed=$isRemindMailSubscribed" +
            ")"
}
