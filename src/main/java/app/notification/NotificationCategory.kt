package app.notification

/**
 * Entry from NotificationRepository.getCategories; sound may be null.
 */
data class NotificationCategory(
    val id: String,
    val title: String,
    val description: String,
    val enabled: Boolean,
    val sound: NotificationSound?
)
