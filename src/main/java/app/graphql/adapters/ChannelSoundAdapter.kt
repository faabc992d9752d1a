/*
 * Converts the JSON object behind SettingsQuery.ReceiverPreference, whose one field is the
 * nullable string sound. fromJson and toJson handle only the fields and not the braces.
 * PushNotificationChannelAdapter supplies the braces by wrapping this adapter in obj().
 */
package app.graphql.adapters

import app.graphql2.SettingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChannelSoundAdapter : Adapter<SettingsQuery.ReceiverPreference> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsQuery.ReceiverPreference {
        var _sound: String? = null
        while (true) {
            // Only index 0 is handled, so any other result of selectName ends the loop. If the
            // sound entry never appears, sound stays null.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _sound = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SettingsQuery.ReceiverPreference(
                sound = _sound
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsQuery.ReceiverPreference) {
        writer.name("sound")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sound)
    }

    private val RESPONSE_NAMES = listOf("sound")
}
