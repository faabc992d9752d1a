package app.graphql.adapters

import app.graphql.ChannelPermissionAdapter
import app.graphql2.UpdatePushNotificationChannelPreferenceMutation
import b3.g_2
import X2.b_2
import X2.k_2

object MutationInputAdapter2 {
    fun writeInput(writer: g_2, value: UpdatePushNotificationChannelPreferenceMutation, customScalarAdapters: k_2, withDefaultValues: Boolean) {
        // The name "input" must stay before value.input so that the value written next is paired
        // with it.
        writer.O0("input")
        b_2.d(ChannelPermissionAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
