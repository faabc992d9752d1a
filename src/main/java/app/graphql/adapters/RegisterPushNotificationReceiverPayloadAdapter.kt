/*
 * Converts the payload of the push receiver registration between JSON and Payload, whose only
 * field is a required receiverId of type Long. Reading loops over field names, keeps the id, and
 * checks that it is present only after the loop ends. Writing emits the same single field. Both
 * directions look up the adapter for the custom scalar LongScalar.type in customScalarAdapters, so
 * the id's JSON form is whatever that registered adapter produces.
 */
package app.graphql.adapters

import app.graphql2.RegisterPushNotificationReceiverMutation
import app.graphql.input.LongScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RegisterPushNotificationReceiverPayloadAdapter : Adapter<RegisterPushNotificationReceiverMutation.Payload> {

    private val fieldNames = listOf("receiverId")

    /**
     * receiverId is read as a Long through LongScalar.type. An absent value ends reading, and a
     * repeated one keeps the last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushNotificationReceiverMutation.Payload {
        var receiverId: Long? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> receiverId = customScalarAdapters.responseAdapterFor<Long>(LongScalar.type).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (receiverId == null) {
            // Because missingField returns Nothing, receiverId is non-null from here on and fits
            // the Long parameter of Payload.
            missingField(reader, "receiverId")
        }

        return RegisterPushNotificationReceiverMutation.Payload(
            receiverId = receiverId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushNotificationReceiverMutation.Payload,
    ) {
        // Uses the same LongScalar.type entry as fromJson and ReceiverInputAdapter, so ids keep one form
        // in both directions.
        writer.name("receiverId")
        customScalarAdapters.responseAdapterFor<Long>(LongScalar.type)
            .toJson(writer, customScalarAdapters, value.receiverId)
    }
}
