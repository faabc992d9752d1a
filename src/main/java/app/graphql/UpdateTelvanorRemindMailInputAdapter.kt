/*
 * Writes the single required subscribed flag; with no optional fields there is nothing to branch
 * on.
 */
package app.graphql

import app.graphql.input.UpdateTelvanorRemindMailInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes fields into a caller-opened object. fromJson throws because this input is never read
 * back.
 */
object UpdateTelvanorRemindMailInputAdapter : Adapter<UpdateTelvanorRemindMailInput> {
    /**
     * Fails with IllegalStateException whatever the reader holds.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateTelvanorRemindMailInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateTelvanorRemindMailInput,
    ) {
        writer.name("subscribed")
        // false is written as false and not left out, so the key is present for both values.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.subscribed)
    }
}
