package app.graphql.adapters

import app.graphql2.ContentAllQuery.Contents
import app.tvcontent.ConnectionAdapter
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object ContentAllContentsAdapter : a_2<Contents> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Contents {
        var typename: String? = null
        while (true) {
            // Index 0 is TYPENAME_NAMES[0]. The loop must finish before the rewind so the
            // connection fragment sees the object from its start.
            when(reader.y0(TYPENAME_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.k()
        val tvContentConnectionFragment = ConnectionAdapter.a(reader, customScalarAdapters)
        // The X2.f_2.a fallback applies only to typename. The fragment value comes straight from
        // ConnectionAdapter.
        return Contents(
          typename = typename ?: X2.f_2.a(reader, "__typename"),
          tvContentConnectionFragment = tvContentConnectionFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Contents) {
        writer.O0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment's fields go out after "__typename" with no name of their own, mirroring the
        // read.
        ConnectionAdapter.b(writer, customScalarAdapters, value.tvContentConnectionFragment)
    }

    private val TYPENAME_NAMES = listOf<String>(
      "__typename",
    )
}
