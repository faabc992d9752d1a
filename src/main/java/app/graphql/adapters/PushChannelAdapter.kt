package app.graphql.adapters

import app.graphql2.PushNotificationChannelsQuery

object PushChannelAdapter : X2.a_2<PushNotificationChannelsQuery.PushNotificationChannel> {

    /**
     * The case numbers below are positions in this list. receiverPreference, at 4, is the only
     * field allowed to stay null.
     */
    private val fieldNames = listOf("id", "name", "description", "permissionEnabled", "receiverPreference")

    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): PushNotificationChannelsQuery.PushNotificationChannel {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var permissionEnabled: Boolean? = null
        var receiverPreference: PushNotificationChannelsQuery.ReceiverPreference? = null

        loop@ while (true) {
            when (reader.y0(fieldNames)) {
                0 -> id = X2.b_2.a.a(reader, customScalarAdapters)
                1 -> name = X2.b_2.a.a(reader, customScalarAdapters)
                2 -> description = X2.b_2.a.a(reader, customScalarAdapters)
                // permissionEnabled uses a different adapter from the string fields. A false value
                // still passes the null check below.
                3 -> permissionEnabled = X2.b_2.f.a(reader, customScalarAdapters)
                // receiverPreference has no required check, so a channel without it still reads.
                4 -> receiverPreference = X2.b_2.b(X2.b_2.d(ReceiverPreferenceAdapter))
                    .a(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (id == null) {
            X2.f_2.a(reader, "id")
        }

        // Checks follow the order of the list, so when several fields are missing, the earliest
        // one is reported.
        if (name == null) {
            X2.f_2.a(reader, "name")
        }

        if (description == null) {
            X2.f_2.a(reader, "description")
        }

        if (permissionEnabled == null) {
            X2.f_2.a(reader, "permissionEnabled")
        }

        return PushNotificationChannelsQuery.PushNotificationChannel(
            id = id,
            name = name,
            description = description,
            permissionEnabled = permissionEnabled,
            receiverPreference = receiverPreference
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: PushNotificationChannelsQuery.PushNotificationChannel) {
        // Write order and names follow fieldNames, so output written here reads back through a.
        writer.O0("id")
        X2.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.O0("name")
        X2.b_2.a.b(writer, customScalarAdapters, value.name)

        writer.O0("description")
        X2.b_2.a.b(writer, customScalarAdapters, value.description)

        writer.O0("permissionEnabled")
        X2.b_2.f.b(writer, customScalarAdapters, value.permissionEnabled)

        writer.O0("receiverPreference")
        X2.b_2.b(X2.b_2.d(ReceiverPreferenceAdapter))
            .b(writer, customScalarAdapters, value.receiverPreference)
    }
}
