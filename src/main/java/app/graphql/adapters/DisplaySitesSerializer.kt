package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery

/**
 * Writes the query's two list variables; serializeDefaults is never read here.
 */
object DisplaySitesSerializer {
  fun write(writer: b3.g_2, value: ViewingHistoryMonthlySummariesQuery,
      customScalarAdapters: X2.k_2, serializeDefaults: Boolean) {
    writer.O0("displaySites")
    X2.b_2.a(X2.b_2.a).b(writer, customScalarAdapters, value.displaySites)
    writer.O0("campaignDisplaySites")
    X2.b_2.a(X2.b_2.a).b(writer, customScalarAdapters, value.campaignDisplaySites)
  }
}
