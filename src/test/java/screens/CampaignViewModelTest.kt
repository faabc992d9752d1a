/*
 * Checks CampaignViewModel end to end against the test backend wired by ScreenGraph. After logging
 * in, it records the view model's flows and the transition store on the main thread, refreshes,
 * and waits for two customize areas and the campaign slots. Tracking and then clicking the first
 * area must call the listener in that order. The click must also open the Unreserved tab through
 * the transition store without emitting any view model action.
 */
package screens

import app.security.TokyoClock
import app.transition.TransitionDestination
import campaign.viewmodel.CampaignViewModel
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
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.CustomizeAreaListener
import webinar.customizearea.DisplaySite

@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val backend = Backend().start(0)
    /**
     * Lazy because folder.root can only be read once the TemporaryFolder rule has run, which
     * happens after field initialisers.
     */
    private val graph by lazy { ScreenGraph(backend, folder.root) }
    /**
     * SupervisorJob stops one failing collector from cancelling the others.
     */
    private val screen = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @After
    fun tearDown() {
        // Collectors stop first, then the graph's coroutines, and the backend last, so nothing in
        // the graph is left running against a stopped backend.
        screen.cancel()
        graph.close()
        backend.stop()
    }

    @Test
    fun showsTheAreasAndCampaignSlotsAndOpensAnInAppLinkInTheApp() {
        runBlocking { graph.clients.login() }
        val stores = graph.stores
        val logged = mutableListOf<String>()
        val viewModel = CampaignViewModel(
            stores.actionPointStore, stores.campaignStore, stores.customizeAreaStore, stores.reviewStore,
            graph.campaignActionCreator, graph.customizeAreaActionCreator, graph.reviewActionCreator,
            graph.urlSchemeActionCreator,
            object : CustomizeAreaListener {
                override fun onItemTapped(item: CustomizeAreaItem) { logged += "tapped ${item.itemId}" }
                override fun onItemShown(item: CustomizeAreaItem) { logged += "shown ${item.itemId}" }
            },
            graph.tracker, graph.deepLinkParser, TokyoClock()
        )
        // Recording starts before onRefresh so that no emission is missed.
        val areas = viewModel.customizeAreas.record(screen)
        val campaigns = viewModel.campaigns.record(screen)
        val actions = viewModel.actions.record(screen)
        val destinations = stores.screenTransitionStore.destination.record(screen)

        viewModel.onRefresh()
        // The campaign list keeps null entries for empty slots, so the wait asks for at least one
        // non-null slot.
        waitFor("the areas") { areas.lastOrNull().orEmpty().size == 2 && campaigns.lastOrNull().orEmpty().any { it != null } }
        assertEquals(listOf(11, 21), areas.last().map { it.itemId })
        assertEquals(
            listOf(DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC, null, DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC),
            campaigns.last().map { it?.displaySite }
        )

        viewModel.trackCustomizeArea(areas.last().first())
        viewModel.onClickCustomizeArea(areas.last().first())
        assertEquals(listOf("shown 11", "tapped 11"), logged)
        waitFor("the unreserved tab") { destinations.lastOrNull() != null }
        assertEquals(TransitionDestination.Unreserved, destinations.last())
        assertTrue(actions.isEmpty())
    }
}
