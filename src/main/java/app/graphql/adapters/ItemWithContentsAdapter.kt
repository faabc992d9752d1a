package app.graphql.adapters

import app.graphql2.ContentAllQuery
import app.graphql2.ContentAllQuery.TvCategory

class ItemWithContentsAdapter private constructor() : X2.a_2<TvCategory> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): TvCategory {
    var id: Int? = null
    var name: String? = null
    var contents: ContentAllQuery.Contents? = null

    while (true) {
      // Branch numbers are positions in responseNames: 0 is id, 1 is name and 2 is contents.
      // Reordering that list without changing the branches reads values into the wrong fields.
      when (reader.y0(responseNames)) {
        0 -> id = X2.b_2.b.a(reader, customScalarAdapters)
        1 -> name = X2.b_2.a.a(reader, customScalarAdapters)
        2 -> contents = X2.b_2.c(ConnectionImpl.instance, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required, so any field that never appeared reaches the fallback with
    // its own name.
    return TvCategory(
      id = id ?: X2.f_2.a(reader, "id"),
      name = name ?: X2.f_2.a(reader, "name"),
      contents = contents ?: X2.f_2.a(reader, "contents")
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: TvCategory) {
    writer.O0("id")
    X2.b_2.b.b(writer, customScalarAdapters, value.id)
    writer.O0("name")
    X2.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.O0("contents")
    X2.b_2.c(ConnectionImpl.instance, true).b(writer, customScalarAdapters, value.contents)
  }

  companion object {
    private val responseNames: List<String> = listOf("id", "name", "contents")

    val instance: ItemWithContentsAdapter = ItemWithContentsAdapter()
  }
}
