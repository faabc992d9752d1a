/*
 * Turns the state of many stores into flows for the contents screen to observe: one-shot
 * navigation actions, error messages, tab badge counts, campaign availability and a loading flag.
 * The init block subscribes to store flows in viewModelScope. Each onResume adds two
 * screen-transition collectors under a SupervisorJob, and cancelResumeJob stops them. Telvanor
 * item updates feed both the badge counts and scheduleReload, which sets a timer for the earliest
 * future date found among the items. Actions and messages go out through SharedFlows with no
 * replay, so anything emitted while nothing is collecting is lost.
 */
package contents.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.error.ErrorCode
import app.error.ErrorMessages
import app.core.Clock
import app.core.end
import app.core.start
import app.notification.NotificationActionCreator
import app.notification.NotificationRepository
import app.notification.NotificationStore
import app.onepoint.OnePointStore
import app.transition.TransitionActionCreator
import app.transition.ScreenTransitionStore
import app.transition.TransitionDestination
import app.tv.TvStore
import app.user.UserStore
import app.telvanor.TelvanorItem
import app.telvanor.TelvanorStore
import app.appupdate.AppUpdateItem
import app.appupdate.AppUpdateStore
import announcement.AnnouncementStore
import app.campaign.model.CampaignActionCreator
import app.campaign.model.CampaignStore
import auth.AuthActionCreator
import auth.AuthState
import auth.AuthStore
import domain.content.ContentActionCreator
import domain.content.ContentStore
import review.ReviewActionCreator
import review.ReviewStore
import review.Screen
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.CustomizeAreaStore
import webinar.customizearea.DisplaySite
import notifications.NotificationChannelSync
import analytics.EventTracker
import logging.Logger
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * Only onRequestNotificationPermissionEventFinished uses coroutineScope; all other coroutines
 * start in viewModelScope.
 */
