package app.graphql.adapters

import app.graphql2.RegisterPushNotificationReceiverMutation
import app.graphql.DeviceTokenAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object PayloadInputAdapter {

    @Suppress("unused")
    fun writeInput(
        writer: JsonWriter,
        value: RegisterPushNotificationReceiverMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Only value.input is written, under "input", through DeviceTokenAdapter.
        writer.name("input")
        DeviceTokenAdapter.obj()
            .toJson(writer, customScalarAdapters, value.input)
    }

}
