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
import app.tvcontent.GeneralCampaignFragment
import app.tvcontent.ViewingHistoryMonthlySummaryFragment
import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.DisplaySite

object ConfigMapper {

/**
 * Public entry point that maps a histories query result into the domain model.
 */
fun toConfig(data: ActionPointHistoriesQuery.Data): ActionPointData.Histories {
    return convertConfig(data)
}

fun toSettings(data: ViewingHistoryMonthlySummariesQuery.ViewingHistoryData): ActionPointData.Summaries {
    return convertSettings(data)
}

private fun toItem(fragment: ActionPointEventFragment): ActionPointEvent {
    // Both variants carry the same actionPoint. Only isStatusUpAction picks between them.
    val reward = if (fragment.isStatusUpAction) Reward.StatusUp(fragment.actionPoint) else Reward.Normal(fragment.actionPoint)
    return ActionPointEvent(fragment.title, reward, fragment.eventDateTime)
}

private fun convertConfig(data: ActionPointHistoriesQuery.Data): ActionPointData.Histories {
    // A null history list becomes an empty list, so Histories always holds a non-null event list.
    val auxData = data.webinarActionPointHistories ?: listOf()
    val auxList = auxData.map { toItem(it.actionPointEventFragment) }

    val areaList = data.customizeAreaLists.associate {
        // A missing or unrecognised displaySite key maps to UNKNOWN. associate keeps the last pair
        // per key, so lists that resolve to the same site overwrite earlier ones.
        val p = DisplaySite.entries.firstOrNull { cs -> cs.key == it.displaySite } ?: DisplaySite.UNKNOWN
        p to it.customizeAreas.map { prop -> convertProperty(prop.customizeAreaFragment, p) }
    }

    return ActionPointData.Histories(auxList, areaList)
}

private fun convertSettings(data: ViewingHistoryMonthlySummariesQuery.ViewingHistoryData): ActionPointData.Summaries {
    // Unlike the history list, a null summary list stays null in Summaries.
    val mainData = data.webinarViewingHistoryMonthlySummaries?.map { toEntry(it.webinarViewingHistoryMonthlySummaryFragment) }
    val auxList = data.customizeAreaLists.associate {
        val p = DisplaySite.entries.firstOrNull { cs -> cs.key == it.displaySite } ?: DisplaySite.UNKNOWN
        p to it.customizeAreas.map { prop -> convertProperty(prop.customizeAreaFragment, p) }
    }

    // A null campaign-area list gives a null map. An area without a campaign fragment maps its
    // site to a null value.
    val campaignList = data.webinarGeneralCampaignAreas?.associate {
        val p = DisplaySite.entries.firstOrNull { cs -> cs.key == it.displaySite } ?: DisplaySite.UNKNOWN
        p to it.campaign?.webinarGeneralCampaignFragment?.let { propEntry -> toPolicy(propEntry, p) }
    }

    return ActionPointData.Summaries(mainData, auxList, campaignList)
}

private fun convertProperty(fragment: CustomizeAreaFragment, displaySite: DisplaySite): CustomizeAreaItem {
    // No reward fragment means the item carries no reward.
    val rw = fragment.reward?.let {
        if (it.isStatusUpAction) Reward.StatusUp(it.actionPoint) else Reward.Normal(it.actionPoint)
    }

    return CustomizeAreaItem(
        itemId = fragment.groupId,
        displaySite = displaySite,
        text = fragment.text,
        thumbnailUrl = fragment.onePointImageUrl,
        detailUrl = fragment.detailUrl,
        viewLogUrl = fragment.viewLogUrl,
        clickLogUrl = fragment.clickLogUrl,
        replaceAfterTap = fragment.replaceAfterTap,
        reward = rw,
    )
}

private fun toPolicy(fragment: GeneralCampaignFragment, displaySite: DisplaySite): GeneralCampaignItem =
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
private fun toEntry(fragment: ViewingHistoryMonthlySummaryFragment): ActionPoint =
    ActionPoint(
        yearMonth = fragment.yearMonth,
        reward = Reward.Normal(fragment.actionPoint),
        watchedTitlesCount = fragment.viewCount,
    )
}
