/*
 * Writes the two string-list variables of a ViewingHistoryMonthlySummariesQuery as named JSON
 * arrays into an object the caller has already opened.
 */
package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

/**
 * Writes the query's two list variables; withDefaultValues is never read here.
 */
object DisplaySitesSerializer {
  fun write(writer: JsonWriter, value: ViewingHistoryMonthlySummariesQuery,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("displaySites")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.displaySites)
    writer.name("campaignDisplaySites")
    // Both lists use the same list() wrapping, so each becomes an array of strings, and an empty
    // list is written as an empty array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.campaignDisplaySites)
  }
}
