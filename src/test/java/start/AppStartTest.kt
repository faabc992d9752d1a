package start

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.m3.webinar.feature.action_history.view.ActionHistoryActivity
import com.m3.webinar.feature.contact.view.ContactActivity
import com.m3.webinar.feature.contents.view.ContentsActivity
import com.m3.webinar.feature.html_content.view.HTMLContentActivity
import com.m3.webinar.feature.login.view.LoginActivity
import com.m3.webinar.feature.notification.M3WebinarMessagingService
import com.m3.webinar.feature.setting.view.SettingActivity
import com.m3.webinar.feature.telvanor_detail.view.TelvanorDetailActivity
import com.m3.webinar.ui.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/** The program as it starts: the real App and component, from the launcher, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val host = AppHost()
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun assertOn(screen: Class<*>) = assertEquals(screen, host.top.javaClass)

    private fun assertShows(text: String) = assertTrue(host.texts().toString(), host.texts().any { text in it })

    @Test
    fun theLauncherLeadsThroughLoginToTheTabsWithTheBackendsData() {
        host.launch()
        assertOn(LoginActivity::class.java)
        host.login(password = "wrong")
        assertShows("ログインIDまたはパスワードが正しくありません。")
        host.login()
        assertOn(ContentsActivity::class.java)
        assertShows("心不全治療の最新エビデンス 〜SGLT2阻害薬の位置づけ〜")
        mapOf(
            "tabUnreserved" to "2型糖尿病の薬物療法 update",
            "tabVod" to "骨粗鬆症の診断と治療の進め方",
            "tabPickup" to "循環器ウェビナー特集",
            "tabCampaign" to "開催中のキャンペーン",
        ).forEach { (tab, text) ->
            host.tap(tab)
            assertShows(text)
        }
    }

    @Test
    fun aSessionOpensItsDetailAndTheMenuOpensSettingsAndContact() {
        host.launch()
        host.login()
        host.tap("心不全治療の最新エビデンス 〜SGLT2阻害薬の位置づけ〜")
        assertOn(TelvanorDetailActivity::class.java)
        host.top.finish()
        host.tap("menuButton")
        host.tap("設定")
        assertOn(SettingActivity::class.java)
        host.top.finish()
        host.tap("menuButton")
        host.tap("お問い合わせ")
        assertOn(ContactActivity::class.java)
    }

    @Test
    fun deepLinksHandedToMainActivityOpenTheirDestinations() {
        host.launch()
        host.login()
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse("m3webinar://html/guide"), host.app, MainActivity::class.java))
        assertOn(HTMLContentActivity::class.java)
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse("m3webinar://action/history"), host.app, MainActivity::class.java))
        assertOn(ActionHistoryActivity::class.java)
    }

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensTheApp() {
        val service = Robolectric.buildService(M3WebinarMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("push" to "7", "categoryId" to "36", "title" to "新着", "body" to "本日のウェビナー")))
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        host.open(tap)
        assertOn(LoginActivity::class.java)
    }
}
