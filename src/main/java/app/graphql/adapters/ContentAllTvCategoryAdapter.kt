/*
 * Maps a TvCategory object with id, name and contents to the TvCategory class and back. fromJson
 * collects each field by its index in responseNames until selectName gives no listed name, then
 * requires all three. toJson writes them in the same order, so its output reads back unchanged.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery
import app.graphql2.ContentAllQuery.TvCategory
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Only instance creates this adapter, since the constructor is private.
 */
class ContentAllTvCategoryAdapter private constructor() : Adapter<TvCategory> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvCategory {
    // Null here means the field has not been seen yet; it becomes an error only after the loop.
    var id: Int? = null
    var name: String? = null
    var contents: ContentAllQuery.Contents? = null

    while (true) {
      // Branch numbers are positions in responseNames: 0 is id, 1 is name and 2 is contents.
      // Reordering that list without changing the branches reads values into the wrong fields.
      when (reader.selectName(responseNames)) {
        0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the contents object before ContentAllContentsAdapter reads it, and
        // opens and closes it around that read; toJson uses the same obj(true), so both sides
        // agree.
        2 -> contents = ContentAllContentsAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required, so any field that never appeared reaches the fallback with
    // its own name.
    return TvCategory(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      contents = contents ?: missingField(reader, "contents")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvCategory) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("contents")
    ContentAllContentsAdapter.obj(true).toJson(writer, customScalarAdapters, value.contents)
  }

  companion object {
    private val responseNames: List<String> = listOf("id", "name", "contents")

    val instance: ContentAllTvCategoryAdapter = ContentAllTvCategoryAdapter()
  }
}
