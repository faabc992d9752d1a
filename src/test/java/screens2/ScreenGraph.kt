/*
 * Wires the app's clients, event dispatcher, coroutine scope, a recording tracker and the settings
 * store and action creator over a Backend, for tests that build view models by hand. The scope
 * uses Dispatchers.Unconfined with a SupervisorJob. As a result, flows passed to record start
 * collecting on the calling thread, and one failing collector does not cancel the others. Tests
 * read results from the lists that record and tracked fill, and they wait with eventually, which
 * pumps the Robolectric main looper. Each test must call stop to cancel the scope and shut the
 * backend down.
 */
package screens2

import analytics.EventAction
import analytics.EventTracker
import analytics.ScreenKey
import app.core.EventDispatcher
import app.error.ErrorMessages
import app.graphql2.BackendClients
import app.notification.settings.SettingActionCreator
import app.notification.settings.SettingStore
import app.notification2.NotificationRepositoryImpl
import app.notification2.SettingRepositoryImpl
import java.io.File
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import stubs.backend.Backend

/**
 * The app's stores, action creators and repositories as the components build them, over a running
 * backend stand-in; view models are made from these in each test.
 */
class ScreenGraph(preferenceDirectory: File) {
    val backend: Backend = Backend().start(0)
    val clients = BackendClients(backend, preferenceDirectory)
    val graphql = clients.graphql()
    /**
     * Shared by every store, action creator and recorded flow, so cancelling it in stop ends all
     * of their work at once.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    val dispatcher = EventDispatcher()
    val errorMessages = ErrorMessages(clients.context)

    /** The names the screens reported, in order. */
    val tracked: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Keeps only the event name; the screen, action and extra map are dropped, so tests can assert
     * only on names and their order.
     */
    val tracker = object : EventTracker {
        override fun send(screen: ScreenKey, action: EventAction, name: String, map: Map<String, Any>) {
            tracked += name
        }
    }

    val notificationRepository = NotificationRepositoryImpl(graphql, clients.preferences, Dispatchers.IO)
    val settingStore = SettingStore(dispatcher, scope)
    val settingActionCreator = SettingActionCreator(
        dispatcher, scope, notificationRepository, SettingRepositoryImpl(graphql, clients.preferences, Dispatchers.IO),
    )

    /** Every value the flow gives from now on. */
    fun <T> record(flow: Flow<T>): List<T> {
        // Synchronized, because values are appended on whatever thread the flow emits from while
        // the test thread reads the list.
        val values = Collections.synchronizedList(mutableListOf<T>())
        // Collection runs until stop cancels the scope, and the returned list keeps filling in
        // place.
        flow.onEach { values += it }.launchIn(scope)
        return values
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    fun eventually(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // The condition is checked first, so one that already holds returns without idling the
        // looper.
        while (!condition()) {
            // fail throws an AssertionError, which ends the loop and the test.
            if (System.currentTimeMillis() > end) fail("condition not met in time")
            // Runs every task that is due on the main looper, where view model updates may be
            // posted.
            shadowOf(Looper.getMainLooper()).idle()
            // A real sleep lets work on Dispatchers.IO move on between checks.
            Thread.sleep(10)
        }
    }

    fun stop() {
        scope.cancel()
        backend.stop()
    }
}
