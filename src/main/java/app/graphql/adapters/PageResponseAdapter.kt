package app.graphql.adapters

import app.graphql2.EntrySingleMutation

object PageResponseAdapter : X2.a_2<EntrySingleMutation.Data> {

    private val fieldNames = listOf("response")

    /**
     * response is optional here: no required check follows the loop, so an absent field gives Data
     * with a null response. A repeated field keeps the last value.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): EntrySingleMutation.Data {
        var response1: EntrySingleMutation.Response? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> response1 = X2.b_2.b(X2.b_2.d(PageClientMutationIdAdapter))
                    .a(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return EntrySingleMutation.Data(
            response = response1
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: EntrySingleMutation.Data) {
        // Uses the same name and adapter chain as a, so written data reads back.
        writer.O0("response")
        X2.b_2.b(X2.b_2.d(PageClientMutationIdAdapter))
            .b(writer, customScalarAdapters, value.response)
    }
}
