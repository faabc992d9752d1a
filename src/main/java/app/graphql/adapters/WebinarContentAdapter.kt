package app.graphql.adapters

import app.graphql2.WebinarContentQuery

/**
 * Holds one webinarContent, which has no fallback call, so it stays null when the field never
 * appears.
 */
object WebinarContentAdapter: X2.a_2<WebinarContentQuery.WebinarContentData> {
  private val RESPONSE_NAMES = listOf("webinarContent")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      WebinarContentQuery.WebinarContentData {
    var webinarContent: WebinarContentQuery.WebinarContentItem? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> webinarContent =
            X2.b_2.b(X2.b_2.c(TypenamedWebinarAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return WebinarContentQuery.WebinarContentData(
      webinarContent = webinarContent
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: WebinarContentQuery.WebinarContentData
  ) {
    writer.O0("webinarContent")
    // Keep this adapter chain identical to the one in a().
    X2.b_2.b(X2.b_2.c(TypenamedWebinarAdapter, true)).b(writer,
        customScalarAdapters, value.webinarContent)
  }
}
