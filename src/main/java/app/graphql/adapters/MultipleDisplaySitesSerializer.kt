/*
 * Writes the two variables of a CustomizeAreaListsQuery, a list of display sites and a boolean,
 * into an object the caller has already opened.
 */
package app.graphql.adapters

import app.graphql2.CustomizeAreaListsQuery
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

/**
 * Writes displaySites then multiple; withDefaultValues is never read.
 */
object MultipleDisplaySitesSerializer {
  fun write(writer: JsonWriter, value: CustomizeAreaListsQuery,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("displaySites")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.displaySites)
    writer.name("multiple")
    // multiple goes out as a JSON boolean, for example true, and not as a string.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.multiple)
  }
}
