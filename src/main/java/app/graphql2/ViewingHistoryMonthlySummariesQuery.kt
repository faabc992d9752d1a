/*
 * Builds one Apollo query that fetches three things in a single request: monthly viewing-history
 * summaries, customize areas for one list of display sites, and general campaign areas for a
 * second list. The two constructor lists become the $displaySites and $campaignDisplaySites
 * variables through DisplaySitesSerializer. WebinarSummariesAdapter parses the response into
 * ViewingHistoryData, whose nested classes mirror the selection sets. Each object that spreads a
 * fragment keeps its __typename beside that fragment's data class.
 */
package app.graphql2

import app.graphql.adapters.DisplaySitesSerializer
import app.graphql.adapters.WebinarSummariesAdapter
import app.tvcontent.CustomizeAreaFragment
import app.tvcontent.WebinarGeneralCampaignFragment
import app.tvcontent.WebinarViewingHistoryMonthlySummaryFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, two queries with equal lists in the same order compare equal and hash alike.
 */
data class ViewingHistoryMonthlySummariesQuery(
    val displaySites: List<String>,
    val campaignDisplaySites: List<String>,
) : Query<ViewingHistoryMonthlySummariesQuery.ViewingHistoryData> {
    /**
     * This is a fixed literal, not derived from the document at runtime, so editing the document
     * text leaves this value unchanged.
     */
    override fun id() = "7a3578f094bd358ee5b5f13629e8a551b55d5aba113394bd3da74db78e1d2373"
    override fun name() = "viewingHistoryMonthlySummaries"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
    override fun document(): String = document
    /**
     * obj() wraps the shared WebinarSummariesAdapter instance so that it reads the whole data
     * object.
     */
    override fun adapter(): Adapter<ViewingHistoryData> = WebinarSummariesAdapter.instance.obj()
    /**
     * The serializer receives this query and reads both lists from it. The document declares both
     * as [String!]!, so an empty list is valid.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = DisplaySitesSerializer.write(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Two of the lists are nullable, so callers must tell an absent value apart from an empty
     * list. customizeAreaLists is typed non-null.
     */
    data class ViewingHistoryData(
        val webinarViewingHistoryMonthlySummaries: List<WebinarViewingHistoryMonthlySummary>?,
        val customizeAreaLists: List<CustomizeAreaList>,
        val webinarGeneralCampaignAreas: List<WebinarGeneralCampaignArea>?,
    ) : Query.Data

    data class WebinarViewingHistoryMonthlySummary(
        val __typename: String,
        val webinarViewingHistoryMonthlySummaryFragment: WebinarViewingHistoryMonthlySummaryFragment,
    )

    /**
     * displaySite carries the site name returned by the server, so callers can match entries by
     * name instead of by position.
     */
    data class CustomizeAreaList(
        val displaySite: String,
        val customizeAreas: List<CustomizeArea>,
    )

    data class CustomizeArea(
        val __typename: String,
        val customizeAreaFragment: CustomizeAreaFragment,
    )

    /**
     * campaign is nullable, so a display site can come back with no campaign.
     */
    data class WebinarGeneralCampaignArea(
        val displaySite: String,
        val campaign: Campaign?,
    )

    data class Campaign(
        val __typename: String,
        val webinarGeneralCampaignFragment: WebinarGeneralCampaignFragment,
    )

    companion object {
        // GraphQL document sent for this operation
        val document: String
            get() = "query viewingHistoryMonthlySummaries(${"$"}displaySites: [String!]!, ${"$"}campaignDisplaySites: [String!]!) { webinarViewingHistoryMonthlySummaries { __typename ...WebinarViewingHistoryMonthlySummaryFragment } customizeAreaLists(displaySites: ${"$"}displaySites) { displaySite customizeAreas { __typename ...CustomizeAreaFragment } } webinarGeneralCampaignAreas(displaySites: ${"$"}campaignDisplaySites) { displaySite campaign { __typename ...WebinarGeneralCampaignFragment } } }  fragment WebinarViewingHistoryMonthlySummaryFragment on WebinarViewingHistoryMonthlySummary { yearMonth viewCount actionPoint }  fragment CustomizeAreaFragment on CustomizeArea { groupId text onePointImageUrl detailUrl viewLogUrl clickLogUrl replaceAfterTap reward { actionPoint isStatusUpAction } }  fragment WebinarGeneralCampaignFragment on WebinarGeneralCampaign { header appealHtml note isEntered detailButton detailUrl }"
    }
}
