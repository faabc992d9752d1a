/*
 * Declares suspending operations for notification categories, per-channel receiver sounds, channel
 * permission, and the flags for the notification-off message and whether permission was requested.
 */
package app.notification

interface NotificationRepository {
    suspend fun getCategories() : List<NotificationCategory>

    suspend fun refreshCategories()

    /**
     * Takes a NotificationSound value, whose rawValue is its string form.
     */
    suspend fun updateReceiverSound(channelId: String, sound: NotificationSound)

    suspend fun requestNotificationPermission()

    /**
     * Permits or stops the notifications of one channel on the server.
     */
    suspend fun setChannelPermissionEnabled(channelId: String, permissionEnabled: Boolean)

    suspend fun setNotificationOffMessageClosed(closed: Boolean)

    suspend fun isNotificationOffMessageClosed() : Boolean

    suspend fun isPermissionRequested() : Boolean

    suspend fun setPermissionRequested(requested: Boolean)
}
