/*
 * Suspend-based storage for the settings that SettingActionCreator reads, writes and restores
 * after failed changes.
 */
package app.notification.settings

interface SettingRepository {
  suspend fun setTrailerAutoplay(trailerAutoplay: TrailerAutoplay)
  suspend fun getTrailerAutoplay(): TrailerAutoplay
  suspend fun getSettings(): NotificationSettings
  suspend fun setRemindMailSubscribed(isRemindMailSubscribed: Boolean)
}
