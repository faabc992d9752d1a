package app.graphql2

import app.graphql.adapters.DisplaySitesSerializer
import app.graphql.adapters.WebinarSummariesAdapter
import app.tvcontent.CustomizeAreaFragment
import app.tvcontent.GeneralCampaignFragment
import app.tvcontent.ViewingHistoryMonthlySummaryFragment
import X2.E_2
import X2.a_2
import X2.b_2
import X2.k_2
import X2.z_2
import b3.g_2

/**
 * Two instances are equal only when both site lists match element by element and in the same
 * order. The same sites in another order make a different query.
 */
data class ViewingHistoryMonthlySummariesQuery(
    val displaySites: List<String>,
    val campaignDisplaySites: List<String>,
) : E_2<ViewingHistoryMonthlySummariesQuery.Data> {
    override fun b() = "7a3578f094bd358ee5b5f13629e8a551b55d5aba113394bd3da74db78e1d2373"
    override fun name() = "viewingHistoryMonthlySummaries"
    override fun c(): String = document
    override fun a(): a_2<Data> = b_2.d(WebinarSummariesAdapter)
    override fun d(
        writer: g_2,
        customScalarAdapters: k_2,
        withDefaults: Boolean,
    ) = DisplaySitesSerializer.serialize(writer, this, customScalarAdapters, withDefaults)

    /**
     * The property names match the top-level fields selected in the document. Only
     * customizeAreaLists is declared non-null here.
     */
    data class Data(
        val webinarViewingHistoryMonthlySummaries: List<WebinarViewingHistoryMonthlySummary>?,
        val customizeAreaLists: List<CustomizeAreaList>,
        val webinarGeneralCampaignAreas: List<WebinarGeneralCampaignArea>?,
    ) : z_2.a_2

    data class WebinarViewingHistoryMonthlySummary(
        val __typename: String,
        val webinarViewingHistoryMonthlySummaryFragment: ViewingHistoryMonthlySummaryFragment,
    )

    data class CustomizeAreaList(
        val displaySite: String,
        val customizeAreas: List<CustomizeArea>,
    )

    data class CustomizeArea(
        val __typename: String,
        val customizeAreaFragment: CustomizeAreaFragment,
    )

    /**
     * campaign is nullable, so a display site can come back with no campaign attached.
     */
    data class WebinarGeneralCampaignArea(
        val displaySite: String,
        val campaign: Campaign?,
    )

    data class Campaign(
        val __typename: String,
        val webinarGeneralCampaignFragment: GeneralCampaignFragment,
    )

    /**
     * displaySites feeds customizeAreaLists and campaignDisplaySites feeds
     * webinarGeneralCampaignAreas. Both are declared [String!]!, so both must always be supplied,
     * even when a list is empty.
     */
    companion object {
        // GraphQL document sent for this operation
        val document: String
            get() = "query viewingHistoryMonthlySummaries(${"$"}displaySites: [String!]!, ${"$"}campaignDisplaySites: [String!]!) { webinarViewingHistoryMonthlySummaries { __typename ...WebinarViewingHistoryMonthlySummaryFragment } customizeAreaLists(displaySites: ${"$"}displaySites) { displaySite customizeAreas { __typename ...CustomizeAreaFragment } } webinarGeneralCampaignAreas(displaySites: ${"$"}campaignDisplaySites) { displaySite campaign { __typename ...WebinarGeneralCampaignFragment } } }  fragment WebinarViewingHistoryMonthlySummaryFragment on WebinarViewingHistoryMonthlySummary { yearMonth viewCount actionPoint }  fragment CustomizeAreaFragment on CustomizeArea { groupId text onePointImageUrl detailUrl viewLogUrl clickLogUrl replaceAfterTap reward { actionPoint isStatusUpAction } }  fragment WebinarGeneralCampaignFragment on WebinarGeneralCampaign { header appealHtml note isEntered detailButton detailUrl }"
    }
}
