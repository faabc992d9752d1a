/*
 * Converts the root data of UpdatePushNotificationChannelPreferenceMutation between JSON and Data,
 * whose only field is payload. fromJson loops over field names with selectName and keeps the last
 * payload object read, and toJson writes the key and then the nested object. In both directions
 * obj() opens and closes the payload's braces, so the payload adapter deals only with the fields
 * inside.
 */
package app.graphql.adapters

import app.graphql2.UpdatePushNotificationChannelPreferenceMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Root data of UpdatePushNotificationChannelPreferenceMutation. The required payload is delegated
 * to UpdatePushNotificationChannelPreferencePayloadAdapter, whose own single field may be null.
 */
object UpdatePushNotificationChannelPreferenceMutationAdapter : Adapter<UpdatePushNotificationChannelPreferenceMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePushNotificationChannelPreferenceMutation.Data {
        var _payload: UpdatePushNotificationChannelPreferenceMutation.Payload? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _payload = UpdatePushNotificationChannelPreferencePayloadAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent payload reaches missingField instead of yielding null.
        return UpdatePushNotificationChannelPreferenceMutation.Data(
                payload = _payload ?: missingField(reader, "payload")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePushNotificationChannelPreferenceMutation.Data) {
        writer.name("payload")
        UpdatePushNotificationChannelPreferencePayloadAdapter.obj().toJson(writer, customScalarAdapters, value.payload)
    }

    /**
     * Index 0 of this list is the payload branch in fromJson, so a name added here also needs its
     * own branch there.
     */
    private val RESPONSE_NAMES = listOf("payload")
}
