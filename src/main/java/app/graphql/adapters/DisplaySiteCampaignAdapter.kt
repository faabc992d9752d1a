/*
 * Converts a WebinarGeneralCampaignArea to and from JSON. fromJson scans the object's keys and
 * fills local variables from the matching fields, then builds the result; toJson writes the same
 * two fields back. The campaign field goes through ContentAllCampaignAdapter with the same
 * obj(true).nullable() wrapping in both directions.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DisplaySiteCampaignAdapter: Adapter<ContentAllQuery.WebinarGeneralCampaignArea> {
  /**
   * Each name's position is the index that selectName returns, so the order here must match the
   * when branches in fromJson.
   */
  private val RESPONSE_NAMES = listOf("displaySite", "campaign")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContentAllQuery.WebinarGeneralCampaignArea {
    var displaySite: String? = null
    var campaign: ContentAllQuery.Campaign? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displaySite = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> campaign = ContentAllCampaignAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // displaySite is required, so missingField fails the read if it never appeared; campaign is
    // optional and stays null when it is absent or JSON null.
    return ContentAllQuery.WebinarGeneralCampaignArea(
      displaySite = displaySite ?: missingField(reader, "displaySite"),
      campaign = campaign
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ContentAllQuery.WebinarGeneralCampaignArea
  ) {
    writer.name("displaySite")
    StringAdapter.toJson(writer, customScalarAdapters, value.displaySite)

    writer.name("campaign")
    // Keep this adapter chain identical to the one in fromJson() so writing and reading agree.
    ContentAllCampaignAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.campaign)
  }
}
