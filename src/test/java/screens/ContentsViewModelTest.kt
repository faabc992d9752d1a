/*
 * Exercises ContentsViewModel against the test backend through ScreenGraph. viewModel() builds it
 * from the graph's stores and action creators, which all share one dispatcher, so events sent from
 * elsewhere in the graph reach it. When signed in, a resume fills the tab badges, and a URL-scheme
 * link handled by the graph's action creator comes back as UnreservedAction. When signed out, the
 * same resume ends in LoginAction with a "(U001)" message.
 */
package screens

import app.error.ErrorMessages
import app.security.TokyoClock
import contents.viewmodel.ContentsViewModel
import contents.viewmodel.ContentsViewModel.ContentsAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import notifications.NotificationChannelSync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class ContentsViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val backend = Backend().start(0)
    private val graph by lazy { ScreenGraph(backend, folder.root) }
    private val screen = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @After
    fun tearDown() {
        screen.cancel()
        graph.close()
        backend.stop()
    }

    /**
     * Each call builds a new view model over the same graph, so two calls would share all stores.
     */
    private fun viewModel(): ContentsViewModel {
        val stores = graph.stores
        val context = graph.clients.context
        return ContentsViewModel(
            graph.scope, stores.announcementStore, stores.appUpdateStore, stores.authStore,
            stores.campaignStore, stores.contentStore, stores.customizeAreaStore, stores.notificationStore,
            stores.onePointStore, stores.reviewStore, stores.screenTransitionStore, stores.tvStore,
            stores.userStore, stores.telvanorStore, graph.authActionCreator, graph.campaignActionCreator,
            graph.contentActionCreator, graph.notificationActionCreator, graph.reviewActionCreator,
            graph.transitionActionCreator, graph.notificationRepository, graph.tracker, TokyoClock(),
            ErrorMessages(context), NotificationChannelSync(context)
        )
    }

    @Test
    fun countsTheBadgesAndOpensTheTabALinkNames() {
        runBlocking { graph.clients.login() }
        val viewModel = viewModel()
        val unreserved = viewModel.unreservedCount.record(screen)
        val reserved = viewModel.vodTabCount.record(screen)
        val actions = viewModel.actions.record(screen)

        viewModel.onResume(fromOtherScreen = false)
        // Waiting for exactly 4 rather than any value stops an earlier emission from ending the
        // wait.
        waitFor("the badges") { unreserved.lastOrNull() != null && reserved.lastOrNull() == 4 }
        assertEquals(2, unreserved.last())

        // The link goes to the action creator, not the view model, so this checks that a link
        // handled elsewhere still reaches this view model.
        graph.urlSchemeActionCreator.handle("m3webinar://unreserved")
        waitFor("the tab") { actions.isNotEmpty() }
        assertEquals(ContentsAction.UnreservedAction, actions.single())
    }

    @Test
    fun anExpiredSessionLogsOutToTheLoginScreen() {
        // There is no login here, so the backend session counts as expired.
        val viewModel = viewModel()
        val actions = viewModel.actions.record(screen)
        val messages = viewModel.errorMessages.record(screen)

        viewModel.onResume(fromOtherScreen = false)
        // Checked with in rather than single(), since other actions may be recorded first.
        waitFor("the login screen") { ContentsAction.LoginAction in actions }
        assertTrue(messages.first(), messages.first().startsWith("(U001)"))
    }
}
