/*
 * Converts one fetched customize-area fragment into a CustomizeAreaItem and tags it with the
 * display site it was requested for, so callers can regroup items by site.
 */
package app.notification2

import app.tvcontent.CustomizeAreaFragment
import webinar.reward.Reward
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.DisplaySite

internal object AreaItemMapper {
    fun toAreaItem(
        item: CustomizeAreaFragment,
        displaySite: DisplaySite
    ): CustomizeAreaItem {
        // groupId becomes itemId and onePointImageUrl becomes thumbnailUrl. The other fields carry
        // over under the same names.
        return CustomizeAreaItem(
            itemId = item.groupId,
            displaySite = displaySite,
            text = item.text,
            thumbnailUrl = item.onePointImageUrl,
            detailUrl = item.detailUrl,
            viewLogUrl = item.viewLogUrl,
            clickLogUrl = item.clickLogUrl,
            replaceAfterTap = item.replaceAfterTap,
            reward = item.reward?.let {
                // A null reward stays null. Otherwise isStatusUpAction picks StatusUp over Normal,
                // and both carry the same actionPoint.
                if (it.isStatusUpAction) Reward.StatusUp(it.actionPoint)
                else Reward.Normal(it.actionPoint)
            }
        )
    }
}
