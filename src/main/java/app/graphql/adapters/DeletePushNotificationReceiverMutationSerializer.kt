/*
 * Writes the variables of a delete push notification receiver mutation, which consist of its input
 * object alone.
 */
package app.graphql.adapters

import app.graphql2.DeletePushNotificationReceiverMutation
import app.graphql.DeletePushNotificationReceiverInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

@Suppress("unused")
object DeletePushNotificationReceiverMutationSerializer {

    /**
     * Writes only value.input, under the name "input", through
     * DeletePushNotificationReceiverInputAdapter.
     */
    fun writeInput(
        writer: JsonWriter,
        value: DeletePushNotificationReceiverMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("input")
        // obj() wraps the input adapter so that value.input is written inside its own braces after
        // the "input" name.
        DeletePushNotificationReceiverInputAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }

}
