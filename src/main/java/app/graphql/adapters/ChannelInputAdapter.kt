package app.graphql.adapters

import app.graphql2.EntrySingleMutation
import app.graphql.RemindAdapter

@Suppress("unused")
object ChannelInputAdapter {

    fun writeInput(
        writer: b3.g_2,
        value: EntrySingleMutation,
        customScalarAdapters: X2.k_2,
        withDefaults: Boolean,
    ) {
        // Only value.input is written, under "input", through RemindAdapter.
        writer.O0("input")
        X2.b_2.d(RemindAdapter)
            .b(writer, customScalarAdapters, value.input)
    }
}
