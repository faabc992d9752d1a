/*
 * Converts the delete mutation's payload object, whose only field is clientMutationId, between
 * JSON and the Payload class. Both directions use NullableStringAdapter, so a JSON null is read as
 * null and a null value is written back as a JSON null.
 */
package app.graphql.adapters

import app.graphql2.DeletePushNotificationReceiverMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Mutation payload holding only clientMutationId, which has no fallback call and stays null when
 * absent.
 */
object DeletePushNotificationReceiverPayloadAdapter: Adapter<DeletePushNotificationReceiverMutation.Payload> {
  private val RESPONSE_NAMES = listOf("clientMutationId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeletePushNotificationReceiverMutation.Payload {
    // A repeated clientMutationId keeps the last value read.
    var clientMutationId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Uses NullableStringAdapter, not the StringAdapter used for the other String fields; keep toJson() matching.
        0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeletePushNotificationReceiverMutation.Payload(
      clientMutationId = clientMutationId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeletePushNotificationReceiverMutation.Payload
  ) {
    writer.name("clientMutationId")
    // The name is always written, even for a null value, so the output never drops the key.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
  }
}
