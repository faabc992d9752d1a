/*
 * Reads and writes an AnnouncementFragment's single text field as JSON, inside an object the
 * caller has already opened.
 */
package app.tvcontent

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AnnouncementFragmentAdapter : Adapter<AnnouncementFragment> {
  private val RESPONSE_NAMES = listOf(
      "text",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AnnouncementFragment {
    var text: String? = null
    while (true) {
      // Any result other than 0 stops reading, and if no text was seen, missingField below throws
      // instead of returning null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AnnouncementFragment(
        text = text ?: missingField(reader, "text")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AnnouncementFragment
  ) {
    // Writes only the name and value; the caller opens and closes the object.
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, value.text)
  }
}
