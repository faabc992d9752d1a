/*
 * Backs the action-history screen by turning store flows into values the view collects and view
 * callbacks into store actions, analytics calls and one-off events. Action points are split into
 * this month and last month, customize-area items are filtered by display site, and store errors
 * are mapped to message text. Clicks and the review trigger reach the view only through
 * eventChannel, emitted from viewModelScope. For a review, onActionHistoryShown asks for one,
 * reviewStore.screen then reports ACTION_HISTORY, RequestReview is emitted, and the view reports
 * back through handleReviewPrompt. visibleState and shownItems are the only mutable state here.
 */
package actionhistory.viewmodel

import actionpoint.ActionPointActionCreator
import actionpoint.ActionPointItem
import actionpoint.ActionPointStore
import analytics.EventTracker
import app.core.Clock
import app.error.ErrorMessages
import deeplink.DeepLinkParser
import deeplink.UrlSchemeActionCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import review.ReviewActionCreator
import review.ReviewStore
import review.Screen
import webinar.customizearea.CustomizeAreaActionCreator
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.CustomizeAreaListener
import webinar.customizearea.CustomizeAreaStore
import webinar.customizearea.DisplaySite
import java.time.YearMonth

class ActionHistoryViewModel(
    actionPointStore: ActionPointStore,
    customizeAreaStore: CustomizeAreaStore,
    reviewStore: ReviewStore,
    private val actionPointActionCreator: ActionPointActionCreator,
    private val customizeAreaActionCreator: CustomizeAreaActionCreator,
    private val reviewActionCreator: ReviewActionCreator,
    private val urlSchemeActionCreator: UrlSchemeActionCreator,
    private val customizeAreaLogger: CustomizeAreaListener,
    private val eopLogger: EventTracker,
    private val clock: Clock,
    errorMessageResolver: ErrorMessages,
    private val urlSchemeParser: DeepLinkParser,
) : ViewModel() {

    /**
     * One-off commands for the view: open a screen, show the review prompt, or open a
     * customize-area URL.
     */
    sealed class ActionHistoryEvent {
        data object AllActionHistory : ActionHistoryEvent()
        data object BrowsingHistory : ActionHistoryEvent()
        data object RequestReview : ActionHistoryEvent()
        data class CustomizeArea(val url: String) : ActionHistoryEvent()
    }

    data class ActionPointEventItems(
        val thisMonthItems: List<ActionPointItem>,
        val lastMonthItems: List<ActionPointItem>,
    )

    /**
     * With no replay or buffer, an event emitted while no collector is subscribed is lost rather
     * than queued.
     */
    private val eventChannel = MutableSharedFlow<ActionHistoryEvent>()
    fun getEvents(): Flow<ActionHistoryEvent> = eventChannel

    /**
     * Only ever receives false, to end the pull-to-refresh indicator.
     */
    private val refreshChannel = MutableSharedFlow<Boolean>()
    fun getRefreshing(): Flow<Boolean> = refreshChannel

    private val errorMessage: Flow<String> = actionPointStore.getErrors().map {
        errorMessageResolver.messageFor(it)
    }

    fun getErrorMessage(): Flow<String> {
        return errorMessage
    }

    private val visibleState = MutableStateFlow(true)
    fun getVisible(): Flow<Boolean> = visibleState

    /**
     * Fixed when the ViewModel is built, so the split does not move if the month changes while it
     * is alive. minusMonths crosses years, so January gives December of the previous year.
     */
    val thisMonth: YearMonth = clock.now().let {
        YearMonth.of(it.year, it.month)
    }
    val lastMonth: YearMonth = thisMonth.minusMonths(1)

    /**
     * A null list from the store stays null, while an empty list gives two empty lists. Points
     * from any other month are dropped.
     */
    private val eventItems: Flow<ActionPointEventItems?> =
        actionPointStore.getActionPoints().map { actionPoints ->
            actionPoints?.let { points ->
                val thisMonthItems = points.filter {
                    it.date.year == thisMonth.year && it.date.month == thisMonth.month
                }
                val lastMonthItems = points.filter {
                    it.date.year == lastMonth.year && it.date.month == lastMonth.month
                }
                ActionPointEventItems(
                    thisMonthItems = thisMonthItems,
                    lastMonthItems = lastMonthItems,
                )
            }
        }

    fun getEventItems(): Flow<ActionPointEventItems?> {
        return eventItems
    }

    /**
     * Items for the top area; every other site is treated as the bottom area in the impression and
     * tap handlers.
     */
    private val limitedItems: Flow<List<CustomizeAreaItem>> =
        customizeAreaStore.itemsFlow.map { items ->
            items.filter { it.displaySite == DisplaySite.APP_WEBINAR_REWARD_01_LIMITED }
        }

    fun getLimitedItems(): Flow<List<CustomizeAreaItem>> {
        return limitedItems
    }

    private val funcItems: Flow<List<CustomizeAreaItem>> =
        customizeAreaStore.itemsFlow.map { items ->
            items.filter { it.displaySite == DisplaySite.APP_WEBINAR_REWARD_02_FUNC }
        }

    fun getFuncItem(): Flow<List<CustomizeAreaItem>> {
        return funcItems
    }

    /**
     * The subscription lasts as long as viewModelScope, so each ACTION_HISTORY value from the
     * store becomes one RequestReview event.
     */
    init {
        reviewStore.screen
            .filter {
                it == Screen.ACTION_HISTORY
            }
            .onEach {
                eventChannel.emit(ActionHistoryEvent.RequestReview)
            }
            .launchIn(viewModelScope)
    }

    /**
     * refresh() is a plain call, as onActionHistoryShown also calls it outside a coroutine, so
     * false is emitted as soon as it returns.
     */
    fun onRefresh() {
        viewModelScope.launch {
            actionPointActionCreator.refresh()
            refreshChannel.emit(false)
        }
    }

    /**
     * The last-requested date is stored only when the prompt actually appeared.
     */
    fun handleReviewPrompt(shown: Boolean) {
        if (shown) {
            reviewActionCreator.updateReviewRequestedLastDate(clock.now())
        }
    }

    /**
     * Refresh and the page view run on every call; a review is asked for only when shown is true.
     */
    fun onActionHistoryShown(shown: Boolean) {
        actionPointActionCreator.refresh()
        eopLogger.sendActionHistoryPageView()
        if (shown) {
            reviewActionCreator.requestReviewIfPossible(
                now = clock.now(),
                screen = Screen.ACTION_HISTORY,
            )
        }
    }

    /**
     * Never cleared, so each item, compared by its equals and hashCode, is logged at most once per
     * ViewModel.
     */
    private val shownItems = mutableSetOf<CustomizeAreaItem>()

    /**
     * index reaches the logger only for bottom-area items; top-area impressions are logged without
     * it.
     */
    fun onItemImpression(item: CustomizeAreaItem, index: Int) {
        if (shownItems.contains(item)) {
            return
        }
        shownItems.add(item)
        if (item.displaySite == DisplaySite.APP_WEBINAR_REWARD_01_LIMITED) {
            eopLogger.sendCustomizeAreaTopPageView()
        } else {
            eopLogger.sendCustomizeAreaBottomPageView(index)
        }
        customizeAreaLogger.onItemShown(item)
    }

    /**
     * The emit is launched while the analytics call runs at once, so the log may be sent before
     * the event is delivered.
     */
    fun onAllActionHistoryClick() {
        viewModelScope.launch {
            eventChannel.emit(ActionHistoryEvent.AllActionHistory)
        }
        eopLogger.sendAllActionHistory()
    }

    fun onBrowsingHistoryClick() {
        viewModelScope.launch {
            eventChannel.emit(ActionHistoryEvent.BrowsingHistory)
        }
        eopLogger.sendBrowsingHistory()
    }

    /**
     * Web links and URLs the parser cannot read go to the view to open as a page. Every other
     * destination is handed to urlSchemeActionCreator.
     */
    fun onCustomizeAreaClick(item: CustomizeAreaItem, index: Int) {
        viewModelScope.launch {
            when (urlSchemeParser.parse(item.detailUrl)) {
                is DeepLinkParser.Destination.Web,
                null,
                -> {
                    eventChannel.emit(ActionHistoryEvent.CustomizeArea(item.detailUrl))
                }

                DeepLinkParser.Destination.ActionHistory,
                is DeepLinkParser.Destination.Telvanor,
                is DeepLinkParser.Destination.Campaign,
                DeepLinkParser.Destination.Pickup,
                DeepLinkParser.Destination.Vod,
                DeepLinkParser.Destination.Unreserved,
                is DeepLinkParser.Destination.HTMLContent,
                -> {
                    urlSchemeActionCreator.handle(item.detailUrl)
                }
            }
        }
        // Tap logging and removal run right away and do not wait for the launched routing above.
        if (item.displaySite == DisplaySite.APP_WEBINAR_REWARD_01_LIMITED) {
            eopLogger.sendCustomizeAreaTopTap()
        } else {
            eopLogger.sendCustomizeAreaBottomTap(index)
        }
        customizeAreaLogger.onItemTapped(item)
        // Items marked replaceAfterTap are removed from the store after the first tap, which drops
        // them from the filtered lists.
        if (item.replaceAfterTap) {
            customizeAreaActionCreator.removeCustomizeArea(item.itemId)
        }
    }

    /**
     * Hiding is paired with the last-month detail event.
     */
    fun hideBanner() {
        visibleState.value = false
        eopLogger.sendDetailLastMonth()
    }

    /**
     * Showing is paired with the this-month detail event.
     */
    fun showBanner() {
        visibleState.value = true
        eopLogger.sendDetailThisMonth()
    }
}
