/*
 * Exposes the home screen's state as flows derived from several stores, and turns user taps into
 * one-shot navigation effects, analytics events and action-creator calls. Telvanor items from the
 * store are filtered and grouped into ordered sections for display. The same store feeds a startup
 * check: once items exist and auto transition is allowed, a destination is chosen and then the
 * auto transition is attempted. Effects, refresh state and the notification flag are pushed
 * through private mutable flows from coroutines in viewModelScope, and the UI only sees their
 * read-only views.
 */
package webinar.home.viewmodel

import analytics.EventTracker
import announcement.AnnouncementItem
import announcement.AnnouncementStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.campaign.model.CampaignStore
import app.campaign.model.GeneralCampaignItem
import app.core.Clock
import app.notification.NotificationActionCreator
import app.notification.NotificationStore
import app.transition.ScreenTransitionStore
import app.transition.TransitionActionCreator
import app.transition.TransitionDestination
import app.telvanor.TelvanorItem
import app.telvanor.TelvanorStore
import app.webinar.model.ScreenType
import app.webinar.model.StreamType
import domain.content.ContentActionCreator
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import webinar.customizearea.DisplaySite

@Suppress("TooManyFunctions")
class HomeViewModel(
    announcementStore: AnnouncementStore,
    campaignStore: CampaignStore,
    notificationStore: NotificationStore,
    screenTransitionStore: ScreenTransitionStore,
    telvanorStore: TelvanorStore,
    private val contentActionCreator: ContentActionCreator,
    private val notificationActionCreator: NotificationActionCreator,
    private val screenTransitionActionCreator: TransitionActionCreator,
    private val eopLogger: EventTracker,
    private val clock: Clock,
) : ViewModel() {
    /**
     * One-shot navigation requests for the UI; each carries only what its screen needs, such as a
     * URL or the tapped item.
     */
    sealed class Effect {
        data class ExternalBrowser(val url: String) : Effect()
        data object SystemNotificationSettings : Effect()
        data class Web(val url: String) : Effect()
        data class TelvanorDetail(val item: TelvanorItem) : Effect()
    }

    /**
     * Has no replay and no buffer, so an effect emitted while nothing collects is dropped. With a
     * collector present, emit suspends until delivery, which is why every emit runs inside
     * viewModelScope.launch.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: Flow<Effect> = mutableEffects

    /**
     * Only false is emitted, and only after loadAllContents returns in onRefresh, so it ends the
     * pull-to-refresh indicator.
     */
    private val mutableRefreshing = MutableSharedFlow<Boolean>()
    val refreshing: Flow<Boolean> = mutableRefreshing

    /**
     * Starts expanded; only onClickAnnouncementsExpandCollapse changes it.
     */
    private val mutableAnnouncementsExpanded = MutableStateFlow(true)
    val announcementsExpanded: Flow<Boolean> = mutableAnnouncementsExpanded

    val announcement: Flow<AnnouncementItem?> = announcementStore.publicItem

    val announcements: Flow<List<AnnouncementItem>> = announcementStore.items

    /**
     * Always a two-element list: slot 0 holds the first TOP_04 item and slot 1 the first TOP_05
     * item, or null where none exists. For example, a list holding only a TOP_05 item maps to
     * [null, item], and later duplicates for the same site are ignored.
     */
    val campaigns: Flow<List<GeneralCampaignItem?>> = campaignStore.generalCampaignItems.map { item ->
        listOf(
            item.find { it.displaySite == DisplaySite.APP_WEBINAR_TOP_04_CP_FUNC },
            item.find { it.displaySite == DisplaySite.APP_WEBINAR_TOP_05_CP_FUNC }
        )
    }

    /**
     * Stays null until onResume reports the system setting; notificationOff treats null like
     * false, so the message is hidden before the first resume.
     */
    private val mutableNotificationOff = MutableStateFlow<Boolean?>(null)

    // Shown only when notifications are off, the message was not closed and permission was requested
    val notificationOff: Flow<Boolean> =
        combine(mutableNotificationOff, notificationStore.messageClosed, notificationStore.permissionRequested, ::Triple)
            .map { (notificationOff, messageClosed, permissionRequested) ->
                notificationOff == true && !messageClosed && permissionRequested == true
            }

    /**
     * Items whose VOD period is active are removed first, and the rest feed three independent
     * filters concatenated in this order. An item matching none of them is not shown, and one
     * matching several is listed once per matching group.
     */
    val telvanorItems: Flow<List<TelvanorItem>> = telvanorStore.items.map { items ->
        val all = items
            .filterNot { it.isVodPeriodActive(clock) }
        // On-air items, ordered by compareByEnd and opened as live detail pages.
        val inLive = all.filter { it.isInLivePeriod(clock) }
            .map { it.applyPageParams(ScreenType.DETAIL, StreamType.LIVE) }
            .sortedWith { a, b -> a.compareByEnd(b) }
        val inLiveUpcoming = all.filter { it.isUpcomingLive(clock) }
            .map { it.applyPageParams(ScreenType.DETAIL, StreamType.LIVE) }
            .sortedWith { a, b -> a.compareByStartTime(b) }
        // Not yet open and reserved by the user; these open as entry pages rather than live
        // streams.
        val beforeLiveReserved = all.filter { !it.isOpenAt(clock) }
            .filter { it.reserveStatus == TelvanorItem.ReserveStatus.RESERVED }
            .map { it.applyPageParams(ScreenType.DETAIL, StreamType.ENTRY) }
            .sortedWith { a, b -> a.compareByStart(b) }
        inLive + inLiveUpcoming + beforeLiveReserved
    }

    init {
        // Checked on each change of either flow until the first attempt turns auto transition off.
        telvanorStore.items.combine(screenTransitionStore.autoTransitionable, ::Pair)
            .filter { (items, autoTransitionable) -> items.isNotEmpty() && autoTransitionable }
            .onEach { (items) ->
                openFirstUnseenTelvanor(items)
                // Runs after openFirstUnseenTelvanor, so any destination it chose is already set
                // when the auto transition is attempted.
                screenTransitionActionCreator.tryAutoTransition()
            }
            .launchIn(viewModelScope)
    }

    fun onNotificationOffMessageShown() {
        eopLogger.sendHomeNotificationOffMessageView()
    }

    fun onClickAnnouncementsExpandCollapse() {
        viewModelScope.launch {
            // Reads the current value when the coroutine runs, so each tap flips whatever state
            // the previous toggle left.
            mutableAnnouncementsExpanded.emit(!mutableAnnouncementsExpanded.value)
        }
    }

    /**
     * The effect is emitted asynchronously, but both analytics calls run immediately, before the
     * effect reaches the UI. The only difference from onClickLiveView is the tap event sent.
     */
    fun onClickEntryView(item: TelvanorItem) {
        viewModelScope.launch {
            if (item.opensInExternalBrowser) {
                mutableEffects.emit(Effect.ExternalBrowser(item.detailUrl))
            } else {
                mutableEffects.emit(Effect.TelvanorDetail(item))
            }
        }
        eopLogger.sendHomeTextTelvanorIdTap(item)
        eopLogger.sendTelvanorIdPageView(item)
    }

    fun onClickGeneralCampaign(item: GeneralCampaignItem) {
        viewModelScope.launch {
            mutableEffects.emit(Effect.Web(item.detailUrl))
        }
        // Pairs the site with the entered flag. Because this is a statement `when` with no else,
        // an item from any other site opens the page but logs nothing.
        when (item.displaySite to item.isEntered) {
            DisplaySite.APP_WEBINAR_TOP_04_CP_FUNC to false -> eopLogger.sendHomeActionUpCpNotEnteredTap()
            DisplaySite.APP_WEBINAR_TOP_04_CP_FUNC to true -> eopLogger.sendHomeActionUpCpEnteredTap()
            DisplaySite.APP_WEBINAR_TOP_05_CP_FUNC to false -> eopLogger.sendHomeCustomizeAreaNotEnteredTap(item.displaySite)
            DisplaySite.APP_WEBINAR_TOP_05_CP_FUNC to true -> eopLogger.sendHomeCustomizeAreaEnteredTap(item.displaySite)
        }
    }

    fun onClickLiveView(item: TelvanorItem) {
        viewModelScope.launch {
            if (item.opensInExternalBrowser) {
                mutableEffects.emit(Effect.ExternalBrowser(item.detailUrl))
            } else {
                mutableEffects.emit(Effect.TelvanorDetail(item))
            }
        }
        eopLogger.sendHomeTextLiveTelvanorIdTap(item)
        eopLogger.sendTelvanorIdPageView(item)
    }

    fun onClickNotificationOffMessage() {
        viewModelScope.launch {
            mutableEffects.emit(Effect.SystemNotificationSettings)
        }
        eopLogger.sendHomeNotificationOffMessageTap()
    }

    fun onClickNotificationOffMessageClose() {
        viewModelScope.launch {
            // The message hides only after notificationStore.messageClosed turns true, because
            // notificationOff reads that flow rather than local state.
            notificationActionCreator.updateIsNotificationOffMessageClosed(true)
        }
        eopLogger.sendHomeNotificationOffMessageHiddenTap()
    }

    /**
     * Unlike onRefresh, this never emits to refreshing.
     */
    fun onClickReload() {
        viewModelScope.launch {
            contentActionCreator.loadAllContents()
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            contentActionCreator.loadAllContents()
            mutableRefreshing.emit(false)
        }
    }

    /**
     * Expected on every resume, so a notification setting changed outside the app is picked up and
     * the page view is logged each time.
     */
    fun onResume(isNotificationOff: Boolean) {
        viewModelScope.launch {
            mutableNotificationOff.emit(isNotificationOff)
        }
        eopLogger.sendHomeTopPageView()
    }

    /**
     * Uses the same site-to-event mapping as onClickGeneralCampaign, sending view events instead
     * of tap events; other sites log nothing.
     */
    fun onCampaignShown(item: GeneralCampaignItem) {
        when (item.displaySite to item.isEntered) {
            DisplaySite.APP_WEBINAR_TOP_04_CP_FUNC to false -> {
                eopLogger.sendHomeActionUpCpNotEnteredView()
            }
            DisplaySite.APP_WEBINAR_TOP_04_CP_FUNC to true -> {
                eopLogger.sendHomeActionUpCpEnteredView()
            }
            DisplaySite.APP_WEBINAR_TOP_05_CP_FUNC to false -> {
                eopLogger.sendHomeCustomizeAreaNotEnteredView(item.displaySite)
            }
            DisplaySite.APP_WEBINAR_TOP_05_CP_FUNC to true -> {
                eopLogger.sendHomeCustomizeAreaEnteredView(item.displaySite)
            }
        }
    }

    // While any live telvanor is on air, opens an unwatched one (or nothing);
    // otherwise opens a watchable VOD, or the unreserved screen if there is none.
    private fun openFirstUnseenTelvanor(items: List<TelvanorItem>) {
        // External-browser items are excluded, so only items that open in-app can be targets. Only
        // this list decides the branch, so an on-air item that opens externally still falls
        // through to the VOD path when it is the only one.
        val liveInPeriod = items
            .filterNot { it.isVodPeriodActive(clock) }
            .filter { it.isInLivePeriod(clock) }
            .filterNot { it.opensInExternalBrowser }
        if (liveInPeriod.isNotEmpty()) {
            // The first unwatched item in compareById order wins. If every on-air item is watched,
            // item is null and no transition is requested.
            val item = liveInPeriod
                .filterNot { it.isWatched }
                .sortedWith { a, b -> a.compareById(b) }
                .firstOrNull()
                ?.applyPageParams(ScreenType.MODAL_DETAIL, StreamType.LIVE)
            item?.let {
                screenTransitionActionCreator.transition(
                    TransitionDestination.Telvanor(
                        item = it,
                    )
                )
            }
        } else {
            // A VOD qualifies only if its period is active, it is unwatched, isProfit is true and
            // it opens in-app; the first by compareByVodEnd is chosen.
            val vod = items
                .filter {
                    it.isVodPeriodActive(clock) && !it.isWatched && it.isProfit && !it.opensInExternalBrowser
                }
                .sortedWith { a, b -> a.compareByVodEnd(b) }
                .firstOrNull()
                ?.applyPageParams(ScreenType.MODAL_DETAIL, StreamType.VOD)
            if (vod != null) {
                screenTransitionActionCreator.transition(
                    TransitionDestination.Telvanor(
                        item = vod,
                    )
                )
            } else {
                // Requested whenever nothing is on air and no VOD qualifies, even when upcoming or
                // reserved items exist.
                screenTransitionActionCreator.transition(TransitionDestination.Unreserved)
            }
        }
    }
}
