/*
 * Converts the root data of RegisterPushNotificationReceiverMutation between JSON and Data, which
 * holds one required payload. fromJson collects fields by name until selectName stops matching and
 * then builds Data, and toJson writes the same single field. Both directions pass the nested
 * object to RegisterPushNotificationReceiverPayloadAdapter through obj().
 */
package app.graphql.adapters

import app.graphql2.RegisterPushNotificationReceiverMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RegisterPushNotificationReceiverMutationAdapter : Adapter<RegisterPushNotificationReceiverMutation.Data> {

    private val fieldNames = listOf("payload")

    /**
     * payload is required: an absent field ends reading. Unlike response in the other mutations,
     * RegisterPushNotificationReceiverPayloadAdapter is not wrapped in nullable() here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushNotificationReceiverMutation.Data {
        var payload: RegisterPushNotificationReceiverMutation.Payload? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // obj() handles the braces of the nested object, so the payload adapter sees only
                // its fields, and a second payload key would replace the first.
                0 -> payload = RegisterPushNotificationReceiverPayloadAdapter.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (payload == null) {
            // missingField returns Nothing, so after this check the compiler treats payload as
            // non-null in the Data call below.
            missingField(reader, "payload")
        }

        return RegisterPushNotificationReceiverMutation.Data(
            payload = payload
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushNotificationReceiverMutation.Data,
    ) {
        writer.name("payload")
        // Uses the same adapter chain as fromJson, so a written payload reads back.
        RegisterPushNotificationReceiverPayloadAdapter.obj()
            .toJson(writer, customScalarAdapters, value.payload)
    }
}
