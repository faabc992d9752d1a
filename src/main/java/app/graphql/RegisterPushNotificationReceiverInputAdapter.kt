/*
 * Writes the register-receiver input in a fixed order: deviceToken first, then isDevelopment and
 * then clientMutationId, each only when it is Present.
 */
package app.graphql

import app.graphql.input.RegisterPushNotificationReceiverInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes fields into an object the caller has opened. Parsing throws because this input never
 * appears in responses.
 */
object RegisterPushNotificationReceiverInputAdapter : Adapter<RegisterPushNotificationReceiverInput> {
    /**
     * Throws on every call, so no partial object is ever produced.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RegisterPushNotificationReceiverInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushNotificationReceiverInput,
    ) {
        writer.name("deviceToken")
        // deviceToken is required and is always written.
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceToken)

        // Optional fields are written only when Present. A Present null becomes JSON null, and
        // Absent omits the key.
        if (value.isDevelopment is Optional.Present) {
            writer.name("isDevelopment")
            // present() unwraps the Optional, so the adapter sees the inner Boolean? and writes
            // true, false or null.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isDevelopment)
        }

        if (value.clientMutationId is Optional.Present) {
            // This is checked separately from isDevelopment, so either key can appear without the
            // other.
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
