/*
 * Runs the app end to end through AppHost on a 411 by 1400 dp screen, against a Backend that is
 * started fresh for each test. Tests start from the launcher, log in and move by tapping ids or
 * texts. They assert on the top activity's class, the shown texts, what WebViews loaded, the
 * backend's recorded inquiries and posts, and the app's stored preferences. Helper methods wait
 * through host.await before asserting, so that slow replies and late transitions are allowed for.
 * The After hook stops the backend and clears the stored login and receiver id, because those
 * outlive each test.
 */
package start

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.media.MediaPlayer
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.m3.webinar.R
import com.m3.webinar.feature.about.view.AboutActivity
import com.m3.webinar.feature.action_history.view.ActionHistoryActivity
import com.m3.webinar.feature.force_update.view.ForceUpdateActivity
import com.m3.webinar.feature.html_content.view.HTMLContentActivity
import com.m3.webinar.feature.remind_mail_setting.view.RemindMailSettingActivity
import com.m3.webinar.feature.sound_list.view.SoundListActivity
import com.m3.webinar.feature.trailer_autoplay_setting.view.TrailerAutoplaySettingActivity
import com.m3.webinar.feature.web.view.WebActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import contents.viewmodel.ContentsViewModel
import contents.viewmodel.ContentsViewModel.ContentsAction
import java.io.File
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import modules.StorageModule
import com.google.firebase.messaging.RemoteMessage
import com.m3.webinar.feature.contact.view.ContactActivity
import com.m3.webinar.feature.contents.view.ContentsActivity
import com.m3.webinar.feature.login.view.LoginActivity
import com.m3.webinar.feature.notification.M3WebinarMessagingService
import com.m3.webinar.feature.setting.view.SettingActivity
import com.m3.webinar.feature.telvanor_detail.view.TelvanorDetailActivity
import com.m3.webinar.ui.view.MainActivity
import com.m3.webinar.ui.view.OneLinkLaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.Backend

