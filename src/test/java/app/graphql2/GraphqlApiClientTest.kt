/*
 * Runs GraphqlApiClient against a locally started backend through BackendClients, covering
 * queries, mutations and how results map onto ApiError. The tests cover a server-side error,
 * having no network and having no server, and they also check REST login success and failure.
 */
package app.graphql2

import android.net.ConnectivityManager
import app.error.ApiError
import app.graphql.input.UpdateTelvanorRemindMailInput
import auth.AuthError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class GraphqlApiClientTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Port 0 lets the system choose a free port; each test instance starts its own backend, and
     * stopBackend shuts it down afterwards.
     */
    private val backend = Backend().start(0)
    /**
     * The clients are lazy because the TemporaryFolder root exists only once the rule has run,
     * which happens after field initialisation.
     */
    private val clients by lazy { BackendClients(backend, folder.root) }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aQueryReturnsTheSignedInUsersData() = runBlocking {
        clients.login()
        val response = clients.graphql().executeQuery(UserQuery())
        assertNull(response.error)
        assertEquals("SC-1000001", response.value!!.me.userFragment.systemCode)
    }

    @Test
    fun aMutationChangesWhatTheNextQueryReturns() = runBlocking {
        clients.login()
        val client = clients.graphql()
        val settings = SettingsQuery(receiverId = 0, skipsReceiverPreference = true)
        // The subscription flag starts out true, so the false read after the mutation can only
        // come from the update.
        assertEquals(true, client.executeQuery(settings).value!!.me.mailMagazineSubscription.telvanorRemindMail)

        val update = client.executeMutation(UpdateTelvanorRemindMailMutation(UpdateTelvanorRemindMailInput(subscribed = false)))
        assertNull(update.error)
        assertEquals(false, client.executeQuery(settings).value!!.me.mailMagazineSubscription.telvanorRemindMail)
    }

    @Test
    fun aGraphqlErrorBecomesAServiceErrorWithItsCode() = runBlocking {
        // Not signed in: the server answers with its "not logged in" error.
        val response = clients.graphql().executeQuery(UserQuery())
        assertNull(response.value)
        // The GraphQL error arrives as an ErrorList that holds exactly one ServiceError carrying
        // the server's code.
        val errors = (response.error as ApiError.ErrorList).errors
        assertEquals("U001", (errors.single() as ApiError.ResponseError.ServiceError).errorCode)
    }

    @Test
    fun noNetworkAndAnUnreachableServerBecomeTheirApiErrors() = runBlocking {
        val client = clients.graphql()
        // The Robolectric shadow of ConnectivityManager turns the default network off, and the
        // client then reports OfflineError without reaching the server.
        val connectivity = shadowOf(clients.context.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        assertTrue(client.executeQuery(UserQuery()).error is ApiError.OfflineError)

        connectivity.setDefaultNetworkActive(true)
        // With the network back on but the backend stopped, the failed connection maps to
        // UnknownError with no value.
        backend.stop()
        val response = client.executeQuery(UserQuery())
        assertNull(response.value)
        assertTrue(response.error is ApiError.UnknownError)
    }

    @Test
    fun signingInWithTheRightPasswordGivesTheUserAndAWrongOneIsRefused() = runBlocking {
        assertEquals("SC-1000001", clients.login().systemCode)
        try {
            clients.login(password = "wrong")
            fail("a wrong password signed in")
        } catch (e: AuthError) {
            // A wrong password makes login throw AuthError.WrongCredentials instead of returning a
            // user.
            assertEquals(AuthError.WrongCredentials, e)
        }
    }
}
