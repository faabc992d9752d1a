/*
 * Reads and writes a connection's paging info: a nullable endCursor and a required hasNextPage
 * flag. Parsing collects whichever of the two keys appear and fails only if hasNextPage is absent.
 * Writing always emits both keys inside an object that the caller has already opened.
 */
package app.tvcontent

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter : Adapter<TvContentConnectionFragment.PageInfo> {
  private val responseNames = listOf("endCursor",
      "hasNextPage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvContentConnectionFragment.PageInfo {
    var tmpendCursor: String? = null
    var tmphasNextPage: Boolean? = null
    while (true) {
      // selectName returns the key's index in responseNames, and any other result ends the loop,
      // so fields never seen stay null.
      when (reader.selectName(responseNames)) {
        0 -> tmpendCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tmphasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val endCursor = tmpendCursor
    val hasNextPage = tmphasNextPage
    // endCursor needs no check, so an object holding only hasNextPage false yields PageInfo with a
    // null endCursor and hasNextPage false.
    if (hasNextPage == null) {
      missingField(reader, "hasNextPage")
    }
    return TvContentConnectionFragment.PageInfo(
      endCursor = endCursor,
      hasNextPage = hasNextPage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvContentConnectionFragment.PageInfo) {
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)

    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
  }
}
