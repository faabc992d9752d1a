/*
 * Converts a customize area entry of ViewingHistoryMonthlySummariesQuery between JSON and
 * CustomizeArea, made of __typename and a customize area fragment taken from the same object. The
 * __typename loop runs first, the reader is rewound, and CustomizeAreaFragmentAdapter reads the
 * object from its start. Writing puts __typename first and the fragment's fields after it in the
 * same object.
 */
package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.CustomizeArea
import app.tvcontent.CustomizeAreaFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * This adapter handles each element of customizeAreas in DisplaySiteAndAreasAdapter. __typename is
 * read here, and CustomizeAreaFragmentAdapter reads the remaining fields.
 */
class ViewingHistoryCustomizeAreaAdapter private constructor() : Adapter<CustomizeArea> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomizeArea {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This must follow the loop and come before the fragment read, which continues from the same
    // reader.
    reader.rewind()
    val customizeAreaFragment = CustomizeAreaFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename is reported here, after the fragment read, so any error from the
    // fragment adapter is raised first.
    return CustomizeArea(
      __typename = typename ?: missingField(reader, "__typename"),
      customizeAreaFragment = customizeAreaFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomizeArea) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CustomizeAreaFragmentAdapter.toJson(writer, customScalarAdapters, value.customizeAreaFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    /**
     * This is the only instance, since the constructor is private, and callers reach the adapter
     * through this property.
     */
    val instance: ViewingHistoryCustomizeAreaAdapter = ViewingHistoryCustomizeAreaAdapter()
  }
}
