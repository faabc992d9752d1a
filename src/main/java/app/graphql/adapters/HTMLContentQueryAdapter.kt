/*
 * Maps the top-level data of the HTML content query, a single optional pageContent object, between
 * JSON and HTMLContentQuery.Data. PageContentAdapter handles the object itself, wrapped by obj()
 * for its braces and by nullable() for a JSON null, and both methods use that same chain.
 */
package app.graphql.adapters

import app.graphql2.HTMLContentQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("unused")
object HTMLContentQueryAdapter : Adapter<HTMLContentQuery.Data> {

    private val fieldNames = listOf("pageContent")

    /**
     * pageContent is optional: no required check follows the loop, so an absent field leaves it
     * null. Its own fields are still checked inside PageContentAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HTMLContentQuery.Data {
        var pageContent: HTMLContentQuery.PageContent? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // A JSON null stops at nullable() and leaves pageContent null, so
                // PageContentAdapter's own checks run only for a real object.
                0 -> pageContent = PageContentAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return HTMLContentQuery.Data(
            pageContent = pageContent
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HTMLContentQuery.Data) {
        // Uses the same name and adapter chain as fromJson, so written data reads back.
        writer.name("pageContent")
        PageContentAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.pageContent)
    }
}
