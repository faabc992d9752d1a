package com.m3.webinar.feature.notification

import D2.g
import D2.t_2
import Q2.f_2
import Q2.i_2
import Y9.a_2
import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import app.ui.ext.soundUri
import i1.l_2
import i1.o_2
import images.resizeBitmap
import kotlinx.coroutines.runBlocking
import app.notification.NotificationMessage
import app.notification.NotificationRepository
import model.NotificationSound
import service.BaseMessagingService
import service.NotificationIcons
import service.NotificationNavigator
import service.NotificationStrings

internal class M3WebinarMessagingService : BaseMessagingService() {
    lateinit var notificationHelper: NotificationRepository
    lateinit var notificationNavigator: NotificationNavigator

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = remoteMessage.data
        val message = parseMessage(payload) ?: return

        showNotification(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        a_2.a.a("onNewToken")
    }

    private fun parseMessage(payload: Map<String, String>): NotificationMessage? {
        // A missing push, categoryId or body drops the message, while a non-numeric push or
        // categoryId throws instead of returning null.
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
            uri = payload["uri"],
            categoryName = payload["categoryName"],
            sound = payload["sound"],
        )
    }

    fun showNotification(message: NotificationMessage) {
        val notification = buildNotification(
            message = message
        )

        o_2.b(this).e(
            message.id.toInt(),
            notification
        )
    }

    private fun buildNotification(message: NotificationMessage): Notification {
        val defaultContentText = getString(NotificationStrings.defaultText)

        val defaultTitle = getString(NotificationStrings.defaultTitle)
        // Matching uses contains, so category 1 also matches a channel id such as "12"; with no
        // match the bare category id is used.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Prefer an existing channel whose id contains the category id
            val matchingChannelId = o_2.b(this).d()
                .firstOrNull { channel ->
                    channel.id.contains(
                        other = message.categoryId.toString()
                    )
                }?.id

            matchingChannelId ?: message.categoryId.toString()
        } else {
            message.categoryId.toString()
        }

        val notificationBuilder = l_2.e_2(this, channelId)
            .t(NotificationIcons.smallIcon)
            .j(message.title ?: defaultTitle)
            .i(message.summary ?: message.body)
            .h(createContentIntent(message))
            .w(defaultContentText)
            .e(true)
            .k(Notification.DEFAULT_ALL)

        val imageUrl = message.imageUrl
        // The preview is scaled to the platform large-icon height.
        if (imageUrl != null) {
            val preview = downloadImage(imageUrl)
            preview?.let {
                notificationBuilder.n(
                    resizeBitmap(it, resources.getDimension(android.R.dimen.notification_large_icon_height))
                )
            }
        }

        val bigImageUrl = message.largeImageUrl
        // A failed large-image download falls back to big-text style; with no large URL no style
        // is set.
        if (bigImageUrl != null) {
            val bigImage = downloadImage(bigImageUrl)
            if (bigImage != null) {
                notificationBuilder.v(buildBigPictureStyle(message, bigImage))
            } else {
                notificationBuilder.v(buildBigTextStyle(message, defaultContentText))
            }
        }

        // Only applies below API 26 and only when a sound value is present.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && message.sound != null) {
            val sound = message.sound?.let { NotificationSound.fromValue(it) }?.soundUri(this)
            // All defaults except the default sound
            notificationBuilder.u(sound).k(-2)
        }

        return notificationBuilder.b()
    }

    private fun buildBigPictureStyle(message: NotificationMessage, bigImage: Bitmap): l_2.g_2 {
        return l_2.b_2()
            .i(bigImage)
            .j(message.title ?: getString(NotificationStrings.defaultTitle))
            .k(message.summary ?: message.body)
    }

    private fun buildBigTextStyle(message: NotificationMessage, defaultContentText: String): l_2.g_2 {
        return l_2.c_2()
            .i(message.title ?: getString(NotificationStrings.defaultTitle))
            .j(defaultContentText)
            .h(message.summary ?: message.body)
    }

    private fun createContentIntent(message: NotificationMessage): PendingIntent {
        // Request code 0 is shared by every notification; FLAG_IMMUTABLE is required when
        // targeting API 31 or later.
        return PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ 0,
            /* intent = */ notificationNavigator.createIntent(this, message),
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Blocks the calling thread until loading finishes; any other result type or any exception
     * yields null, and exceptions are logged.
     */
    private fun downloadImage(url: String): Bitmap? {
        return try {
            val imageLoader = t_2.a_2(this)
                .let { i_2.a(it, false) }
                .d()

            val request = f_2.a_2(this).b(url).a()
            runBlocking {
                val result = imageLoader.c(request)
                val bitmapResult = (result as? Q2.t_2)?.a()
                bitmapResult?.g()
            }
        } catch (exception: Exception) {
            a_2.a.c(exception)
            null
        }
    }
}
