package app.graphql.adapters

import app.graphql2.EntrySingleMutation

object PageClientMutationIdAdapter : X2.a_2<EntrySingleMutation.Response> {

    private val fieldNames = listOf("clientMutationId")

    /**
     * clientMutationId is optional: no required check follows the loop, so an absent field leaves
     * it null. If it repeats, the later value wins.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): EntrySingleMutation.Response {
        var clientMutationId: String? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> clientMutationId = X2.b_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return EntrySingleMutation.Response(
            clientMutationId = clientMutationId
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: EntrySingleMutation.Response) {
        // This name matches fieldNames, so written output reads back through a.
        writer.O0("clientMutationId")
        X2.b_2.i.b(writer, customScalarAdapters, value.clientMutationId)
    }
}
