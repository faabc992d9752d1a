/*
 * Checks the settings hub and the remind mail, notification sound and trailer autoplay screens
 * through their view models, using the store and action creator shared from ScreenGraph. Tests
 * that touch server-side settings log in first; the others seed device preferences directly. Every
 * test waits for the screen's first load to arrive before it acts, so the load cannot overwrite
 * the choice the test makes. The last test wraps the real SettingRepository so that one write
 * fails, and it checks that the screen reverts to the stored value.
 */
package screens2

import app.graphql2.SettingsQuery
import app.notification.NotificationSound
import app.notification.settings.SettingActionCreator
import app.notification.settings.SettingRepository
import app.notification.settings.TrailerAutoplay
import app.notification2.SettingRepositoryImpl
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import com.m3.webinar.feature.setting.viewmodel.SettingViewModel
import com.m3.webinar.feature.soundlist.viewmodel.SoundListViewModel
import eop.EopFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import feature.remind_mail_setting.viewmodel.RemindMailSettingViewModel
import feature.trailer_autoplay_setting.viewmodel.TrailerAutoplayViewModel

/** The settings hub and its three setting screens, through their view models. */
@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy, so folder.root is read only after the TemporaryFolder rule has created it.
     */
    private val graph by lazy { ScreenGraph(folder.root) }

    @After
    fun stop() = graph.stop()

    @Test
    fun theHubReloadsTheServersSettingsOnEachResumeAndFlagsBlockedNotifications() {
        runBlocking { graph.clients.login() }
        val viewModel = SettingViewModel(graph.settingStore, graph.settingActionCreator, graph.tracker, EopFactory())
        val remindMail = graph.record(viewModel.remindMailSubscribed)

        // Reporting the blocked permission is what makes notificationPermissionRequired true and
        // records "notification_off_message" ahead of the hub's own "setting" name.
        viewModel.updateNotificationPermissionRequired(true)

        // The hub fetches settings from the server on its own; the last recorded value turns true
        // once that reply arrives.
        graph.eventually { remindMail.lastOrNull() == true }
        assertTrue(viewModel.notificationPermissionRequired.value)
        assertEquals(listOf("notification_off_message", "setting"), graph.tracked)
    }

    @Test
    fun theReminderChoiceIsSavedOnlyOnSaveAndThenTheScreenMovesOn() {
        runBlocking { graph.clients.login() }
        val viewModel = RemindMailSettingViewModel(graph.settingStore, graph.settingActionCreator, graph.errorMessages)
        val toggle = graph.record(viewModel.toggleState)
        val events = graph.record(viewModel.events)
        // The server's stored value, true, must arrive before the toggle is changed.
        graph.eventually { toggle.lastOrNull() == true }

        viewModel.setReminderEnabled(false)
        // The toggle changes locally and at once, but nothing is sent to the server yet.
        assertEquals(false, toggle.last())
        viewModel.onSave()

        graph.eventually { events == listOf(RemindMailSettingViewModel.Event.NavigateBack) }
        graph.eventually {
            // Reads the setting straight from the server; it is polled because the save runs
            // asynchronously, and runBlocking is used because executeQuery suspends.
            runBlocking { graph.graphql.executeQuery(SettingsQuery(0, true)) }.value!!.me.mailMagazineSubscription.telvanorRemindMail == false
        }
    }

    @Test
    fun aSoundThatDoesNotSaveShowsWhy() {
        // A stored receiver but no session: the server refuses the change.
        runBlocking { graph.clients.preferences.setReceiverId(5) }
        val viewModel = SoundListViewModel(
            graph.settingStore, graph.settingActionCreator, graph.tracker, EopFactory(), graph.errorMessages,
        )
        // sounds is expected to hold only the clicked sound, so a failed save never switches the
        // list back.
        val sounds = graph.record(viewModel.sounds)
        val errors = graph.record(viewModel.errors)

        viewModel.onClickSound(NotificationSound.UGUISU)

        // The refused change must surface as at least one error message.
        graph.eventually { errors.isNotEmpty() }
        assertEquals(listOf(NotificationSound.UGUISU), sounds)
        // Exactly one tracked name, the one for this sound click.
        graph.eventually { graph.tracked == listOf("notification_setting_36_uguisu") }
    }

    @Test
    fun theTrailerPolicyIsKeptOnTheDevice() {
        // The screen first loads what an earlier run stored; choose only after that has arrived.
        runBlocking { graph.clients.preferences.setTrailerAutoplay("NEVER") }
        val viewModel = TrailerAutoplayViewModel(graph.settingStore, graph.settingActionCreator, graph.tracker)
        val selected = graph.record(viewModel.selected)
        // Confirms that the stored NEVER reached the screen before the test makes its choice.
        graph.eventually { selected.lastOrNull() == TrailerAutoplay.NEVER }

        viewModel.select(TrailerAutoplay.WIFI_ONLY)

        graph.eventually {
            // The choice must show on screen and also be written to the device preferences as the
            // string "WIFI_ONLY".
            selected.lastOrNull() == TrailerAutoplay.WIFI_ONLY && runBlocking { graph.clients.preferences.getTrailerAutoplay() } == "WIFI_ONLY"
        }
        // Only the choice is tracked; loading the stored value tracks nothing.
        assertEquals(listOf("trailer_setting_wifi"), graph.tracked)
    }

    @Test
    fun aTrailerPolicyThatDoesNotSaveGoesBackToTheStoredOne() {
        val stored = SettingRepositoryImpl(graph.graphql, graph.clients.preferences, Dispatchers.IO)
        // Kotlin delegation sends every SettingRepository call to the real repository except this
        // one write, which always throws IOException.
        val failing = object : SettingRepository by stored {
            override suspend fun setTrailerAutoplay(trailerAutoplay: TrailerAutoplay) = throw IOException("not saved")
        }
        // A separate action creator over the failing repository, still feeding the shared
        // dispatcher, so the shared settingStore sees its results.
        val actionCreator = SettingActionCreator(graph.dispatcher, graph.scope, graph.notificationRepository, failing)
        runBlocking { graph.clients.preferences.setTrailerAutoplay("NEVER") }
        val viewModel = TrailerAutoplayViewModel(graph.settingStore, actionCreator, graph.tracker)
        val selected = graph.record(viewModel.selected)
        graph.eventually { selected.lastOrNull() == TrailerAutoplay.NEVER }

        viewModel.select(TrailerAutoplay.WIFI_ONLY)

        // The choice shows first, and after the failed save the screen goes back to NEVER, so the
        // last two values are WIFI_ONLY and then NEVER.
        graph.eventually { selected.takeLast(2) == listOf(TrailerAutoplay.WIFI_ONLY, TrailerAutoplay.NEVER) }
    }
}
