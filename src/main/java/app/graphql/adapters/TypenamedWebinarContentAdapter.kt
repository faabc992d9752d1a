package app.graphql.adapters

import app.graphql2.WebinarContentsQuery
import app.tvcontent.ConferenceAdapter

/**
 * List element for WebinarContentsAdapter: __typename plus a conference fragment taken from the
 * same object.
 */
object TypenamedWebinarContentAdapter: X2.a_2<WebinarContentsQuery.WebinarContentsItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      WebinarContentsQuery.WebinarContentsItem {
    var __typename: String? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> __typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.k()
    // Same ConferenceAdapter as TypenamedWebinarAdapter, so single and list results share one
    // fragment shape.
    val webinarContentFragment = ConferenceAdapter.a(reader, customScalarAdapters)
    return WebinarContentsQuery.WebinarContentsItem(
      __typename = __typename ?: X2.f_2.a(reader, "__typename"),
      webinarContentFragment = webinarContentFragment
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: WebinarContentsQuery.WebinarContentsItem
  ) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // Fragment fields follow __typename with no key of their own.
    ConferenceAdapter.b(writer, customScalarAdapters, value.webinarContentFragment)
  }
}
