/*
 * Wires the app's data layer for screen tests. One EventDispatcher is shared by every action
 * creator and by the StoreContainer, so an action sent by any creator reaches every store a view
 * model reads. All repositories share one GraphQL client on the IO dispatcher, and the tracker
 * keeps only event names. Tests record flows with record and then call waitFor, since main-thread
 * collectors only run while the Robolectric main looper is idled. close() cancels only the graph's
 * coroutines.
 */
package screens

import analytics.EventAction
import analytics.EventTracker
import analytics.ScreenKey
import android.os.Looper
import app.campaign.model.CampaignActionCreator
import app.container.StoreContainer
import app.core.EventDispatcher
import app.graphql2.BackendClients
import app.notification.NotificationActionCreator
import app.notification2.ActionPointRepositoryImpl
import app.notification2.ContentRepositoryImpl
import app.notification2.CustomizeAreaRepositoryImpl
import app.notification2.LastTimeStore
import app.notification2.NetworkConnectivityMonitor
import app.notification2.NotificationRepositoryImpl
import app.notification2.PreferenceTimeRepositoryImpl
import app.notification2.TvRepositoryImpl
import app.notification2.UserRepositoryImpl
import app.security.RsaEncryptor
import app.transition.TransitionActionCreator
import app.tv.TvActionCreator
import auth.AuthActionCreator
import deeplink.DeepLinkParser
import deeplink.UrlSchemeActionCreator
import domain.content.ContentActionCreator
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import review.ReviewActionCreator
import stubs.backend.Backend
import webinar.customizearea.CustomizeAreaActionCreator

/**
 * The app's stores, repositories and action creators, built as the component builds them, over a
 * running backend stand-in. The stores start listening unconfined, so each one listens once this is
 * built; the rest runs on the application scope's default dispatcher.
 */
class ScreenGraph(backend: Backend, preferenceDirectory: File) {
    val clients = BackendClients(backend, preferenceDirectory)
    val dispatcher = EventDispatcher()
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The stores' scope reuses the job of scope, so close() also cancels their listeners.
     */
    val stores = StoreContainer(
        dispatcher, CoroutineScope(scope.coroutineContext + Dispatchers.Unconfined),
        NetworkConnectivityMonitor(clients.context)
    )

    /** The event names the screens sent, in order. */
    val events: MutableList<String> = mutableListOf()
    /**
     * Screen, action and parameters are dropped, and only the name is kept, in call order.
     */
    val tracker = object : EventTracker {
        override fun send(screen: ScreenKey, action: EventAction, name: String, map: Map<String, Any>) {
            events += name
        }
    }

    /**
     * One client is shared by every repository built here.
     */
    private val graphql = clients.graphql()
    private val io = Dispatchers.IO
    val contentRepository = ContentRepositoryImpl(graphql, io)
    val userRepository = UserRepositoryImpl(clients.preferences, graphql, io)
    val notificationRepository = NotificationRepositoryImpl(graphql, clients.preferences, io)

    val contentActionCreator = ContentActionCreator(dispatcher, scope, contentRepository, userRepository)
    val authActionCreator = AuthActionCreator(
        dispatcher, scope, clients.authRepository, notificationRepository, userRepository, tracker,
        clients.cookieManager, RsaEncryptor()
    )
    val tvActionCreator = TvActionCreator(dispatcher, scope, TvRepositoryImpl(graphql, io))
    val campaignActionCreator = CampaignActionCreator(
        dispatcher, scope, ActionPointRepositoryImpl(graphql, io),
        PreferenceTimeRepositoryImpl(clients.preferences), CustomizeAreaRepositoryImpl(graphql, io)
    )
    val notificationActionCreator = NotificationActionCreator(dispatcher, scope, notificationRepository)
    val reviewActionCreator = ReviewActionCreator(dispatcher, scope, LastTimeStore(clients.preferences))
    val transitionActionCreator = TransitionActionCreator(dispatcher, scope)
    val customizeAreaActionCreator = CustomizeAreaActionCreator(dispatcher, scope)
    val deepLinkParser = DeepLinkParser()
    /**
     * The same parser instance is exposed for view models that take one.
     */
    val urlSchemeActionCreator = UrlSchemeActionCreator(dispatcher, scope, contentRepository, deepLinkParser)

    fun close() = scope.cancel()
}

/** Collects the flow on the main thread, as a screen does, into a list that grows as it emits. */
fun <T> Flow<T>.record(scope: CoroutineScope): List<T> {
    // Synchronized so that the test's reads and the collector's appends never interleave
    // mid-operation.
    val values = java.util.Collections.synchronizedList(mutableListOf<T>())
    // Main.immediate starts the collector at once when called on the main thread, so it subscribes
    // before the test's next call instead of waiting for the looper.
    scope.launch(Dispatchers.Main.immediate) { collect { values += it } }
    // The live list is returned, so what a test reads later includes values emitted since.
    return values
}

/**
 * Runs the main looper, its clock moving along with real time, until [condition] holds: the
 * screens' coroutines resume there.
 */
fun waitFor(what: String, timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        // Advances the looper's clock by 20 ms and runs whatever became due, which is how
        // main-thread coroutines and their delays resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        // fail throws, and that is what ends the loop on timeout.
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        // Real time lets the Default and IO threads work. With the default 10 000 ms deadline and
        // 20 ms sleeps, the loop runs at most about 500 rounds before failing.
        Thread.sleep(20)
    }
}
