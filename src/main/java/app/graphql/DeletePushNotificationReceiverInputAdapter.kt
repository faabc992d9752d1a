/*
 * Serializes the delete-receiver input: receiverId goes through the custom LongScalar adapter,
 * then clientMutationId is written only when it is Present.
 */
package app.graphql

import app.graphql.input.DeletePushNotificationReceiverInput
import app.graphql.input.LongScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes field names only, so the caller must open and close the enclosing JSON object. Reading
 * throws because this type is only ever an argument.
 */
object DeletePushNotificationReceiverInputAdapter : Adapter<DeletePushNotificationReceiverInput> {
    /**
     * Fails at once with IllegalStateException, and the reader is never touched.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): DeletePushNotificationReceiverInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeletePushNotificationReceiverInput,
    ) {
        // receiverId is written on every call, whatever its value.
        writer.name("receiverId")
        // Needs a LongScalar adapter registered in customScalarAdapters.
        customScalarAdapters.responseAdapterFor<Any>(LongScalar.type).toJson(writer, customScalarAdapters, value.receiverId)

        // Absent leaves the key out. Present(null) sends an explicit JSON null.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // present() wraps the nullable adapter so it unwraps Optional.Present and writes the
            // inner String? directly.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
