package app.graphql.adapters

import app.graphql2.WebinarContentQuery

object IdSerializer {
  fun write(writer: b3.g_2, value: WebinarContentQuery,
      customScalarAdapters: X2.k_2, serializeDefaults: Boolean) {
    // The variable is sent as id, though the property is webinarContentId.
    writer.O0("id")
    X2.b_2.b.b(writer, customScalarAdapters, value.webinarContentId)
  }
}
