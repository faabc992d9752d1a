/*
 * Maps the top-level data of the delete push notification receiver mutation to its Data class and
 * back. Its single payload field is read through DeletePushNotificationReceiverPayloadAdapter
 * wrapped by obj(false), which opens and closes the payload object around that adapter, and toJson
 * uses the same wrapping.
 */
package app.graphql.adapters

import app.graphql2.DeletePushNotificationReceiverMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Top-level data of the delete mutation; payload gets a fallback call when it never appears.
 */
object DeletePushNotificationReceiverMutationAdapter: Adapter<DeletePushNotificationReceiverMutation.Data> {
  /**
   * Index 0 of this list is the payload branch in fromJson.
   */
  private val RESPONSE_NAMES = listOf("payload")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeletePushNotificationReceiverMutation.Data {
    var payload: DeletePushNotificationReceiverMutation.Payload? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike campaign and webinarContent, payload has no nullable() wrapping; keep toJson()
        // identical.
        0 ->
            payload = DeletePushNotificationReceiverPayloadAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeletePushNotificationReceiverMutation.Data(
      payload = payload ?: missingField(reader, "payload")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeletePushNotificationReceiverMutation.Data
  ) {
    writer.name("payload")
    // obj(false) writes the braces of the payload object itself, so the payload adapter only adds
    // the field inside them.
    DeletePushNotificationReceiverPayloadAdapter.obj(false).toJson(writer, customScalarAdapters, value.payload)
  }
}
