/*
 * Builds the home screen's content sections and announcements from the stores, and turns taps into
 * navigation events and tracking requests. The sections property drops items that are over, then
 * joins three groups: live, upcoming and entry items, each sorted by its own order. In init,
 * whenever the item list is non-empty and screen transitions are enabled, navigateToFirstItem
 * dispatches a modal transition and the transition creator is then reset. Navigation is emitted on
 * viewModelScope, while tracking requests go through GlobalScope, which is not cancelled when the
 * view model is cleared.
 */
package com.m3.webinar.feature.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c7.Clock
import d7.ContentItem
import d7.TelvanorStore
import j6.AnnouncementItem
import j6.AnnouncementStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import o6.ContentActionCreator
import s6.EopFactory
import s6.EopRepository
import x6.MediaSource
import x6.MediaType
import y6.ScreenTransition
import y6.ScreenTransitionActionCreator
import y6.ScreenTransitionStore

class HomeViewModel(
    announcementStore: AnnouncementStore,
    telvanorStore: TelvanorStore,
    screenTransitionStore: ScreenTransitionStore,
    private val screenTransitionActionCreator: ScreenTransitionActionCreator,
    private val contentActionCreator: ContentActionCreator,
    private val clock: Clock,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory,
) : ViewModel() {
    sealed class NavigationEvent {
        data class Detail(val url: String) : NavigationEvent()
        data class ExternalBrowser(val url: String) : NavigationEvent()
    }

    /**
     * A shared flow with no replay or buffer: an event emitted while nothing collects is dropped,
     * and a late collector never sees earlier events.
     */
    private val mutableNavigation = MutableSharedFlow<NavigationEvent>()
    val navigation: Flow<NavigationEvent> = mutableNavigation

    private val mutableRefreshing = MutableSharedFlow<Boolean>()
    val refreshing: Flow<Boolean> = mutableRefreshing

    /**
     * Starts as an empty list, so collectors get a value at once, before the store's first
     * emission.
     */
    private val mutableAnnouncements = MutableStateFlow<List<AnnouncementItem>>(emptyList())
    val announcements: Flow<List<AnnouncementItem>> = mutableAnnouncements

    val sections = telvanorStore.items
        .map { items ->
            val actualItems = items.filterNot { it.isOver(clock) }
            // Live and upcoming items both get the LIVE source; only the entry group below uses
            // ENTRY.
            val lives = actualItems
                .filter { it.isLive(clock) }
                .map { it.withPlacement(MediaType.HOME, MediaSource.LIVE) }
                .sortedWith { left, right -> left.liveOrder(right) }
            val upcomings = actualItems
                .filter { it.isUpcoming(clock) }
                .map { it.withPlacement(MediaType.HOME, MediaSource.LIVE) }
                .sortedWith { left, right -> left.upcomingOrder(right) }
            // Keeps items that are not in play and have an entry, and places them as entries.
            val vods = actualItems
                .filterNot { it.isInPlay(clock) }
                .filter { it.hasEntry() }
                .map { it.withPlacement(MediaType.HOME, MediaSource.ENTRY) }
                .sortedWith { left, right -> left.entryOrder(right) }
            // The result order is fixed: live items, then upcoming, then entries.
            lives + upcomings + vods
        }

    init {
        announcementStore.announcements
            .onEach { mutableAnnouncements.value = it }
            .launchIn(viewModelScope)

        // combine re-emits when either the items or the enabled flag changes, pairing each with
        // the latest value of the other.
        combine(
            telvanorStore.items,
            screenTransitionStore.enabled
        ) {
            items, enabled -> items to enabled
        }.filter { (items, enabled) ->
            items.isNotEmpty() && enabled
        }.onEach { (items, _) ->
            navigateToFirstItem(items)
            // Runs only after navigateToFirstItem has dispatched its transition for this emission.
            screenTransitionActionCreator.reset()
        }.launchIn(viewModelScope)
    }

    /**
     * Picks the item to open as a modal detail and dispatches a transition for it, or None when no
     * candidate is found.
     */
    private fun navigateToFirstItem(items: List<ContentItem>) {
        val first = items
            .filterNot { it.isOver(clock) }
            .filter { it.isLive(clock) }
            .filterNot { it.isExternal() }
            .let {
                // If any non-external item is live but all of them are finished, return exits the
                // whole method, so no transition, not even None, is dispatched.
                if (it.isNotEmpty()) {
                    it
                        .filterNot { it.isFinished() }
                        .sortedWith { left, right -> left.liveModalOrder(right) }
                        .firstOrNull()
                        ?.withPlacement(MediaType.MODAL_DETAIL, MediaSource.LIVE)
                        ?: return
                } else {
                    // This branch keeps items that are over, the opposite of the live branch,
                    // limited to unfinished, non-external VOD items.
                    items
                        .filter { it.isOver(clock) }
                        .filterNot { it.isFinished() }
                        .filter { it.isVod() }
                        .filterNot { it.isExternal() }
                        .sortedWith { left, right -> left.vodModalOrder(right) }
                        .firstOrNull()
                        ?.withPlacement(MediaType.MODAL_DETAIL, MediaSource.VOD)
                }
            }
        // A null first item becomes ScreenTransition.None.
        screenTransitionActionCreator.dispatch(
            first
                ?.let { ScreenTransition.Detail(it) }
                ?: ScreenTransition.None
        )
    }

    /**
     * Opens the item in an external browser or the detail screen, depending on isExternal, and
     * records it.
     */
    fun onClickEntryView(item: ContentItem) {
        viewModelScope.launch {
            if (item.isExternal()) {
                mutableNavigation.emit(NavigationEvent.ExternalBrowser(item.url()))
            } else {
                mutableNavigation.emit(NavigationEvent.Detail(item.url()))
            }
        }
        // Both sends run in one coroutine, so the entry request always goes before the view
        // request.
        GlobalScope.launch {
            eopRepository.send(eopFactory.entryRequest(item))
            eopRepository.send(eopFactory.viewRequest(item))
        }
    }

    fun onClickLiveView(item: ContentItem) {
        viewModelScope.launch {
            if (item.isExternal()) {
                mutableNavigation.emit(NavigationEvent.ExternalBrowser(item.url()))
            } else {
                mutableNavigation.emit(NavigationEvent.Detail(item.url()))
            }
        }
        // Same sequence as the entry click, but the live request goes first.
        GlobalScope.launch {
            eopRepository.send(eopFactory.liveRequest(item))
            eopRepository.send(eopFactory.viewRequest(item))
        }
    }

    fun onClickReload() {
        viewModelScope.launch {
            contentActionCreator.reload()
        }
    }

    /**
     * false is emitted only after reload returns; if reload throws, nothing is emitted.
     */
    fun onRefresh() {
        viewModelScope.launch {
            contentActionCreator.reload()
            mutableRefreshing.emit(false)
        }
    }

    fun onResume() {
        GlobalScope.launch {
            eopRepository.send(eopFactory.resumeRequest())
        }
    }
}
