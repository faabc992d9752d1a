package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import app.notification.NotificationCategory
import app.ui.ext.soundUri

/**
 * Keeps Android's notification channel registry in sync with a list of [NotificationCategory]s.
 *
 * Channel ID scheme
 * -----------------
 * - Default sound  : id == [NotificationCategory.categoryId]
 * - Specific sound : id == "[NotificationCategory.categoryId]-[soundRawValue]"
 *
 * A changed sound therefore yields a new channel ID; [syncChannels] creates the new channel and
 * deletes the old one.
 */
class NotificationChannelSync(private val context: Context) {

    /**
     * Reconciles the Android notification channel registry with [categories].
     *
     * - Deletes any channel IDs that are no longer represented by any category.
     * - Creates a properly-configured channel for every supplied category.
     */
    fun syncChannels(categories: List<NotificationCategory>) {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val manager = context.getSystemService(NotificationManager::class.java) ?: return

        // 1. Collect all channel IDs the OS currently has registered.
        val systemIds: MutableSet<String> = manager.notificationChannels
            .map { it.id }
            .toMutableSet()

        // 2. For each category, build the desired channel and register it.
        for (category in categories) {
            val channel = buildChannel(category)
            // Removing the ID before deletion runs keeps a channel that is still wanted; duplicate
            // categories yielding one ID are harmless.
            systemIds.remove(channel.id)
            // Android ignores sound changes on an existing channel ID, which is why the sound is
            // part of the ID.
            manager.createNotificationChannel(channel)
        }

        // 3. Delete channels that no longer match any category.
        for (staleId in systemIds) {
            // Every OS channel not produced above is deleted, so an empty category list removes
            // all channels.
            manager.deleteNotificationChannel(staleId)
        }
    }

    // ── private helpers ──────────────────────────────────────────────────────

    private fun buildChannel(category: NotificationCategory): NotificationChannel {
        // Example: categoryId "chat" with sound rawValue "ding" gives channel ID "chat-ding".
        val audioSound = category.sound
        val channelId =
            if (audioSound == null) category.categoryId
            else "${category.categoryId}-${audioSound.rawValue}"

        val channel = NotificationChannel(
            channelId,
            category.title,
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply { description = category.description }

        if (audioSound != null) {
            val soundUri: Uri? = audioSound.soundUri(context)
            val attrs = if (soundUri != null) {
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                    .build()
            } else null
            // A null URI with null attributes leaves the channel silent.
            channel.setSound(soundUri, attrs)
        }

        return channel
    }
}
