/*
 * Writes the variables of the entry-single mutation, made up only of its input field.
 */
package app.graphql.adapters

import app.graphql2.EntrySingleMutation
import app.graphql.WebinarEntrySingleInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("unused")
object EntrySingleMutationSerializer {

    fun writeInput(
        writer: JsonWriter,
        value: EntrySingleMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Only value.input is written, under "input", through WebinarEntrySingleInputAdapter.
        writer.name("input")
        // obj() writes value.input inside braces of its own, with WebinarEntrySingleInputAdapter
        // supplying the fields.
        WebinarEntrySingleInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }
}
