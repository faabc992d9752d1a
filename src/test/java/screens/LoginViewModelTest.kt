/*
 * Drives LoginViewModel through three attempts on one instance against the test backend. The
 * button is enabled only once both id and password are set. A wrong password yields
 * WrongCredentials, and a second account yields ProfileCheckFailed, whose link opens a page on the
 * backend. A correct password navigates to Contents.
 */
package screens

import auth.AuthError
import feature.login.viewmodel.LoginViewModel
import feature.login.viewmodel.LoginViewModel.NavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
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
    fun loginShowsTheFailureOrTheProfileLinkOrOpensTheContents() {
        val viewModel = LoginViewModel(
            graph.stores.announcementStore, graph.stores.authStore, graph.authActionCreator, graph.tracker
        )
        val enabled = viewModel.loginEnabled.record(screen)
        val errors = viewModel.profileCheck.record(screen)
        val navigation = viewModel.navigationEvents.record(screen)

        viewModel.setLoginId("doctor01")
        // With only an id set, the button stays disabled.
        waitFor("the button state") { enabled.lastOrNull() == false }
        viewModel.setPassword("wrong")
        waitFor("the button state") { enabled.lastOrNull() == true }

        viewModel.onClickLogin()
        waitFor("the failure") { errors.lastOrNull() != null }
        assertEquals(AuthError.WrongCredentials, errors.last())
        // A failed attempt must not leave the button disabled.
        assertEquals(true, enabled.last())

        viewModel.setLoginId("doctor02")
        viewModel.setPassword("password02")
        viewModel.onClickLogin()
        // Checked with is, since this error is matched by type rather than by equality.
        waitFor("the profile check") { errors.lastOrNull() is AuthError.ProfileCheckFailed }
        viewModel.onClickProfileCheckUncompletedLink()
        waitFor("the profile page") { navigation.isNotEmpty() }
        val link = navigation.single() as NavigationEvent.ProfileCheckUncompletedLink
        // The link's URL is built on the backend's own address.
        assertTrue(link.url, link.url.startsWith(backend.url))

        viewModel.setLoginId("doctor01")
        viewModel.setPassword("password01")
        viewModel.onClickLogin()
        // The size is 2 because the profile link event stays recorded, which makes the new event
        // the second.
        waitFor("the contents") { navigation.size == 2 }
        assertEquals(NavigationEvent.Contents, navigation.last())
    }
}
