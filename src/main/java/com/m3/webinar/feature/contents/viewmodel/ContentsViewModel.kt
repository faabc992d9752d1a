/*
 * Turns data from several stores into one-shot UI events and error messages for a contents screen,
 * and passes lifecycle and click calls on to action creators and an event repository. The init
 * block's collectors run for the view model's lifetime: a logout triggers a reload, update items
 * trigger a forced update, error results become messages and may trigger an auth reload,
 * notifications are synchronized to channels, and content items set a timed reload. Collectors
 * started in onResume hang off resumeJob, which onPause cancels. Click events are sent from
 * GlobalScope, which keeps running after viewModelScope is cancelled.
 */
package com.m3.webinar.feature.contents.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c7.Clock
import c7.endOf
import c7.startOf
import d7.ContentItem
import d7.TelvanorStore
import j6.AnnouncementStore
import k6.AppUpdateStore
import k6.UpdateItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import l6.AuthActionCreator
import l6.AuthEvent
import l6.AuthStore
import m6.CampaignStore
import o6.ContentActionCreator
import o6.ContentStore
import q7.NotificationChannelSynchronizer
import logging.Logger
import s6.EopFactory
import s6.EopRepository
import t6.ErrorCode
import t6.ErrorMessageResolver
import t6.ErrorResult
import v6.NotificationActionCreator
import v6.NotificationRepository
import v6.NotificationStore
import y6.ScreenTransitionActionCreator
import y6.ScreenTransitionEvent
import y6.ScreenTransitionStore
import z6.UnreservedScreenStore
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class ContentsViewModel(
    contentStore: ContentStore,
    authStore: AuthStore,
    appUpdateStore: AppUpdateStore,
    announcementStore: AnnouncementStore,
    campaignStore: CampaignStore,
    telvanorStore: TelvanorStore,
    notificationStore: NotificationStore,
    unreservedScreenStore: UnreservedScreenStore,
    errorMessageResolver: ErrorMessageResolver,
    private val screenTransitionStore: ScreenTransitionStore,
    private val notificationChannelSynchronizer: NotificationChannelSynchronizer,
    private val authActionCreator: AuthActionCreator,
    private val contentActionCreator: ContentActionCreator,
    private val screenTransitionActionCreator: ScreenTransitionActionCreator,
    private val notificationActionCreator: NotificationActionCreator,
    private val clock: Clock,
    private val notificationRepository: NotificationRepository,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory
) : ViewModel() {
    /**
     * Created with no replay and no buffer, so an emit with no collector is dropped, and with
     * collectors it suspends until each has taken the value.
     */
    private val _events = MutableSharedFlow<Event>()
    val events: Flow<Event> = _events

    sealed class Event {
        object Reload : Event()
        object ShowMenu : Event()
        object Home : Event()
        object Back : Event()
        data class ForceUpdate(val item: UpdateItem) : Event()
        data class WebView(val url: String) : Event()
        data class ExternalBrowser(val url: String) : Event()
    }

    private val _messages = MutableSharedFlow<String>()
    val messages: Flow<String> = _messages

    /**
     * True while any of the four stores is loading. If loading passes from one store to another,
     * the result stays true and distinctUntilChanged emits it only once. combine emits nothing
     * until every source has emitted at least once.
     */
    val isLoading = combine(
        announcementStore.isLoading,
        campaignStore.isLoading,
        telvanorStore.isLoading,
        unreservedScreenStore.isLoading
    ) { a, b, c, d ->
        a || b || c || d
    }.distinctUntilChanged()

    /**
     * Parent of the collectors started in onResume; onPause cancels it.
     */
    private var resumeJob: Job? = null
    /**
     * The pending timed reload, if any; scheduleReload replaces it.
     */
    private var reloadJob: Job? = null

    init {
        authStore.events.filter { it == AuthEvent.LoggedOut }
            .onEach {
                _events.emit(Event.Reload)
            }.launchIn(viewModelScope)

        appUpdateStore.updateItems.filterNotNull().onEach {
            _events.emit(Event.ForceUpdate(it))
        }.launchIn(viewModelScope)

        // Every value is turned into a message, not only failures.
        merge(contentStore.state, screenTransitionStore.transitionState.filterNotNull())
            .onEach { e ->
                _messages.emit(errorMessageResolver.resolve(e))
                // Non-failures and failures without items stop here.
                val items = (e as? ErrorResult.Failure)?.items ?: return@onEach
                // Reload the auth state when the server reports that the user is not logged in
                items.forEach {
                    // Each NOT_LOGGED_IN item waits one second and then reloads auth, so two such
                    // items give two reloads about a second apart. The delay also holds back later
                    // values in this collector.
                    if ((it as? ErrorResult.Item.Code)?.code == ErrorCode.NOT_LOGGED_IN.value) {
                        delay(1000)
                        authActionCreator.reload()
                    }
                }
            }.launchIn(viewModelScope)

        notificationStore.notifications
            .onEach(notificationChannelSynchronizer::synchronize)
            .launchIn(viewModelScope)

        telvanorStore.items
            .onEach { scheduleReload(it) }
            .launchIn(viewModelScope)
    }

    // Schedules a content reload at the first of the items' times that lies in the future
    private fun scheduleReload(items: List<ContentItem>) {
        // Cancelling first means only the latest item list drives the timer.
        reloadJob?.cancel()
        val now = clock.now()
        // Takes the first future time in list order, not the earliest. With now 10:00, item A
        // starting at 12:00 and item B at 11:00, the timer is set for 12:00. A time equal to now
        // is skipped. If no time is in the future, no timer is set.
        val time = items.flatMap {
            listOfNotNull(
                it.startTime,
                it.date.startOf,
                it.date.endOf,
                it.range?.startOf,
                it.range?.endOf
            )
        }.filter { it > now }.firstOrNull() ?: return
        // For example, now 10:00:00 and time 10:05:00 give 300000 ms, logged as 300sec.
        val ms = ChronoUnit.MILLIS.between(now, time)
        reloadJob = viewModelScope.launch {
            Logger.d("set reload timer at: $time(${ms / 1000}sec)")
            delay(ms)
            Logger.d("run auto reload at: $time")
            contentActionCreator.reload()
        }
    }

    fun onCreate() {
        viewModelScope.launch {
            try {
                // startListening runs only if sync succeeds. Any exception from either call is
                // logged and not rethrown.
                notificationRepository.sync()
                notificationActionCreator.startListening()
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    fun onPause() {
        resumeJob?.cancel()
    }

    fun onResume() {
        // Refreshes content on every resume, before the collectors are started.
        contentActionCreator.refresh()
        // A new Job per resume, so cancelling it in onPause stops only this resume's collectors.
        val job = Job()
        resumeJob = job
        screenTransitionStore.transitionEvents.filterNotNull()
            .onEach {
                when (it) {
                    is ScreenTransitionEvent.Loaded -> {
                        _events.emit(Event.WebView(it.item.url))
                        // The WebView event is emitted before the loaded event is sent.
                        GlobalScope.launch { eopRepository.execute(eopFactory.loaded(it.item)) }
                    }
                    is ScreenTransitionEvent.Back -> _events.emit(Event.Back)
                    is ScreenTransitionEvent.Home -> _events.emit(Event.Home)
                    is ScreenTransitionEvent.Web -> _events.emit(Event.WebView(it.url))
                    is ScreenTransitionEvent.External -> _events.emit(Event.ExternalBrowser(it.url))
                }
            }.launchIn(viewModelScope + job)

        // Any non-null transition event or state tells the action creator that the screen has
        // resumed.
        merge(
            screenTransitionStore.transitionEvents.filterNotNull(),
            screenTransitionStore.transitionState.filterNotNull()
        )
            .onEach { screenTransitionActionCreator.onResumed() }
            .launchIn(viewModelScope + job)
    }

    /**
     * Each click handler only sends its event to the repository and emits nothing to the UI.
     */
    fun onClickVod() {
        GlobalScope.launch { eopRepository.execute(eopFactory.vod()) }
    }

    fun onClickUnreserved() {
        GlobalScope.launch { eopRepository.execute(eopFactory.unreserved()) }
    }

    fun onClickHome() {
        GlobalScope.launch { eopRepository.execute(eopFactory.home()) }
    }

    fun onClickPickup() {
        GlobalScope.launch { eopRepository.execute(eopFactory.pickup()) }
    }

    fun onClickMenuButton() {
        viewModelScope.launch {
            // The menu event is emitted separately from the repository call below, so neither one
            // waits for the other.
            _events.emit(Event.ShowMenu)
        }
        GlobalScope.launch { eopRepository.execute(eopFactory.menu()) }
    }
}
