package app.graphql.adapters

import app.graphql2.ContentAllQuery.OnePointContent
import app.tvcontent.OnePointContentFragmentAdapter

/**
 * The constructor is private, so use instance. __typename is read here, and
 * OnePointContentFragmentAdapter reads all the fragment fields.
 */
class TypenameAndItemAdapter private constructor() : X2.a_2<OnePointContent> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): OnePointContent {
    var typename: String? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.k()
    val onePointContentFragment = OnePointContentFragmentAdapter.a(reader, customScalarAdapters)

    // If the response had no __typename, typename is still null here and the field name goes to
    // the fallback.
    return OnePointContent(
      typename = typename ?: X2.f_2.a(reader, "__typename"),
      onePointContentFragment = onePointContentFragment
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: OnePointContent) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.typename)
    OnePointContentFragmentAdapter.b(writer, customScalarAdapters, value.onePointContentFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: TypenameAndItemAdapter = TypenameAndItemAdapter()
  }
}
