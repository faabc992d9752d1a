/*
 * Writes the variables of RegisterPushNotificationReceiverMutation as one name and value pair. The
 * caller must already have opened the enclosing object on the writer, and
 * RegisterPushNotificationReceiverInputAdapter writes the input's own fields.
 */
package app.graphql.adapters

import app.graphql2.RegisterPushNotificationReceiverMutation
import app.graphql.RegisterPushNotificationReceiverInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object RegisterPushNotificationReceiverMutationSerializer {

    @Suppress("unused")
    fun writeInput(
        writer: JsonWriter,
        value: RegisterPushNotificationReceiverMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Only value.input is written, under "input", through RegisterPushNotificationReceiverInputAdapter.
        writer.name("input")
        // customScalarAdapters is passed on so that custom scalars inside the input go through the
        // registered adapters.
        RegisterPushNotificationReceiverInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }

}
