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
import java.time.ZonedDateTime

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
        return AllContents(
            appUpdate = updateNotice?.updateNoticeFragment?.toAppUpdateItem(),
            announcements = webinarAnnouncements.orEmpty().map {
                AnnouncementItem(text = it.announcementFragment.text)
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
        return AppUpdateItem(isForce, storeUri, message)
    }

    private fun GeneralCampaignFragment.toGeneralCampaignItem(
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

    private fun PickupFragment.toPickupItem(): PickupItem {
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
     * The cursor is kept only while hasNextPage is true, so a null nextCursor marks the last page
     * even if endCursor was sent.
     */
    internal fun TvContentConnectionFragment.toTvListItem(): TvListItem {
        return TvListItem(
            items = edges.map { it.node.tvContentFragment.toTvItem() },
            endCursor = pageInfo.endCursor.takeIf { pageInfo.hasNextPage },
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
            contentId = id,
            title = longTitle,
            companyName = contentsProviderNameText,
            seatStatus = if (userStatus.isEntered) TelvanorItem.ReserveStatus.RESERVED else TelvanorItem.ReserveStatus.UNRESERVED,
            hasHighUserInterest = userStatus.isCompleted || userStatus.isCompletedVod,
            buzzCount = userStatus.acquirablePoints,
            isAlreadyRead = userStatus.isTelvanorDetailPageConfirmed,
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
            trailerVideoUrl = if (AppInfo.isPhone) conferenceTrailerSpUrl else conferenceTrailerPcUrl,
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
            speakerName = name,
            speakerTitle = title,
        )
    }

    private fun WebinarContentFragment.RecommendedHqmr.toTelvanorRecommendedHqmr(): TelvanorRecommendedHqmr {
        return TelvanorRecommendedHqmr(
            mrId = mrId,
            mrName = mrName,
            companyName = companyName,
        )
    }

    /**
     * ContentSource.AllContents under the names this mapper gives its sections.
     */
    private fun AllContents(
        appUpdate: AppUpdateItem?,
        announcements: List<AnnouncementItem>,
        programs: List<TelvanorItem>?,
        tickers: List<PickupItem>?,
        tvCatalog: TvListItem?,
        tvCategories: List<TvCategory>?,
        tvContentsByCategory: Map<TvCategoryId, TvListItem>?,
        actionPoints: List<ActionPoint>?,
        campaignContent: Map<DisplaySite, GeneralCampaignItem?>?,
    ) = ContentSource.AllContents(
        appUpdateItem = appUpdate,
        announcementItems = announcements,
        telvanorItems = programs,
        pickupItems = tickers,
        tvAllListItem = tvCatalog,
        tvCategories = tvCategories,
        tvListItems = tvContentsByCategory,
        onePointItems = actionPoints,
        generalCampaignItems = campaignContent,
    )

    /**
     * TelvanorItem under the names this mapper gives its fields.
     */
    private fun TelvanorItem(
        contentId: Int,
        title: String,
        companyName: String,
        seatStatus: TelvanorItem.ReserveStatus,
        hasHighUserInterest: Boolean,
        buzzCount: Int,
        isAlreadyRead: Boolean,
        speakerImageUrl: String,
        attendeeCount: Int,
        url: String,
        defaultLiveStartTime: ZonedDateTime,
        defaultLivePlaybackRange: Pair<ZonedDateTime, ZonedDateTime>,
        extraTimeSlotRange: List<Pair<ZonedDateTime, ZonedDateTime>>,
        vodPlaybackRange: Pair<ZonedDateTime, ZonedDateTime>?,
        hasChasePlayback: Boolean,
        trailerVideoUrl: String?,
        eventStatus: TelvanorItem.SeminarStatus,
        priorityScore: String,
        relatedRecruitment: TelvanorRecommendedHqmr?,
        speakerProfiles: List<TelvanorProgram>,
        isBusinessAdvantageEvent: Boolean,
        hasBusinessAdvantage: Boolean,
        opensInExternalBrowser: Boolean,
        note: String?,
        isEntryAllEnterable: Boolean,
    ) = app.telvanor.TelvanorItem(
        itemId = contentId,
        title = title,
        providerName = companyName,
        reserveStatus = seatStatus,
        isWatched = hasHighUserInterest,
        acquirableActionPoint = buzzCount,
        isDetailRead = isAlreadyRead,
        speakerThumbnailUrl = speakerImageUrl,
        viewCount = attendeeCount,
        detailUrl = url,
        liveOpenDate = defaultLiveStartTime,
        liveDatePeriod = defaultLivePlaybackRange,
        liveDatePeriods = extraTimeSlotRange,
        vodDatePeriod = vodPlaybackRange,
        isChasingPlaybackEnabled = hasChasePlayback,
        conferenceTrailerUrl = trailerVideoUrl,
        seminarStatus = eventStatus,
        priority = priorityScore,
        recommendedHqmr = relatedRecruitment,
        programs = speakerProfiles,
        isProfit = isBusinessAdvantageEvent,
        isPrioritized = hasBusinessAdvantage,
        opensInExternalBrowser = opensInExternalBrowser,
        note = note,
        isEntryAllAvailable = isEntryAllEnterable,
    )
}
