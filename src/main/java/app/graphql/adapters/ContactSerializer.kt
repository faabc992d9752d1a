package app.graphql.adapters

import app.graphql.MessageAdapter
import app.graphql2.ContactMutation
import b3.g_2
import X2.b_2
import X2.k_2

object ContactSerializer {
    fun writeInput(writer: g_2, value: ContactMutation, customScalarAdapters: k_2, withDefaultValues: Boolean) {
        // The name "input" precedes value.input, which is written through MessageAdapter.
        writer.O0("input")
        b_2.d(MessageAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
