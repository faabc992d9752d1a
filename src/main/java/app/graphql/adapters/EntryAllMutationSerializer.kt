/*
 * Writes the variables of the entry-all mutation as a single input field taken from value.input.
 */
package app.graphql.adapters

import app.graphql2.EntryAllMutation
import app.graphql.WebinarEntryAllInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object EntryAllMutationSerializer {

    fun writeInput(
        writer: JsonWriter,
        value: EntryAllMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Only value.input is written, under "input", through WebinarEntryAllInputAdapter.
        writer.name("input")
        // obj() places the fields of value.input inside an object of their own under that name.
        WebinarEntryAllInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }

}
