/*
 * Channel id, name and enabled flag; the empty companion allows companion extensions.
 */
package app.notification

data class NotificationChannel(
    val id: String,
    val name: String,
    val isEnabled: Boolean
) {
    companion object
}
