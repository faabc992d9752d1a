package app.graphql.adapters

import app.graphql2.ContentAllQuery.TvContents
import app.tvcontent.ConnectionAdapter

/**
 * The constructor is private, so use instance. After __typename, ConnectionAdapter reads the
 * fragment fields from the same reader.
 */
class TypenameAndLinkAdapter private constructor() : X2.a_2<TvContents> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): TvContents {
    var typename: String? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.k()
    val tvContentConnectionFragment = ConnectionAdapter.a(reader, customScalarAdapters)

    return TvContents(
      typename = typename ?: X2.f_2.a(reader, "__typename"),
      tvContentConnectionFragment = tvContentConnectionFragment
    )
  }

  /**
   * Writing mirrors reading: __typename goes first, then the fragment fields without an enclosing
   * name.
   */
  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: TvContents) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.typename)
    ConnectionAdapter.b(writer, customScalarAdapters, value.tvContentConnectionFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: TypenameAndLinkAdapter = TypenameAndLinkAdapter()
  }
}
