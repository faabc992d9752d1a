/*
 * Writes the remind mail mutation's variables as one "input" entry, with the body produced by
 * UpdateTelvanorRemindMailInputAdapter inside obj().
 */
package app.graphql.adapters

import app.graphql.UpdateTelvanorRemindMailInputAdapter
import app.graphql2.UpdateTelvanorRemindMailMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object UpdateTelvanorRemindMailMutationSerializer {
    /**
     * writer must be inside an open object. This adds one named entry and leaves closing the
     * object to the caller.
     */
    fun writeInput(writer: JsonWriter, value: UpdateTelvanorRemindMailMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        // The name "input" precedes value.input, which goes through UpdateTelvanorRemindMailInputAdapter.
        UpdateTelvanorRemindMailInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
