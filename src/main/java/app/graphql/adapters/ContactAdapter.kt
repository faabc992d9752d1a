package app.graphql.adapters

import app.graphql2.ContactMutation.Data
import app.graphql2.ContactMutation.Response
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object ContactAdapter : a_2<Data> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Data {
        var response: Response? = null
        while (true) {
            when(reader.y0(RESPONSE_NAMES)) {
                // Index 0 is "response", the single entry in RESPONSE_NAMES. Any other result ends
                // the loop.
                0 -> response = b_2.d(ContactMutationResponseAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response that never matched goes to X2.f_2.a with its field name instead of building
        // Data with null.
        return Data(
          response = response ?: X2.f_2.a(reader, "response")
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Data) {
        writer.O0("response")
        b_2.d(ContactMutationResponseAdapter, false, 1, null).b(writer, customScalarAdapters, value.response)
    }

    private val RESPONSE_NAMES = listOf<String>(
      "response",
    )
}
