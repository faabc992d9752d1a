/*
 * Derives, from the store's item list, the unreserved items that have not opened yet, sorted by
 * start time and tagged for the detail and unreserved stream pages. It also tracks which item is
 * selected and which are visible for trailer playback, and turns user actions into action-creator
 * calls, one-shot UI events and analytics logs. The `init` block collects the derived list to keep
 * the entry-all, points and has-unreserved state flows current. `selectedItem` is written together
 * with `selectedItemChannel` in every setter, so `onLeave` can push the last selection back into
 * the channel.
 */
package feature.unreserved.viewmodel

import analytics.EventTracker
import app.core.Clock
import app.network.ConnectionType
import app.network.NetworkStore
import app.notification.settings.SettingStore
import app.notification.settings.TrailerAutoplay
import app.telvanor.TelvanorItem
import app.telvanor.TelvanorItem.ReserveStatus
import app.telvanor.TelvanorRecommendedHqmr
import app.telvanor.TelvanorStore
import app.webinar.model.ScreenType
import app.webinar.model.StreamType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import domain.content.ContentActionCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class UnreservedViewModel(
    networkStore: NetworkStore,
    settingStore: SettingStore,
    telvanorStore: TelvanorStore,
    private val contentActionCreator: ContentActionCreator,
    private val eopLogger: EventTracker,
    clock: Clock
) : ViewModel() {

    sealed class UiEvent {
        class ShowNetworkError(val message: String) : UiEvent()
        class ShowError(val message: String) : UiEvent()

        data class MrRegisterConfirm(
                val telvanorId: Int,
                val hqmr: TelvanorRecommendedHqmr
        ) : UiEvent()
        data class TelvanorDetail(
                val item: TelvanorItem
        ) : UiEvent()
        data class ExternalBrowser(
                val url: String
        ) : UiEvent()
        data object EntryAllFinished : UiEvent()
    }

    /**
     * Events are emitted with no replay or buffer, so an event emitted while nothing collects
     * `eventFlow` is dropped.
     */
    private val eventChannel = MutableSharedFlow<UiEvent>()
    val eventFlow: Flow<UiEvent> = eventChannel

    /**
     * Only `onRefresh` emits here, and it only emits false once loading has finished.
     */
    private val refreshingChannel = MutableSharedFlow<Boolean>()
    val refreshingFlow: Flow<Boolean> = refreshingChannel

    /**
     * `clock.now()` is read only when the store emits a new list, so an item whose open date
     * passes stays listed until the next store emission.
     */
    val unreservedItemsFlow = telvanorStore.items
            .map { list ->
                list
                        .filter { it.reserveStatus != ReserveStatus.RESERVED }
                        .filter { clock.now() < it.liveOpenDate }
                        .sortedWith { telvanor, other -> telvanor.compareByStart(other) }
                        .map {
                            it.applyPageParams(
                                    ScreenType.DETAIL,
                                    StreamType.UNRESERVED
                            )
                        }
            }

    private val hasUnreservedChannel = MutableStateFlow(false)
    val hasUnreservedFlow: Flow<Boolean> = hasUnreservedChannel

    private val canEntryAllChannel = MutableStateFlow(true)
    val canEntryAllFlow: Flow<Boolean> = canEntryAllChannel

    private val totalPointsChannel = MutableStateFlow(0)
    val totalPointsFlow: Flow<Int> = totalPointsChannel

    private val selectedItemChannel = MutableStateFlow<TelvanorItem?>(null)
    val selectedItemFlow: Flow<TelvanorItem?> = selectedItemChannel

    private val pendingDetailChannel = MutableStateFlow<TelvanorItem?>(null)
    val pendingDetailFlow: Flow<TelvanorItem?> = pendingDetailChannel

    private var selectedItem: TelvanorItem? = null

    private fun reportTrailerDisplayed(item: TelvanorItem) {
        eopLogger.sendTrailerDisplayView(item)
    }

    /**
     * `combine` emits only after both sources have emitted once, then again whenever either
     * changes; for example, WIFI_ONLY on a non-WIFI connection yields false.
     */
    val trailerAutoplayFlow = settingStore.settings
            .map { it.trailerAutoplay }
            .combine(networkStore.connectionState) { autoplay, connectionType ->
                when (autoplay) {
                    TrailerAutoplay.ALWAYS -> true
                    TrailerAutoplay.WIFI_ONLY -> connectionType == ConnectionType.WIFI
                    TrailerAutoplay.NEVER -> false
                }
            }

    // 画面に表示中のアイテム
    private val visibleItems = mutableSetOf<TelvanorItem>()

    init {
        unreservedItemsFlow
                .onEach { list ->
                    val entryAllItems = list.filter { it.isEntryAllAvailable }
                    // For example, if the only entry-all item has a status other than RESERVED or
                    // UNRESERVED, this is true while `canEntryAllChannel` becomes false; an empty
                    // list gives false, 0 and false.
                    hasUnreservedChannel.value = entryAllItems.isNotEmpty()
                    // Sums over the whole filtered list, not only the entry-all items.
                    totalPointsChannel.value = list.sumOf {
                        it.acquirableActionPoint
                    }
                    canEntryAllChannel.emit(
                            entryAllItems.any { it.reserveStatus == ReserveStatus.UNRESERVED }
                    )
                }
                .launchIn(viewModelScope)

        // Each refresh event from the store is reported to the screen as the end of an entry-all
        // run.
        telvanorStore.refreshEvents
                .onEach { eventChannel.emit(UiEvent.EntryAllFinished) }
                .launchIn(viewModelScope)
    }

    fun agreeMrRegister(telvanorId: Int) {
        viewModelScope.launch {
            contentActionCreator.entry(
                    telvanorId,
                    ScreenType.UNRESERVED
            )
        }
        // Logged right away, before the launched entry call completes.
        eopLogger.sendPopupMrregAgreeTap()
    }

    fun onClickDismiss() {
        eopLogger.sendPopupMrregCancel()
    }

    /**
     * 内容再取得
     */
    fun onClickReload() {
        viewModelScope.launch {
            contentActionCreator.reloadTelvanor()
        }
    }

    /**
     * 選択状態解除
     */
    fun onClickUnselectItem(item: TelvanorItem) {
        // Does nothing unless the item is the current selection; otherwise the item is kept as
        // pending detail until the next focus clears it.
        if (selectedItemChannel.value == item) {
            selectedItem = null
            selectedItemChannel.value = null
            pendingDetailChannel.value = item
            eopLogger.sendTrailerStopTap(item)
        }
    }

    /**
     * アイテム選択
     */
    fun onItemSelected(item: TelvanorItem) {
        selectedItem = item
        selectedItemChannel.value = item
        eopLogger.sendTrailerStartTap(item)
    }

    fun onRefresh() {
        viewModelScope.launch {
            contentActionCreator.loadAllContents()
            refreshingChannel.emit(false)
        }
    }

    fun onLeave() {
        eopLogger.sendUnreservedTopPageView()

        visibleItems
                .filter { it.conferenceTrailerUrl != null }
                .forEach(::reportTrailerDisplayed)

        // アイテム選択復帰時はアイテムを再選択する
        selectedItem?.let { selectedItemChannel.value = it }
    }

    /**
     * 選択状態をアイテムに合わせ解除
     * アイテム選択時はアイテムの選択状態を変更しない
     */
    fun onItemFocused(item: TelvanorItem) {
        // Refocusing the selected item keeps the selection and skips the autoplay log, but pending
        // detail is still cleared.
        if (item != selectedItemChannel.value) {
            selectedItem = item
            selectedItemChannel.value = item
            eopLogger.sendTrailerAutoplayView(item)
        }
        pendingDetailChannel.value = null
    }

    fun onVisibleItemsChanged(visibleItems: Set<TelvanorItem>) {
        (visibleItems + this.visibleItems)
                .filter { it.conferenceTrailerUrl != null }
                .forEach(::reportTrailerDisplayed)

        // Drops the selection once its item scrolls out of view, so a trailer for an unseen item
        // stays unselected.
        if (selectedItemChannel.value != null && visibleItems.contains(selectedItemChannel.value).not()) {
            selectedItem = null
            selectedItemChannel.value = null
        }

        // This must run after the union above, which needs the previous set.
        this.visibleItems.clear()
        this.visibleItems.addAll(visibleItems)
    }

    /**
     * Webconのエントリー
     */
    fun onClickTelvanorEntry(item: TelvanorItem) {
        viewModelScope.launch {
            val hqmr = item.recommendedHqmr
            // Items without a recommendation are entered directly; otherwise the screen confirms
            // first and `agreeMrRegister` performs the entry.
            if (hqmr == null) {
                contentActionCreator.entry(
                        item.itemId,
                        ScreenType.UNRESERVED
                )
            } else {
                eventChannel.emit(UiEvent.MrRegisterConfirm(item.itemId, hqmr))
            }
        }
        eopLogger.sendOneclickTelvanorIdTap(item)
    }

    fun onClickEntryAll() {
        viewModelScope.launch {
            contentActionCreator.entryAll(
                    ScreenType.UNRESERVED
            )
        }
    }

    fun onClickItem(item: TelvanorItem) {
        viewModelScope.launch {
            // External items open their `detailUrl` in a browser, and all others open the in-app
            // detail screen.
            if (item.opensInExternalBrowser) {
                eventChannel.emit(UiEvent.ExternalBrowser(item.detailUrl))
            } else {
                eventChannel.emit(UiEvent.TelvanorDetail(item))
            }
        }

        // Both logs are sent at once, before the launched event emission runs.
        eopLogger.sendTextTelvanorIdTap(item)
        eopLogger.sendTelvanorIdPageView(item)
    }
}
