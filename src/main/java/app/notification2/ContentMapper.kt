package app.notification2

import actionpoint.ActionPoint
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
import app.tvcontent.GeneralCampaignFragment
import app.tvcontent.OnePointContentFragment
import app.tvcontent.PickupFragment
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

/**
 * Converts GraphQL query data into domain models; only the three public extensions are used from
 * outside.
 */
object ContentMapper {

    fun ContentAllQuery.Data.toContentsResult(): ContentSource.AllContents = toContentsData()

    fun WebinarContentQuery.WebinarContentData.toTelvanorResult(): TelvanorItem? = toTelvanorItem()

    fun WebinarContentsQuery.WebinarContentsData.toWebconsList(): List<TelvanorItem> = toWebconsData()

    private fun ContentAllQuery.Data.toContentsData(): ContentSource.AllContents {
        // Absent announcements become an empty list, while every other absent collection stays
        // null, so only those other fields let callers tell "not returned" apart from "empty".
        return ContentSource.AllContents(
            appUpdate = updateNotice?.updateNoticeFragment?.toAppUpdateItem(),
            announcements = webinarAnnouncements.orEmpty().map {
                AnnouncementItem(message = it.announcementFragment.text)
            },
            programs = webinarContents?.map { it.webinarContentFragment.toTelvanorItem() },
            tickers = webinarPickups?.map { it.webinarPickupFragment.toPickupItem() },
            tvCatalog = tvContents?.tvContentConnectionFragment?.toTvListItem(),
            tvCategories = tvCategories?.map { it.toTvCategory() },
            tvContentsByCategory = tvCategories?.associate {
                // associate keeps the last pair for a repeated key, so duplicate category ids in
                // the response collapse to one entry.
                TvCategoryId.CategoryById(it.id) to it.contents.tvContentConnectionFragment.toTvListItem()
            },
            actionPoints = onePointContents?.map { it.onePointContentFragment.toActionPoint() },
            campaignContent = webinarGeneralCampaignAreas?.associate {
                // A site key not found in DisplaySite maps to UNKNOWN. Several unknown sites then
                // share that key and only the last one survives. A missing campaign keeps its key
                // with a null value instead of being dropped.
                val displaySite = DisplaySite.entries.firstOrNull { ds -> ds.key == it.displaySite }
                    ?: DisplaySite.UNKNOWN
                displaySite to it.campaign?.webinarGeneralCampaignFragment?.toGeneralCampaignItem(displaySite)
            },
        )
    }

    private fun UpdateNoticeFragment.toAppUpdateItem(): AppUpdateItem {
        return AppUpdateItem(title, message, linkUrl)
    }

    private fun GeneralCampaignFragment.toGeneralCampaignItem(
        displaySite: DisplaySite,
    ): GeneralCampaignItem {
        return GeneralCampaignItem(
            campaignGroup = displaySite,
            headMedium = header,
            appealHtml = appealHtml,
            note = note,
            isEnterable = isEntered,
            detailButtonLabel = detailButton,
            detailUrl = detailUrl,
        )
    }

    private fun OnePointContentFragment.toActionPoint(): ActionPoint {
        return ActionPoint(
            id = id,
            title = title,
            detailsUrl = this.detailUrl,
            isVisitedByUser = isOpened,
            openingPoint = openActivityPoint,
            contentPoint = contentsActivityPoint,
            thumbnailUrl = thumbnailUrl,
        )
    }

    private fun PickupFragment.toPickupItem(): PickupItem {
        return PickupItem(
            id = id,
            imageUrl = keyVisualUrl,
            title = title,
            description = summary,
            badgeLabel = label,
            openUrl = destinationUrl,
        )
    }

    private fun ContentAllQuery.TvCategory.toTvCategory(): TvCategory {
        return TvCategory(
            id = TvCategoryId.CategoryById(id),
            label = name,
        )
    }

    private fun TvContentFragment.toTvItem(): TvItem {
        return TvItem(
            id = id,
            title = name,
            imageUrl = thumbnailUrl,
            duration = length,
            speakerIconUrl = speakerIconUrl,
            speakerName = speakerName,
            externalUrl = articleUrl,
            publishedAt = publishedAt,
        )
    }

