package app.graphql.adapters

import app.graphql2.UpdatePushNotificationReceiverMutation.Data
import app.graphql2.UpdatePushNotificationReceiverMutation.Payload
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object UpdatePushNotificationReceiverMutationAdapter : a_2<Data> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Data {
        var payload: Payload? = null
        while (true) {
            when(reader.y0(PAYLOAD_NAMES)) {
                // This chain has one more b_2.b layer than the other Data adapters. The write side
                // must use the same chain so output reads back alike.
                0 -> payload = b_2.b(b_2.d(UpdatePushNotificationReceiverPayloadAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing payload is not passed to X2.f_2.a here, so Data can be built with payload
        // null.
        return Data(
          payload = payload
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Data) {
        writer.O0("payload")
        b_2.b(b_2.d(UpdatePushNotificationReceiverPayloadAdapter, false, 1, null)).b(writer, customScalarAdapters, value.payload)
    }

    private val PAYLOAD_NAMES = listOf<String>(
      "payload",
    )
}
