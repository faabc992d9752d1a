package start

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.m3.webinar.feature.contact.view.ContactActivity
import com.m3.webinar.feature.contents.view.ContentsActivity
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
import org.robolectric.annotation.Config
import stubs.backend.Backend

/**
 * The program as it starts: the real App and component, from the launcher, over the backend
 * stand-in. The session cookie for 127.0.0.1 lives only as long as the app, so one test walks the
 * screens from a single start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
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

    private fun back() {
        host.top.finish()
        host.settle()
    }

    @Test
    fun theAppRunsFromItsLauncherThroughLoginToEachScreen() {
        host.launch()
        assertOn(LoginActivity::class.java)
        host.login(password = "wrong")
        assertShows("ログインIDまたはパスワードが正しくありません。")
        host.login()
        // The home tab opens a session that is live now by itself once (its auto transition).
        if (host.top is TelvanorDetailActivity) back()
        assertOn(ContentsActivity::class.java)
        assertShows("心不全治療の最新エビデンス 〜SGLT2阻害薬の位置づけ〜")

        host.tap("心不全治療の最新エビデンス 〜SGLT2阻害薬の位置づけ〜")
        assertOn(TelvanorDetailActivity::class.java)
        back()
        mapOf(
            "tabUnreserved" to "2型糖尿病の薬物療法 update",
            "tabVod" to "骨粗鬆症の診断と治療の進め方",
            "tabPickup" to "循環器ウェビナー特集",
            "tabCampaign" to "開催中のキャンペーン",
        ).forEach { (tab, text) ->
            host.tap(tab)
            assertShows(text)
        }

        host.tap("menuButton")
        host.tap("設定")
        assertOn(SettingActivity::class.java)
        back()
        host.tap("menuButton")
        host.tap("お問い合わせ")
        assertOn(ContactActivity::class.java)
    }

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensTheApp() {
        val service = Robolectric.buildService(M3WebinarMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("push" to "7", "categoryId" to "36", "title" to "新着", "body" to "本日のウェビナー")))
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        host.open(tap)
        assertTrue(host.top.javaClass.name, host.top is LoginActivity || host.top is ContentsActivity)
    }
}
