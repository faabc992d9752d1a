/*
 * Routes two launches through MainViewModel.onCreate: a view intent whose data is the vod link,
 * then a push message carrying the pickup link. Each one lands in the transition store. The push's
 * tracking event, named by its id, must wait until the user is known, and it is sent once the test
 * logs in and loads all contents.
 */
package screens

import android.content.Intent
import android.net.Uri
import app.mainui.MainViewModel
import app.notification.NotificationMessage
import app.transition.TransitionDestination
import appsflyer.AppsFlyerTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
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
    fun routesALinkOrAPushTapAndLogsThePushOnceTheUserIsKnown() {
        val viewModel = MainViewModel(
            graph.scope, graph.stores.userStore, graph.urlSchemeActionCreator, graph.tracker,
            AppsFlyerTracker(graph.clients.context)
        )
        val destinations = graph.stores.screenTransitionStore.destination.record(screen)

        viewModel.onCreate(Intent(Intent.ACTION_VIEW, Uri.parse("m3webinar://vod")), null)
        waitFor("the VOD tab") { destinations.lastOrNull() == TransitionDestination.Vod }
        graph.transitionActionCreator.complete()

        // The event this push logs is named 7, after its id.
        val push = NotificationMessage(7, 36, "body", null, null, null, null, "m3webinar://pickup", null, null)
        viewModel.onCreate(Intent(), push)
        waitFor("the pickup tab") { destinations.lastOrNull() == TransitionDestination.Pickup }
        // Checked right after routing: the user is not yet known, so no event named 7 has been
        // sent.
        assertFalse("7" in graph.events)

        runBlocking { graph.clients.login() }
        graph.contentActionCreator.loadAllContents()
        // The event arrives without another onCreate, so the push is held until the contents load.
        waitFor("the push log") { "7" in graph.events }
    }
}
