/*
 * Maps a WebinarContent object to WebinarContent and back, holding __typename plus a webinar
 * content fragment. __typename is gathered first, then the reader is rewound so
 * WebinarContentFragmentAdapter can read the whole object. On output, __typename is written before
 * the fragment fields, which share its object.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery.WebinarContent
import app.tvcontent.WebinarContentFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The constructor is private, so use instance. __typename is read here, and WebinarContentFragmentAdapter
 * reads the fragment fields from the same reader.
 */
class ContentAllWebinarContentAdapter private constructor() : Adapter<WebinarContent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebinarContent {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep this between the loop and WebinarContentFragmentAdapter's read, which continues from the reader as
    // this call leaves it.
    reader.rewind()
    val webinarContentFragment = WebinarContentFragmentAdapter.fromJson(reader, customScalarAdapters)

    return WebinarContent(
      __typename = typename ?: missingField(reader, "__typename"),
      webinarContentFragment = webinarContentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebinarContent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    WebinarContentFragmentAdapter.toJson(writer, customScalarAdapters, value.webinarContentFragment)
  }

  companion object {
    /**
     * The loop maps index 0 of this list to __typename, so adding a name here needs a matching
     * branch in fromJson.
     */
    private val responseNames: List<String> = listOf("__typename")

    /**
     * One shared instance serves every call; the adapter keeps no state between calls.
     */
    val instance: ContentAllWebinarContentAdapter = ContentAllWebinarContentAdapter()
  }
}
