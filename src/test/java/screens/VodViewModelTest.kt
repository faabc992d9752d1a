/*
 * Checks VodViewModel after login. A refresh lists only session 105 along with the one-point
 * items. Tapping the first one-point item emits a web navigation whose URL carries the
 * one-point-detail page context.
 */
package screens

import app.security.TokyoClock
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
import vod.VodViewModel
import vod.VodViewModel.NavigationEvent

@RunWith(RobolectricTestRunner::class)
class VodViewModelTest {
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
    fun listsTheSessionsInTheirVodPeriodAndOpensOnePointPagesWithTheirParameters() {
        runBlocking { graph.clients.login() }
        val viewModel = VodViewModel(
            graph.stores.onePointStore, graph.stores.telvanorStore, graph.contentActionCreator,
            graph.tracker, TokyoClock()
        )
        val sessions = viewModel.telvanorItems.record(screen)
        val onePoints = viewModel.onePointItems.record(screen)
        val navigation = viewModel.navigation.record(screen)

        viewModel.onRefresh()
        // Sessions and one-point items arrive on separate flows, so the wait needs both to be
        // non-empty.
        waitFor("the contents") { sessions.lastOrNull().orEmpty().isNotEmpty() && onePoints.lastOrNull().orEmpty().isNotEmpty() }
        assertEquals(listOf(105), sessions.last().map { it.itemId })

        viewModel.onClickOnePointItem(onePoints.last().first())
        waitFor("the page") { navigation.isNotEmpty() }
        // single asserts exactly one navigation, and the cast fails on any event other than Web.
        val url = (navigation.single() as NavigationEvent.Web).url
        // The URL doubles as the assertion message.
        assertTrue(url, url.contains("pageContext=${ScreenType.ONE_POINT_DETAIL.value}"))
    }
}
