/*
 * Maps a push notification channel object between JSON and SettingsQuery.PushNotificationChannel.
 * fromJson fills five locals through a selectName loop keyed by RESPONSE_NAMES, then builds the
 * model and enforces the four required fields. The nested receiverPreference object goes to
 * ChannelSoundAdapter, wrapped so that the wrapper handles the braces and null. toJson writes the
 * same five names in the same order.
 */
package app.graphql.adapters

import app.graphql2.SettingsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PushNotificationChannelAdapter : Adapter<SettingsQuery.PushNotificationChannel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettingsQuery.PushNotificationChannel {
        // The locals start as null, so after the loop a null means the field never appeared. For
        // the required fields, that null is what triggers missingField.
        var _id: String? = null
        var _name: String? = null
        var _description: String? = null
        var _permissionEnabled: Boolean? = null
        var _receiverPreference: SettingsQuery.ReceiverPreference? = null
        while (true) {
            // Each index is the position of a name in RESPONSE_NAMES; for example, 3 is
            // permissionEnabled. Reordering that list without renumbering these branches would put
            // values into the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _permissionEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // receiverPreference has one more nullable() layer than the required fields, and the
                // same chain is used when writing. Edit both together.
                4 -> _receiverPreference = ChannelSoundAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name, description and permissionEnabled fall back to missingField when absent. Only
        // receiverPreference may end up null.
        return SettingsQuery.PushNotificationChannel(
                id = _id ?: missingField(reader, "id"),
                name = _name ?: missingField(reader, "name"),
                description = _description ?: missingField(reader, "description"),
                permissionEnabled = _permissionEnabled ?: missingField(reader, "permissionEnabled"),
                receiverPreference = _receiverPreference
        )
    }

    /**
     * The required fields use the non-null adapters directly, as in fromJson, so reading and
     * writing agree on every field.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettingsQuery.PushNotificationChannel) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("permissionEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.permissionEnabled)
        writer.name("receiverPreference")
        // When receiverPreference is null, the nullable() layer writes a JSON null and does not
        // call ChannelSoundAdapter.
        ChannelSoundAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.receiverPreference)
    }

    private val RESPONSE_NAMES = listOf("id", "name", "description", "permissionEnabled", "receiverPreference")
}
