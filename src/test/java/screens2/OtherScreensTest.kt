/*
 * Drives the contact form, the HTML content page, the force update prompt and the navigation menu
 * through their view models, over the stores and repositories that ScreenGraph builds against a
 * running Backend. Each test records the view model's flows with graph.record before it acts, so
 * that no emission is missed. It then polls with graph.eventually, because the work finishes on
 * Dispatchers.IO and the main looper. The After hook cancels the graph's scope and stops its
 * backend, so each test gets a fresh server and a fresh preference directory.
 */
package screens2

import app.appupdate.AppUpdateItem
import app.contact.ContactViewModel
import app.notification2.ContactRepositoryImpl
import app.notification2.HtmlContentRepositoryImpl
import app.notification2.UserRepositoryImpl
import app.security.RsaEncryptor
import app.user.UserAction
import app.user.UserInfo
import auth.AuthActionCreator
import auth.AuthStore
import com.m3.webinar.feature.forceupdate.viewmodel.ForceUpdateViewModel
import contact.ContactActionCreator
import contact.ContactStore
import eop.EopFactory
import feature.navigationmenu.viewmodel.NavigationMenuViewModel
import feature.navigationmenu.viewmodel.NavigationMenuViewModel.NavigationEvent
import htmlcontent.ActionCreator
import htmlcontent.ContentStore
import htmlcontent2.HtmlContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.User

/** Contact, HTML content, force update and the navigation menu, through their view models. */
@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Lazy so the graph is built only after the TemporaryFolder rule has created its root;
     * folder.root throws if it is read before the rule has run.
     */
    private val graph by lazy { ScreenGraph(folder.root) }

    @After
    fun stop() = graph.stop()

    /**
     * Shared by the contact and menu tests, with a fresh user repository over the graph's own
     * preferences and GraphQL client.
     */
    private val authActionCreator by lazy {
        AuthActionCreator(
            graph.dispatcher, graph.scope, graph.clients.authRepository, graph.notificationRepository,
            UserRepositoryImpl(graph.clients.preferences, graph.graphql, Dispatchers.IO),
            graph.tracker, graph.clients.cookieManager, RsaEncryptor(),
        )
    }

    @Test
    fun anInquiryIsSentOnlyOnceTypedAndReachesTheServer() {
        // The inquiry goes through the backend as the logged-in user, so login must finish before
        // the view model is made.
        runBlocking { graph.clients.login() }
        val contactStore = ContactStore(graph.dispatcher, graph.scope)
        val viewModel = ContactViewModel(
            AuthStore(graph.dispatcher, graph.scope), contactStore, authActionCreator,
            ContactActionCreator(graph.dispatcher, graph.scope, ContactRepositoryImpl(graph.graphql, Dispatchers.IO)),
            graph.tracker, graph.errorMessages,
        )
        // The scope is Unconfined, so collection starts at once; the check right after depends on
        // the initial false, for an empty message, already being in the list.
        val sendEnabled = graph.record(viewModel.sendEnabled)
        val navigation = graph.record(viewModel.navigation)
        assertEquals(listOf(false), sendEnabled)

        // A non-empty message turns sendEnabled true, which becomes the second recorded value.
        viewModel.setMessageInput("視聴ページが開きません")
        viewModel.sendContact()

        // Waiting for the single Finish event also lets the send complete before the backend's
        // inquiries are read.
        graph.eventually { navigation == listOf(ContactViewModel.NavigationEvent.Finish) }
        // Index 0 is the initial false, and index 1 is the value after typing.
        assertEquals(true, sendEnabled[1])
        assertEquals("視聴ページが開きません", graph.backend.inquiries.single()["message"])
    }

    @Test
    fun aPageIsLoadedByItsIdAndReloadedOnRefresh() {
        runBlocking { graph.clients.login() }
        val viewModel = HtmlContentViewModel(
            ActionCreator(graph.dispatcher, graph.scope, HtmlContentRepositoryImpl(graph.graphql, Dispatchers.IO)),
            ContentStore(graph.dispatcher, graph.scope),
        )
        val pages = graph.record(viewModel.contentState)
        val actions = graph.record(viewModel.actionFlow)

        // The page is asked for by the id "guide"; the refresh right after must produce exactly
        // one Reload action.
        viewModel.openContent("guide")
        viewModel.onRefresh()

        // Polls until the last emitted page's html contains the expected heading; a null page or
        // null html counts as not yet.
        graph.eventually { pages.lastOrNull()?.html?.contains("ウェビナーの使い方") == true }
        graph.eventually { actions == listOf(HtmlContentViewModel.ViewAction.Reload) }
    }

    @Test
    fun theUpdateButtonOpensTheStorePage() {
        // This screen needs no login; it uses only the tracker and the EopFactory.
        val viewModel = ForceUpdateViewModel(graph.tracker, EopFactory())
        val events = graph.record(viewModel.events)

        viewModel.onResume()
        // The item's store URL is passed through unchanged into the single PlayStore event.
        viewModel.onClickUpdateButton(AppUpdateItem(true, "market://details?id=com.m3.webinar", null))

        graph.eventually { events == listOf(ForceUpdateViewModel.Event.PlayStore("market://details?id=com.m3.webinar")) }
        // Compared as a set, so only the names "default" and "yes" are checked, not their order.
        graph.eventually { graph.tracked.toSet() == setOf("default", "yes") }
    }

    @Test
    fun theMenuShowsTheUserAndClosesAfterAnEntry() {
        val viewModel = NavigationMenuViewModel(app.user.UserStore(graph.dispatcher, graph.scope), authActionCreator, graph.tracker)
        val users = graph.record(viewModel.user)
        val events = graph.record(viewModel.events)
        // The user update is emitted on the shared dispatcher directly, and UserStore maps it to a
        // User made from the name and the preferred title; emit suspends, hence runBlocking.
        runBlocking { graph.dispatcher.emit(UserAction.UpdateUserInfo(UserInfo("SC-1", name = "山田 太郎", preferredTitle = "先生"))) }
        assertEquals(User("山田 太郎", "先生"), users.last())

        viewModel.onClickContact()
        // One click yields Contact and then Dismiss, and only the name "contact" is tracked.
        graph.eventually { events == listOf(NavigationEvent.Contact, NavigationEvent.Dismiss) }
        assertEquals(listOf("contact"), graph.tracked)
    }
}
