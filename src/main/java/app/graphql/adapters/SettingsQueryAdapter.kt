/*
 * Converts the root data of SettingsQuery between JSON and Data, made of the me object and the
 * list of push notification channels. Reading keeps whichever fields selectName matches, in any
 * order, and checks both only after the loop, so the JSON may list them either way round. Writing
 * emits me first and then the channel list, each through the same wrapped adapters used for
 * reading.
 */
package app.graphql.adapters

import app.graphql2.SettingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Root data of SettingsQuery. Both fields are required, so a response that lacks either one
 * reaches missingField with that field's name instead of producing null.
 */
object SettingsQueryAdapter : Adapter<SettingsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsQuery.Data {
        var _me: SettingsQuery.Me? = null
        var _pushNotificationChannels: List<SettingsQuery.PushNotificationChannel>? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES. Reordering that list without
            // renumbering these branches puts values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _me = SettingsMeAdapter.obj().fromJson(reader, customScalarAdapters)
                // list() walks the JSON array and obj() each element, so every channel object goes
                // through PushNotificationChannelAdapter. An empty array gives an empty list, not
                // a missing field.
                1 -> _pushNotificationChannels = PushNotificationChannelAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SettingsQuery.Data(
                me = _me ?: missingField(reader, "me"),
                pushNotificationChannels = _pushNotificationChannels ?: missingField(reader, "pushNotificationChannels")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsQuery.Data) {
        writer.name("me")
        SettingsMeAdapter.obj().toJson(writer, customScalarAdapters, value.me)
        writer.name("pushNotificationChannels")
        PushNotificationChannelAdapter.obj().list().toJson(writer, customScalarAdapters, value.pushNotificationChannels)
    }

    private val RESPONSE_NAMES = listOf("me", "pushNotificationChannels")
}