class ContentsViewModel(
    private val coroutineScope: CoroutineScope,
    announcementStore: AnnouncementStore,
    appUpdateStore: AppUpdateStore,
    authStore: AuthStore,
    campaignStore: CampaignStore,
    contentStore: ContentStore,
    customizeAreaStore: CustomizeAreaStore,
    notificationStore: NotificationStore,
    onePointStore: OnePointStore,
    reviewStore: ReviewStore,
    private val screenTransitionStore: ScreenTransitionStore,
    tvStore: TvStore,
    private val userStore: UserStore,
    telvanorStore: TelvanorStore,
    private val authActionCreator: AuthActionCreator,
    private val campaignActionCreator: CampaignActionCreator,
    private val contentActionCreator: ContentActionCreator,
    private val notificationActionCreator: NotificationActionCreator,
    private val reviewActionCreator: ReviewActionCreator,
    private val screenTransitionActionCreator: TransitionActionCreator,
    private val notificationRepository: NotificationRepository,
    private val eopLogger: EventTracker,
    private val clock: Clock,
    errorMessageResolver: ErrorMessages,
    private val notificationChannelSynchronizer: NotificationChannelSync,
) : ViewModel() {

    /**
     * With no replay or buffer, emit drops the value when there are no collectors and otherwise
     * suspends until every collector has received it.
     */
    private val actionsSubject: MutableSharedFlow<ContentsAction> = MutableSharedFlow()
    val actions: Flow<ContentsAction> = actionsSubject

    private val errorMessagesSubject: MutableSharedFlow<String> = MutableSharedFlow()
    val errorMessages: Flow<String> = errorMessagesSubject

    /**
     * A null value means no badge, because a count of zero is turned into null before it is
     * emitted.
     */
    private val unreservedCountSubject = MutableSharedFlow<Int?>()
    val unreservedCount: Flow<Int?> = unreservedCountSubject

    private val vodTabCountSubject = MutableSharedFlow<Int?>()
    val vodTabCount: Flow<Int?> = vodTabCountSubject

    /**
     * Starts false and is written only by the campaign combine in init.
     */
    private val campaignAvailableSubject = MutableStateFlow(value = false)
    val campaignAvailable: Flow<Boolean> = campaignAvailableSubject

    val notificationEnabled: Flow<Boolean?> = notificationStore.permissionRequested

    /**
     * Set to the clock's date when the view model is built and updated by refreshToday; a new date
     * re-runs the campaign check.
     */
    private val today: MutableStateFlow<LocalDate> = MutableStateFlow(clock.now().toLocalDate())

    /**
     * combine emits nothing until all four sources have emitted at least once.
     */
    val isLoading: Flow<Boolean> = combine(
        announcementStore.loading,
        telvanorStore.loading,
        telvanorStore.items,
        tvStore.loading
    ) { announcementLoading, telvanorLoading, telvanorItems, tvLoading ->
        when {
            // Loading shows while any source loads or any telvanor item is mid-reservation.
            // distinctUntilChanged keeps repeated values from reaching the UI.
            announcementLoading || telvanorLoading -> true
            telvanorItems.any { it.reserveStatus == TelvanorItem.ReserveStatus.RESERVING } -> true
            tvLoading -> true
            else -> false
        }
    }.distinctUntilChanged()

    /**
     * Job that parents the collectors started by the latest onResume, so cancelling it stops both
     * of them.
     */
    private var resumeJob: Job? = null
    private var reloadJob: Job? = null
    /**
     * True until the first onResume, which does the full initial load and clears the flag.
     */
    private var initialized = true

    init {
        authStore.state
            .filter { it == AuthState.NotLoggedIn }
            .onEach { actionsSubject.emit(ContentsAction.LoginAction) }
            .launchIn(viewModelScope)

        appUpdateStore.stateFlow
            .filterNotNull()
            .onEach { actionsSubject.emit(ContentsAction.ForceUpdateAction(it)) }
            .launchIn(viewModelScope)

        // Errors from both stores go through one handler; transition exceptions may be null, so
        // nulls are dropped first.
        merge(contentStore.exceptions, screenTransitionStore.exceptions.filterNotNull())
            .onEach { exception ->
                errorMessagesSubject.emit(errorMessageResolver.messageFor(exception))
                // Each exception first produces a user message; only ErrorList exceptions are then
                // checked for not-logged-in service errors.
                if (exception !is ApiError.ErrorList) return@onEach
                exception.errors
                    ?.filter { it is ApiError.ResponseError.ServiceError && it.errorCode == ErrorCode.NOT_LOGGED_IN.code }
                    ?.forEach {
                        // Wait a moment before logging out for each not-logged-in error
                        delay(timeMillis = 1000)
                        // logout runs once per matching error, so two matching errors log out
                        // twice, about two seconds after the exception arrives. onEach handles
                        // items one at a time, so the next exception waits until this loop
                        // finishes.
                        authActionCreator.logout()
                    }
            }
            .launchIn(viewModelScope)

        notificationStore.categories
            .onEach { notificationChannelSynchronizer.syncChannels(it) }
            .launchIn(viewModelScope)

        // Each new item list cancels the pending reload timer and sets a new one.
        telvanorStore.items
            .onEach { scheduleReload(telvanorItems = it) }
            .launchIn(viewModelScope)

        // Emits once both stores have emitted, then again whenever either one changes.
        telvanorStore.items.combine(onePointStore.items) { telvanorItems, actionPoints ->
            Pair(telvanorItems, actionPoints)
        }.onEach { (telvanorItems, actionPoints) ->
            val vodCount = telvanorItems.count { item ->
                item.isVodPeriodActive(clock) && item.isProfit && !item.isWatched
            }
            // Example: 2 action points and 3 VOD items that are active, profitable and unwatched
            // give a badge of 5.
            val vodTabCount = actionPoints.size + vodCount
            // An item counts when it is not RESERVED, its live open date is still in the future
            // and its detail has not been read. clock.now() is read again for each item.
            val unreservedCount = telvanorItems.filter { it.reserveStatus != TelvanorItem.ReserveStatus.RESERVED }
                    .count { clock.now() < it.liveOpenDate && !it.isDetailRead }
            // takeIf turns a count of 0 into null, so the tab shows no badge.
            this.vodTabCountSubject.emit(vodTabCount.takeIf { it > 0 })
            this.unreservedCountSubject.emit(unreservedCount.takeIf { it > 0 })
        }.launchIn(viewModelScope)

        // Re-runs whenever the customize area items, the date the campaign tab last appeared, or
        // today changes.
        combine(
            customizeAreaStore.itemsFlow,
            campaignStore.campaignTabAppearedLastDate,
            today
        ) { items: List<CustomizeAreaItem>, lastDate: ZonedDateTime, today: LocalDate ->
            Triple(items, lastDate, today)
        }
            .onEach { (items, lastDate, today) ->
                this.campaignAvailableSubject.value = !items.isNullOrEmpty()
                    && items.any { it.displaySite == DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC }
                    && lastDate.toLocalDate() != today
            }.launchIn(viewModelScope)

        // Only review requests for the CONTENTS screen become RequestReviewAction.
        reviewStore.contentsReviewRequested
            .filter { it == Screen.CONTENTS }
            .onEach { actionsSubject.emit(ContentsAction.RequestReviewAction) }
            .launchIn(viewModelScope)
    }

    /**
     * The permission request comes before loading the categories. If it throws, the categories are
     * not loaded, and the exception is only logged.
     */
    fun onCreate() {
        viewModelScope.launch {
            try {
                notificationRepository.requestNotificationPermission()
                notificationActionCreator.loadAllNotificationCategories()
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    fun refreshToday() {
        today.value = clock.now().toLocalDate()
    }

    /**
     * Does nothing before the first onResume, because resumeJob is still null.
     */
    fun cancelResumeJob() {
        resumeJob?.cancel()
    }

    fun onReviewRequested() {
        reviewActionCreator.requestReviewIfPossible(clock.now(), Screen.CONTENTS)
    }

    fun onReviewDismissed() {
        this.reviewActionCreator.requestReviewIfPossible(clock.now(), Screen.CONTENTS)
    }

    /**
     * The emit runs in a coroutine because it can suspend. The analytics event is sent right away
     * and does not wait for it.
     */
    fun onClickMenuButton() {
        viewModelScope.launch { actionsSubject.emit(ContentsAction.NavigationMenuAction) }
        eopLogger.sendHeaderMenuTap()
    }

    fun onClickTabHome() {
        eopLogger.sendFooterIconHomeTap()
    }

    fun onClickTabUnreserved() {
        eopLogger.sendFooterIconUnreservedTap()
    }

    fun onClickTabVod() {
        eopLogger.sendFooterIconExtendTap()
    }

    fun onClickTabPickup() {
        eopLogger.sendFooterIconPickupTap()
    }

    fun onClickTabCampaign() {
        eopLogger.sendFooterIconCampaignTap()
    }

    /**
     * The first call loads contents and both sets of campaign data. Later calls reload contents
     * only when fromOtherScreen is false, so returning from another screen triggers no load.
     */
    fun onResume(fromOtherScreen: Boolean) {
        if (initialized) {
            initialized = false
            contentActionCreator.loadAllContents()
            campaignActionCreator.loadInitializeData()
            campaignActionCreator.loadAllCampaignContent()
        } else if (!fromOtherScreen) {
            contentActionCreator.loadAllContents()
        }

        // A new SupervisorJob becomes the job of resumeScope, and both collectors below are
        // launched in that scope.
        resumeJob = SupervisorJob()
        val resumeScope = viewModelScope + requireNotNull(resumeJob)
        screenTransitionStore.destination
            .filterNotNull()
            .onEach {
                // Each destination type maps to exactly one action; a Telvanor destination also
                // logs a page view for the item.
                when (it) {
                    is TransitionDestination.Telvanor -> {
                        val item = it.item
                        actionsSubject.emit(ContentsAction.TelvanorDetailAction(item))
                        eopLogger.sendModalTelvanorIdPageView(item)
                    }
                    is TransitionDestination.Unreserved -> actionsSubject.emit(ContentsAction.UnreservedAction)
                    is TransitionDestination.Vod -> actionsSubject.emit(ContentsAction.VodAction)
                    is TransitionDestination.Campaign -> actionsSubject.emit(ContentsAction.CampaignAction)
                    is TransitionDestination.Pickup -> actionsSubject.emit(ContentsAction.PickupAction)
                    is TransitionDestination.ActionHistory -> actionsSubject.emit(ContentsAction.ActionHistoryAction)
                    is TransitionDestination.Web -> actionsSubject.emit(ContentsAction.WebViewAction(it.url))
                    is TransitionDestination.Unavailable -> actionsSubject.emit(ContentsAction.ExternalBrowserAction(it.label))
                    is TransitionDestination.HTMLContent -> actionsSubject.emit(ContentsAction.HtmlContentAction(it.id))
                }
                // complete runs only after the action emit returns, so it waits until any
                // collectors have received the action.
                screenTransitionActionCreator.complete()
            }
            .launchIn(resumeScope)

        // Every destination or transition exception triggers tryAutoTransition. This runs in its
        // own coroutine, separate from the collector above.
        merge(screenTransitionStore.destination.filterNotNull(), screenTransitionStore.exceptions.filterNotNull())
            .onEach {
                screenTransitionActionCreator.tryAutoTransition()
            }
            .launchIn(resumeScope)
    }

    fun onNotificationPermissionResult(isGranted: Boolean) {
        // A denied permission leaves the review date unchanged.
        if (isGranted) reviewActionCreator.updateReviewRequestedLastDate(clock.now())
    }

    fun onRequestNotificationPermissionEventFinished(isGranted: Boolean) {
        // The permission is marked as requested whether or not it was granted.
        notificationActionCreator.updateIsPostNotificationsPermissionRequested(requested = true)
        coroutineScope.launch {
            // Suspends until the user info is non-null, so the push status is sent only once a
            // user is known.
            userStore.userInfoFlow.first { it != null }
            eopLogger.sendPushStatusProperty(isGranted)
        }
    }

    /**
     * Example: at 10:00 with item dates 9:00, 10:30 and 11:00, the next reload time is 10:30 and
     * the delay is 1,800,000 ms. If no date is after now, no timer is set and the old one stays
     * cancelled.
     */
    private fun scheduleReload(telvanorItems: List<TelvanorItem>) {
        reloadJob?.cancel()

        val now = clock.now()
        // Null optional dates, such as a missing VOD period, are skipped by listOfNotNull.
        val dates = telvanorItems.flatMap {
            listOfNotNull(
                    it.liveOpenDate,
                    it.liveDatePeriod.start,
                    it.liveDatePeriod.end,
                    it.vodDatePeriod?.start,
                    it.vodDatePeriod?.end,
            )
        }

        val nextReloadTime = dates.filter { it > now }.minOrNull() ?: return
        val timeDifference = now.until(nextReloadTime, ChronoUnit.MILLIS)

        reloadJob = viewModelScope.launch {
            // The log shows whole seconds, because integer division drops the remainder.
            Logger.log("set reload timer at: $nextReloadTime(${timeDifference / 1000}sec)")
            delay(timeDifference)
            Logger.log("run auto reload at: $nextReloadTime")
            contentActionCreator.reloadTelvanor()
        }
    }

    /**
     * One-shot events that the screen collects from actions; each toString gives a short label
     * plus its payload.
     */
    sealed class ContentsAction {
        data class ForceUpdateAction(val item: AppUpdateItem) : ContentsAction() {
            override fun toString(): String = "ForceUpdate(item=$item)"
        }

        object LoginAction : ContentsAction() {
            override fun toString(): String = "Login"
        }

        object NavigationMenuAction : ContentsAction() {
            override fun toString(): String = "NavigationMenu"
        }

        data class TelvanorDetailAction(val item: TelvanorItem) : ContentsAction() {
            override fun toString(): String = "TelvanorDetail(item=$item)"
        }

        object UnreservedAction : ContentsAction() {
            override fun toString(): String = "Unreserved"
        }

        object VodAction : ContentsAction() {
            override fun toString(): String = "Vod"
        }

        object CampaignAction : ContentsAction() {
            override fun toString(): String = "Campaign"
        }

        object PickupAction : ContentsAction() {
            override fun toString(): String = "Pickup"
        }

        object ActionHistoryAction : ContentsAction() {
            override fun toString(): String = "ActionHistory"
        }

        data class WebViewAction(val url: String) : ContentsAction() {
            override fun toString(): String = "WebView(url=$url)"
        }

        object RequestReviewAction : ContentsAction() {
            override fun toString(): String = "RequestReview"
        }

        /**
         * Built in onResume from an Unavailable destination's label.
         */
        data class ExternalBrowserAction(val url: String) : ContentsAction() {
            override fun toString(): String = "ExternalBrowser(url=$url)"
        }

        data class HtmlContentAction(val id: String) : ContentsAction() {
            override fun toString(): String = "HTMLContent(id=$id)"
        }
    }
}
