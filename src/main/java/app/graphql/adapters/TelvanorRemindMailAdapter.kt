package app.graphql.adapters

import app.graphql2.SettingsQuery

/**
 * This adapter handles SettingsQuery.MailMagazineSubscription, whatever its name suggests. Its
 * only field is nullable.
 */
object TelvanorRemindMailAdapter : X2.a_2<SettingsQuery.MailMagazineSubscription> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): SettingsQuery.MailMagazineSubscription {
        var _telvanorRemindMail: Boolean? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _telvanorRemindMail = X2.b_2.l.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // telvanorRemindMail has no required-field fallback, so an absent value leaves it null.
        return SettingsQuery.MailMagazineSubscription(
                telvanorRemindMail = _telvanorRemindMail
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: SettingsQuery.MailMagazineSubscription) {
        writer.O0("telvanorRemindMail")
        X2.b_2.l.b(writer, customScalarAdapters, value.telvanorRemindMail)
    }

    private val RESPONSE_NAMES = listOf("telvanorRemindMail")
}
