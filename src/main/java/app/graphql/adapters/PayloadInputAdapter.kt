package app.graphql.adapters

import app.graphql2.RegisterPushNotificationReceiverMutation
import app.graphql.DeviceTokenAdapter

object PayloadInputAdapter {

    @Suppress("unused")
    fun writeInput(
        writer: b3.g_2,
        value: RegisterPushNotificationReceiverMutation,
        customScalarAdapters: X2.k_2,
        withDefaults: Boolean,
    ) {
        // Only value.input is written, under "input", through DeviceTokenAdapter.
        writer.O0("input")
        X2.b_2.d(DeviceTokenAdapter)
            .b(writer, customScalarAdapters, value.input)
    }

}
