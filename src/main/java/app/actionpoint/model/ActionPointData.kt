package app.actionpoint.model

import app.campaign.model.GeneralCampaignItem
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.DisplaySite

/**
 * What the two action-point queries return, each with the customize areas asked for alongside.
 */
sealed class ActionPointData {
    /** The action-point history and the reward areas. */
    data class Histories(
        val events: List<ActionPointEvent>,
        val areas: Map<DisplaySite, List<CustomizeAreaItem>>,
    ) : ActionPointData()

    /**
     * The monthly summaries (null when not returned), the campaign-tab areas and the general
     * campaigns by site (null when not returned; a site without a campaign maps to null).
     */
    data class Summaries(
        val actionPointItems: List<ActionPoint>?,
        val items: Map<DisplaySite, List<CustomizeAreaItem>>,
        val campaignItems: Map<DisplaySite, GeneralCampaignItem?>?,
    ) : ActionPointData()
}
