package app.graphql.adapters

import app.graphql2.WebinarContentsQuery

/**
 * Holds a list of webinar contents with no fallback call, so it stays null when the field never
 * appears.
 */
object WebinarContentsAdapter: X2.a_2<WebinarContentsQuery.WebinarContentsData> {
  private val RESPONSE_NAMES = listOf("webinarContents")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      WebinarContentsQuery.WebinarContentsData {
    var webinarContents: List<WebinarContentsQuery.WebinarContentsItem>? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        0 ->
            webinarContents =
            X2.b_2.b(X2.b_2.a(X2.b_2.c(TypenamedWebinarContentAdapter,
                true))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebinarContentsQuery.WebinarContentsData(
      webinarContents = webinarContents
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: WebinarContentsQuery.WebinarContentsData
  ) {
    writer.O0("webinarContents")
    X2.b_2.b(X2.b_2.a(X2.b_2.c(TypenamedWebinarContentAdapter,
        true))).b(writer, customScalarAdapters, value.webinarContents)
  }
}
