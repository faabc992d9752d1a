package app.graphql.adapters

import app.graphql.SoundAdapter
import app.graphql2.UpdatePushNotificationReceiverMutation
import b3.g_2
import X2.b_2
import X2.k_2

object UpdatePushNotificationReceiverMutationSerializer {
    fun writeInput(writer: g_2, value: UpdatePushNotificationReceiverMutation, customScalarAdapters: k_2, withDefaultValues: Boolean) {
        writer.O0("input")
        // value.input is written through SoundAdapter. The name "input" must stay ahead of it.
        b_2.d(SoundAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
