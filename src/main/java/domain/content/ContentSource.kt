/*
 * Declares what a content source provides: Telvanor items by id or all at once, one aggregated
 * AllContents bundle, and entry calls that take a ScreenType.
 */
package domain.content

import announcement.AnnouncementItem
import app.appupdate.AppUpdateItem
import app.campaign.model.GeneralCampaignItem
import app.core.RepositoryResult
import app.onepoint.ActionPoint
import app.tv.TvCategory
import app.tv.TvCategoryId
import app.tv.TvListItem
import app.telvanor.TelvanorItem
import app.webinar.model.ScreenType
import pickup.PickupItem
import webinar.customizearea.DisplaySite

interface ContentSource {
    /**
     * Only announcementItems is a non-null list. Every other section may be null, and each
     * campaign value may also be null for its DisplaySite.
     */
    data class AllContents(
        val appUpdateItem: AppUpdateItem?,
        val announcementItems: List<AnnouncementItem>,
        val telvanorItems: List<TelvanorItem>?,
        val pickupItems: List<PickupItem>?,
        val tvAllListItem: TvListItem?,
        val tvCategories: List<TvCategory>?,
        val tvListItems: Map<TvCategoryId, TvListItem>?,
        val onePointItems: List<ActionPoint>?,
        val generalCampaignItems: Map<DisplaySite, GeneralCampaignItem?>?
    )
    /**
     * A successful result can still hold a null item.
     */
    suspend fun fetchItem(id: Int): RepositoryResult<TelvanorItem?>
    suspend fun entryAll(type: ScreenType)
    suspend fun fetchAllItems(): RepositoryResult<List<TelvanorItem>>
    suspend fun fetchAllContents(): RepositoryResult<AllContents>
    suspend fun entry(id: Int, type: ScreenType)
}
