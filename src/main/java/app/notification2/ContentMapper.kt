/*
 * Turns GraphQL query results into the content source's domain models. Three public extensions
 * unwrap query data and hand it to private per-fragment mappers. The all-contents path fans out to
 * one mapper per section. The single-webinar and webinar-list paths both end in the same
 * webinar-fragment mapper. Nothing is cached or shared between calls; only AppInfo.isPhone is read
 * from outside the receiver.
 */
package app.notification2

import app.onepoint.ActionPoint
import announcement.AnnouncementItem
import app.appupdate.AppUpdateItem
import app.campaign.model.GeneralCampaignItem
import app.core.AppInfo
import app.graphql2.ContentAllQuery
import app.graphql2.WebinarContentQuery
import app.graphql2.WebinarContentsQuery
import app.tv.TvCategory
import app.tv.TvCategoryId
import app.tv.TvItem
import app.tv.TvListItem
import app.tvcontent.WebinarGeneralCampaignFragment
import app.tvcontent.OnePointContentFragment
import app.tvcontent.WebinarPickupFragment
import app.tvcontent.TvContentConnectionFragment
import app.tvcontent.TvContentFragment
import app.tvcontent.UpdateNoticeFragment
import app.tvcontent.WebinarContentFragment
import app.telvanor.TelvanorItem
import app.telvanor.TelvanorProgram
import app.telvanor.TelvanorRecommendedHqmr
import domain.content.ContentSource
import pickup.PickupItem
import webinar.customizearea.DisplaySite

object ContentMapper {

    /**
     * Public entry point for the all-contents query; the mapping itself is in the private
     * toContentsData.
     */
    fun ContentAllQuery.Data.toContentsResult(): ContentSource.AllContents = toContentsData()

    fun WebinarContentQuery.WebinarContentData.toTelvanorResult(): TelvanorItem? = toTelvanorItem()

    fun WebinarContentsQuery.WebinarContentsData.toWebconsList(): List<TelvanorItem> = toWebconsData()

    /**
     * Nullable query sections stay null in the result, so a missing section can be told apart from
     * an empty one. Only announcements fall back to an empty list, through orEmpty.
     */
    private fun ContentAllQuery.Data.toContentsData(): ContentSource.AllContents {
        return ContentSource.AllContents(
            appUpdateItem = updateNotice?.updateNoticeFragment?.toAppUpdateItem(),
            announcementItems = webinarAnnouncements.orEmpty().map {
                AnnouncementItem(text = it.announcementFragment.text)
            },
            telvanorItems = webinarContents?.map { it.webinarContentFragment.toTelvanorItem() },
            pickupItems = webinarPickups?.map { it.webinarPickupFragment.toPickupItem() },
            tvAllListItem = tvContents?.tvContentConnectionFragment?.toTvListItem(),
            tvCategories = tvCategories?.map { it.toTvCategory() },
            tvListItems = tvCategories?.associate {
                // Each category's id keys its own content list; if two categories share an id,
                // associate keeps the last one.
                TvCategoryId.CategoryById(it.id) to it.contents.tvContentConnectionFragment.toTvListItem()
            },
            onePointItems = onePointContents?.map { it.onePointContentFragment.toActionPoint() },
            generalCampaignItems = webinarGeneralCampaignAreas?.associate {
                // An area whose displaySite string matches no DisplaySite key is filed under
                // UNKNOWN, so several unmatched areas collapse into one entry with the last one
                // winning.
                val displaySite = DisplaySite.entries.firstOrNull { ds -> ds.key == it.displaySite }
                    ?: DisplaySite.UNKNOWN
                // The map value is null when the area has no campaign or no campaign fragment.
                displaySite to it.campaign?.webinarGeneralCampaignFragment?.toGeneralCampaignItem(displaySite)
            },
        )
    }

    private fun UpdateNoticeFragment.toAppUpdateItem(): AppUpdateItem {
        return AppUpdateItem(isForce, storeUri, message)
    }

    /**
     * The display site comes from the caller, which has already resolved the area's site string to
     * an enum, and is copied into the item unchanged.
     */
    private fun WebinarGeneralCampaignFragment.toGeneralCampaignItem(
        displaySite: DisplaySite,
    ): GeneralCampaignItem {
        return GeneralCampaignItem(
            displaySite = displaySite,
            header = header,
            appealHtml = appealHtml,
            note = note,
            isEntered = isEntered,
            detailButton = detailButton,
            detailUrl = detailUrl,
        )
    }

    private fun OnePointContentFragment.toActionPoint(): ActionPoint {
        return ActionPoint(
            id = id,
            title = title,
            url = this.detailUrl,
            isLocked = isOpened,
            points = openActivityPoint,
            contentsPoints = contentsActivityPoint,
            thumbnailUrl = thumbnailUrl,
        )
    }

