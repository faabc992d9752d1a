/*
 * Reads and writes a WebinarAnnouncement, whose content comes from AnnouncementFragmentAdapter and
 * whose only own field is __typename. fromJson makes two passes over one object, the second after
 * a rewind, and builds the result only when both are done. toJson writes the same shape in the
 * same order, so fromJson can read its output back.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery.WebinarAnnouncement
import app.tvcontent.AnnouncementFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The constructor is private, so use instance. __typename is read here, and
 * AnnouncementFragmentAdapter reads the remaining fields.
 */
class ContentAllWebinarAnnouncementAdapter private constructor() : Adapter<WebinarAnnouncement> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebinarAnnouncement {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // If __typename appears twice, the later value replaces the earlier one.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // This must come after the loop and before the fragment read, which uses the same reader.
    reader.rewind()
    val announcementFragment = AnnouncementFragmentAdapter.fromJson(reader, customScalarAdapters)

    // The result is built after both passes, so a missing __typename is reported with the reader
    // where the fragment adapter left it.
    return WebinarAnnouncement(
      __typename = typename ?: missingField(reader, "__typename"),
      announcementFragment = announcementFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebinarAnnouncement) {
    // __typename comes before the fragment fields in the written object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AnnouncementFragmentAdapter.toJson(writer, customScalarAdapters, value.announcementFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: ContentAllWebinarAnnouncementAdapter = ContentAllWebinarAnnouncementAdapter()
  }
}
