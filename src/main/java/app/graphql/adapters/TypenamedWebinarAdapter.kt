package app.graphql.adapters

import app.graphql2.WebinarContentQuery
import app.tvcontent.ConferenceAdapter

/**
 * Reads and writes one webinar content item: __typename, then conference fields read from the same
 * object.
 */
object TypenamedWebinarAdapter: X2.a_2<WebinarContentQuery.WebinarContentItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      WebinarContentQuery.WebinarContentItem {
    var __typename: String? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> __typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.k()
    // Shared with TypenamedWebinarContentAdapter, so single and list items carry the same fragment
    // shape.
    val webinarContentFragment = ConferenceAdapter.a(reader, customScalarAdapters)
    return WebinarContentQuery.WebinarContentItem(
      __typename = __typename ?: X2.f_2.a(reader, "__typename"),
      webinarContentFragment = webinarContentFragment
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: WebinarContentQuery.WebinarContentItem
  ) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // No key is written for the fragment; its fields sit beside __typename.
    ConferenceAdapter.b(writer, customScalarAdapters, value.webinarContentFragment)
  }
}
