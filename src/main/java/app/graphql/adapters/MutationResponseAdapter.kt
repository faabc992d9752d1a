package app.graphql.adapters

import app.graphql2.EntryAllMutation

object MutationResponseAdapter : X2.a_2<EntryAllMutation.Data> {

    private val fieldNames = listOf("response")

    /**
     * response stays null when the field is absent, because no required check follows the loop. If
     * the field repeats, the later value wins.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): EntryAllMutation.Data {
        var response1: EntryAllMutation.Response? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> response1 = X2.b_2.b(X2.b_2.d(ClientMutationIdAdapter))
                    .a(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return EntryAllMutation.Data(
            response = response1
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: EntryAllMutation.Data) {
        // This name matches fieldNames, so output written here reads back through a.
        writer.O0("response")
        X2.b_2.b(X2.b_2.d(ClientMutationIdAdapter))
            .b(writer, customScalarAdapters, value.response)
    }
}
