package app.notification

interface NotificationRepository {
    suspend fun getCategories() : List<NotificationCategory>

    suspend fun refreshCategories()

    suspend fun showNotification(title: String, sound: NotificationSound)

    suspend fun requestNotificationPermission()

    /**
     * Acts on a single id, unlike setNotificationEnabled, which takes only a flag.
     */
    suspend fun setNotificationOff(id: String, off: Boolean)

    suspend fun setNotificationEnabled(enabled: Boolean)

    suspend fun isNotificationOff() : Boolean

    suspend fun isPermissionRequested() : Boolean

    suspend fun setPermissionRequested(requested: Boolean)
}
