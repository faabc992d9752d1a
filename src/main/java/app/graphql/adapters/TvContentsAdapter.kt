package app.graphql.adapters

import app.graphql2.TvContentsQuery

/**
 * tvContents is nullable and is returned exactly as read, with no required-field fallback.
 */
object TvContentsAdapter : X2.a_2<TvContentsQuery.Data> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): TvContentsQuery.Data {
        var _tvContents: TvContentsQuery.TvContents? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                // The reading chain here is repeated in b. The two must stay identical.
                0 -> _tvContents = X2.b_2.b(X2.b_2.c(TvContentAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return TvContentsQuery.Data(
                tvContents = _tvContents
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: TvContentsQuery.Data) {
        writer.O0("tvContents")
        X2.b_2.b(X2.b_2.c(TvContentAdapter, true)).b(writer, customScalarAdapters, value.tvContents)
    }

    private val RESPONSE_NAMES = listOf("tvContents")
}
