package app.graphql.adapters

import app.graphql2.HTMLContentQuery
import app.graphql.input.UriScalar

@Suppress("unused")
object PageContentAdapter : X2.a_2<HTMLContentQuery.PageContent> {

    /**
     * The case numbers below are positions in this list. Reordering it means renumbering the cases
     * in a.
     */
    private val fieldNames = listOf("id", "html", "baseUrl")

    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): HTMLContentQuery.PageContent {
        var id: String? = null
        var html: String? = null
        var baseUrl: String? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> id = X2.b_2.a.a(reader, customScalarAdapters)
                1 -> html = X2.b_2.a.a(reader, customScalarAdapters)
                // baseUrl goes through UriScalar.type both here and in b, so reading and writing
                // treat the value alike.
                2 -> baseUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (id == null) {
            X2.f_2.a(reader, "id")
        }

        // Checks run only after the loop, in the order id, html, baseUrl. An empty object
        // therefore reports id first.
        if (html == null) {
            X2.f_2.a(reader, "html")
        }

        if (baseUrl == null) {
            X2.f_2.a(reader, "baseUrl")
        }

        return HTMLContentQuery.PageContent(
            id = id,
            html = html,
            baseUrl = baseUrl
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: HTMLContentQuery.PageContent) {
        // Field names and order match fieldNames, so output written here reads back.
        writer.O0("id")
        X2.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.O0("html")
        X2.b_2.a.b(writer, customScalarAdapters, value.html)

        writer.O0("baseUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.baseUrl)
    }
}
