/*
 * Writes the push notification receiver mutation's variables as a single "input" entry in the open
 * variables object, with the body produced by UpdatePushNotificationReceiverInputAdapter inside
 * obj().
 */
package app.graphql.adapters

import app.graphql.UpdatePushNotificationReceiverInputAdapter
import app.graphql2.UpdatePushNotificationReceiverMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object UpdatePushNotificationReceiverMutationSerializer {
    /**
     * writer must already be inside an object. Only one named entry is added, and the caller
     * closes the object.
     */
    fun writeInput(writer: JsonWriter, value: UpdatePushNotificationReceiverMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("input")
        // value.input is written through UpdatePushNotificationReceiverInputAdapter. The name "input" must stay ahead of it.
        UpdatePushNotificationReceiverInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
