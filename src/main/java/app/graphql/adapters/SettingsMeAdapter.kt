/*
 * Converts the me object of SettingsQuery between JSON and Me, whose one required field is the
 * mail magazine subscription. fromJson loops over the field names, hands the nested object to
 * MailMagazineSubscriptionAdapter wrapped by obj(), and fails through missingField if that object
 * never arrived. toJson writes the same key and nested object.
 */
package app.graphql.adapters

import app.graphql2.SettingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * This adapter handles SettingsQuery.Me. The nested subscription object is read and written by
 * MailMagazineSubscriptionAdapter.
 */
object SettingsMeAdapter : Adapter<SettingsQuery.Me> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsQuery.Me {
        var _mailMagazineSubscription: SettingsQuery.MailMagazineSubscription? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() handles the braces of the nested object, so
                // MailMagazineSubscriptionAdapter sees only its fields.
                0 -> _mailMagazineSubscription = MailMagazineSubscriptionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // mailMagazineSubscription is required. If the loop ends without it, missingField receives the
        // field name.
        return SettingsQuery.Me(
                mailMagazineSubscription = _mailMagazineSubscription ?: missingField(reader, "mailMagazineSubscription")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsQuery.Me) {
        writer.name("mailMagazineSubscription")
        MailMagazineSubscriptionAdapter.obj().toJson(writer, customScalarAdapters, value.mailMagazineSubscription)
    }

    /**
     * The when branch numbers in fromJson are indexes into this list, so 0 means
     * mailMagazineSubscription.
     */
    private val RESPONSE_NAMES = listOf("mailMagazineSubscription")
}
