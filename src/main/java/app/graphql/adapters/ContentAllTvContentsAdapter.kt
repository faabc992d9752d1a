/*
 * Decodes a TvContents object into its __typename and a connection fragment, and encodes it back.
 * fromJson reads the object twice: first for __typename alone, then in full through
 * TvContentConnectionFragmentAdapter after a rewind, so the fragment's fields never pass through
 * this loop.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery.TvContents
import app.tvcontent.TvContentConnectionFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * The constructor is private, so use instance. After __typename, TvContentConnectionFragmentAdapter reads the
 * fragment fields from the same reader.
 */
class ContentAllTvContentsAdapter private constructor() : Adapter<TvContents> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvContents {
    var typename: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // rewind moves the reader back to the first field of this object, which the loop has already
    // read past.
    reader.rewind()
    val tvContentConnectionFragment = TvContentConnectionFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename is reported only after the fragment read has finished, so an error from
    // the fragment surfaces first.
    return TvContents(
      __typename = typename ?: missingField(reader, "__typename"),
      tvContentConnectionFragment = tvContentConnectionFragment
    )
  }

  /**
   * Writing mirrors reading: __typename goes first, then the fragment fields without an enclosing
   * name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvContents) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TvContentConnectionFragmentAdapter.toJson(writer, customScalarAdapters, value.tvContentConnectionFragment)
  }

  companion object {
    /**
     * Index 0 in this list is the only case the loop in fromJson handles.
     */
    private val responseNames: List<String> = listOf("__typename")

    val instance: ContentAllTvContentsAdapter = ContentAllTvContentsAdapter()
  }
}
