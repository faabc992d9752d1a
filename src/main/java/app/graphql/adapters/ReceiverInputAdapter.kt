/*
 * Writes the receiver fields of a PushNotificationChannelsQuery as two named JSON values:
 * receiverId through the adapter registered for LongScalar.type, and skipsReceiverPreference as a
 * boolean.
 */
package app.graphql.adapters

import app.graphql2.PushNotificationChannelsQuery
import app.graphql.input.LongScalar
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object ReceiverInputAdapter {

    fun writeReceiver(
        writer: JsonWriter,
        value: PushNotificationChannelsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // receiverId goes through LongScalar.type, the same entry RegisterPushNotificationReceiverPayloadAdapter reads it with.
        writer.name("receiverId")
        // The adapter is looked up in customScalarAdapters at call time, so the JSON form of the
        // Long follows whatever is registered there.
        customScalarAdapters.responseAdapterFor<Long>(LongScalar.type)
            .toJson(writer, customScalarAdapters, value.receiverId)

        writer.name("skipsReceiverPreference")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.skipsReceiverPreference)
    }
}
