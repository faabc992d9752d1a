/*
 * Reads and writes the receiver preference object, which has one field, the string sound; nothing
 * in it is required.
 */
package app.graphql.adapters

import app.graphql2.PushNotificationChannelsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReceiverPreferenceAdapter : Adapter<PushNotificationChannelsQuery.ReceiverPreference> {

    private val fieldNames = listOf("sound")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushNotificationChannelsQuery.ReceiverPreference {
        var sound: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // NullableStringAdapter turns a JSON null into null, and a missing key leaves
                // sound at its starting null, so both cases give the same result.
                0 -> sound = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // There is no missingField check here, so an empty object {} yields
        // ReceiverPreference(sound = null).
        return PushNotificationChannelsQuery.ReceiverPreference(
            sound = sound
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushNotificationChannelsQuery.ReceiverPreference) {
        // This name matches fieldNames, so written output reads back through fromJson.
        writer.name("sound")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.sound)
    }
}
