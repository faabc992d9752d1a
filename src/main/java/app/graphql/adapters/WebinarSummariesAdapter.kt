/*
 * Converts ViewingHistoryData between JSON and its object form by handing each of its three list
 * fields to an element adapter. Reading fills three locals through selectName over responseNames
 * and builds the object after the loop ends. Writing emits the same three names in a fixed order.
 * The two DisplaySite adapters are reached through their shared instances wrapped in obj(), which
 * supplies the object boundaries that those adapters do not write.
 */
package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.CustomizeAreaList
import app.graphql2.ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary
import app.graphql2.ViewingHistoryMonthlySummariesQuery.ViewingHistoryData
import app.graphql2.ViewingHistoryMonthlySummariesQuery.WebinarGeneralCampaignArea
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

class WebinarSummariesAdapter private constructor() : Adapter<ViewingHistoryData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewingHistoryData {
    // Each local stays null until its key is read. After the loop, null means the key was absent
    // or, for the two chains ending in nullable(), that its value was JSON null.
    var webinarViewingHistoryMonthlySummaries: List<WebinarViewingHistoryMonthlySummary>? = null
    var customizeAreaLists: List<CustomizeAreaList>? = null
    var webinarGeneralCampaignAreas: List<WebinarGeneralCampaignArea>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // Each branch uses the same adapter chain as the matching line in toJson, so edit them in
        // pairs.
        0 -> webinarViewingHistoryMonthlySummaries = WebinarViewingHistoryMonthlySummaryAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        1 -> customizeAreaLists = DisplaySiteAndAreasAdapter.instance.obj().list().fromJson(reader, customScalarAdapters)
        2 -> webinarGeneralCampaignAreas = DisplaySiteAndCampaignAdapter.instance.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only customizeAreaLists is required. For the input {"customizeAreaLists": []}, the result
    // holds an empty list there and null for the other two fields.
    return ViewingHistoryData(
      webinarViewingHistoryMonthlySummaries = webinarViewingHistoryMonthlySummaries,
      customizeAreaLists = customizeAreaLists ?: missingField(reader, "customizeAreaLists"),
      webinarGeneralCampaignAreas = webinarGeneralCampaignAreas
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewingHistoryData) {
    // The output always contains all three keys. For the two optional lists, nullable() writes a
    // JSON null when the value is null.
    writer.name("webinarViewingHistoryMonthlySummaries")
    WebinarViewingHistoryMonthlySummaryAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.webinarViewingHistoryMonthlySummaries)
    writer.name("customizeAreaLists")
    DisplaySiteAndAreasAdapter.instance.obj().list().toJson(writer, customScalarAdapters, value.customizeAreaLists)
    writer.name("webinarGeneralCampaignAreas")
    DisplaySiteAndCampaignAdapter.instance.obj().list().nullable().toJson(writer, customScalarAdapters, value.webinarGeneralCampaignAreas)
  }

  companion object {
    private val responseNames: List<String> = listOf("webinarViewingHistoryMonthlySummaries", "customizeAreaLists", "webinarGeneralCampaignAreas")

    val instance: WebinarSummariesAdapter = WebinarSummariesAdapter()
  }
}
