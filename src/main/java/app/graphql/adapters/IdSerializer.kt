/*
 * Writes the single integer variable of a WebinarContentQuery, adding one id entry to an object
 * the caller has opened; withDefaultValues is not read.
 */
package app.graphql.adapters

import app.graphql2.WebinarContentQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

object IdSerializer {
  fun write(writer: JsonWriter, value: WebinarContentQuery,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The property id is sent as the variable id.
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
