package app.graphql.adapters

import app.graphql2.PushNotificationChannelsQuery
import app.graphql.input.LongScalar

object ReceiverInputAdapter {

    fun writeReceiver(
        writer: b3.g_2,
        value: PushNotificationChannelsQuery,
        customScalarAdapters: X2.k_2,
        withDefaults: Boolean,
    ) {
        // receiverId goes through LongScalar.type, the same entry ReceiverIdAdapter reads it with.
        writer.O0("receiverId")
        customScalarAdapters.d<Long>(LongScalar.type)
            .b(writer, customScalarAdapters, value.receiverId)

        // Written after receiverId, through the same adapter as permissionEnabled.
        writer.O0("skipsReceiverPreference")
        X2.b_2.f.b(writer, customScalarAdapters, value.skipsReceiverPreference)
    }
}
