/*
 * Backs a screen that lists unreserved content items with a campaign area above them. Content from
 * the store passes through three collector wrappers: one keeps only unreserved items whose end
 * time is still ahead and sorts them, one tags each with unreserved media, and one sums their
 * points into a state flow. Campaigns are tagged with home/campaign media and cached in
 * campaignItems. Both visibility checks and campaign click logging read that cache. Navigation
 * goes out through a shared flow, while event logs are sent on GlobalScope so they are not
 * cancelled when the ViewModel is cleared.
 */
package com.m3.webinar.feature.unreserved.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import campaign.CampaignItem
import campaign.CampaignStore
import content.ContentActionCreator
import customizearea.CustomizeAreaRepository
import eop.EopFactory
import eop.EopRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import media.MediaSource
import media.MediaType
import rc.a_2
import screen.ScreenStore
import time.Clock
import telvanor.ContentItem
import telvanor.TelvanorStore

internal class UnreservedViewModel(
    screenStore: ScreenStore,
    telvanorStore: TelvanorStore,
    campaignStore: CampaignStore,
    clock: Clock,
    private val contentActionCreator: ContentActionCreator,
    private val customizeAreaRepository: CustomizeAreaRepository,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory,
) : ViewModel() {

    sealed class NavigationEvent {
        object Dismissed : NavigationEvent()
        data class Campaign(val url: String) : NavigationEvent()
        data class Detail(val url: String) : NavigationEvent()
        data class ExternalBrowser(val url: String) : NavigationEvent()
    }

    /**
     * Without a replay buffer, an event emitted while no screen is collecting is dropped rather
     * than queued.
     */
    private val navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationFlow: Flow<NavigationEvent> get() = navigationEvents

    /**
     * Only false is emitted here, once a pull-to-refresh reload returns.
     */
    private val refreshing = MutableSharedFlow<Boolean>()
    val refreshingFlow: Flow<Boolean> get() = refreshing

    private val campaignItems =
        MutableStateFlow<List<CampaignItem>>(emptyList())
    val campaignItemsFlow: Flow<List<CampaignItem>> get() = campaignItems

    /**
     * This is a cold chain, so the filter, sort and media mapping run again for each collector and
     * for each list the store emits.
     */
    val telvanorItemsFlow: Flow<List<ContentItem>> =
        telvanorStore
            .contents()
            .UpcomingTelvanorFlow(clock)
            .UnreservedMappedFlow()
    val screenActiveFlow: Flow<Boolean> = screenStore.active()

    /**
     * Stays 0 until the first telvanor list is summed.
     */
    private val totalPoints = MutableStateFlow<Int>(value = 0)
    val totalPointsFlow: Flow<Int> get() = totalPoints

    init {
        campaignStore
            .campaigns()
            .CampaignMappedFlow()
            .onEach { items -> campaignItems.value = items }
            .launchIn(viewModelScope)

        // Points count only items that pass the telvanor filters. Each collection of telvanorItemsFlow
        // starts its own upstream collection of contents().
        telvanorItemsFlow
            .PointsSumFlow()
            .onEach { points -> totalPoints.value = points }
            .launchIn(viewModelScope)

        telvanorStore
            .dismissEvents()
            .onEach { navigationEvents.emit(NavigationEvent.Dismissed) }
            .launchIn(viewModelScope)
    }

    /**
     * This starts false, so the first call that finds the campaign area visible sends the
     * impression log.
     */
    private var campaignVisible = false

    fun onResume() {
        GlobalScope.launch {
            eopRepository.send(eopFactory.resumeEvent())
        }
    }

    /**
     * The campaign area counts as visible when there is at least one campaign and the shown range
     * includes position 0. For example, 0..5 is visible, while 2..8 is not. A start greater than
     * end gives an empty range, which is not visible. Logging happens only on a change, so
     * repeated scrolls within the same state send nothing.
     */
    fun updateCampaignVisibility(start: Int, end: Int) {
        val isVisible = campaignItems.value.isNotEmpty() && (start..end).contains(0)
        if (campaignVisible != isVisible) {
            campaignVisible = isVisible
            a_2.a("Campaign items isVisible: $isVisible")

            if (isVisible) {
                sendCampaignLog()
            }
        }
    }

    /**
     * This reads campaignItems when the coroutine runs, so the impression covers whatever list is
     * cached at that moment.
     */
    private fun sendCampaignLog() {
        GlobalScope.launch {
            eopRepository.send(eopFactory.campaignImpressionEvent())
            for (item in campaignItems.value) {
                customizeAreaRepository.sendImpression(item)
            }
        }
    }

    fun onClickReload() {
        viewModelScope.launch { contentActionCreator.reload() }
    }

    /**
     * The navigation target depends on isExternal. Both click events are logged in order,
     * regardless of which path is taken.
     */
    fun onClickItem(item: ContentItem) {
        viewModelScope.launch {
            if (item.isExternal()) {
                navigationEvents.emit(NavigationEvent.ExternalBrowser(item.url()))
            } else {
                navigationEvents.emit(NavigationEvent.Detail(item.url()))
            }
        }
        GlobalScope.launch {
            eopRepository.send(eopFactory.itemClickEvent(item))
            eopRepository.send(eopFactory.contentClickEvent(item))
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            contentActionCreator.reload()
            refreshing.emit(value = false)
        }
    }

    /**
     * For example, clicking the campaign whose id matches the second cached entry gives
     * indexOfFirst 1 and logs position 2.
     */
    fun onClickCampaignView(item: CampaignItem) {
        viewModelScope.launch { navigationEvents.emit(NavigationEvent.Campaign(item.url())) }
        GlobalScope.launch {
            // 1-based position of the clicked campaign (0 when it is not in the list)
            val index = campaignItems.value.indexOfFirst { data ->
                item.id() == data.id()
            }.plus(1)
            eopRepository.send(eopFactory.campaignClickEvent(index))
            customizeAreaRepository.sendClick(item)
        }
    }

    fun onClickEntryAll() {
        viewModelScope.launch { contentActionCreator.entryAll() }
    }

    /**
     * Each extension helper simply wraps its receiver in the private flow class of the same name.
     */
    private fun Flow<List<ContentItem>>.UpcomingTelvanorFlow(clock: Clock): Flow<List<ContentItem>> =
        UpcomingTelvanorFlow(this, clock)

    private class UpcomingTelvanorFlow(
        private val flow: Flow<List<ContentItem>>,
        private val clock: Clock,
    ) : Flow<List<ContentItem>> {
        override suspend fun collect(collector: FlowCollector<List<ContentItem>>) =
            flow.collect(UpcomingTelvanorCollector(collector, clock))
    }

    private class UpcomingTelvanorCollector(
        private val collector: FlowCollector<List<ContentItem>>,
        private val clock: Clock,
    ) : FlowCollector<List<ContentItem>> {
        /**
         * Reserved items are dropped first. An item whose endAt equals clock.now() is also dropped
         * because the comparison is strict. The survivors are ordered by compareWith, and
         * clock.now() is read again for every item.
         */
        override suspend fun emit(value: List<ContentItem>) =
            collector.emit(
                value = value
                    .filterNot { data ->  data.isReserved() }
                    .filter { data -> clock.now() < data.endAt() }
                    .sortedWith(Comparator(ContentItem::compareWith))
            )
    }

    private fun Flow<List<ContentItem>>.PointsSumFlow(): Flow<Int> =
        PointsSumFlow(this)

    private class PointsSumFlow(
        private val flow: Flow<List<ContentItem>>
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) =
            flow.collect(PointsSumCollector(collector))
    }

    private class PointsSumCollector(
        private val collector: FlowCollector<Int>
    ) : FlowCollector<List<ContentItem>> {
        /**
         * An empty list sums to 0, so an empty filtered list resets the total.
         */
        override suspend fun emit(value: List<ContentItem>) =
            collector.emit(value.map(ContentItem::points).sum())
    }

    private fun Flow<List<ContentItem>>.UnreservedMappedFlow(): Flow<List<ContentItem>> =
        UnreservedMappedFlow(this)

    private class UnreservedMappedFlow(
        private val flow: Flow<List<ContentItem>>,
    ) : Flow<List<ContentItem>> {
        override suspend fun collect(collector: FlowCollector<List<ContentItem>>) =
            flow.collect(UnreservedMappedCollector(collector))
    }

    private class UnreservedMappedCollector(
        private val collector: FlowCollector<List<ContentItem>>,
    ) : FlowCollector<List<ContentItem>> {
        /**
         * The list keeps its size and order, and each item is replaced by its withMedia result.
         */
        override suspend fun emit(value: List<ContentItem>) =
            collector.emit(
                value.map { data ->
                    data.withMedia(mediaType = MediaType.UNRESERVED, mediaSource = MediaSource.UNRESERVED)
                },
            )
    }

    private fun Flow<List<CampaignItem>>.CampaignMappedFlow(): Flow<List<CampaignItem>> =
        CampaignMappedFlow(this)

    private class CampaignMappedFlow(
        private val flow: Flow<List<CampaignItem>>,
    ) : Flow<List<CampaignItem>> {
        override suspend fun collect(collector: FlowCollector<List<CampaignItem>>) =
            flow.collect(CampaignMappedCollector(collector))
    }

    private class CampaignMappedCollector(
        private val collector: FlowCollector<List<CampaignItem>>,
    ) : FlowCollector<List<CampaignItem>> {
        /**
         * The same mapping is applied to campaigns, but tagged as home media from the campaign
         * source.
         */
        override suspend fun emit(value: List<CampaignItem>) =
            collector.emit(
                value = value.map { data ->
                    data.withMedia(mediaType = MediaType.HOME, mediaSource = MediaSource.CAMPAIGN)
                }
            )
    }
}
