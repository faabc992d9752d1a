/*
 * Writes the channel-preference input: channelId, then permissionEnabled, then clientMutationId
 * when it is Present. The first two keys appear in every payload.
 */
package app.graphql

import app.graphql.input.UpdatePushNotificationChannelPreferenceInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes fields into an object the caller opened. Parsing throws because the type is input-only.
 */
object UpdatePushNotificationChannelPreferenceInputAdapter : Adapter<UpdatePushNotificationChannelPreferenceInput> {
    /**
     * Throws on any call without reading from the reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdatePushNotificationChannelPreferenceInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePushNotificationChannelPreferenceInput,
    ) {
        writer.name("channelId")
        // channelId is not optional and is written as a plain string on every call.
        StringAdapter.toJson(writer, customScalarAdapters, value.channelId)

        writer.name("permissionEnabled")
        // permissionEnabled is non-null and is always written, even when false.
        BooleanAdapter.toJson(writer, customScalarAdapters, value.permissionEnabled)

        // The key is omitted when Absent. A Present null is sent as JSON null.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // present() unwraps the Optional, so the nullable adapter writes the inner value; for
            // example, Present("x") sends "x".
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
