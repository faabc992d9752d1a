/*
 * Turns the pickup store and the live-content store into flows for the screen, and turns user
 * actions into one-shot navigation events plus tracking requests. Each click emits a ViewEvent
 * from viewModelScope and sends its pair of tracking requests from GlobalScope. Reload and
 * pull-to-refresh both call the content reload, but only the refresh path then reports completion
 * on the refreshing flow. The short-named functions near the end only forward to the members
 * above.
 */
package com.m3.webinar.feature.pickup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import content.ContentActionCreator
import content.reload
import eop.EopFactory
import eop.EopRepository
import eop.createDetailRequest
import eop.createLiveDetailRequest
import eop.createLiveRequest
import eop.createOnResumeRequest
import eop.createPickupRequest
import eop.request
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import media.MediaSource
import media.MediaType
import pickup.PickupItem
import pickup.PickupStore
import pickup.items
import pickup.url
import time.Clock
import telvanor.ContentItem
import telvanor.TelvanorStore
import telvanor.compareByEnd
import telvanor.compareByStart
import telvanor.isEnded
import telvanor.isLive
import telvanor.isUpcoming
import telvanor.liveItems
import telvanor.opensInBrowser
import telvanor.url
import telvanor.withMedia

class PickupViewModel(
    pickupStore: PickupStore,
    telvanorStore: TelvanorStore,
    private val contentActionCreator: ContentActionCreator,
    private val clock: Clock,
    private val eopRepository: EopRepository,
    private val eopFactory: EopFactory,
) : ViewModel() {

    /**
     * With no replay or buffer, emit suspends until the current collectors take the event, and an
     * event emitted while nothing is collecting is dropped.
     */
    private val _events = MutableSharedFlow<ViewEvent>()
    val events: Flow<ViewEvent> = _events

    /**
     * Only ever emits false, which marks the end of a refresh; nothing in this class emits true.
     */
    private val _refreshing = MutableSharedFlow<Boolean>()
    val refreshing: Flow<Boolean> = _refreshing

    val pickupItems: Flow<List<PickupItem>> = pickupStore.items()

    /**
     * Recomputed on each store emission. For example, live items starting at 10:00 and 09:00 come
     * out as 09:00 then 10:00, and both come before every upcoming item. An item that matches
     * neither isLive nor isUpcoming is dropped.
     */
    val filteredItems: Flow<List<ContentItem>> = telvanorStore.liveItems()
        .map { items ->
            // 終了済みのアイテムは含まない
            val notEnded = items.filter { it.isEnded(clock).not() }
            // ライブ中のアイテムを開始日時の昇順に並び替え
            val live = notEnded
                .filter { it.isLive(clock) }
                .map { it.withMedia(MediaType.PICKUP, MediaSource.LIVE) }
                .sortedWith(ContentItem.compareByStart)
            // ライブ開始前のアイテムを終了日時の昇順に並び替え
            val upcoming = notEnded
                .filter { it.isUpcoming(clock) }
                .map { it.withMedia(MediaType.PICKUP, MediaSource.LIVE) }
                .sortedWith(ContentItem.compareByEnd)
            live + upcoming
        }

    fun onClickItem(item: PickupItem) {
        viewModelScope.launch {
            _events.emit(ViewEvent.Detail(item.url))
        }
        // ViewModel の破棄に関係なく送信する
        GlobalScope.launch {
            // Both requests run in one coroutine, so the detail request waits for the pickup
            // request and is skipped if that one throws.
            eopRepository.request(eopFactory.createPickupRequest(item))
            eopRepository.request(eopFactory.createDetailRequest(item))
        }
    }


    /**
     * ライブ配信や過去のアーカイブ配信アイテムのクリックイベントを処理します
     *
     * @param item ライブアイテム
     */
    fun onClickLiveItem(item: ContentItem) {
        viewModelScope.launch {
            // The item's opensInBrowser flag picks the event type, and both branches pass the same
            // url.
            if (item.opensInBrowser) {
                _events.emit(ViewEvent.ExternalBrowser(item.url))
            } else {
                _events.emit(ViewEvent.Detail(item.url))
            }
        }
        // ViewModel の破棄に関係なく送信する
        GlobalScope.launch {
            eopRepository.request(eopFactory.createLiveRequest(item))
            eopRepository.request(eopFactory.createLiveDetailRequest(item))
        }
    }

    /**
     * 再読み込みボタン押下時に呼び出します
     */
    fun onClickReload() {
        viewModelScope.launch {
            // Unlike onRefresh, this emits nothing on refreshing.
            contentActionCreator.reload()
        }
    }

    /**
     * Pull to refresh時に実行します
     */
    fun onRefresh() {
        viewModelScope.launch {
            contentActionCreator.reload()
            // Runs only after reload returns, so the indicator ends when the reload does; if
            // reload throws, false is never emitted.
            _refreshing.emit(false)
        }
    }


    fun onResume() {
        GlobalScope.launch {
            // Launched outside viewModelScope, so clearing the ViewModel does not cancel this
            // request.
            eopRepository.request(eopFactory.createOnResumeRequest())
        }
    }

    // The pickup screen calls the members above by these names.
    fun events(): Flow<ViewEvent> = events

    fun loading(): Flow<Boolean> = refreshing

    fun pickups(): Flow<List<PickupItem>> = pickupItems

    fun contents(): Flow<List<ContentItem>> = filteredItems

    fun refresh() = onRefresh()

    fun retry() = onClickReload()

    fun trackResume() = onResume()

    fun selectItem(item: ContentItem) = onClickLiveItem(item)

    fun clickItem(item: PickupItem) = onClickItem(item)

    sealed class ViewEvent {
        data class Detail(val url: String) : ViewEvent()
        data class ExternalBrowser(val url: String) : ViewEvent()
    }
}
