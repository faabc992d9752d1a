/*
 * Converts one WebinarContentItem: __typename plus the fields parsed by
 * WebinarContentFragmentAdapter, all from a single JSON object. fromJson first scans for
 * __typename, rewinds, and hands the whole object to the fragment adapter. toJson writes
 * __typename and lets the fragment adapter add its fields to the same object.
 */
package app.graphql.adapters

import app.graphql2.WebinarContentQuery
import app.tvcontent.WebinarContentFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenamedWebinarAdapter: Adapter<WebinarContentQuery.WebinarContentItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarContentQuery.WebinarContentItem {
    // This stays null until __typename is found; if the loop ends without it, missingField fails
    // the read below.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // This reads again from the start of the object, so the fragment adapter sees every key,
    // including __typename; WebinarContentAdapter reaches this adapter through obj(true).
    val webinarContentFragment = WebinarContentFragmentAdapter.fromJson(reader, customScalarAdapters)
    return WebinarContentQuery.WebinarContentItem(
      __typename = __typename ?: missingField(reader, "__typename"),
      webinarContentFragment = webinarContentFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarContentQuery.WebinarContentItem
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    WebinarContentFragmentAdapter.toJson(writer, customScalarAdapters, value.webinarContentFragment)
  }
}
