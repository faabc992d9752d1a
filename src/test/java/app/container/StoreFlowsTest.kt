/*
 * Drives the real action creators, dispatcher and store container end to end over the repository
 * implementations and a Backend started for each test, with Robolectric supplying the Android
 * context. Action creators launch into the actions scope on Dispatchers.Default, and settle joins
 * every child job there, so each assertion runs only after the work it checks has finished. The
 * stores run in a separate unconfined scope, and the container is lazy, so each test names stores
 * before any action to make sure the stores are listening on the dispatcher first. After each test
 * both scopes are cancelled and the backend is stopped.
 */
package app.container

import actionpoint.ActionPointActionCreator
import android.app.NotificationChannel
import android.app.NotificationManager
import app.campaign.model.CampaignActionCreator
import app.core.EventDispatcher
import app.error.ApiError
import app.graphql2.BackendClients
import app.graphql2.PushNotificationChannelsQuery
import app.notification.NotificationActionCreator
import app.notification.NotificationSound
import app.notification.settings.SettingActionCreator
import app.notification.settings.TrailerAutoplay
import app.notification2.ActionPointRepositoryImpl
import app.notification2.ContentRepositoryImpl
import app.notification2.CustomizeAreaRepositoryImpl
import app.notification2.NetworkConnectivityMonitor
import app.notification2.NotificationRepositoryImpl
import app.notification2.PreferenceTimeRepositoryImpl
import app.notification2.SettingRepositoryImpl
import app.notification2.TvRepositoryImpl
import app.notification2.UserRepositoryImpl
import app.security.RsaEncryptor
import app.telvanor.TelvanorItem.ReserveStatus
import app.tv.TvActionCreator
import app.tv.TvCategoryId
import app.webinar.model.ScreenType
import analytics.EventAction
import analytics.EventTracker
import analytics.ScreenKey
import auth.AuthActionCreator
import auth.AuthError
import auth.AuthState
import domain.content.ContentActionCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import notifications.NotificationChannelSync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import webinar.customizearea.DisplaySite

