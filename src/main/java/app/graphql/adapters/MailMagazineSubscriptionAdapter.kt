/*
 * Reads the telvanorRemindMail entry of a JSON object into SettingsQuery.MailMagazineSubscription
 * and writes it back under the same name.
 */
package app.graphql.adapters

import app.graphql2.SettingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * This adapter handles SettingsQuery.MailMagazineSubscription. Its
 * only field is nullable.
 */
object MailMagazineSubscriptionAdapter : Adapter<SettingsQuery.MailMagazineSubscription> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsQuery.MailMagazineSubscription {
        var _telvanorRemindMail: Boolean? = null
        while (true) {
            // selectName gives 0 only for telvanorRemindMail, and any other result ends the loop.
            // A JSON null is read as null by NullableBooleanAdapter, the same as an absent entry.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _telvanorRemindMail = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // telvanorRemindMail has no required-field fallback, so an absent value leaves it null.
        return SettingsQuery.MailMagazineSubscription(
                telvanorRemindMail = _telvanorRemindMail
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsQuery.MailMagazineSubscription) {
        // The name is written even when the value is null, so the output always has the key, with
        // a null value in that case.
        writer.name("telvanorRemindMail")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.telvanorRemindMail)
    }

    private val RESPONSE_NAMES = listOf("telvanorRemindMail")
}
