/*
 * Turns one OnePointContent object of a JSON response into OnePointContent and back. The loop
 * picks out __typename, the reader is rewound, and OnePointContentFragmentAdapter then reads the
 * whole object again for its fragment. Both methods run inside an object the caller has already
 * opened, so they never call beginObject or endObject themselves.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery.OnePointContent
import app.tvcontent.OnePointContentFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The constructor is private, so use instance. __typename is read here, and
 * OnePointContentFragmentAdapter reads all the fragment fields.
 */
class ContentAllOnePointContentAdapter private constructor() : Adapter<OnePointContent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnePointContent {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding goes back to the start of the current object, so the fragment adapter sees the
    // object from its first field; without it the fragment read would begin after __typename.
    reader.rewind()
    val onePointContentFragment = OnePointContentFragmentAdapter.fromJson(reader, customScalarAdapters)

    // If the response had no __typename, typename is still null here and the field name goes to
    // the fallback.
    return OnePointContent(
      __typename = typename ?: missingField(reader, "__typename"),
      onePointContentFragment = onePointContentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnePointContent) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields into the same object as __typename, with no name of its own.
    OnePointContentFragmentAdapter.toJson(writer, customScalarAdapters, value.onePointContentFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: ContentAllOnePointContentAdapter = ContentAllOnePointContentAdapter()
  }
}
