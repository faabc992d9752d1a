package app.graphql.adapters

import app.graphql2.UpdateTelvanorRemindMailMutation.Payload
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object UpdateTelvanorRemindMailPayloadAdapter : a_2<Payload> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Payload {
        var clientMutationId: String? = null
        while (true) {
            // Only "clientMutationId" has a branch. Any other result ends the loop, leaving null
            // if it was never seen.
            when(reader.y0(CLIENT_MUTATION_ID_NAMES)) {
                0 -> clientMutationId = b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A Payload with null clientMutationId is built, with no fallback call.
        return Payload(
          clientMutationId = clientMutationId
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Payload) {
        writer.O0("clientMutationId")
        b_2.i.b(writer, customScalarAdapters, value.clientMutationId)
    }

    private val CLIENT_MUTATION_ID_NAMES = listOf<String>(
      "clientMutationId",
    )
}
