/*
 * Converts a connection node to and from JSON, where one object holds __typename next to every
 * TvContentFragment field. Reading first scans for __typename, then rewinds and passes the same
 * object to TvContentFragmentAdapter. Writing emits __typename and then lets that adapter add its
 * fields.
 */
package app.tvcontent

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NodeAdapter : Adapter<TvContentConnectionFragment.Node> {
  private val responseNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvContentConnectionFragment.Node {
    var tmp__typename: String? = null
    while (true) {
      // Index 0 is __typename, and any other result from selectName ends the scan.
      when (reader.selectName(responseNames)) {
        0 -> tmp__typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename = tmp__typename
    // The fragment fields live in the same object, so read it again from the start.
    reader.rewind()
    val tvContentFragment = TvContentFragmentAdapter.fromJson(reader, customScalarAdapters)
    // This check runs only after the fragment is parsed, so a missing fragment field is reported
    // first. missingField never returns, which is what lets __typename be used as non-null below.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return TvContentConnectionFragment.Node(
      __typename = __typename,
      tvContentFragment = tvContentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvContentConnectionFragment.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    TvContentFragmentAdapter.toJson(writer, customScalarAdapters, value.tvContentFragment)
  }
}
