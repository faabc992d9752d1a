/*
 * Reads and writes the push notification receiver mutation's payload, an object with one optional
 * clientMutationId string. The parent adapter reaches it through obj().nullable(), so the payload
 * object may itself be null as well as its field.
 */
package app.graphql.adapters

import app.graphql2.UpdatePushNotificationReceiverMutation.Payload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdatePushNotificationReceiverPayloadAdapter : Adapter<Payload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Payload {
        var clientMutationId: String? = null
        while (true) {
            when(reader.selectName(CLIENT_MUTATION_ID_NAMES)) {
                // NullableStringAdapter turns a JSON null into null instead of failing.
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no missingField check, so {} still yields Payload(clientMutationId = null).
        return Payload(
          clientMutationId = clientMutationId
        )
    }

    /**
     * The key is always written, and a null value comes out as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Payload) {
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    }

    private val CLIENT_MUTATION_ID_NAMES = listOf<String>(
      "clientMutationId",
    )
}
