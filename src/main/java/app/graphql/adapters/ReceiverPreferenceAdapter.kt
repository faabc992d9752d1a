package app.graphql.adapters

import app.graphql2.PushNotificationChannelsQuery

object ReceiverPreferenceAdapter : X2.a_2<PushNotificationChannelsQuery.ReceiverPreference> {

    private val fieldNames = listOf("sound")

    /**
     * sound is optional: no required check follows the loop, so when absent it stays null. A
     * repeated key keeps the last value.
     */
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): PushNotificationChannelsQuery.ReceiverPreference {
        var sound: String? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> sound = X2.b_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PushNotificationChannelsQuery.ReceiverPreference(
            sound = sound
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: PushNotificationChannelsQuery.ReceiverPreference) {
        // This name matches fieldNames, so written output reads back through a.
        writer.O0("sound")
        X2.b_2.i.b(writer, customScalarAdapters, value.sound)
    }
}
