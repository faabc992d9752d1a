package app.graphql.adapters

import app.graphql2.ContentAllQuery.WebinarContent
import app.tvcontent.ConferenceAdapter

/**
 * The constructor is private, so use instance. __typename is read here, and ConferenceAdapter
 * reads the fragment fields from the same reader.
 */
class TypenameAndBannerAdapter private constructor() : X2.a_2<WebinarContent> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): WebinarContent {
    var typename: String? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep this between the loop and ConferenceAdapter's read, which continues from the reader as
    // this call leaves it.
    reader.k()
    val webinarContentFragment = ConferenceAdapter.a(reader, customScalarAdapters)

    return WebinarContent(
      typename = typename ?: X2.f_2.a(reader, "__typename"),
      webinarContentFragment = webinarContentFragment
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: WebinarContent) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.typename)
    ConferenceAdapter.b(writer, customScalarAdapters, value.webinarContentFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: TypenameAndBannerAdapter = TypenameAndBannerAdapter()
  }
}
