/*
 * Reads and writes the data of a WebinarContentsQuery: an optional list of WebinarContentsItem,
 * with each element handled by TypenamedWebinarContentAdapter through obj(true).
 */
package app.graphql.adapters

import app.graphql2.WebinarContentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object WebinarContentsAdapter: Adapter<WebinarContentsQuery.WebinarContentsData> {
  private val RESPONSE_NAMES = listOf("webinarContents")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarContentsQuery.WebinarContentsData {
    // This stays null if the key never appears, because no missingField check follows, unlike the
    // required fields in DisplaySiteCustomizeAreasAdapter.
    var webinarContents: List<WebinarContentsQuery.WebinarContentsItem>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The wrapping order matters: list().nullable() allows the whole list to be null, while
        // each element must still be an object. For example, null gives null and [] gives an empty
        // list.
        0 ->
            webinarContents =
            TypenamedWebinarContentAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebinarContentsQuery.WebinarContentsData(
      webinarContents = webinarContents
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarContentsQuery.WebinarContentsData
  ) {
    writer.name("webinarContents")
    // This uses the same chain as fromJson, so a null list is written as JSON null and an empty
    // one as [].
    TypenamedWebinarContentAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.webinarContents)
  }
}
