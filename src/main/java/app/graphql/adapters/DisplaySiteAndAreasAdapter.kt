/*
 * Converts a CustomizeAreaList between JSON and its object form: a displaySite string and a
 * customizeAreas list whose elements go through ViewingHistoryCustomizeAreaAdapter. Neither method
 * opens or closes the JSON object, so callers such as WebinarSummariesAdapter wrap the shared
 * instance with obj().
 */
package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.CustomizeArea
import app.graphql2.ViewingHistoryMonthlySummariesQuery.CustomizeAreaList
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

class DisplaySiteAndAreasAdapter private constructor() : Adapter<CustomizeAreaList> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomizeAreaList {
    var displaySite: String? = null
    var customizeAreas: List<CustomizeArea>? = null

    // Fields may arrive in either order, because each index from selectName maps by position into
    // responseNames. Any other result ends the loop.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> displaySite = StringAdapter.fromJson(reader, customScalarAdapters)
        // Each list element goes through ViewingHistoryCustomizeAreaAdapter, wrapped the same way as on
        // write, so change this line and its write line together.
        1 -> customizeAreas = ViewingHistoryCustomizeAreaAdapter.instance.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required. If either key never appeared, its local stays null and
    // missingField is called for it instead of building the object.
    return CustomizeAreaList(
      displaySite = displaySite ?: missingField(reader, "displaySite"),
      customizeAreas = customizeAreas ?: missingField(reader, "customizeAreas")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomizeAreaList) {
    writer.name("displaySite")
    StringAdapter.toJson(writer, customScalarAdapters, value.displaySite)
    writer.name("customizeAreas")
    ViewingHistoryCustomizeAreaAdapter.instance.obj(true).list().toJson(writer, customScalarAdapters, value.customizeAreas)
  }

  companion object {
    /**
     * The order of this list fixes the indices 0 and 1 used in fromJson, so reordering it would
     * swap the branches.
     */
    private val responseNames: List<String> = listOf("displaySite", "customizeAreas")

    val instance: DisplaySiteAndAreasAdapter = DisplaySiteAndAreasAdapter()
  }
}
