package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery
import app.tvcontent.ViewingHistoryMonthlySummaryFragmentAdapter

/**
 * Reads and writes a monthly summary as its __typename plus one fragment taken from the same JSON
 * object.
 */
object TypenamedNodeAdapter: X2.a_2<ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary {
    var __typename: String? = null
    while (true) {
      // Only index 0 is listed, so any other result from y0 ends the loop.
      when (reader.y0(RESPONSE_NAMES)) {
        0 -> __typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.k()
    val webinarViewingHistoryMonthlySummaryFragment =
        ViewingHistoryMonthlySummaryFragmentAdapter.a(reader, customScalarAdapters)
    return ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary(
      __typename = __typename ?: X2.f_2.a(reader, "__typename"),
      webinarViewingHistoryMonthlySummaryFragment = webinarViewingHistoryMonthlySummaryFragment
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: ViewingHistoryMonthlySummariesQuery.WebinarViewingHistoryMonthlySummary
  ) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // No key is written for the fragment, so its fields sit beside __typename.
    ViewingHistoryMonthlySummaryFragmentAdapter.b(writer, customScalarAdapters, value.webinarViewingHistoryMonthlySummaryFragment)
  }
}
