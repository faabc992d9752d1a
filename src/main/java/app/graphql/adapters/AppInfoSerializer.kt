/*
 * Writes the variables of a ContentAllQuery as name-value pairs into a JSON object that the caller
 * has already opened. It neither opens nor closes an object itself, so the caller must do both
 * around the call.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

/**
 * Writes appVersion, osVersion and displaySites in that order; withDefaultValues is never read.
 */
object AppInfoSerializer {
  fun write(writer: JsonWriter, value: ContentAllQuery,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.appVersion)
    writer.name("osVersion")
    StringAdapter.toJson(writer, customScalarAdapters, value.osVersion)
    writer.name("displaySites")
    // list() wraps StringAdapter, so displaySites becomes a JSON array of strings; for example,
    // two sites give a two-element array.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.displaySites)
  }
}