/**
 * The program as it starts: the real App and component, from the launcher, over the backend
 * stand-in. The session cookie for 127.0.0.1 lives only as long as the app, so each test logs in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class AppStartTest {
    private val host = AppHost()

    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        // A new backend for every test, started on its default port.
        backend = Backend().start()
    }

    @After
    fun stopBackend() {
        backend.stop()
        // The app's preferences live as long as the process, which all tests here share: the next one starts
        // logged out, and its device is not yet known to its new backend.
        runBlocking {
            // The module is built by hand over the app context to reach the same preference
            // storage the app reads.
            StorageModule().providePreferenceStorage(host.app).apply {
                setIsLogin(false)
                deleteReceiverId()
            }
        }
    }

    private fun assertOn(screen: Class<*>) {
        // Waits up to four settle rounds for the screen to arrive; the assertion then reports the
        // expected and the actual class if it never did.
        host.await { host.top.takeIf { it.javaClass == screen } }
        assertEquals(screen, host.top.javaClass)
    }

    private fun assertShows(text: String) {
        host.await { host.texts().firstOrNull { text in it } }
        // Matches substrings; on failure the message is the whole list of shown texts.
        assertTrue(host.texts().toString(), host.texts().any { text in it })
    }

    private fun back() {
        // Finishing the top activity and then settling lets AppHost destroy it, pass back its
        // result and resume the activity below.
        host.top.finish()
        host.settle()
    }

    /** Starts from the launcher and logs in; the home tab's auto transition to a live session is stepped back from. */
    private fun startLoggedIn() {
        host.launch()
        host.login()
        if (host.top is TelvanorDetailActivity) back()
        assertOn(ContentsActivity::class.java)
    }

    private fun openFromMenu(item: String) {
        // The menu button is found by its id name, and the entry in it by its text.
        host.tap("menuButton")
        host.tap(item)
    }

    /**
     * single throws unless the top window holds exactly one WebView.
     */
    private fun webView(): WebView = host.views(host.top.window.decorView).filterIsInstance<WebView>().single()

    @Test
    fun theAppRunsFromItsLauncherThroughLoginToEachTabAndADetail() {
        host.launch()
        assertOn(LoginActivity::class.java)
        // A wrong password leaves the app on the login screen with an error text.
        host.login(password = "wrong")
        assertShows("ログインIDまたはパスワードが正しくありません。")
        host.login()
        // The home tab opens a session that is live now by itself once (its auto transition).
        if (host.top is TelvanorDetailActivity) back()
        assertOn(ContentsActivity::class.java)
        assertShows("心不全治療の最新エビデンス 〜SGLT2阻害薬の位置づけ〜")

        host.tap("心不全治療の最新エビデンス 〜SGLT2阻害薬の位置づけ〜")
        assertOn(TelvanorDetailActivity::class.java)
        // The failure message is the URL that was actually loaded.
        assertTrue(shadowOf(webView()).lastLoadedUrl, "/web/webinars/" in shadowOf(webView()).lastLoadedUrl)
        back()
        // Each bottom tab is tapped by its id name, and text that only that tab shows must appear.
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
    fun theMenuLeadsToTheSettingsScreensContactWebAboutAndLogout() {
        startLoggedIn()
        openFromMenu("設定")
        assertOn(SettingActivity::class.java)
        // Confirms that the hub has loaded before its entries are tapped.
        assertShows("受け取る")
        mapOf(
            "通知音" to SoundListActivity::class.java,
            "予告動画の自動再生" to TrailerAutoplaySettingActivity::class.java,
            "リマインドメール" to RemindMailSettingActivity::class.java,
        ).forEach { (entry, screen) ->
            host.tap(entry)
            // Each entry opens its own screen, and back returns to the hub before the next entry.
            assertOn(screen)
            back()
        }
        back()

        openFromMenu("お問い合わせ")
        assertOn(ContactActivity::class.java)
        host.type("inputText", "視聴できません")
        host.tap("submitButton")
        assertShows("送信完了")
        // Exactly one inquiry reached the backend, carrying the typed message.
        assertEquals("視聴できません", backend.inquiries.single()["message"])
        // The done dialog's button closes the contact screen.
        host.tap("button1")
        assertOn(ContentsActivity::class.java)

        openFromMenu("ご利用上の注意")
        assertOn(WebActivity::class.java)
        // The menu entry opens this fixed URL, and mixed content stays disallowed in that WebView.
        assertEquals("https://portal.provider.example/spapp/webview/telvanorAttention.htm", shadowOf(webView()).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView().settings.mixedContentMode)
        back()

        openFromMenu("このアプリについて")
        assertOn(AboutActivity::class.java)
        assertShows("利用規約")
        back()

        openFromMenu("ログアウト")
        // button1 is the framework id of an alert dialog's positive button, here the confirmation
        // of logout.
        host.tap("button1")
        assertOn(LoginActivity::class.java)
    }

    @Test
    fun aSoundChosenInTheSoundListShowsOnTheSettingsScreen() {
        startLoggedIn()
        openFromMenu("設定")
        host.tap("通知音")
        host.tap("ウグイス")
        // Reflection reads the sound list's private player while that screen is still on top,
        // before back destroys it.
        val player = SoundListActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(host.top) as MediaPlayer
        back()
        assertOn(SettingActivity::class.java)
        assertShows("ウグイス")
        // Leaving the sound list releases its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun aSessionThatTheBackendNoLongerKnowsEndsOnTheLoginScreen() {
        startLoggedIn()
        // The new backend has no record of the session just made, so a relaunch has to end on the
        // login screen.
        backend.stop()
        backend = Backend().start()
        host.launch()
        assertOn(LoginActivity::class.java)
    }

    @Test
    fun theNotificationPermissionIsAskedOnceAfterLogin() {
        startLoggedIn()
        // After the first login the app has stored that the notification permission was asked.
        assertTrue(runBlocking { StorageModule().providePreferenceStorage(host.app).getIsPostNotificationsPermissionRequested() })

        // Even with the permission denied, relaunching must not ask again, because the stored flag
        // says it was already asked.
        shadowOf(host.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        host.launch()
        assertOn(ContentsActivity::class.java)
        assertNull(shadowOf(host.top).lastRequestedPermission)
    }

    @Test
    fun theHomeAnnouncementsToggleOffersMoreWhileCutAndCloseWhenOpen() {
        startLoggedIn()
        host.tap("もっと見る")
        assertShows("閉じる")
    }

    @Test
    fun aTabSendsItsPageViewWhenItComesIntoViewAndNotWhileHidden() {
        startLoggedIn()
        // Counts the posted bodies that carry "extend_top", which this test treats as the VOD
        // tab's page views.
        fun vodViews() = backend.posted.count { "extend_top" in it.body }
        host.tap("tabVod")
        host.tap("tabHome")
        host.tap("tabVod")
        // Two visits to the VOD tab should give two page views; await allows for the posts still
        // in flight.
        host.await { vodViews().takeIf { it == 2 } }
        assertEquals(2, vodViews())
        host.tap("tabHome")
        openFromMenu("このアプリについて")
        back()
        // Returning from About shows the home tab, so the hidden VOD tab must not post again.
        assertEquals(2, vodViews())
    }

    @Test
    fun theCampaignBadgeShowsAfterLoginUntilTheTabIsOpened() {
        // The campaign tab last appeared yesterday, which is expected to bring up the badge after
        // login.
        runBlocking { StorageModule().providePreferenceStorage(host.app).setCampaignTabAppearedLastDate(ZonedDateTime.now().minusDays(1)) }
        startLoggedIn()
        fun badge() = host.top.findViewById<BottomNavigationView>(R.id.bottomNavigation).getBadge(R.id.tabCampaign)?.isVisible == true
        host.await { badge().takeIf { it } }
        assertTrue(badge())
        host.tap("tabCampaign")
        host.tap("tabHome")
        // Opening the campaign tab once is enough to keep the badge hidden after going back home.
        assertFalse(badge())
    }

    @Test
    fun returningFromTheActionHistoryOpenedByTheContentsAsksForItsReviewOnce() {
        startLoggedIn()
        // The last review request is set to 31 days ago, so that a new one may be asked for.
        runBlocking { StorageModule().providePreferenceStorage(host.app).setReviewRequestedLastDate(ZonedDateTime.now().minusDays(31)) }
        val contents = host.top as ContentsActivity
        val asked = mutableListOf<ContentsAction>()
        // ViewModelProvider hands back the activity's existing ContentsViewModel, and only review
        // requests are kept from its actions.
        contents.lifecycleScope.launch {
            ViewModelProvider(contents)[ContentsViewModel::class.java].actions.collect { if (it == ContentsAction.RequestReviewAction) asked += it }
        }
        host.tap("tabCampaign")
        // The campaign area's in-app link is carried out by the contents screen.
        host.tap("ポイント履歴を確認しましょう")
        assertOn(ActionHistoryActivity::class.java)
        back()
        assertOn(ContentsActivity::class.java)
        // One more settle lets any late review request arrive before counting, so a second request
        // would also be caught.
        host.settle()
        assertEquals(1, asked.size)
    }

    @Test
    fun theCampaignTabLeadsToTheActionHistoryWhoseAreaOpensItsHtmlContent() {
        startLoggedIn()
        host.tap("tabCampaign")
        host.tap("アクション履歴を見る")
        assertOn(ActionHistoryActivity::class.java)
        assertShows("ウェビナー視聴「心不全治療の最新エビデンス」")
        // An in-app link is carried out by the contents screen when it is in front again.
        host.tap("ワンポイント解説を読んで 5pt")
        // Leaving the action history is what lets the contents screen carry out the pending link.
        back()
        assertOn(HTMLContentActivity::class.java)
        // The HTML page is loaded as data with a base URL, and the data must contain the guide's
        // heading.
        assertTrue("ウェビナーの使い方" in shadowOf(webView()).lastLoadDataWithBaseURL.data)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView().settings.mixedContentMode)
    }

    @Test
    fun aDeepLinkHandedToMainActivityOpensItsTabAndAnAttributionLinkRestartsTheApp() {
        startLoggedIn()
        // A deep link given straight to MainActivity must end on the contents screen with the VOD
        // tab selected.
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse("m3webinar://vod")).setClass(host.app, MainActivity::class.java))
        assertOn(ContentsActivity::class.java)
        assertEquals(R.id.tabVod, host.top.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertShows("骨粗鬆症の診断と治療の進め方")

        // An attribution link starts the app afresh through its own entry, on the tab its deep_link_value names.
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://demoapp.onelink.example/xyz?deep_link_value=m3webinar%3A%2F%2Fpickup")).setClass(host.app, OneLinkLaunchActivity::class.java))
        assertOn(ContentsActivity::class.java)
        host.await { host.top.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId.takeIf { it == R.id.tabPickup } }
        assertEquals(R.id.tabPickup, host.top.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse("https://demoapp.onelink.example/abc")).setClass(host.app, OneLinkLaunchActivity::class.java))
        assertOn(ContentsActivity::class.java)
        // A link without deep_link_value still ends on the contents screen, and only one activity
        // is left open.
        assertEquals(1, host.openActivities)
    }

    @Test
    fun aVersionBelowTheRequiredOneOpensTheForceUpdateScreen() {
        backend.stop()
        val data = folder.newFile("data.json")
        // A copy of the backend's data with the required and latest version codes raised to 99,
        // for a backend that reports a version above the app's own.
        data.writeText(File("stubs/backend/data.json").readText().replace("\"requiredVersionCode\": 1", "\"requiredVersionCode\": 99").replace("\"latestVersionCode\": 1", "\"latestVersionCode\": 99"))
        backend = Backend(data).start()
        host.launch()
        host.login()
        assertOn(ForceUpdateActivity::class.java)
        assertShows("新しいバージョンのアプリが公開されています。")
    }

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensTheApp() {
        val service = Robolectric.buildService(M3WebinarMessagingService::class.java).create().get()
        // The service is called directly with the data payload of an incoming message.
        service.onMessageReceived(RemoteMessage(mapOf("push" to "7", "categoryId" to "36", "title" to "新着", "body" to "本日のウェビナー")))
        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification must exist, and its PendingIntent's saved intent is what a tap
        // would start.
        val tap = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        host.open(tap)
        // Either screen is accepted, since which one opens depends on whether a login is stored.
        assertTrue(host.top.javaClass.name, host.top is LoginActivity || host.top is ContentsActivity)
    }
}
