package model

/**
 * The push service's name for a notification sound.
 */
typealias NotificationSound = app.notification.NotificationSound

/** The sound a push payload names by its file, e.g. "bell.mp3"; null for any other value. */
fun app.notification.NotificationSound.Companion.fromValue(value: String): NotificationSound? = fromRawValue(value)
