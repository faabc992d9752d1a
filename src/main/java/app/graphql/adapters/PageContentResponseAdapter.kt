package app.graphql.adapters

import app.graphql2.HTMLContentQuery

@Suppress("unused")
object PageContentResponseAdapter : X2.a_2<HTMLContentQuery.Data> {

    private val fieldNames = listOf("pageContent")

    /**
     * pageContent is optional: no required check follows the loop, so an absent field leaves it
     * null. Its own fields are still checked inside PageContentAdapter.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): HTMLContentQuery.Data {
        var pageContent: HTMLContentQuery.PageContent? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> pageContent = X2.b_2.b(X2.b_2.d(PageContentAdapter))
                    .a(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return HTMLContentQuery.Data(
            pageContent = pageContent
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: HTMLContentQuery.Data) {
        // Uses the same name and adapter chain as a, so written data reads back.
        writer.O0("pageContent")
        X2.b_2.b(X2.b_2.d(PageContentAdapter))
            .b(writer, customScalarAdapters, value.pageContent)
    }
}
