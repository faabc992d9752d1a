/*
 * Reads and writes one CustomizeArea: a __typename string plus the fields handled by
 * CustomizeAreaFragmentAdapter, all in the same JSON object. fromJson reads the object twice:
 * first to pick out __typename, then, after rewinding, through the fragment adapter for the
 * remaining fields.
 */
package app.graphql.adapters

import app.graphql2.CustomizeAreaListsQuery
import app.tvcontent.CustomizeAreaFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenamedCustomizeAreaAdapter: Adapter<CustomizeAreaListsQuery.CustomizeArea> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomizeAreaListsQuery.CustomizeArea {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only index 0 is listed, so selectName returning anything else ends the loop.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // Rewinding needs a reader that can go back over the object, and the caller shown,
    // DisplaySiteCustomizeAreasAdapter, reaches this adapter through obj(true).
    val customizeAreaFragment = CustomizeAreaFragmentAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename fails the read here, after the fragment has already been parsed.
    return CustomizeAreaListsQuery.CustomizeArea(
      __typename = __typename ?: missingField(reader, "__typename"),
      customizeAreaFragment = customizeAreaFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CustomizeAreaListsQuery.CustomizeArea
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written before the fragment, so its fields land in the same object as __typename
    // rather than in a nested one.
    CustomizeAreaFragmentAdapter.toJson(writer, customScalarAdapters,
        value.customizeAreaFragment)
  }
}
