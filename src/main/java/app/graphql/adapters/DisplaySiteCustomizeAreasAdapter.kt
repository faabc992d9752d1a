/*
 * Reads and writes a CustomizeAreaList: a required displaySite string and a required list of
 * CustomizeArea items, with each element handled by TypenamedCustomizeAreaAdapter. fromJson
 * collects both fields in a loop over the object's keys and builds the result only afterwards, so
 * the key order in the input does not matter.
 */
package app.graphql.adapters

import app.graphql2.CustomizeAreaListsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object DisplaySiteCustomizeAreasAdapter: Adapter<CustomizeAreaListsQuery.CustomizeAreaList> {
  /**
   * Index 0 is displaySite and index 1 is customizeAreas, matching the when branches below.
   */
  private val RESPONSE_NAMES = listOf("displaySite", "customizeAreas")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomizeAreaListsQuery.CustomizeAreaList {
    var displaySite: String? = null
    var customizeAreas: List<CustomizeAreaListsQuery.CustomizeArea>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displaySite = StringAdapter.fromJson(reader, customScalarAdapters)
        // Elements go through TypenamedCustomizeAreaAdapter with the true flag, which toJson() must
        // repeat.
        1 ->
            customizeAreas =
            TypenamedCustomizeAreaAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so missingField fails the read if either never appeared; an empty
    // JSON array still counts as present and gives an empty list.
    return CustomizeAreaListsQuery.CustomizeAreaList(
      displaySite = displaySite ?: missingField(reader, "displaySite"),
      customizeAreas = customizeAreas ?: missingField(reader, "customizeAreas")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CustomizeAreaListsQuery.CustomizeAreaList
  ) {
    // Fields are written in the same order as RESPONSE_NAMES, with displaySite first.
    writer.name("displaySite")
    StringAdapter.toJson(writer, customScalarAdapters, value.displaySite)

    writer.name("customizeAreas")
    // Must match the read chain in fromJson().
    TypenamedCustomizeAreaAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.customizeAreas)
  }
}
