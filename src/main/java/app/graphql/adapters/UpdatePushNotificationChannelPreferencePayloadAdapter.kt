/*
 * Converts the mutation payload between JSON and Payload, whose one field is the optional
 * clientMutationId string. Reading keeps the last clientMutationId seen and has no required check,
 * and writing always emits the key.
 */
package app.graphql.adapters

import app.graphql2.UpdatePushNotificationChannelPreferenceMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * clientMutationId is nullable, so an object without it yields Payload(clientMutationId = null)
 * rather than failing.
 */
object UpdatePushNotificationChannelPreferencePayloadAdapter : Adapter<UpdatePushNotificationChannelPreferenceMutation.Payload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePushNotificationChannelPreferenceMutation.Payload {
        var _clientMutationId: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null is read as null here rather than failing, through
                // NullableStringAdapter.
                0 -> _clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdatePushNotificationChannelPreferenceMutation.Payload(
                clientMutationId = _clientMutationId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePushNotificationChannelPreferenceMutation.Payload) {
        writer.name("clientMutationId")
        // NullableStringAdapter writes a JSON null when clientMutationId is null, so the key is
        // present either way: Payload(null) becomes "clientMutationId": null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    }

    private val RESPONSE_NAMES = listOf("clientMutationId")
}
