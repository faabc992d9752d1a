/*
 * Reads and writes a webinar program entry, a speaker's name and title, as a JSON object, using
 * NullableStringAdapter for both fields.
 */
package app.tvcontent

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProgramAdapter: Adapter<WebinarContentFragment.Program> {
  private val RESPONSE_NAMES = listOf(
      "speakerName",
      "speakerTitle",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarContentFragment.Program {
    var speakerName: kotlin.String? = null
    var speakerTitle: kotlin.String? = null
    // Reads fields by their index in RESPONSE_NAMES until no known name is left
    loop@while(true) {
      // Indexes 0 and 1 follow RESPONSE_NAMES; a later duplicate key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> speakerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> speakerTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Unlike the date-range adapters, there is no missingField check: an absent or null key just
    // leaves that field null, so an empty object gives Program(null, null).
    return WebinarContentFragment.Program(
      speakerName = speakerName,
      speakerTitle = speakerTitle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarContentFragment.Program
  ) {
    // Null values are written as JSON null rather than skipped.
    writer.name("speakerName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.speakerName)
    writer.name("speakerTitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.speakerTitle)
  }
}
