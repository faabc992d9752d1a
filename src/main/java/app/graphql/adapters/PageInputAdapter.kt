package app.graphql.adapters

import app.graphql2.EntryAllMutation
import app.graphql.PageContextAdapter

object PageInputAdapter {

    fun writeInput(
        writer: b3.g_2,
        value: EntryAllMutation,
        customScalarAdapters: X2.k_2,
        withDefaults: Boolean,
    ) {
        // Only value.input is written, under "input", through PageContextAdapter.
        writer.O0("input")
        X2.b_2.d(PageContextAdapter)
            .b(writer, customScalarAdapters, value.input)
    }

}
