/*
 * Turns incoming push data messages into system notifications. onMessageReceived parses the data
 * map into a NotificationMessage, dropping it when a required key is missing, then
 * showNotification builds the notification and posts it under the message id. buildNotification
 * picks a channel by category, fills in text with defaults, and downloads an optional icon and big
 * picture synchronously through Coil before building. Tapping the notification fires a
 * PendingIntent made by notificationNavigator, so that field must be assigned before any message
 * is shown.
 */
package com.m3.webinar.feature.notification

import coil3.toBitmap
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import logging.Logger
import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import app.ui.ext.soundUri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import images.resizeBitmap
import kotlinx.coroutines.runBlocking
import app.notification.NotificationMessage
import app.notification.NotificationRepository
import model.NotificationSound
import model.fromValue
import service.BaseMessagingService
import service.NotificationIcons
import service.NotificationNavigator
import service.NotificationStrings

internal class M3WebinarMessagingService : BaseMessagingService() {
    lateinit var notificationRepository: NotificationRepository
    /**
     * Read through a lateinit field, so it throws if no one has assigned it before a notification
     * is built.
     */
    lateinit var notificationNavigator: NotificationNavigator

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = remoteMessage.data
        val message = parseMessage(payload) ?: return

        showNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.debug("onNewToken")
    }

    private fun parseMessage(payload: Map<String, String>): NotificationMessage? {
        // Only "push", "categoryId" and "body" are required; for example
        // {"push":"42","categoryId":"7","body":"Hi"} yields id 42 and category 7, with every
        // optional field null. The link comes from the "uri" key.
        val id = payload["push"]?.toLong() ?: return null
        val categoryId = payload["categoryId"]?.toInt() ?: return null
        val body = payload["body"] ?: return null

        return NotificationMessage(
            id = id,
            categoryId = categoryId,
            body = body,
            title = payload["title"],
            summary = payload["summary"],
            imageUrl = payload["imageUrl"],
            largeImageUrl = payload["largeImageUrl"],
            url = payload["uri"],
            categoryName = payload["categoryName"],
            sound = payload["sound"],
        )
    }

    fun showNotification(message: NotificationMessage) {
        val notification = buildNotification(
            message = message
        )

        NotificationManagerCompat.from(this).notify(
            message.id.toInt(),
            notification
        )
    }

    private fun buildNotification(message: NotificationMessage): Notification {
        val defaultContentText = getString(NotificationStrings.defaultText)

        val defaultTitle = getString(NotificationStrings.defaultTitle)
        // Channel ids are matched by substring and the first hit wins, so category 1 also matches
        // a channel named "12". With no match, or below Android O, the category id itself is used
        // as the channel id.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Prefer an existing channel whose id contains the category id
            val matchingChannelId = NotificationManagerCompat.from(this).notificationChannels
                .firstOrNull { channel ->
                    channel.id.contains(
                        other = message.categoryId.toString()
                    )
                }?.id

            matchingChannelId ?: message.categoryId.toString()
        } else {
            message.categoryId.toString()
        }

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(NotificationIcons.smallIcon)
            .setContentTitle(message.title ?: defaultTitle)
            .setContentText(message.summary ?: message.body)
            .setContentIntent(createContentIntent(message))
            .setTicker(defaultContentText)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)

        val imageUrl = message.imageUrl
        if (imageUrl != null) {
            // downloadImage blocks until the load finishes; if it fails, the notification simply
            // has no large icon.
            val preview = downloadImage(imageUrl)
            preview?.let {
                notificationBuilder.setLargeIcon(
                    resizeBitmap(it, resources.getDimension(android.R.dimen.notification_large_icon_height))
                )
            }
        }

        val bigImageUrl = message.largeImageUrl
        // A big style is added only when a large image URL is given. If that download fails, big
        // text is used instead, with the default text as its summary.
        if (bigImageUrl != null) {
            val bigImage = downloadImage(bigImageUrl)
            if (bigImage != null) {
                notificationBuilder.setStyle(buildBigPictureStyle(message, bigImage))
            } else {
                notificationBuilder.setStyle(buildBigTextStyle(message, defaultContentText))
            }
        }

        // From Android O on, sound is set by the channel, so a per-notification sound is applied
        // only on older versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && message.sound != null) {
            val sound = message.sound?.let { NotificationSound.fromValue(it) }?.soundUri(this)
            // All defaults except the default sound
            notificationBuilder.setSound(sound).setDefaults(-2)
        }

        return notificationBuilder.build()
    }

    private fun buildBigPictureStyle(message: NotificationMessage, bigImage: Bitmap): NotificationCompat.Style {
        return NotificationCompat.BigPictureStyle()
            .bigPicture(bigImage)
            .setBigContentTitle(message.title ?: getString(NotificationStrings.defaultTitle))
            .setSummaryText(message.summary ?: message.body)
    }

    private fun buildBigTextStyle(message: NotificationMessage, defaultContentText: String): NotificationCompat.Style {
        return NotificationCompat.BigTextStyle()
            .setBigContentTitle(message.title ?: getString(NotificationStrings.defaultTitle))
            .setSummaryText(defaultContentText)
            .bigText(message.summary ?: message.body)
    }

    private fun createContentIntent(message: NotificationMessage): PendingIntent {
        // FLAG_IMMUTABLE stops other apps from altering the intent; FLAG_UPDATE_CURRENT updates
        // the extras of an existing matching PendingIntent.
        return PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ 0,
            /* intent = */ notificationNavigator.createMainIntent(this, message),
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun downloadImage(url: String): Bitmap? {
        return try {
            // Hardware bitmaps are disabled so the result can be read as a normal bitmap for
            // resizing and notification use. A new loader is built on every call.
            val imageLoader = ImageLoader.Builder(this)
                .allowHardware(false)
                .build()

            val request = ImageRequest.Builder(this).data(url).build()
            // runBlocking bridges the suspending execute call. Non-success results become null,
            // and any exception is logged and turned into null.
            runBlocking {
                val result = imageLoader.execute(request)
                val bitmapResult = (result as? SuccessResult)?.image
                bitmapResult?.toBitmap()
            }
        } catch (exception: Exception) {
            Logger.error(exception)
            null
        }
    }
}
