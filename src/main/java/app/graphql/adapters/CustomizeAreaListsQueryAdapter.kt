/*
 * Handles the top-level data of the customize area lists query: a required list whose elements go
 * through DisplaySiteCustomizeAreasAdapter. fromJson collects the list by name and calls
 * missingField when it never appears. toJson writes the list back under the same name.
 */
package app.graphql.adapters

import app.graphql2.CustomizeAreaListsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CustomizeAreaListsQueryAdapter: Adapter<CustomizeAreaListsQuery.Data> {
  private val RESPONSE_NAMES = listOf("customizeAreaLists")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomizeAreaListsQuery.Data {
    // Reading the key again replaces the whole list rather than adding to it.
    var customizeAreaLists: List<CustomizeAreaListsQuery.CustomizeAreaList>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Elements use flag false, unlike the true used for TypenamedCustomizeAreaAdapter inside
        // them; keep toJson() the same.
        0 ->
            customizeAreaLists = DisplaySiteCustomizeAreasAdapter.obj(false).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // customizeAreaLists gets a fallback call when it never appears.
    return CustomizeAreaListsQuery.Data(
      customizeAreaLists = customizeAreaLists ?: missingField(reader, "customizeAreaLists")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CustomizeAreaListsQuery.Data
  ) {
    writer.name("customizeAreaLists")
    // list() writes a JSON array with one object per element, each passed through obj(false).
    DisplaySiteCustomizeAreasAdapter.obj(false).list().toJson(writer,
        customScalarAdapters, value.customizeAreaLists)
  }
}
