package app.graphql.adapters

import app.graphql2.DeletePushNotificationReceiverMutation
import app.graphql.DeletePushNotificationReceiverInputAdapter

@Suppress("unused")
object MutationInputAdapter {

    /**
     * Writes only value.input, under the name "input", through
     * DeletePushNotificationReceiverInputAdapter.
     */
    fun writeInput(
        writer: b3.g_2,
        value: DeletePushNotificationReceiverMutation,
        customScalarAdapters: X2.k_2,
        withDefaults: Boolean,
    ) {
        writer.O0("input")
        X2.b_2.d(DeletePushNotificationReceiverInputAdapter)
            .b(writer, customScalarAdapters, value.input)
    }

}
