package app.graphql.adapters

import app.graphql2.HTMLContentQuery

object IdInputAdapter {

    fun writeId(
        writer: b3.g_2,
        value: HTMLContentQuery,
        customScalarAdapters: X2.k_2,
        withDefaults: Boolean,
    ) {
        // Only value.id is written, through the same adapter as PageContent.id.
        writer.O0("id")
        X2.b_2.a.b(writer, customScalarAdapters, value.id)
    }

}
