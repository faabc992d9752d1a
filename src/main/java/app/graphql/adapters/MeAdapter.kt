package app.graphql.adapters

import app.graphql2.SettingsQuery

/**
 * Root data of SettingsQuery. Both fields are required, so a response that lacks either one
 * reaches X2.f_2.a with that field's name instead of producing null.
 */
object MeAdapter : X2.a_2<SettingsQuery.Data> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): SettingsQuery.Data {
        var _me: SettingsQuery.Me? = null
        var _pushNotificationChannels: List<SettingsQuery.PushNotificationChannel>? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES. Reordering that list without
            // renumbering these branches puts values into the wrong fields.
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _me = X2.b_2.d(MailMagazineSubscriptionAdapter, false, 1, null).a(reader, customScalarAdapters)
                1 -> _pushNotificationChannels = X2.b_2.a(X2.b_2.d(PushNotificationChannelAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return SettingsQuery.Data(
                me = _me ?: X2.f_2.a(reader, "me"),
                pushNotificationChannels = _pushNotificationChannels ?: X2.f_2.a(reader, "pushNotificationChannels")
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: SettingsQuery.Data) {
        writer.O0("me")
        X2.b_2.d(MailMagazineSubscriptionAdapter, false, 1, null).b(writer, customScalarAdapters, value.me)
        writer.O0("pushNotificationChannels")
        X2.b_2.a(X2.b_2.d(PushNotificationChannelAdapter, false, 1, null)).b(writer, customScalarAdapters, value.pushNotificationChannels)
    }

    private val RESPONSE_NAMES = listOf("me", "pushNotificationChannels")
}
