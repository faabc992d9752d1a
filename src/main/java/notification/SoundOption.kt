package notification

import app.notification.NotificationSound

/**
 * The older screens' name for a notification sound.
 */
typealias SoundOption = NotificationSound
