package app.graphql.adapters

import app.graphql2.RegisterPushNotificationReceiverMutation

object PayloadAdapter : X2.a_2<RegisterPushNotificationReceiverMutation.Data> {

    private val fieldNames = listOf("payload")

    /**
     * payload is required: an absent field ends reading. Unlike response in the other mutations,
     * ReceiverIdAdapter is not wrapped in X2.b_2.b here.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): RegisterPushNotificationReceiverMutation.Data {
        var payload: RegisterPushNotificationReceiverMutation.Payload? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> payload = X2.b_2.d(ReceiverIdAdapter)
                    .a(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (payload == null) {
            X2.f_2.a(reader, "payload")
        }

        return RegisterPushNotificationReceiverMutation.Data(
            payload = payload
        )
    }

    override fun b(
        writer: b3.g_2,
        customScalarAdapters: X2.k_2,
        value: RegisterPushNotificationReceiverMutation.Data,
    ) {
        writer.O0("payload")
        // Uses the same adapter chain as a, so a written payload reads back.
        X2.b_2.d(ReceiverIdAdapter)
            .b(writer, customScalarAdapters, value.payload)
    }
}
