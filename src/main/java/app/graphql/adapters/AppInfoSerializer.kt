package app.graphql.adapters

import app.graphql2.ContentAllQuery

/**
 * Writes appVersion, osVersion and displaySites in that order; serializeDefaults is never read.
 */
object AppInfoSerializer {
  fun write(writer: b3.g_2, value: ContentAllQuery,
      customScalarAdapters: X2.k_2, serializeDefaults: Boolean) {
    writer.O0("appVersion")
    X2.b_2.a.b(writer, customScalarAdapters, value.appVersion)
    writer.O0("osVersion")
    X2.b_2.a.b(writer, customScalarAdapters, value.osVersion)
    writer.O0("displaySites")
    X2.b_2.a(X2.b_2.a).b(writer, customScalarAdapters, value.displaySites)
  }
}
