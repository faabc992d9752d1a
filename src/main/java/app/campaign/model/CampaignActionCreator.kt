/*
 * Turns campaign-screen requests into dispatcher actions by running repository calls in the
 * injected coroutine scope. Loading campaign content starts two independent coroutines, one per
 * display site. Each one brackets its fetch with loading-status true and false actions and
 * forwards items or errors as separate actions. The tab's last-shown date is read from or written
 * to the campaign repository and is also emitted as an action, so stores that observe the
 * dispatcher hold the state.
 */
package app.campaign.model

import logging.Logger
import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import actionpoint.ActionPointRepository
import actionpoint.ActionPointAction
import domain.content.ContentResult
import webinar.customizearea.CustomizeAreaAction
import webinar.customizearea.CustomizeAreaRepository
import webinar.customizearea.DisplaySite
import java.time.ZonedDateTime

class CampaignActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val actionPointRepository: ActionPointRepository,
    private val campaignRepository: CampaignRepository,
    private val customizeAreaRepository: CustomizeAreaRepository,
) {
    /**
     * The two launches run concurrently, so their actions can interleave and neither site's
     * loading flag waits for the other.
     */
    fun loadAllCampaignContent() {
        coroutineScope.launch {
            dispatcher.emit(CustomizeAreaAction.ChangeLoadingStatus(true, DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC))
            val result = customizeAreaRepository.fetchItemsBySite(listOf(DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC), false)
            // Value and error are checked independently, so whichever is non-null emits its action
            // before loading ends.
            result.value?.let { items -> dispatcher.emit(CustomizeAreaAction.UpdateItems(items)) }
            result.error?.let { throwable ->
                Logger.error(throwable)
                dispatcher.emit(ContentResult.OccurredException(throwable))
            }
            dispatcher.emit(CustomizeAreaAction.ChangeLoadingStatus(false, DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC))
        }
        coroutineScope.launch {
            dispatcher.emit(CustomizeAreaAction.ChangeLoadingStatus(true, DisplaySite.APP_WEBINAR_CAMPAIGN_02_LIMITED))
            val result = actionPointRepository.getActionPoints()
            result.value?.let { actionPointResult ->
                actionPointResult.actionPointItems?.let { items -> dispatcher.emit(ActionPointAction.ActionPointsUpdated(items)) }
                dispatcher.emit(CustomizeAreaAction.UpdateItems(actionPointResult.items))
                actionPointResult.campaignItems?.let { items -> dispatcher.emit(CampaignAction.CampaignItemsUpdated(items)) }
            }
            result.error?.let { throwable ->
                Logger.error(throwable)
                dispatcher.emit(ContentResult.OccurredException(throwable))
            }
            dispatcher.emit(CustomizeAreaAction.ChangeLoadingStatus(false, DisplaySite.APP_WEBINAR_CAMPAIGN_02_LIMITED))
        }
    }

    fun loadInitializeData() {
        coroutineScope.launch {
            // This may be null when no date is stored; the store turns null into its placeholder
            // date.
            val date = campaignRepository.getCampaignTabAppearedLastDate()
            dispatcher.emit(CampaignAction.CampaignTabDateUpdated(date))
        }
    }

    fun updateCampaignTabAppearedLastDate(date: ZonedDateTime) {
        coroutineScope.launch {
            // The action is emitted before the write, so observers see the new date without
            // waiting for it to be saved.
            dispatcher.emit(CampaignAction.CampaignTabDateUpdated(date))
            campaignRepository.updateCampaignTabAppearedLastDate(date)
        }
    }
}
