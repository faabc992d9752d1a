package app.graphql.adapters

import app.graphql2.ContactMutation.Response
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object ContactMutationResponseAdapter : a_2<Response> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Response {
        var clientMutationId: String? = null
        while (true) {
            // Only "clientMutationId" has a branch. It stays null if the loop ends without a
            // match.
            when(reader.y0(CLIENT_MUTATION_ID_NAMES)) {
                0 -> clientMutationId = b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no fallback call here, so a missing clientMutationId builds a Response holding
        // null.
        return Response(
          clientMutationId = clientMutationId
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Response) {
        writer.O0("clientMutationId")
        b_2.i.b(writer, customScalarAdapters, value.clientMutationId)
    }

    private val CLIENT_MUTATION_ID_NAMES = listOf<String>(
      "clientMutationId",
    )
}
