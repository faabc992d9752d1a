/*
 * Writes the mutation's variables as the single input entry, handing value.input to
 * UpdatePushNotificationChannelPreferenceInputAdapter wrapped by obj(), so its fields land inside
 * their own JSON object. The writer must already be inside an object, since name is only valid
 * there.
 */
package app.graphql.adapters

import app.graphql.UpdatePushNotificationChannelPreferenceInputAdapter
import app.graphql2.UpdatePushNotificationChannelPreferenceMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object UpdatePushNotificationChannelPreferenceMutationSerializer {
    fun writeInput(writer: JsonWriter, value: UpdatePushNotificationChannelPreferenceMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The name "input" must stay before value.input so that the value written next is paired
        // with it.
        writer.name("input")
        UpdatePushNotificationChannelPreferenceInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
