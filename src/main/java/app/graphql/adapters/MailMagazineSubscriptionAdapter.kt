package app.graphql.adapters

import app.graphql2.SettingsQuery

/**
 * This adapter handles SettingsQuery.Me. The nested subscription object is read and written by
 * TelvanorRemindMailAdapter.
 */
object MailMagazineSubscriptionAdapter : X2.a_2<SettingsQuery.Me> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): SettingsQuery.Me {
        var _mailMagazineSubscription: SettingsQuery.MailMagazineSubscription? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _mailMagazineSubscription = X2.b_2.d(TelvanorRemindMailAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // mailMagazineSubscription is required. If the loop ends without it, X2.f_2.a receives the
        // field name.
        return SettingsQuery.Me(
                mailMagazineSubscription = _mailMagazineSubscription ?: X2.f_2.a(reader, "mailMagazineSubscription")
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: SettingsQuery.Me) {
        writer.O0("mailMagazineSubscription")
        X2.b_2.d(TelvanorRemindMailAdapter, false, 1, null).b(writer, customScalarAdapters, value.mailMagazineSubscription)
    }

    private val RESPONSE_NAMES = listOf("mailMagazineSubscription")
}
