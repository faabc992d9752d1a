package app.graphql.adapters

import app.graphql2.UpdateTelvanorRemindMailMutation.Data
import app.graphql2.UpdateTelvanorRemindMailMutation.Payload
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object UpdateTelvanorRemindMailMutationAdapter : a_2<Data> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Data {
        var payload: Payload? = null
        while (true) {
            when(reader.y0(PAYLOAD_NAMES)) {
                // This uses a single b_2.d wrapper, unlike the receiver mutation's extra b_2.b
                // layer.
                0 -> payload = b_2.d(UpdateTelvanorRemindMailPayloadAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike UpdatePushNotificationReceiverMutationAdapter, a missing payload is handed to
        // X2.f_2.a rather than left null.
        return Data(
          payload = payload ?: X2.f_2.a(reader, "payload")
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Data) {
        writer.O0("payload")
        b_2.d(UpdateTelvanorRemindMailPayloadAdapter, false, 1, null).b(writer, customScalarAdapters, value.payload)
    }

    private val PAYLOAD_NAMES = listOf<String>(
      "payload",
    )
}
