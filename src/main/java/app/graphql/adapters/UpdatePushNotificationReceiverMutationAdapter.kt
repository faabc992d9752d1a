package app.graphql.adapters

import app.graphql2.UpdatePushNotificationReceiverMutation.Data
import app.graphql2.UpdatePushNotificationReceiverMutation.Payload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UpdatePushNotificationReceiverMutationAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var payload: Payload? = null
        while (true) {
            when(reader.selectName(PAYLOAD_NAMES)) {
                // This chain has one more nullable() layer than the other Data adapters. The write side
                // must use the same chain so output reads back alike.
                0 -> payload = UpdatePushNotificationReceiverPayloadAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing payload is not passed to missingField here, so Data can be built with payload
        // null.
        return Data(
          payload = payload
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("payload")
        UpdatePushNotificationReceiverPayloadAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.payload)
    }

    private val PAYLOAD_NAMES = listOf<String>(
      "payload",
    )
}
