/*
 * Holds one category's display text, enabled state and optional sound.
 */
package app.notification

data class NotificationCategory(
    val categoryId: String,
    val title: String,
    val description: String,
    val enabled: Boolean,
    val sound: NotificationSound?
)
