package app.graphql.adapters

import app.graphql2.CustomizeAreaListsQuery

/**
 * Writes displaySites then multiple; serializeDefaults is never read.
 */
object MultipleDisplaySitesSerializer {
  fun write(writer: b3.g_2, value: CustomizeAreaListsQuery,
      customScalarAdapters: X2.k_2, serializeDefaults: Boolean) {
    writer.O0("displaySites")
    X2.b_2.a(X2.b_2.a).b(writer, customScalarAdapters, value.displaySites)
    writer.O0("multiple")
    X2.b_2.f.b(writer, customScalarAdapters, value.multiple)
  }
}
