/*
 * One piece of content for a display site, with text, thumbnail, links and an optional reward.
 */
package webinar.customizearea

import webinar.reward.Reward

data class CustomizeAreaItem(
    val itemId: Int,
    val displaySite: DisplaySite,
    val text: String,
    val thumbnailUrl: String,
    val detailUrl: String,
    val viewLogUrl: String,
    val clickLogUrl: String,
    val replaceAfterTap: Boolean,
    val reward: Reward?,
)
