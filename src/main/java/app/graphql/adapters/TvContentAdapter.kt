package app.graphql.adapters

import app.graphql2.TvContentsQuery
import app.tvcontent.ConnectionAdapter

/**
 * This adapter reads __typename and then hands the same object to ConnectionAdapter for the
 * fragment fields.
 */
object TvContentAdapter : X2.a_2<TvContentsQuery.TvContents> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): TvContentsQuery.TvContents {
        var __typename: String? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> __typename = X2.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.k()
        // Runs after reader.k(), so ConnectionAdapter sees the same object's fields that the loop
        // above went through.
        val tvContentConnectionFragment = ConnectionAdapter.a(reader, customScalarAdapters)
        return TvContentsQuery.TvContents(
                __typename = __typename ?: X2.f_2.a(reader, "__typename"),
                tvContentConnectionFragment = tvContentConnectionFragment
        )
    }

    /**
     * Writing mirrors reading: __typename first, then the fragment's fields into the same object.
     */
    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: TvContentsQuery.TvContents) {
        writer.O0("__typename")
        X2.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ConnectionAdapter.b(writer, customScalarAdapters, value.tvContentConnectionFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