/**
 * The action creators, dispatcher and stores over the repositories, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFlowsTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit builds a new instance for each test, so every test gets its own backend.
     */
    private val backend = Backend().start(0)
    /**
     * Lazy because the rule's folder only exists once the test starts, after construction; reading
     * root earlier would fail.
     */
    private val clients by lazy { BackendClients(backend, folder.root) }
    private val dispatcher = EventDispatcher()
    /**
     * Unconfined lets store collectors start on the calling thread without waiting for a dispatch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /** Where the action creators work, so a test can wait for them: see [settle]. */
    private val actions = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val io = Dispatchers.IO
    /**
     * Lazy, so it is built after the clients and only when a test first names it.
     */
    private val stores by lazy { StoreContainer(dispatcher, scope, NetworkConnectivityMonitor(clients.context)) }

    private val userRepository by lazy { UserRepositoryImpl(clients.preferences, clients.graphql(), io) }
    private val notificationRepository by lazy { NotificationRepositoryImpl(clients.graphql(), clients.preferences, io) }
    /**
     * Shared by the tests that load all contents, by the entry test and by the error test.
     */
    private val contentActions by lazy {
        ContentActionCreator(dispatcher, actions, ContentRepositoryImpl(clients.graphql(), io), userRepository)
    }

    /**
     * Cancelling both scopes stops any coroutine still running before the backend it talks to goes
     * away.
     */
    @After
    fun stop() {
        actions.cancel()
        scope.cancel()
        backend.stop()
    }

    /** Waits until every action the creators started has been handled. */
    private suspend fun settle() = withTimeout(10_000) { actions.coroutineContext.job.children.toList().joinAll() }

    /**
     * Common setup: build the stores, sign in through the clients directly, load every content
     * list and wait until it is handled.
     */
    private suspend fun signInAndLoadAllContents() {
        // This bare reference forces the lazy container into being before any action runs.
        stores
        clients.login()
        contentActions.loadAllContents()
        settle()
    }

    /**
     * Wrong then right credentials, then logout; after logout the receiver id from the permission
     * request must be gone both locally and on the server.
     */
    @Test
    fun signingInAndOutSetsTheAuthStateTheUserAndThePushReceiver() = runBlocking {
        // A tracker that drops every event, so analytics plays no part in the result.
        val noTracking = object : EventTracker {
            override fun send(screen: ScreenKey, action: EventAction, name: String, map: Map<String, Any>) = Unit
        }
        val authActions = AuthActionCreator(
            dispatcher, actions, clients.authRepository, notificationRepository, userRepository, noTracking,
            clients.cookieManager, RsaEncryptor(),
        )
        stores
        // A wrong password has to end in LoginFailed with WrongCredentials, and not in an
        // exception.
        authActions.login("doctor01", "wrong")
        settle()
        assertEquals(AuthState.LoginFailed(AuthError.WrongCredentials), stores.authStore.state.first())

        authActions.login("doctor01", "password01")
        settle()
        assertEquals(AuthState.LoggedIn, stores.authStore.state.first())
        assertEquals("SC-1000001", stores.userStore.userInfoFlow.first()!!.systemCode)
        assertTrue(clients.preferences.getIsLogin())
        // Creates a receiver id, so logout has one to drop.
        notificationRepository.requestNotificationPermission()
        // Kept so the server can still be asked about this receiver after logout clears it
        // locally.
        val receiverId = clients.preferences.getReceiverId()!!

        authActions.logout()
        settle()
        assertEquals(AuthState.NotLoggedIn, stores.authStore.state.first())
        assertNull(stores.userStore.userInfoFlow.first())
        assertFalse(clients.preferences.getIsLogin())
        assertNull(clients.preferences.getReceiverId())
        // The server no longer knows the receiver: its channels carry no preference of it.
        clients.login()
        // Runs on the session from the login just above, because logout ended the earlier one.
        val channels = clients.graphql().executeQuery(PushNotificationChannelsQuery(receiverId, false)).value!!
        assertTrue(channels.pushNotificationChannels.all { it.receiverPreference == null })
    }

    /**
     * Every store the all-contents load feeds must be filled, with the counts the backend serves.
     */
    @Test
    fun loadingAllContentsFillsTheStores() = runBlocking {
        signInAndLoadAllContents()
        // The VOD-closed webinar is left out.
        assertEquals(listOf(101, 102, 103, 104, 105), stores.telvanorStore.items.first().map { it.itemId })
        // Item 101 arrives already reserved, without any entry call.
        assertEquals(ReserveStatus.RESERVED, stores.telvanorStore.items.first().first { it.itemId == 101 }.reserveStatus)
        assertEquals("SC-1000001", stores.userStore.userInfoFlow.first()!!.systemCode)
        assertEquals(2, stores.pickupStore.items.first().size)
        assertEquals(1, stores.announcementStore.items.first().size)
        assertEquals(3, stores.onePointStore.items.first().size)
        assertEquals(3, stores.tvStore.channels.first().size)
        assertEquals(4, stores.campaignStore.generalCampaignItems.first().size)
        // Loading has to be back to false once the load has settled.
        assertFalse(stores.telvanorStore.loading.first())
    }

    /**
     * The first page has four TV items and a cursor, and asking again with that cursor brings the
     * list to seven items with no cursor left.
     */
    @Test
    fun theTvListPagesOnFromTheLastCursor() = runBlocking {
        signInAndLoadAllContents()
        val firstPage = stores.tvStore.tvState.first()
        assertEquals(4, firstPage.items.size)

        // A separate creator on the same dispatcher and scope; the next page is added to the
        // stored list and does not replace it.
        TvActionCreator(dispatcher, actions, TvRepositoryImpl(clients.graphql(), io))
            .loadTvList(TvCategoryId.AllCategoryId, firstPage.endCursor!!)
        settle()
        val allPages = stores.tvStore.tvState.first()
        // The set checks the ids whatever their order, and the size check of seven then rules out
        // duplicates.
        assertEquals((201..207).toSet(), allPages.items.map { it.id }.toSet())
        assertEquals(7, allPages.items.size)
        // A null cursor marks the last page.
        assertNull(allPages.endCursor)
    }

    /**
     * entry reserves a single item; entryAll reserves the open ones but leaves 105 unreserved.
     */
    @Test
    fun aWebinarEntryAndEntryAllReserveTheirItems() = runBlocking {
        signInAndLoadAllContents()
        contentActions.entry(102, ScreenType.DETAIL)
        settle()
        assertEquals(ReserveStatus.RESERVED, stores.telvanorStore.items.first().first { it.itemId == 102 }.reserveStatus)

        // UNDISPATCHED starts the collector at once, so it is already waiting on refreshEvents
        // before entryAll can emit; a later start could miss the event.
        val refreshed = async(start = CoroutineStart.UNDISPATCHED) { stores.telvanorStore.refreshEvents.first() }
        contentActions.entryAll(ScreenType.UNRESERVED)
        settle()
        // Awaiting makes sure the store has refreshed before its items are read.
        refreshed.await()
        val items = stores.telvanorStore.items.first()
        assertEquals(ReserveStatus.RESERVED, items.first { it.itemId == 104 }.reserveStatus)
        // Not open to entry-all.
        assertEquals(ReserveStatus.UNRESERVED, items.first { it.itemId == 105 }.reserveStatus)
    }

    @Test
    fun pushChannelsAndSettingsAreSavedAndReadBack() = runBlocking {
        stores
        clients.login()
        notificationRepository.requestNotificationPermission()
        NotificationActionCreator(dispatcher, actions, notificationRepository).loadAllNotificationCategories()
        settle()
        val categories = stores.notificationStore.categories.first()
        val manager = clients.context.getSystemService(NotificationManager::class.java)
        // An unrelated channel is added first, so the assertion below shows that the sync removes
        // channels the categories don't name.
        manager.createNotificationChannel(NotificationChannel("old", "old", NotificationManager.IMPORTANCE_DEFAULT))
        NotificationChannelSync(clients.context).syncChannels(categories)
        // Only the three category channels remain, and the old one is gone.
        assertEquals(setOf("36-bell", "37-announce", "38-silent"), manager.notificationChannels.map { it.id }.toSet())

        val settingActions = SettingActionCreator(
            dispatcher, actions, notificationRepository, SettingRepositoryImpl(clients.graphql(), clients.preferences, io),
        )
        // Three saves are fired together and settled once, so no order between them is relied on.
        settingActions.changeStartNotificationSound(NotificationSound.UGUISU)
        settingActions.changeTrailerAutoplay(TrailerAutoplay.NEVER)
        settingActions.updateNotificationChannel("37", false)
        settle()
        // Saved: a fresh store reads them back from the server and the preferences.
        val readBack = StoreContainer(dispatcher, scope, NetworkConnectivityMonitor(clients.context)).settingStore
        // Loads after the fresh store exists, so what it reads back comes from the saved values.
        settingActions.loadSettings()
        settle()
        val settings = readBack.settings.first()
        assertEquals(NotificationSound.UGUISU, settings.sound)
        assertEquals(TrailerAutoplay.NEVER, settings.trailerAutoplay)
        // Channel 37 was switched off above.
        assertFalse(settings.notificationChannels.first { it.id == "37" }.isEnabled)
        // The reminder mail setting is never changed in this test, so true is the value the
        // backend already holds.
        assertEquals(true, settings.isRemindMailSubscribed)
    }

    /**
     * Refresh alone fills the history and two reward areas, and the campaign load then adds two
     * campaign areas and the summaries.
     */
    @Test
    fun actionPointHistoryAndCampaignSummariesFillTheirStores() = runBlocking {
        stores
        clients.login()
        val actionPointRepository = ActionPointRepositoryImpl(clients.graphql(), io)
        ActionPointActionCreator(dispatcher, actions, actionPointRepository).refresh()
        settle()
        // Four entries after the refresh; the nullable result is null before any load succeeds, as
        // the last test checks.
        assertEquals(4, stores.actionPointStore.getActionPoints().first()!!.size)
        assertEquals(
            setOf(DisplaySite.APP_WEBINAR_REWARD_01_LIMITED, DisplaySite.APP_WEBINAR_REWARD_02_FUNC),
            stores.customizeAreaStore.itemsFlow.first().map { it.displaySite }.toSet(),
        )

        CampaignActionCreator(
            dispatcher, actions, actionPointRepository, PreferenceTimeRepositoryImpl(clients.preferences),
            CustomizeAreaRepositoryImpl(clients.graphql(), io),
        ).loadAllCampaignContent()
        settle()
        // The summaries keep the order they arrive in: counts 2, 3 and 1.
        assertEquals(listOf(2, 3, 1), stores.actionPointStore.actionPoints.first().map { it.watchedTitlesCount })
        assertEquals(
            setOf(
                DisplaySite.APP_WEBINAR_REWARD_01_LIMITED, DisplaySite.APP_WEBINAR_REWARD_02_FUNC,
                DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC, DisplaySite.APP_WEBINAR_CAMPAIGN_02_LIMITED,
            ),
            stores.customizeAreaStore.itemsFlow.first().map { it.displaySite }.toSet(),
        )
        // Four general campaign items, the same count as after loading all contents.
        assertEquals(4, stores.campaignStore.generalCampaignItems.first().size)
    }

    /**
     * With no login, both loads fail and the stores report the errors instead of data.
     */
    @Test
    fun withoutASessionTheStoresReportTheErrors() = runBlocking {
        stores
        // Both error collectors start before any load, so neither error can be emitted unseen.
        val contentError = async(start = CoroutineStart.UNDISPATCHED) { stores.contentStore.exceptions.first() }
        val actionPointError = async(start = CoroutineStart.UNDISPATCHED) { stores.actionPointStore.getErrors().first() }
        contentActions.loadAllContents()
        ActionPointActionCreator(dispatcher, actions, ActionPointRepositoryImpl(clients.graphql(), io)).refresh()
        settle()

        // The content error must be an ErrorList holding exactly one ServiceError; single throws
        // if the list holds more than one.
        val notSignedIn = (contentError.await() as ApiError.ErrorList).errors.single() as ApiError.ResponseError.ServiceError
        assertEquals("U001", notSignedIn.errorCode)
        assertTrue(actionPointError.await() is ApiError.ErrorList)
        // Loading still returns to false after a failed load.
        assertFalse(stores.telvanorStore.loading.first())
        // The history stays null after the failure and is not set to an empty list.
        assertNull(stores.actionPointStore.getActionPoints().first())
    }
}
