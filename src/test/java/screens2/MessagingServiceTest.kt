/*
 * Feeds two push payloads to M3WebinarMessagingService and reads what Robolectric's
 * NotificationManager recorded. The main-intent provider is replaced first so that the tapped
 * intent can be identified. The full push must become notification 42 on channel 36, with its
 * title and body, and open an intent that carries the message. The push without a title and body
 * posts nothing.
 */
package screens2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.notification.NotificationMessage
import app.push.MainIntentProvider
import com.google.firebase.messaging.RemoteMessage
import com.m3.webinar.feature.notification.M3WebinarMessagingService
import com.m3.webinar.feature.notification.MessagingServiceFieldInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    @Test
    fun aPushBecomesANotificationThatOpensTheMessageAndOneWithoutBodyIsDropped() {
        // Built without create(), so the service's own lifecycle start does not run.
        val service = Robolectric.buildService(M3WebinarMessagingService::class.java).get()
        // Must come before any message, since the notification's intent comes from this provider.
        MessagingServiceFieldInjector.injectNotificationNavigator(service, object : MainIntentProvider {
            override fun createMainIntent(context: Context, message: NotificationMessage): Intent =
                Intent("open").putExtra("message", message)
        })

        service.onMessageReceived(RemoteMessage(mapOf("push" to "42", "categoryId" to "36", "title" to "開始のお知らせ", "body" to "まもなく開始します")))
        service.onMessageReceived(RemoteMessage(mapOf("push" to "43", "categoryId" to "36")))

        val manager = shadowOf(service.getSystemService(NotificationManager::class.java))
        val notification = manager.getNotification(42)
        // Only one notification exists, so the push without a body was dropped.
        assertEquals(1, manager.allNotifications.size)
        assertEquals("開始のお知らせ", shadowOf(notification).contentTitle)
        assertEquals("まもなく開始します", shadowOf(notification).contentText)
        assertEquals("36", notification.channelId)
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("open", opened.action)
        // The id comes back as a Long parsed from the push's "42".
        assertTrue(opened.getParcelableExtra("message", NotificationMessage::class.java)!!.id == 42L)
    }
}
