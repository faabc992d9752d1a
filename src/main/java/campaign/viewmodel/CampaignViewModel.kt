/*
 * Turns store flows into lists for a campaign screen, sends one-shot navigation events to the UI,
 * and logs views and taps. Customize-area and general-campaign lists come from mapping store
 * flows, and action points are passed through unchanged. Click handlers emit a CampaignAction into
 * the actions flow from a viewModelScope coroutine, then log the tap right away. Customize-area
 * view logging is limited to once per item through handledAreas. Review requests go out with
 * Screen.CAMPAIGN, and a collector started in init turns that screen value from the review store
 * into a RequestReview action.
 */
package campaign.viewmodel

import actionpoint.ActionPoint
import actionpoint.ActionPointStore
import analytics.EventTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.model.CampaignActionCreator
import app.campaign.model.CampaignStore
import app.campaign.model.GeneralCampaignItem
import app.core.Clock
import deeplink.DeepLinkParser
import deeplink.DeepLinkParser.Destination
import deeplink.UrlSchemeActionCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import review.ReviewActionCreator
import review.ReviewStore
import review.Screen
import webinar.customizearea.CustomizeAreaActionCreator
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.CustomizeAreaListener
import webinar.customizearea.CustomizeAreaStore
import webinar.customizearea.DisplaySite

/**
 * The four stores are only read once, to build flows; only the action creators, loggers, parser
 * and clock are kept as fields.
 */
