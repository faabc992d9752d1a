/*
 * Covers HomeViewModel over the test backend. Once logged in, a reload lists sessions 101 and 103.
 * With no further call, the view model then opens session 105 through the transition store, and
 * its detail URL carries the modal-detail page context. A second test records notificationOff and
 * checks that it follows the flag passed to each onResume, with the notification permission
 * already marked as requested.
 */
package screens

import app.security.TokyoClock
import app.transition.TransitionDestination
import app.webinar.model.ScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import webinar.home.viewmodel.HomeViewModel

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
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

    @Test
    fun listsUpcomingThenReservedSessionsAndOpensTheUnwatchedVod() {
        runBlocking { graph.clients.login() }
        val stores = graph.stores
        val viewModel = HomeViewModel(
            stores.announcementStore, stores.campaignStore, stores.notificationStore,
            stores.screenTransitionStore, stores.telvanorStore, graph.contentActionCreator,
            graph.notificationActionCreator, graph.transitionActionCreator, graph.tracker, TokyoClock()
        )
        val sessions = viewModel.telvanorItems.record(screen)
        val destinations = stores.screenTransitionStore.destination.record(screen)

        viewModel.onClickReload()
        waitFor("the sessions") { sessions.lastOrNull().orEmpty().isNotEmpty() }
        assertEquals(listOf(101, 103), sessions.last().map { it.itemId })

        // No call triggers this, because the auto-open follows the load, so the wait only watches
        // the destination flow.
        waitFor("the auto-open") { destinations.lastOrNull() != null }
        // The cast fails the test if some other destination was sent.
        val opened = (destinations.last() as TransitionDestination.Telvanor).item
        assertEquals(105, opened.itemId)
        // detailUrl doubles as the assertion message, so a failure prints the whole URL.
        assertTrue(opened.detailUrl, opened.detailUrl.contains("pageContext=${ScreenType.MODAL_DETAIL.value}"))
    }

    @Test
    fun theNotificationOffMessageShowsOnlyWhileNotificationsAreOff() {
        val viewModel = HomeViewModel(
            graph.stores.announcementStore, graph.stores.campaignStore, graph.stores.notificationStore,
            graph.stores.screenTransitionStore, graph.stores.telvanorStore, graph.contentActionCreator,
            graph.notificationActionCreator, graph.transitionActionCreator, graph.tracker, TokyoClock()
        )
        val shown = viewModel.notificationOff.record(screen)
        // Set before the first onResume so the view model already reads it as true.
        graph.notificationActionCreator.updateIsPostNotificationsPermissionRequested(true)

        viewModel.onResume(isNotificationOff = true)
        waitFor("the message") { shown.lastOrNull() == true }
        // The same instance is resumed again, so the message must also clear, not only appear.
        viewModel.onResume(isNotificationOff = false)
        waitFor("the message to go") { shown.lastOrNull() == false }
    }
}
