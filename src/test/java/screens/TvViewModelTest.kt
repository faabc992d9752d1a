/*
 * Checks TvViewModel paging for the all-category list once logged in. A refresh shows four videos
 * and an end cursor. A loadMore with a cursor the backend does not know fails, and a loadMore with
 * the real cursor still appends the next page. The store's loading flow tells the test when the
 * failed load is over.
 */
package screens

import app.tv.TvCategoryId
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
import org.robolectric.RuntimeEnvironment
import stubs.backend.Backend
import tv.viewmodel.TvViewModel
import tv.viewmodel.TvViewModel.TvListItem

@RunWith(RobolectricTestRunner::class)
class TvViewModelTest {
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
    fun pagingGoesOnAfterAPageFailedToLoad() {
        runBlocking { graph.clients.login() }
        val viewModel = TvViewModel(
            graph.stores.pickupStore, graph.stores.tvStore, graph.contentActionCreator,
            graph.tvActionCreator, graph.tracker, RuntimeEnvironment.getApplication()
        )
        val contents = viewModel.tvContentsState.record(screen)
        val loading = graph.stores.tvStore.loading.record(screen)
        // Counts only video rows from the latest state, dropping any other kind of list item.
        fun videos() = contents.last().items[TvCategoryId.AllCategoryId].orEmpty().filterIsInstance<TvListItem.TvItemListItem>()

        viewModel.refresh()
        waitFor("the first page") { videos().isNotEmpty() }
        assertEquals(4, videos().size)
        // getValue throws if the first page left no cursor for the category.
        val cursor = contents.last().endCursors.getValue(TvCategoryId.AllCategoryId)

        viewModel.loadMore(TvCategoryId.AllCategoryId, "unknown")
        // Loading must read false again with at least three values recorded before the wait
        // passes.
        waitFor("the failed page") { loading.lastOrNull() == false && loading.size >= 3 }

        viewModel.loadMore(TvCategoryId.AllCategoryId, cursor)
        // Seven means the four already shown plus three more, so the failed page did not stop
        // paging.
        waitFor("the next page") { videos().size == 7 }
    }
}
