/*
 * The view model merges pickup items, TV store data and the selected category into one TvContents
 * snapshot for the screen, and turns taps into navigation events and analytics calls. The init
 * block combines the store flows with categoryEvents, rebuilds a snapshot through buildTvContents
 * and writes it into a state flow seeded with only the all category. Paging is gated by the shared
 * loadingMore flag: loadMore sets it, and either a new snapshot or the store's loading flow
 * reporting false clears it. Navigation and loading signals travel through shared flows without
 * replay, so only current collectors receive them.
 */
package tv.viewmodel

import analytics.EventTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Quadruple
import app.link.R
import app.tv.TvListItem as EpgResponse
import app.tv.TvActionCreator
import app.tv.TvCategory
import app.tv.TvCategoryId
import app.tv.TvItem
import app.tv.TvStore
import app.webinar.model.ScreenType
import app.webinar.model.StreamType
import domain.content.ContentActionCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pickup.PickupItem
import pickup.PickupStore

class TvViewModel(
    pickupStore: PickupStore,
    tvStore: TvStore,
    private val contentActionCreator: ContentActionCreator,
    private val tvActionCreator: TvActionCreator,
    private val eopLogger: EventTracker,
    private val application: Application
) : ViewModel() {

    /**
     * Seeds the screen with a lone all-category tab, so it has something to render before every
     * store flow has emitted once.
     */
    private val tvContentsEvents = MutableStateFlow(
        TvContents(
            categories = listOf(
                TvCategory(
                    id = TvCategoryId.AllCategoryId,
                    name = application.getString(R.string.tv_category_all)
                )
            ),
            selectedCategoryId = TvCategoryId.AllCategoryId,
            items = emptyMap(),
            endCursors = emptyMap()
        )
    )
    private val tvContentsFlow: Flow<TvContents> = tvContentsEvents

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until each active collector takes it.
     */
    private val pickupEvents = MutableSharedFlow<TvEvent>()
    private val pickupFlow: Flow<TvEvent> = pickupEvents

    sealed class TvEvent {
        data class PickupDetailEvent(val url: String) : TvEvent() {
            override fun toString() = "PickupDetail(url=$url)"
        }
        class EmptyPickupEvent protected constructor() : TvEvent() {
            val url: String
                get() {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    return null as String
                }
        }
    }

    /**
     * Cleared when the combined flow publishes a new state, or when a page load ends without one.
     */
    private var loadingMore = false
    private val loadingEvents = MutableSharedFlow<Boolean>()
    private val loadingFlow: Flow<Boolean> = loadingEvents

    /**
     * As a StateFlow, re-emitting the id already selected is conflated and triggers no rebuild.
     */
    private val categoryEvents = MutableStateFlow<TvCategoryId>(TvCategoryId.AllCategoryId)

    init {
        // The inner combine packs four flows into a Quadruple, and the outer one pairs it with the
        // pickup items. Nothing is published until every source has emitted at least once. In the
        // map, categories come from tvStore.channels (second) and the channel list from
        // tvStore.tvState (first).
        combine(
            pickupStore.items,
            combine(
                tvStore.tvState,
                tvStore.channels,
                categoryEvents,
                tvStore.entries,
                ::Quadruple
            ),
            ::Pair
        ).map { (pickupItems, h) ->
            buildTvContents(
                categories = h.second,
                selectedCategoryId = h.third,
                channels = h.first,
                entries = h.fourth,
                pickupItems = pickupItems
            )
        }.onEach {
            tvContentsEvents.value = it
            // A new state means the pending page load has finished
            loadingMore = false
        }.launchIn(viewModelScope)

        // A failed page load publishes no new state; its end still lets the next page be asked for.
        tvStore.loading
            .onEach { loading -> if (!loading) loadingMore = false }
            .launchIn(viewModelScope)
    }

    val tvContentsState: Flow<TvContents>
        get() = tvContentsFlow

    val pickupState: Flow<TvEvent>
        get() = pickupFlow

    val loadingState: Flow<Boolean>
        get() = loadingFlow

    data class TvContents(
        val categories: List<TvCategory>,
        val selectedCategoryId: TvCategoryId,
        val items: Map<TvCategoryId, List<TvListItem>>,
        val endCursors: Map<TvCategoryId, String>
    )

    sealed class TvListItem {
        data class PickupListItem(val item: PickupItem) : TvListItem() {
            override fun toString() = "Pickup(item=$item)"
        }
        data class TvItemListItem(val item: TvItem) : TvListItem() {
            override fun toString() = "Tv(item=$item)"
        }
    }

    /**
     * Items for each entry category are TV items tagged with tracking params. The all key gets
     * pickup items first, then channel items, and because it is added last it replaces any entry
     * already stored under AllCategoryId. Null cursors are dropped: entries {A: "x", B: null} with
     * a channel cursor "y" give {A: "x", All: "y"}.
     */
    private fun buildTvContents(
        categories: List<TvCategory>,
        selectedCategoryId: TvCategoryId,
        channels: EpgResponse,
        entries: Map<TvCategoryId, EpgResponse>,
        pickupItems: List<PickupItem>
    ) = TvContents(
        categories = listOf(
            TvCategory(
                id = TvCategoryId.AllCategoryId,
                name = application.getString(R.string.tv_category_all)
            )
        ) + categories,
        selectedCategoryId = selectedCategoryId,
        items = entries
            .mapValues { it.value.items.map { item -> TvListItem.TvItemListItem(item.addTrackingParams(ScreenType.PICKUP_DETAIL, StreamType.M3TV)) } } +
            mapOf(TvCategoryId.AllCategoryId to pickupItems.map { TvListItem.PickupListItem(it) } + channels.items.map { TvListItem.TvItemListItem(it.addTrackingParams(ScreenType.PICKUP_DETAIL, StreamType.M3TV)) }),
        endCursors = (
            entries.map { it.key to it.value.endCursor } +
                (TvCategoryId.AllCategoryId to channels.endCursor)
            ).mapNotNull { (k, v) ->
            v?.let {
                k to v
            }
        }.toMap()
    )

    /**
     * Two quick scroll calls launch one load: the first sets the flag and the second returns until
     * a snapshot or a false loading value clears it.
     */
    fun loadMore(categoryId: TvCategoryId, endCursor: String) {
        // Ignored while a previous page is still loading
        if (loadingMore) return
        loadingMore = true

        viewModelScope.launch {
            tvActionCreator.loadTvList(categoryId, endCursor)
        }
    }

    /**
     * False is emitted only after loadAllContents returns, so collectors learn when the refresh
     * has finished. Nothing here emits true.
     */
    fun refresh() {
        viewModelScope.launch {
            contentActionCreator.loadAllContents()
            loadingEvents.emit(false)
        }
    }
    fun logEopScreen() {
        eopLogger.sendPickupTopPageView()
    }

    /**
     * The navigation event is emitted inside a coroutine while the analytics calls run at once, so
     * they may be sent before the event is delivered.
     */
    fun onClickPickupItem(item: PickupItem) {
        viewModelScope.launch {
            pickupEvents.emit(TvEvent.PickupDetailEvent(item.destinationUrl))
        }
        eopLogger.sendTextPickupIdTap(item)
        eopLogger.sendPickupIdPageView(item)
    }

    /**
     * Triggers the same content load as refresh but emits no loading signal.
     */
    fun onClickReload() {
        viewModelScope.launch {
            contentActionCreator.loadAllContents()
        }
    }

    /**
     * The new id reaches the combine in init, which rebuilds the contents with it as
     * selectedCategoryId.
     */
    fun onClickTvCategory(categoryId: TvCategoryId) {
        viewModelScope.launch {
            categoryEvents.emit(categoryId)
        }
        eopLogger.sendControllerTvTap(categoryId)
    }

    /**
     * Navigates to the item's articleUrl and logs a tap and a page view, in the same order as
     * onClickPickupItem.
     */
    fun onClickTvItem(item: TvItem) {
        viewModelScope.launch {
            pickupEvents.emit(TvEvent.PickupDetailEvent(item.articleUrl))
        }
        eopLogger.sendTvTitleTap(item)
        eopLogger.sendTvPageView(item)
    }
}
