/*
 * Converts one WebinarContentsItem, the element type of the list in WebinarContentsQuery, using
 * the same two-pass read as TypenamedWebinarAdapter. __typename is picked out first, the reader is
 * rewound, and WebinarContentFragmentAdapter parses the fragment from the start of the object.
 * toJson writes __typename and then the fragment fields into one object.
 */
package app.graphql.adapters

import app.graphql2.WebinarContentsQuery
import app.tvcontent.WebinarContentFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenamedWebinarContentAdapter: Adapter<WebinarContentsQuery.WebinarContentsItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarContentsQuery.WebinarContentsItem {
    // This stays null unless the first pass finds __typename, in which case missingField fails the
    // read once the fragment has been parsed.
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // Same WebinarContentFragmentAdapter as TypenamedWebinarAdapter, so single and list results share one
    // fragment shape.
    val webinarContentFragment = WebinarContentFragmentAdapter.fromJson(reader, customScalarAdapters)
    // Each list element reaches this adapter through obj(true) in WebinarContentsAdapter, which
    // the rewind above relies on.
    return WebinarContentsQuery.WebinarContentsItem(
      __typename = __typename ?: missingField(reader, "__typename"),
      webinarContentFragment = webinarContentFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarContentsQuery.WebinarContentsItem
  ) {
    // __typename goes first, followed by the fragment's fields, which carry no name of their own.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    WebinarContentFragmentAdapter.toJson(writer, customScalarAdapters, value.webinarContentFragment)
  }
}
