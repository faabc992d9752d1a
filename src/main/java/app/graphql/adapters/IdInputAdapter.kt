/*
 * Writes the id of an HTMLContentQuery as a JSON string field named "id".
 */
package app.graphql.adapters

import app.graphql2.HTMLContentQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object IdInputAdapter {

    fun writeId(
        writer: JsonWriter,
        value: HTMLContentQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The caller must already have an object open on writer, since a name is written before
        // its value.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

}
