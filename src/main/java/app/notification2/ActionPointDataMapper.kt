/*
 * Turns GraphQL results for action-point histories and monthly viewing summaries into
 * ActionPointData. The two public entry points hand off to private converters. Each converter maps
 * its event or summary list, then groups customize areas by DisplaySite. It finds each site by a
 * linear search over DisplaySite.entries, with UNKNOWN as the fallback. Rewards become StatusUp or
 * Normal from the fragment's isStatusUpAction flag, except in monthly summaries. The object holds
 * no state, so calls may run in any order.
 */
package app.notification2

import app.actionpoint.model.ActionPoint
import app.actionpoint.model.ActionPointData
import app.actionpoint.model.ActionPointEvent
import webinar.reward.Reward
import app.campaign.model.GeneralCampaignItem
import app.graphql2.ActionPointHistoriesQuery
import app.graphql2.ViewingHistoryMonthlySummariesQuery
import app.tvcontent.ActionPointEventFragment
import app.tvcontent.CustomizeAreaFragment
import app.tvcontent.WebinarGeneralCampaignFragment
import app.tvcontent.WebinarViewingHistoryMonthlySummaryFragment
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.DisplaySite

object ActionPointDataMapper {

/**
 * Public entry point that maps a histories query result into the domain model.
 */
fun toHistories(data: ActionPointHistoriesQuery.Data): ActionPointData.Histories {
    return convertHistories(data)
}

/**
 * Entry point for the monthly summaries; unlike toHistories, its result also carries campaign
 * areas keyed by site.
 */
fun toSummaries(data: ViewingHistoryMonthlySummariesQuery.ViewingHistoryData): ActionPointData.Summaries {
    return convertSummaries(data)
}

private fun toActionPointEvent(fragment: ActionPointEventFragment): ActionPointEvent {
    // Both variants carry the same actionPoint. Only isStatusUpAction picks between them.
    val reward = if (fragment.isStatusUpAction) Reward.StatusUp(fragment.actionPoint) else Reward.Normal(fragment.actionPoint)
    // Title and eventDateTime pass through unchanged; only the reward is derived.
    return ActionPointEvent(fragment.title, reward, fragment.eventDateTime)
}

private fun convertHistories(data: ActionPointHistoriesQuery.Data): ActionPointData.Histories {
    // A null history list becomes an empty list, so Histories always holds a non-null event list.
    val histories = data.webinarActionPointHistories ?: listOf()
    // map keeps the response order, so events stay in the order they arrived.
    val eventList = histories.map { toActionPointEvent(it.actionPointEventFragment) }

    val areaList = data.customizeAreaLists.associate {
        // A missing or unrecognised displaySite key maps to UNKNOWN. associate keeps the last pair
        // per key, so lists that resolve to the same site overwrite earlier ones.
        val p = DisplaySite.entries.firstOrNull { cs -> cs.key == it.displaySite } ?: DisplaySite.UNKNOWN
        // Every item gets the site it is grouped under, so an item from an unrecognised key also
        // carries UNKNOWN.
        p to it.customizeAreas.map { area -> toCustomizeAreaItem(area.customizeAreaFragment, p) }
    }

    return ActionPointData.Histories(eventList, areaList)
}

private fun convertSummaries(data: ViewingHistoryMonthlySummariesQuery.ViewingHistoryData): ActionPointData.Summaries {
    // Unlike the history list, a null summary list stays null in Summaries.
    val summaries = data.webinarViewingHistoryMonthlySummaries?.map { toActionPoint(it.webinarViewingHistoryMonthlySummaryFragment) }
    // Same site resolution as in convertHistories. Example: two lists whose keys both match no
    // entry collapse into one UNKNOWN entry holding only the second list's items.
    val areaList = data.customizeAreaLists.associate {
        val p = DisplaySite.entries.firstOrNull { cs -> cs.key == it.displaySite } ?: DisplaySite.UNKNOWN
        p to it.customizeAreas.map { area -> toCustomizeAreaItem(area.customizeAreaFragment, p) }
    }

    // A null campaign-area list gives a null map. An area without a campaign fragment maps its
    // site to a null value.
    val campaignList = data.webinarGeneralCampaignAreas?.associate {
        val p = DisplaySite.entries.firstOrNull { cs -> cs.key == it.displaySite } ?: DisplaySite.UNKNOWN
        // As with areas, a repeated site keeps only the last campaign area, even when that area's
        // item is null.
        p to it.campaign?.webinarGeneralCampaignFragment?.let { fragment -> toGeneralCampaignItem(fragment, p) }
    }

    return ActionPointData.Summaries(summaries, areaList, campaignList)
}

private fun toCustomizeAreaItem(fragment: CustomizeAreaFragment, displaySite: DisplaySite): CustomizeAreaItem {
    // No reward fragment means the item carries no reward.
    val reward = fragment.reward?.let {
        if (it.isStatusUpAction) Reward.StatusUp(it.actionPoint) else Reward.Normal(it.actionPoint)
    }

    // All fields except reward copy straight across; groupId becomes itemId and onePointImageUrl
    // becomes thumbnailUrl.
    return CustomizeAreaItem(
        itemId = fragment.groupId,
        displaySite = displaySite,
        text = fragment.text,
        thumbnailUrl = fragment.onePointImageUrl,
        detailUrl = fragment.detailUrl,
        viewLogUrl = fragment.viewLogUrl,
        clickLogUrl = fragment.clickLogUrl,
        replaceAfterTap = fragment.replaceAfterTap,
        reward = reward,
    )
}

/**
 * Copies the fragment field for field and adds the display site resolved by the caller.
 */
private fun toGeneralCampaignItem(fragment: WebinarGeneralCampaignFragment, displaySite: DisplaySite): GeneralCampaignItem =
    GeneralCampaignItem(
        displaySite = displaySite,
        header = fragment.header,
        appealHtml = fragment.appealHtml,
        note = fragment.note,
        isEntered = fragment.isEntered,
        detailButton = fragment.detailButton,
        detailUrl = fragment.detailUrl,
    )

/**
 * Monthly summaries are always Normal; no status-up flag is read here.
 */
private fun toActionPoint(fragment: WebinarViewingHistoryMonthlySummaryFragment): ActionPoint =
    ActionPoint(
        yearMonth = fragment.yearMonth,
        reward = Reward.Normal(fragment.actionPoint),
        watchedTitlesCount = fragment.viewCount,
    )
}
