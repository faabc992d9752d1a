/*
 * Covers UnreservedViewModel over the test backend after login. A pull to refresh lists sessions
 * 102 and 104. Tapping the entry for 104 first asks, through the event flow, to confirm its
 * recommended MR. Agreeing with agreeMrRegister(104) enters the session, after which only 102 is
 * left unreserved.
 */
package screens

import app.security.TokyoClock
import feature.unreserved.viewmodel.UnreservedViewModel
import feature.unreserved.viewmodel.UnreservedViewModel.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class UnreservedViewModelTest {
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
    fun pullToRefreshFetchesAndAnEntryWithAnMrIsConfirmedFirst() {
        runBlocking { graph.clients.login() }
        val stores = graph.stores
        val viewModel = UnreservedViewModel(
            stores.networkStore, stores.settingStore, stores.telvanorStore, graph.contentActionCreator,
            graph.tracker, TokyoClock()
        )
        val items = viewModel.unreservedItemsFlow.record(screen)
        val refreshing = viewModel.refreshingFlow.record(screen)
        val events = viewModel.eventFlow.record(screen)

        viewModel.onRefresh()
        waitFor("the fetched sessions") { items.lastOrNull().orEmpty().isNotEmpty() }
        assertEquals(listOf(102, 104), items.last().map { it.itemId })
        // Any recorded refreshing value ends this wait.
        waitFor("the refresh to end") { refreshing.isNotEmpty() }

        // single throws unless exactly one item has id 104.
        val withMr = items.last().single { it.itemId == 104 }
        viewModel.onClickTelvanorEntry(withMr)
        waitFor("the MR confirmation") { events.isNotEmpty() }
        // The !! fails the test if 104 came without an MR, and the event must carry both the id
        // and that MR.
        assertEquals(UiEvent.MrRegisterConfirm(104, withMr.recommendedHqmr!!), events.single())

        viewModel.agreeMrRegister(104)
        // Waits on the whole list, so a list still holding 104 keeps the wait going.
        waitFor("the entry") { items.last().map { it.itemId } == listOf(102) }
    }
}