class CampaignViewModel(
    actionPointStore: ActionPointStore,
    campaignStore: CampaignStore,
    customizeAreaStore: CustomizeAreaStore,
    reviewStore: ReviewStore,
    private val campaignActionCreator: CampaignActionCreator,
    private val customizeAreaActionCreator: CustomizeAreaActionCreator,
    private val reviewActionCreator: ReviewActionCreator,
    private val urlSchemeActionCreator: UrlSchemeActionCreator,
    private val customizeAreaLogger: CustomizeAreaListener,
    private val eopLogger: EventTracker,
    private val urlSchemeParser: DeepLinkParser,
    private val clock: Clock,
) : ViewModel() {

    /**
     * These are one-shot navigation events for the UI; Web carries the URL to open.
     */
    sealed class CampaignAction {
        data object CampaignList : CampaignAction()
        data object ActionHistory : CampaignAction()
        data object RequestReview : CampaignAction()
        data class Web(val url: String) : CampaignAction()
    }

    /**
     * A default MutableSharedFlow has no replay and no buffer, so an action emitted while nothing
     * collects is lost, and emit suspends, which is why each emit runs inside
     * viewModelScope.launch.
     */
    private val mutableActions = MutableSharedFlow<CampaignAction>()
    val actions: Flow<CampaignAction> = mutableActions

    /**
     * Only onRefresh emits here, and it only ever sends false, after its load returns.
     */
    private val mutableRefreshing = MutableSharedFlow<Boolean>()
    val refreshing: Flow<Boolean> = mutableRefreshing

    /**
     * All 01 items come first, then all 02 items, each group in store order, and items of other
     * sites are dropped; for example [02a, 01a, 03x, 01b] becomes [01a, 01b, 02a].
     */
    val customizeAreas: Flow<List<CustomizeAreaItem>> = customizeAreaStore.itemsFlow.map { items ->
        items.filter { it.displaySite == DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC } +
            items.filter { it.displaySite == DisplaySite.APP_WEBINAR_CAMPAIGN_02_LIMITED }
    }

    /**
     * The result always has three slots in the fixed order 03, 04, 05. Each slot holds the first
     * item with that site, or null if none has it.
     */
    val campaigns: Flow<List<GeneralCampaignItem?>> = campaignStore.generalCampaignItems.map { items ->
        listOf(
            items.firstOrNull { it.displaySite == DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC },
            items.firstOrNull { it.displaySite == DisplaySite.APP_WEBINAR_CAMPAIGN_04_CP_FUNC },
            items.firstOrNull { it.displaySite == DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC },
        )
    }

    val actionPoints: Flow<List<ActionPoint>> = actionPointStore.actionPoints

    // Items already logged, so each one is logged only once
    private val handledAreas = LinkedHashSet<CustomizeAreaItem>()

    init {
        // This runs for the life of viewModelScope, so each CAMPAIGN value from the store emits
        // one RequestReview action.
        reviewStore.screen
            .filter { it == Screen.CAMPAIGN }
            .onEach { mutableActions.emit(CampaignAction.RequestReview) }
            .launchIn(viewModelScope)
    }

    /**
     * A repeat call for an equal item returns early. The item is added to the set only after both
     * loggers have run.
     */
    fun trackCustomizeArea(item: CustomizeAreaItem) {
        if (handledAreas.contains(item)) return
        if (item.displaySite == DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC) {
            eopLogger.sendCustomizeAreaApprallyView()
        } else {
            eopLogger.sendCustomizeAreaTelvanorView(item)
        }
        customizeAreaLogger.onItemShown(item)
        handledAreas.add(item)
    }

    fun onCampaignShown(item: GeneralCampaignItem) {
        // Pairing the site with isEntered lets one when match both. Site 04, or any other site,
        // falls to else whatever isEntered is; for example (04, true) calls
        // sendCustomizeAreaView(04).
        when (item.displaySite to item.isEntered) {
            (DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC to false) -> eopLogger.sendActionUpCpNotEnteredView()
            (DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC to true) -> eopLogger.sendActionUpCpEnteredView()
            (DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC to false) -> eopLogger.sendCustomizeAreaNotEnteredView(item.displaySite)
            (DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC to true) -> eopLogger.sendCustomizeAreaEnteredView(item.displaySite)
            else -> eopLogger.sendCustomizeAreaView(item.displaySite)
        }
    }

    fun onClickActionHistory() {
        // Tap logging on the next line doesn't wait for this emit.
        viewModelScope.launch { mutableActions.emit(CampaignAction.ActionHistory) }
        eopLogger.sendActionHistoryCampaignTap()
    }

    fun onClickCampaignAll() {
        viewModelScope.launch { mutableActions.emit(CampaignAction.CampaignList) }
        eopLogger.sendCampaignAllTap()
    }

    /**
     * The parse and the navigation run in a coroutine; the tap logging, listener call and removal
     * below don't wait for them.
     */
    fun onClickCustomizeArea(item: CustomizeAreaItem) {
        viewModelScope.launch {
            // A null result is handled like a Web destination: detailUrl is opened as a web page.
            val destination = urlSchemeParser.parse(item.detailUrl)
            if (destination is Destination.Web || destination == null) {
                mutableActions.emit(CampaignAction.Web(item.detailUrl))
            } else {
                // Exhaustive over the in-app destinations, all handled by the url scheme action creator
                @Suppress("UNUSED_VARIABLE")
                val ignored: Any = when (destination) {
                    // The Web case can't be reached here, because the outer check already handled
                    // Web; the branch is kept only so the when expression compiles.
                    Destination.ActionHistory,
                    Destination.Campaign,
                    is Destination.HTMLContent,
                    Destination.Pickup,
                    Destination.Unreserved,
                    Destination.Vod,
                    is Destination.Telvanor -> urlSchemeActionCreator.handle(item.detailUrl)
                    is Destination.Web -> Unit
                }
            }
        }
        if (item.displaySite == DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC) {
            eopLogger.sendCustomizeAreaApprallyTap()
        } else {
            eopLogger.sendCustomizeAreaTelvanorTap(item)
        }
        customizeAreaLogger.onItemTapped(item)
        // Removal goes through the action creator by itemId; the launched coroutine keeps its own
        // reference to item, so it still reads detailUrl.
        if (item.replaceAfterTap) {
            customizeAreaActionCreator.removeCustomizeArea(item.itemId)
        }
    }

    /**
     * Unlike customize areas, a general campaign always opens detailUrl as Web, without parsing
     * it.
     */
    fun onClickGeneralCampaign(item: GeneralCampaignItem) {
        viewModelScope.launch { mutableActions.emit(CampaignAction.Web(item.detailUrl)) }
        // This uses the same site and isEntered mapping as onCampaignShown, but sends the tap
        // events.
        when (item.displaySite to item.isEntered) {
            (DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC to false) -> eopLogger.sendActionUpCpNotEnteredTap()
            (DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC to true) -> eopLogger.sendActionUpCpEnteredTap()
            (DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC to false) -> eopLogger.sendCustomizeAreaNotEnteredTap(item.displaySite)
            (DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC to true) -> eopLogger.sendCustomizeAreaEnteredTap(item.displaySite)
            else -> eopLogger.sendCustomizeAreaCampaignTap(item.displaySite)
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            campaignActionCreator.loadAllCampaignContent()
            // Emitted only after loadAllCampaignContent returns, so false marks the end of this
            // refresh.
            mutableRefreshing.emit(false)
        }
    }

    fun onReviewVisible(visible: Boolean) {
        // Only a visible review records the date; false does nothing.
        if (!visible) return
        reviewActionCreator.updateReviewRequestedLastDate(clock.now())
    }

    fun reloadCampaigns() {
        // Nothing is loaded here: it records the tab-appeared date from clock.now() and logs a
        // page view.
        campaignActionCreator.updateCampaignTabAppearedLastDate(clock.now())
        eopLogger.sendCampaignTopPageView()
    }

    fun requestReview() {
        // Screen.CAMPAIGN is the same value the init collector filters on.
        reviewActionCreator.requestReviewIfPossible(clock.now(), Screen.CAMPAIGN)
    }
}
