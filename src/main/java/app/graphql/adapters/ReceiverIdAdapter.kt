package app.graphql.adapters

import app.graphql2.RegisterPushNotificationReceiverMutation
import app.graphql.input.LongScalar

object ReceiverIdAdapter : X2.a_2<RegisterPushNotificationReceiverMutation.Payload> {

    private val fieldNames = listOf("receiverId")

    /**
     * receiverId is read as a Long through LongScalar.type. An absent value ends reading, and a
     * repeated one keeps the last value.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): RegisterPushNotificationReceiverMutation.Payload {
        var receiverId: Long? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> receiverId = customScalarAdapters.d<Long>(LongScalar.type).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (receiverId == null) {
            X2.f_2.a(reader, "receiverId")
        }

        return RegisterPushNotificationReceiverMutation.Payload(
            receiverId = receiverId
        )
    }

    override fun b(
        writer: b3.g_2,
        customScalarAdapters: X2.k_2,
        value: RegisterPushNotificationReceiverMutation.Payload,
    ) {
        // Uses the same LongScalar.type entry as a and ReceiverInputAdapter, so ids keep one form
        // in both directions.
        writer.O0("receiverId")
        customScalarAdapters.d<Long>(LongScalar.type)
            .b(writer, customScalarAdapters, value.receiverId)
    }
}
