package app.graphql.adapters

import app.graphql2.EntryAllMutation
import app.graphql.PageContextAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object PageInputAdapter {

    fun writeInput(
        writer: JsonWriter,
        value: EntryAllMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Only value.input is written, under "input", through PageContextAdapter.
        writer.name("input")
        PageContextAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }

}
