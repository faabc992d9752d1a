package app.graphql.adapters

import app.graphql2.SettingsQuery

/**
 * RESPONSE_NAMES, the when branches and the write order all follow one sequence: index 3 is
 * permissionEnabled and index 4 is receiverPreference. Keep all three aligned when adding a field.
 */
object PushNotificationChannelAdapter : X2.a_2<SettingsQuery.PushNotificationChannel> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): SettingsQuery.PushNotificationChannel {
        var _id: String? = null
        var _name: String? = null
        var _description: String? = null
        var _permissionEnabled: Boolean? = null
        var _receiverPreference: SettingsQuery.ReceiverPreference? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _id = X2.b_2.a.a(reader, customScalarAdapters)
                1 -> _name = X2.b_2.a.a(reader, customScalarAdapters)
                2 -> _description = X2.b_2.a.a(reader, customScalarAdapters)
                3 -> _permissionEnabled = X2.b_2.f.a(reader, customScalarAdapters)
                // receiverPreference has one more X2.b_2.b layer than the required fields, and the
                // same chain is used when writing. Edit both together.
                4 -> _receiverPreference = X2.b_2.b(X2.b_2.d(ChannelSoundAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name, description and permissionEnabled fall back to X2.f_2.a when absent. Only
        // receiverPreference may end up null.
        return SettingsQuery.PushNotificationChannel(
                id = _id ?: X2.f_2.a(reader, "id"),
                name = _name ?: X2.f_2.a(reader, "name"),
                description = _description ?: X2.f_2.a(reader, "description"),
                permissionEnabled = _permissionEnabled ?: X2.f_2.a(reader, "permissionEnabled"),
                receiverPreference = _receiverPreference
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: SettingsQuery.PushNotificationChannel) {
        writer.O0("id")
        X2.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.O0("name")
        X2.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.O0("description")
        X2.b_2.a.b(writer, customScalarAdapters, value.description)
        writer.O0("permissionEnabled")
        X2.b_2.f.b(writer, customScalarAdapters, value.permissionEnabled)
        writer.O0("receiverPreference")
        X2.b_2.b(X2.b_2.d(ChannelSoundAdapter, false, 1, null)).b(writer, customScalarAdapters, value.receiverPreference)
    }

    private val RESPONSE_NAMES = listOf("id", "name", "description", "permissionEnabled", "receiverPreference")
}
