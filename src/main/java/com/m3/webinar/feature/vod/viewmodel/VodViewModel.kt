/*
 * Shows a time-filtered, sorted list of VOD content and turns screen actions into navigation
 * events and repository requests. Items from telvanorStore.contentItems() pass first through a
 * filter-and-sort stage driven by the clock, then through a stage that converts each item with
 * toModel. Reload and refresh go through contentActionCreator in viewModelScope. Events and
 * loading use MutableSharedFlow without replay, so values emitted while nothing collects are lost.
 */
package com.m3.webinar.feature.vod.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import c7.Clock
import d7.ContentItem
import d7.TelvanorStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import o6.ContentActionCreator
import s6.EopFactory
import s6.EopRepository
import x6.MediaSource
import x6.MediaType

class VodViewModel(
    telvanorStore: TelvanorStore,
    clock: Clock,
    private val contentActionCreator: ContentActionCreator,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory,
) : ViewModel() {
    /**
     * Drops items whose isAvailable(clock) is false and sorts the rest with ContentItem::compare;
     * the work is redone for every list the source emits and for each separate collector.
     */
    private class FilteredItemsFlow(
        private val flow: Flow<List<ContentItem>>,
        private val clock: Clock,
    ) : Flow<List<ContentItem>> {
        override suspend fun collect(collector: FlowCollector<List<ContentItem>>) {
            flow.collect(FilteredItemsCollector(collector, clock))
        }

        private class FilteredItemsCollector(
            private val collector: FlowCollector<List<ContentItem>>,
            private val clock: Clock,
        ) : FlowCollector<List<ContentItem>> {
            override suspend fun emit(value: List<ContentItem>) {
                val filteredValue = value
                    .filter { it.isAvailable(clock) }
                    .sortedWith(ContentItem::compare)

                collector.emit(filteredValue)
            }
        }
    }

    /**
     * Converts every item with MediaType.VOD and MediaSource.VOD, keeping the list order from the
     * previous stage.
     */
    private class ItemModelFlow(
        private val flow: Flow<List<ContentItem>>,
    ) : Flow<List<ContentItem>> {
        override suspend fun collect(collector: FlowCollector<List<ContentItem>>) {
            flow.collect(ItemModelCollector(collector))
        }

        private class ItemModelCollector(
            private val collector: FlowCollector<List<ContentItem>>,
        ) : FlowCollector<List<ContentItem>> {
            override suspend fun emit(value: List<ContentItem>) {
                collector.emit(value.map { it.toModel(MediaType.VOD, MediaSource.VOD) })
            }
        }
    }

    private val eventFlow = MutableSharedFlow<NavigationEvent>()
    val events: Flow<NavigationEvent> = eventFlow

    private val loadingFlow = MutableSharedFlow<Boolean>()
    val loading: Flow<Boolean> = loadingFlow

    /**
     * Filtering wraps the store flow directly, so isAvailable and compare see the store's items
     * before toModel converts them; nothing runs until the flow is collected.
     */
    val items: Flow<List<ContentItem>> = ItemModelFlow(FilteredItemsFlow(telvanorStore.contentItems(), clock))

    fun onClickReload() {
        viewModelScope.launch {
            contentActionCreator.reload()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            contentActionCreator.reload()
            // Sent only after reload returns, so the refresh indicator stays on while it runs; if
            // reload throws, false is never emitted.
            loadingFlow.emit(false)
        }
    }

    fun onResume() {
        // GlobalScope keeps these requests running even after viewModelScope is cancelled.
        GlobalScope.launch {
            eopRepository.execute(eopFactory.createResumeRequest())
        }
    }

    fun onClickItem(item: ContentItem) {
        viewModelScope.launch {
            // Both branches pass item.url; only isExternal decides between the browser and the
            // detail screen.
            if (item.isExternal) {
                eventFlow.emit(NavigationEvent.ExternalBrowser(item.url))
            } else {
                eventFlow.emit(NavigationEvent.Detail(item.url))
            }
        }

        // Runs apart from the navigation coroutine; the play request always completes before the
        // detail request starts.
        GlobalScope.launch {
            eopRepository.execute(eopFactory.createPlayRequest(item))
            eopRepository.execute(eopFactory.createDetailRequest(item))
        }
    }

    sealed class NavigationEvent {
        data class ExternalBrowser(val url: String) : NavigationEvent()
        data class Detail(val url: String) : NavigationEvent()
    }
}
