/*
 * Handles one monthly summary of ViewingHistoryMonthlySummariesQuery, as a Kotlin object rather
 * than a class with an instance like the campaign and customize area adapters. fromJson takes
 * __typename from the JSON object, rewinds, and builds the summary fragment from the whole object
 * with ViewingHistoryMonthlySummaryFragmentAdapter. toJson writes __typename first and then the
 * fragment's fields.
 */
package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery
import app.tvcontent.ViewingHistoryMonthlySummaryFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads and writes a monthly summary as its __typename plus one fragment taken from the same JSON
 * object.
 */
object WebinarViewingHistoryMonthlySummaryAdapter: Adapter<ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary {
    // This stays null until a __typename key is read, and a second occurrence would overwrite the
    // first.
    var __typename: String? = null
    while (true) {
      // Only index 0 is listed, so any other result from selectName ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val webinarViewingHistoryMonthlySummaryFragment =
        ViewingHistoryMonthlySummaryFragmentAdapter.fromJson(reader, customScalarAdapters)
    // If no __typename was read, missingField ends reading here, after the fragment adapter has
    // already gone through the object.
    return ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary(
      __typename = __typename ?: missingField(reader, "__typename"),
      webinarViewingHistoryMonthlySummaryFragment = webinarViewingHistoryMonthlySummaryFragment
    )
  }

  /**
   * The writer must already be inside the summary's object, since this writes names without
   * opening one.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No key is written for the fragment, so its fields sit beside __typename.
    ViewingHistoryMonthlySummaryFragmentAdapter.toJson(writer, customScalarAdapters, value.webinarViewingHistoryMonthlySummaryFragment)
  }
}
