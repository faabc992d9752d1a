/*
 * Converts a WebinarGeneralCampaignArea between JSON and its object form: a required displaySite
 * string and a campaign object read and written through ViewingHistoryCampaignAdapter. It handles
 * only the fields inside the object, so callers wrap the shared instance with obj() for the
 * braces.
 */
package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.Campaign
import app.graphql2.ViewingHistoryMonthlySummariesQuery.WebinarGeneralCampaignArea
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

class DisplaySiteAndCampaignAdapter private constructor() : Adapter<WebinarGeneralCampaignArea> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebinarGeneralCampaignArea {
    var displaySite: String? = null
    var campaign: Campaign? = null

    // When both keys are present, selectName yields 0 and 1 in the order the keys appear, and each
    // result fills its local. Any other result ends the loop.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> displaySite = StringAdapter.fromJson(reader, customScalarAdapters)
        // campaign is read through ViewingHistoryCampaignAdapter inside the same wrapper chain that the
        // write path uses.
        1 -> campaign = ViewingHistoryCampaignAdapter.instance.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only displaySite goes through missingField. campaign stays null when its key is absent, and
    // also when its value is JSON null, because its chain ends in nullable().
    return WebinarGeneralCampaignArea(
      displaySite = displaySite ?: missingField(reader, "displaySite"),
      campaign = campaign
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebinarGeneralCampaignArea) {
    writer.name("displaySite")
    StringAdapter.toJson(writer, customScalarAdapters, value.displaySite)
    writer.name("campaign")
    ViewingHistoryCampaignAdapter.instance.obj(true).nullable().toJson(writer, customScalarAdapters, value.campaign)
  }

  companion object {
    private val responseNames: List<String> = listOf("displaySite", "campaign")

    val instance: DisplaySiteAndCampaignAdapter = DisplaySiteAndCampaignAdapter()
  }
}
