/*
 * Reads and writes one push notification channel as a JSON object with five fields. fromJson
 * matches each incoming name against fieldNames and stores its value in a local chosen by that
 * index. It then rejects a missing required field and builds the channel. toJson writes the same
 * five names in list order, and hands receiverPreference to ReceiverPreferenceAdapter, wrapped so
 * that it can be null.
 */
package app.graphql.adapters

import app.graphql2.PushNotificationChannelsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PushChannelAdapter : Adapter<PushNotificationChannelsQuery.PushNotificationChannel> {

    /**
     * Index i in this list is case i in fromJson; for example, "permissionEnabled" is 3.
     */
    private val fieldNames = listOf("id", "name", "description", "permissionEnabled", "receiverPreference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushNotificationChannelsQuery.PushNotificationChannel {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var permissionEnabled: Boolean? = null
        var receiverPreference: PushNotificationChannelsQuery.ReceiverPreference? = null

        loop@ while (true) {
            // selectName yields an index into fieldNames, and any other result ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> permissionEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads the nested object and nullable() lets a JSON null leave
                // receiverPreference null; this is the only field with no missing check below.
                4 -> receiverPreference = ReceiverPreferenceAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (id == null) {
            missingField(reader, "id")
        }

        if (name == null) {
            missingField(reader, "name")
        }

        if (description == null) {
            missingField(reader, "description")
        }

        if (permissionEnabled == null) {
            missingField(reader, "permissionEnabled")
        }

        // missingField never returns, so after the checks id, name, description and
        // permissionEnabled are known to be non-null here, while receiverPreference may still be
        // null.
        return PushNotificationChannelsQuery.PushNotificationChannel(
            id = id,
            name = name,
            description = description,
            permissionEnabled = permissionEnabled,
            receiverPreference = receiverPreference
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushNotificationChannelsQuery.PushNotificationChannel) {
        // Write order and names follow fieldNames, so output written here reads back through fromJson.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("description")
        StringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("permissionEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.permissionEnabled)

        writer.name("receiverPreference")
        // This uses the same obj().nullable() pairing as fromJson, so a null preference is written
        // as JSON null.
        ReceiverPreferenceAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.receiverPreference)
    }
}