    /**
     * The cursor is kept only while hasNextPage is true, so a null nextCursor marks the last page
     * even if endCursor was sent.
     */
    private fun TvContentConnectionFragment.toTvListItem(): TvListItem {
        return TvListItem(
            items = edges.map { it.node.tvContentFragment.toTvItem() },
            nextCursor = pageInfo.endCursor.takeIf { pageInfo.hasNextPage },
        )
    }

    /**
     * listOfNotNull drops absent optional slots, giving zero to two ranges in first-then-second
     * order; for example, only a second slot gives a one-element list. An unrecognized
     * seminarStatus string falls back to UNKNOWN. A program is left out of speakerProfiles only
     * when it has neither name nor title.
     */
    private fun WebinarContentFragment.toTelvanorItem(): TelvanorItem {
        return TelvanorItem(
            contentId = contentId,
            title = longTitle,
            companyName = contentsProviderName,
            seatStatus = if (userStatus.isReserved) TelvanorItem.ReserveStatus.RESERVED else TelvanorItem.ReserveStatus.UNRESERVED,
            hasHighUserInterest = userStatus.isPopular || userStatus.isWatched,
            buzzCount = userStatus.count,
            isAlreadyRead = userStatus.isDetailRead,
            speakerImageUrl = headShotImageUrl,
            attendeeCount = viewUserCount,
            url = detailUrl,
            defaultLiveStartTime = liveOpenDateTime,
            defaultLivePlaybackRange = liveDateTimeRange.from to liveDateTimeRange.to,
            extraTimeSlotRange = listOfNotNull(
                firstLiveDateTimeRange?.let { it.from to it.to },
                secondLiveDateTimeRange?.let { it.from to it.to },
            ),
            vodPlaybackRange = vodDateTimeRange?.let { it.from to it.to },
            hasChasePlayback = isChasingPlaybackPossible,
            trailerVideoUrl = if (AppInfo.isTablet) conferenceTrailerSpUrl else conferenceTrailerPcUrl,
            eventStatus = TelvanorItem.SeminarStatus.entries.firstOrNull { it.toString() == seminarStatus }
                ?: TelvanorItem.SeminarStatus.UNKNOWN,
            priorityScore = priority,
            relatedRecruitment = recommendedHqmr?.toTelvanorRecommendedHqmr(),
            speakerProfiles = programs.mapNotNull { it.toTelvanorProgram() },
            isBusinessAdvantageEvent = isProfit,
            hasBusinessAdvantage = isPrioritized,
            opensInExternalBrowser = opensInExternalBrowser,
            note = note,
            isEntryAllEnterable = isEntryAllEnterable,
        )
    }

    // ──────────────────────────────────────────────
    // Telvanor (app.graphql2)
    // ──────────────────────────────────────────────

    private fun WebinarContentQuery.WebinarContentData.toTelvanorItem(): TelvanorItem? {
        // Null when the query returned no content, so a missing id is not treated as an error
        // here.
        return webinarContent?.webinarContentFragment?.toTelvanorItem()
    }

    private fun WebinarContentsQuery.WebinarContentsData.toWebconsData(): List<TelvanorItem> {
        // A missing list maps to an empty list, not null.
        return webinarContents.orEmpty().map { it.webinarContentFragment.toTelvanorItem() }
    }

    /**
     * A program with only one of name or title is kept, and the other field stays null.
     */
    private fun WebinarContentFragment.Program.toTelvanorProgram(): TelvanorProgram? {
        val name = speakerName
        val title = speakerTitle

        // API が null を返すこと有り
        if (name == null && title == null) return null

        return TelvanorProgram(
            name = name,
            title = title,
        )
    }

    private fun WebinarContentFragment.RecommendedHqmr.toTelvanorRecommendedHqmr(): TelvanorRecommendedHqmr {
        return TelvanorRecommendedHqmr(
            recruitmentId = mrId,
            recruitmentTitle = mrName,
            companyName = companyName,
        )
    }
}
