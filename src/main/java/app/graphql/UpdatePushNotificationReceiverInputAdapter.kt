/*
 * Writes the update-receiver input: receiverId through the LongScalar adapter, channelId as a
 * string, then sound and clientMutationId, each only when it is Present.
 */
package app.graphql

import app.graphql.input.LongScalar
import app.graphql.input.UpdatePushNotificationReceiverInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes fields into an object the caller opened. Reading throws because this input never comes
 * back in a response.
 */
object UpdatePushNotificationReceiverInputAdapter : Adapter<UpdatePushNotificationReceiverInput> {
    /**
     * Throws on every call without consuming the reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdatePushNotificationReceiverInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePushNotificationReceiverInput,
    ) {
        writer.name("receiverId")
        // Requires a LongScalar adapter registered in customScalarAdapters.
        customScalarAdapters.responseAdapterFor<Any>(LongScalar.type).toJson(writer, customScalarAdapters, value.receiverId)

        writer.name("channelId")
        // channelId is required, so it is written after receiverId every time.
        StringAdapter.toJson(writer, customScalarAdapters, value.channelId)

        // When Absent, the key is not sent. A Present null sends JSON null.
        if (value.sound is Optional.Present) {
            writer.name("sound")
            // present() unwraps Present so the inner String? is written; for example, Present("x")
            // sends "x".
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sound)
        }

        // This is checked separately from sound, so the payload may carry either optional key,
        // both or neither.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
