package app.graphql.adapters

import app.graphql2.PushNotificationChannelsQuery

object PushChannelsResponseAdapter : X2.a_2<PushNotificationChannelsQuery.Data> {

    private val fieldNames = listOf("pushNotificationChannels")

    /**
     * The list is required: an absent pushNotificationChannels ends reading. Each element is read
     * through PushChannelAdapter.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): PushNotificationChannelsQuery.Data {
        var pushNotificationChannels: List<PushNotificationChannelsQuery.PushNotificationChannel>? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                // If the key repeats, the whole list is replaced, not appended to.
                0 -> pushNotificationChannels = X2.b_2.a(X2.b_2.d(PushChannelAdapter))
                    .a(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (pushNotificationChannels == null) {
            X2.f_2.a(reader, "pushNotificationChannels")
        }

        return PushNotificationChannelsQuery.Data(
            pushNotificationChannels = pushNotificationChannels
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: PushNotificationChannelsQuery.Data) {
        // Uses the same name and adapter chain as a, so written data reads back.
        writer.O0("pushNotificationChannels")
        X2.b_2.a(X2.b_2.d(PushChannelAdapter))
            .b(writer, customScalarAdapters, value.pushNotificationChannels)
    }
}
