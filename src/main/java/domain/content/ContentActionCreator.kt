/*
 * Turns screen requests into coroutine jobs launched in the given scope. Each job calls
 * ContentSource or UserRepository and reports progress, results and errors as actions emitted
 * through the EventDispatcher. Each public method returns at once without waiting for its job.
 * Failures are logged and emitted as OccurredException. Requesting flags are set true at the start
 * and set false only on failure paths.
 */
package domain.content

import announcement.AnnouncementAction
import app.appupdate.AppUpdateState
import app.campaign.model.CampaignAction
import app.core.EventDispatcher
import logging.Logger
import app.onepoint.OnePointAction
import app.tv.TvAction
import app.user.UserAction
import app.user.UserInfo
import app.user.UserRepository
import domain.content.ContentResult.OccurredException
import app.telvanor.EntryAction
import app.webinar.model.ScreenType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pickup.PickupAction

class ContentActionCreator(
    private val dispatcher: EventDispatcher,
    private val coroutineScope: CoroutineScope,
    private val contentRepository: ContentSource,
    private val userRepository: UserRepository,
) {
    /**
     * Emits one loading flag to the announcement, entry and pickup stores, in that order;
     * loadAllContents calls it with true before its fetch and false after.
     */
    private suspend fun dispatchLoadingActions(loading: Boolean) {
        listOf(
            AnnouncementAction.ChangeLoadingStatus(loading),
            EntryAction.ChangeLoadingStatus(loading),
            PickupAction.ChangeLoadingStatus(loading),
        ).forEach {
            dispatcher.emit(it)
        }
    }

    /**
     * Works in two steps: register the page through contentRepository.entry, then fetch its item.
     */
    fun entry(pageId: Int,
              pageContext: ScreenType
    ) {
        coroutineScope.launch {
            dispatcher.emit(EntryAction.ChangeSingleRequestingStatus(pageId, true))
            try {
                contentRepository.entry(pageId, pageContext)
            } catch (e: Exception) {
                Logger.logError(e)
                dispatcher.emit(OccurredException(e))
                dispatcher.emit(EntryAction.ChangeSingleRequestingStatus(pageId, false))
                // Leaving the coroutine here skips fetchItem, so a failed entry never produces an
                // UpdateItem.
                return@launch
            }

            // fetchItem reports failure through result.error rather than by throwing, so it is
            // outside the try block.
            val result = contentRepository.fetchItem(pageId)
            // The value is emitted only when error is null; on error the flag is reset below
            // instead.
            if (result.error == null) {
                dispatcher.emit(EntryAction.UpdateItem(pageId, result.value))
            }
            result.error?.let {
                Logger.logError(it)
                dispatcher.emit(OccurredException(it))
                dispatcher.emit(EntryAction.ChangeSingleRequestingStatus(pageId, false))
            }
        }
    }

    /**
     * Does the same as entry, but for all pages at once.
     */
    fun entryAll(pageContext: ScreenType) {
        coroutineScope.launch {
            dispatcher.emit(EntryAction.ChangeAllRequestingStatus(true))
            try {
                contentRepository.entryAll(pageContext)
            } catch (e: Exception) {
                Logger.logError(e)
                dispatcher.emit(OccurredException(e))
                dispatcher.emit(EntryAction.ChangeAllRequestingStatus(false))
                return@launch
            }

            val result = contentRepository.fetchAllItems()
            // Emitted before the result is checked, so it fires on success and on error. With an
            // error, listeners see EntryAllFinished, then OccurredException, then
            // ChangeAllRequestingStatus(false).
            dispatcher.emit(EntryAction.EntryAllFinished)

            result.value?.let {
                // Only live items are forwarded. For example, three fetched items with one live
                // yield a one-item list.
                val items = it.filter { it.isLive }
                dispatcher.emit(EntryAction.UpdateItems(items))
            }
            result.error?.let {
                Logger.logError(it)
                dispatcher.emit(OccurredException(it))
                dispatcher.emit(EntryAction.ChangeAllRequestingStatus(false))
            }
        }
    }

    /**
     * Starts two independent coroutines, one for the user and one for content, so their actions
     * may interleave.
     */
    fun loadAllContents() {
        coroutineScope.launch {
            dispatcher.emit(UserAction.ChangeLoadingStatus(true))
            val fetchUserResult = userRepository.loadUserContent()
            fetchUserResult.value?.let { user ->
                userRepository.saveUserContent(UserInfo(user.userInfo.systemCode))
                dispatcher.emit(UserAction.UpdateUserInfo(user.userInfo))
            }
            fetchUserResult.error?.let {
                Logger.logError(it)
                dispatcher.emit(OccurredException(it))
            }
            // Runs after both checks, so the user loading flag ends false whether the fetch
            // succeeded or failed.
            dispatcher.emit(UserAction.ChangeLoadingStatus(false))
        }

        coroutineScope.launch {
            dispatchLoadingActions(true)
            val fetchResult = contentRepository.fetchAllContents()
            val data = fetchResult.value
            data?.let {
                data.appUpdateItem?.let { updateItem ->
                    if (updateItem.isForceUpdate) {
                        // A forced update ends here; the loading status is left as is.
                        dispatcher.emit(AppUpdateState.ForceUpdate(updateItem))
                        return@launch
                    }
                }
                // Announcements are always emitted when data is present. Each list below is
                // emitted only when non-null.
                dispatcher.emit(AnnouncementAction.UpdateItems(it.announcementItems))
                it.telvanorItems?.let {
                    dispatcher.emit(EntryAction.UpdateItems(it.filter { it.isLive }))
                }
                it.pickupItems?.let {
                    dispatcher.emit(PickupAction.UpdateItems(it))
                }
                it.tvAllListItem?.let {
                    dispatcher.emit(TvAction.UpdateAllListItem(it))
                }
                it.tvCategories?.let {
                    dispatcher.emit(TvAction.UpdateCategories(it))
                }
                it.tvListItems?.let {
                    dispatcher.emit(TvAction.UpdateListItems(it))
                }
                it.onePointItems?.let {
                    dispatcher.emit(OnePointAction.UpdateItems(it))
                }
                it.generalCampaignItems?.let {
                    dispatcher.emit(CampaignAction.CampaignItemsUpdated(it))
                }
            }
            // Checked after the value, so a result carrying both emits the updates first and then
            // the exception.
            fetchResult.error?.let {
                Logger.logError(it)
                dispatcher.emit(OccurredException(it))
            }
            // Reached on success and on error, but not after a forced update returns early.
            dispatchLoadingActions(false)
        }
    }

    /**
     * Only emits ReloadItems; this method makes no repository call.
     */
    fun reloadTelvanor() {
        coroutineScope.launch {
            dispatcher.emit(EntryAction.ReloadItems)
        }
    }
}
