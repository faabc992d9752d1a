/*
 * Actions for the campaign store: a nullable tab date, campaign items keyed by display site, and a
 * single object that clears everything.
 */
package app.campaign.model

import app.core.Action
import java.time.ZonedDateTime
import webinar.customizearea.DisplaySite

/**
 * A null campaign for a display site clears that site's items.
 */
sealed class CampaignAction : Action {
    data class CampaignTabDateUpdated(val time: ZonedDateTime?) : CampaignAction()
    data class CampaignItemsUpdated(val items: Map<DisplaySite, GeneralCampaignItem?>) : CampaignAction()
    data object CampaignItemsCleared : CampaignAction()
}
