/*
 * Prepares the telvanor and one-point store lists for the VOD screen, and turns taps into one-shot
 * navigation events and analytics calls. Both item flows are re-derived each time their store
 * emits. Navigation is emitted from viewModelScope coroutines, while the logging calls run
 * directly without waiting for that emission. Refresh reloads all content and then emits false on
 * reloading.
 */
package vod

import analytics.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Clock
import app.onepoint.ActionPoint
import app.onepoint.OnePointStore
import app.telvanor.TelvanorItem
import app.telvanor.TelvanorStore
import app.webinar.model.ScreenType
import app.webinar.model.StreamType
import domain.content.ContentActionCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class VodViewModel(
    onePointStore: OnePointStore,
    telvanorStore: TelvanorStore,
    private val contentActionCreator: ContentActionCreator,
    private val eopLogger: EventTracker,
    clock: Clock,
) : ViewModel() {
    sealed class NavigationEvent {
        data class Web(val url: String) : NavigationEvent()
        data class TelvanorDetail(val item: TelvanorItem) : NavigationEvent()
        data class ExternalBrowser(val url: String) : NavigationEvent()
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val mutableNavigation = MutableSharedFlow<NavigationEvent>()
    val navigation: Flow<NavigationEvent> = mutableNavigation

    private val mutableReloading = MutableSharedFlow<Boolean>()
    val reloading: Flow<Boolean> = mutableReloading

    /**
     * The clock is read only when the store emits, so an item whose VOD period ends stays listed
     * until the next store emission. Kept items are ordered by compareByVodStart and then tagged
     * for the detail screen.
     */
    val telvanorItems: Flow<List<TelvanorItem>> = telvanorStore.items
        .map { items ->
            items.filter { it.isVodPeriodActive(clock) && it.isProfit }
                .sortedWith { a, b -> a.compareByVodStart(b) }
        }
        .map { items ->
            items.map { it.applyPageParams(ScreenType.DETAIL, StreamType.VOD) }
        }

    /**
     * One-point items are not filtered or sorted, only tagged for the one-point detail screen.
     */
    val onePointItems: Flow<List<ActionPoint>> = onePointStore.items
        .map { items ->
            items.map { it.applyPageParams(ScreenType.ONE_POINT_DETAIL, StreamType.VOD) }
        }

    // Items already logged as shown, so each one is logged only once
    private val viewedOnePointItems = mutableSetOf<ActionPoint>()

    /**
     * Repeats are detected by ActionPoint equality, and the set lasts as long as this ViewModel.
     */
    fun trackOnePointItemShown(item: ActionPoint) {
        if (!viewedOnePointItems.contains(item)) {
            viewedOnePointItems.add(item)
            eopLogger.sendDisplayOpdIdVodView(item)
        }
    }

    /**
     * An item flagged for the external browser opens its detailUrl there, and any other item opens
     * the in-app detail.
     */
    fun onClickItem(item: TelvanorItem) {
        viewModelScope.launch {
            if (item.opensInExternalBrowser) {
                mutableNavigation.emit(NavigationEvent.ExternalBrowser(item.detailUrl))
            } else {
                mutableNavigation.emit(NavigationEvent.TelvanorDetail(item))
            }
        }
        eopLogger.sendTextLiveTelvanorIdVodTap(item)
        eopLogger.sendTelvanorIdPageView(item)
    }

    fun onClickOnePointItem(item: ActionPoint) {
        viewModelScope.launch {
            mutableNavigation.emit(NavigationEvent.Web(item.url))
        }
        eopLogger.sendOpdIdVodTap(item)
        eopLogger.sendOnePointDetailOpdIdPageView(item)
    }

    fun onClickReload() {
        viewModelScope.launch {
            contentActionCreator.loadAllContents()
        }
    }

    /**
     * Only this path emits on reloading, after loading finishes, so a refresh indicator can stop.
     * onClickReload emits nothing.
     */
    fun onRefresh() {
        viewModelScope.launch {
            contentActionCreator.loadAllContents()
            mutableReloading.emit(false)
        }
    }

    fun trackScreenView() {
        eopLogger.sendExtendTopPageView()
    }
}
