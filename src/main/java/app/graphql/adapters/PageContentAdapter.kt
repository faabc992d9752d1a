package app.graphql.adapters

import app.graphql2.HTMLContentQuery
import app.graphql.input.UriScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("unused")
object PageContentAdapter : Adapter<HTMLContentQuery.PageContent> {

    /**
     * The case numbers below are positions in this list. Reordering it means renumbering the cases
     * in fromJson.
     */
    private val fieldNames = listOf("id", "html", "baseUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HTMLContentQuery.PageContent {
        var id: String? = null
        var html: String? = null
        var baseUrl: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> html = StringAdapter.fromJson(reader, customScalarAdapters)
                // baseUrl goes through UriScalar.type both here and in toJson, so reading and writing
                // treat the value alike.
                2 -> baseUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (id == null) {
            missingField(reader, "id")
        }

        // Checks run only after the loop, in the order id, html, baseUrl. An empty object
        // therefore reports id first.
        if (html == null) {
            missingField(reader, "html")
        }

        if (baseUrl == null) {
            missingField(reader, "baseUrl")
        }

        return HTMLContentQuery.PageContent(
            id = id,
            html = html,
            baseUrl = baseUrl
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HTMLContentQuery.PageContent) {
        // Field names and order match fieldNames, so output written here reads back.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("html")
        StringAdapter.toJson(writer, customScalarAdapters, value.html)

        writer.name("baseUrl")
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.baseUrl)
    }
}
