/*
 * Holds campaign state in state flows that change only through actions observed on the dispatcher.
 * Collectors start in the constructor and run in the given scope. Date updates replace one value,
 * item updates merge by display site, and a clear action empties the list.
 */
package app.campaign.model

import logging.Logger
import app.core.EventDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.time.OffsetDateTime
import java.time.ZonedDateTime

class CampaignStore(
    dispatcher: EventDispatcher,
    coroutineScope: CoroutineScope,
) {
    /**
     * Starts at the earliest representable instant, which stands for "no date recorded" and lies
     * before any real date.
     */
    private val campaignTabAppearedLastDateState = MutableStateFlow(OffsetDateTime.MIN.toZonedDateTime())
    val campaignTabAppearedLastDate: Flow<ZonedDateTime> = campaignTabAppearedLastDateState

    private val generalCampaignItemsState = MutableStateFlow<List<GeneralCampaignItem>>(emptyList())
    val generalCampaignItems: Flow<List<GeneralCampaignItem>> = generalCampaignItemsState

    init {
        dispatcher.observe(CampaignAction.CampaignTabDateUpdated::class)
            .onEach { action ->
                campaignTabAppearedLastDateState.value = action.time ?: OffsetDateTime.MIN.toZonedDateTime()
                Logger.debug("CampaignStore update campaignTabAppearedLastDate: ${action.time}")
            }
            .launchIn(coroutineScope)

        dispatcher.observe(CampaignAction.CampaignItemsUpdated::class)
            .onEach { action ->
                // Items of the updated display sites are replaced, the others are kept
                generalCampaignItemsState.value = generalCampaignItemsState.value.filterNot {
                    // For example, with items for sites A and B, an action keyed by B and C (C
                    // mapped to null) leaves A's items plus the new B item.
                    action.items.keys.contains(it.displaySite)
                } + action.items.values.filterNotNull()
                Logger.debug("CampaignStore update generalCampaignItems: ${action.items}")
            }
            .launchIn(coroutineScope)

        dispatcher.observe(CampaignAction.CampaignItemsCleared::class)
            .onEach { generalCampaignItemsState.value = emptyList() }
            .launchIn(coroutineScope)
    }
}
