/*
 * Checks SplashViewModel's routing. While signed out, resuming and creating the view yields one
 * Unauthenticated event. A login through the graph's action creator then yields Authenticated on
 * the same flow.
 */
package screens

import com.m3.webinar.feature.splash.viewmodel.SplashViewModel
import com.m3.webinar.feature.splash.viewmodel.SplashViewModel.SplashEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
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
    fun sendsToLoginWhileSignedOutAndToContentsOnceSignedIn() {
        val viewModel = SplashViewModel(graph.stores.authStore, graph.authActionCreator)
        val events = viewModel.events.record(screen)
        viewModel.onResume()
        viewModel.onViewCreated()
        waitFor("the login check") { events.isNotEmpty() }
        // toList compares a snapshot of the live list.
        assertEquals(listOf(SplashEvent.Unauthenticated), events.toList())

        // Logs in through the action creator so the auth store hears of it, and the view model is
        // not called again.
        graph.authActionCreator.login("doctor01", "password01")
        // The size is 2 because the first event stays recorded.
        waitFor("the sign-in") { events.size == 2 }
        assertEquals(SplashEvent.Authenticated, events.last())
    }
}
