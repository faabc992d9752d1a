/*
 * Converts a campaign entry of ViewingHistoryMonthlySummariesQuery between JSON and Campaign, made
 * of the object's __typename and a general campaign fragment read from the same object. fromJson
 * reads __typename in a loop, rewinds, and has GeneralCampaignFragmentAdapter read the object
 * again. toJson writes __typename and lets the fragment adapter append its own fields.
 */
package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.Campaign
import app.tvcontent.GeneralCampaignFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The private constructor leaves the companion's instance as the one object of this adapter that
 * callers use.
 */
class ViewingHistoryCampaignAdapter private constructor() : Adapter<Campaign> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Campaign {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep this call between the __typename loop and the fragment read, since
    // GeneralCampaignFragmentAdapter reads from the reader as this call leaves it.
    reader.rewind()
    val webinarGeneralCampaignFragment = GeneralCampaignFragmentAdapter.fromJson(reader, customScalarAdapters)

    // An absent __typename is checked only here, after the fragment has been read, and then ends
    // reading through missingField.
    return Campaign(
      __typename = typename ?: missingField(reader, "__typename"),
      webinarGeneralCampaignFragment = webinarGeneralCampaignFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Campaign) {
    // __typename is written first, and the fragment adapter then adds its fields to the same
    // object with no enclosing name.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    GeneralCampaignFragmentAdapter.toJson(writer, customScalarAdapters, value.webinarGeneralCampaignFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: ViewingHistoryCampaignAdapter = ViewingHistoryCampaignAdapter()
  }
}
