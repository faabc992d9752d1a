/*
 * Converts the remind mail mutation's Data to and from JSON around one required payload object,
 * which UpdateTelvanorRemindMailPayloadAdapter handles inside obj(). If the payload key is
 * missing, fromJson stops at missingField. toJson writes the payload with no null branch.
 */
package app.graphql.adapters

import app.graphql2.UpdateTelvanorRemindMailMutation.Data
import app.graphql2.UpdateTelvanorRemindMailMutation.Payload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UpdateTelvanorRemindMailMutationAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var payload: Payload? = null
        while (true) {
            // selectName gives 0 only for "payload", and any other result ends the loop.
            when(reader.selectName(PAYLOAD_NAMES)) {
                // This uses a single obj() wrapper, unlike the receiver mutation's extra nullable()
                // layer.
                0 -> payload = UpdateTelvanorRemindMailPayloadAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike UpdatePushNotificationReceiverMutationAdapter, a missing payload is handed to
        // missingField rather than left null.
        return Data(
          payload = payload ?: missingField(reader, "payload")
        )
    }

    /**
     * value.payload goes to an adapter chain without nullable(), so it is non-null here, matching
     * the required read.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("payload")
        UpdateTelvanorRemindMailPayloadAdapter.obj().toJson(writer, customScalarAdapters, value.payload)
    }

    /**
     * A name's index in this list is its case number in fromJson.
     */
    private val PAYLOAD_NAMES = listOf<String>(
      "payload",
    )
}
