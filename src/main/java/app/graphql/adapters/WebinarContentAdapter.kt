/*
 * Reads and writes the data of a WebinarContentQuery: a single optional webinarContent object,
 * delegated to TypenamedWebinarAdapter wrapped in obj(true) and nullable().
 */
package app.graphql.adapters

import app.graphql2.WebinarContentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object WebinarContentAdapter: Adapter<WebinarContentQuery.WebinarContentData> {
  private val RESPONSE_NAMES = listOf("webinarContent")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarContentQuery.WebinarContentData {
    // This ends up null both when the key is absent and when it is JSON null, since no
    // missingField check follows.
    var webinarContent: WebinarContentQuery.WebinarContentItem? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) wraps the adapter for the nested object, which TypenamedWebinarAdapter needs
        // because it rewinds the reader; nullable() lets a JSON null through as null.
        0 -> webinarContent =
            TypenamedWebinarAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebinarContentQuery.WebinarContentData(
      webinarContent = webinarContent
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarContentQuery.WebinarContentData
  ) {
    // A null webinarContent is written as JSON null under this name.
    writer.name("webinarContent")
    // Keep this adapter chain identical to the one in fromJson().
    TypenamedWebinarAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.webinarContent)
  }
}