    private fun WebinarPickupFragment.toPickupItem(): PickupItem {
        return PickupItem(
            id = id,
            keyVisualUrl = keyVisualUrl,
            title = title,
            summary = summary,
            label = label,
            destinationUrl = destinationUrl,
        )
    }

    private fun ContentAllQuery.TvCategory.toTvCategory(): TvCategory {
        return TvCategory(
            id = TvCategoryId.CategoryById(id),
            name = name,
        )
    }

    /**
     * Only renames fields (name to title, length to duration, publishedAt to publishedDate); no
     * value is converted.
     */
    private fun TvContentFragment.toTvItem(): TvItem {
        return TvItem(
            id = id,
            title = name,
            thumbnailUrl = thumbnailUrl,
            duration = length,
            speakerIconUrl = speakerIconUrl,
            speakerName = speakerName,
            articleUrl = articleUrl,
            publishedDate = publishedAt,
        )
    }

    /**
     * Each edge's node becomes one TvItem, in edge order.
     */
    internal fun TvContentConnectionFragment.toTvListItem(): TvListItem {
        return TvListItem(
            items = edges.map { it.node.tvContentFragment.toTvItem() },
            endCursor = pageInfo.endCursor.takeIf { pageInfo.hasNextPage },
        )
    }

    /**
     * reserveStatus is RESERVED exactly when userStatus.isEntered is set. isWatched is true if
     * either the live or the VOD completion flag is set. liveDatePeriods holds zero to two pairs,
     * because missing first or second ranges are dropped. seminarStatus is matched against each
     * enum entry's toString, and UNKNOWN is used when nothing matches. Programs with neither a
     * speaker name nor a title are left out of programs.
     */
    private fun WebinarContentFragment.toTelvanorItem(): TelvanorItem {
        return TelvanorItem(
            itemId = id,
            title = longTitle,
            providerName = contentsProviderNameText,
            reserveStatus = if (userStatus.isEntered) TelvanorItem.ReserveStatus.RESERVED else TelvanorItem.ReserveStatus.UNRESERVED,
            isWatched = userStatus.isCompleted || userStatus.isCompletedVod,
            acquirableActionPoint = userStatus.acquirablePoints,
            isDetailRead = userStatus.isTelvanorDetailPageConfirmed,
            speakerThumbnailUrl = headShotImageUrl,
            viewCount = viewUserCount,
            detailUrl = detailUrl,
            liveOpenDate = liveOpenDateTime,
            liveDatePeriod = liveDateTimeRange.from to liveDateTimeRange.to,
            liveDatePeriods = listOfNotNull(
                firstLiveDateTimeRange?.let { it.from to it.to },
                secondLiveDateTimeRange?.let { it.from to it.to },
            ),
            vodDatePeriod = vodDateTimeRange?.let { it.from to it.to },
            isChasingPlaybackEnabled = isChasingPlaybackPossible,
            conferenceTrailerUrl = if (AppInfo.isPhone) conferenceTrailerSpUrl else conferenceTrailerPcUrl,
            seminarStatus = TelvanorItem.SeminarStatus.entries.firstOrNull { it.toString() == seminarStatus }
                ?: TelvanorItem.SeminarStatus.UNKNOWN,
            priority = priority,
            recommendedHqmr = recommendedHqmr?.toTelvanorRecommendedHqmr(),
            programs = programs.mapNotNull { it.toTelvanorProgram() },
            isProfit = isProfit,
            isPrioritized = isPrioritized,
            opensInExternalBrowser = opensInExternalBrowser,
            note = note,
            isEntryAllAvailable = isEntryAllEnterable,
        )
    }

    // ──────────────────────────────────────────────
    // Telvanor (app.graphql2)
    // ──────────────────────────────────────────────

    private fun WebinarContentQuery.WebinarContentData.toTelvanorItem(): TelvanorItem? {
        // Yields null when the query returned no webinarContent, which fetchItem passes on as a
        // successful null.
        return webinarContent?.webinarContentFragment?.toTelvanorItem()
    }

    private fun WebinarContentsQuery.WebinarContentsData.toWebconsData(): List<TelvanorItem> {
        // A null list from the server becomes an empty list, so callers never see null here.
        return webinarContents.orEmpty().map { it.webinarContentFragment.toTelvanorItem() }
    }

    /**
     * A program is kept when at least one of name and title is present, so the other may still be
     * null in the result.
     */
    private fun WebinarContentFragment.Program.toTelvanorProgram(): TelvanorProgram? {
        val name = speakerName
        val title = speakerTitle

        // API が null を返すこと有り
        if (name == null && title == null) return null

        return TelvanorProgram(
            speakerName = name,
            speakerTitle = title,
        )
    }

    /**
     * Copies the three fields across unchanged.
     */
    private fun WebinarContentFragment.RecommendedHqmr.toTelvanorRecommendedHqmr(): TelvanorRecommendedHqmr {
        return TelvanorRecommendedHqmr(
            mrId = mrId,
            mrName = mrName,
            companyName = companyName,
        )
    }
}
