/*
 * Campaign entry data; only header and note may be null, the other fields always hold values.
 */
package app.campaign.model

import webinar.customizearea.DisplaySite

data class GeneralCampaignItem(
    val displaySite: DisplaySite,
    val header: String?,
    val appealHtml: String,
    val note: String?,
    val isEntered: Boolean,
    val detailButton: String,
    val detailUrl: String
)
