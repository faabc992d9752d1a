package app.graphql.adapters

import app.graphql2.UpdatePushNotificationChannelPreferenceMutation

/**
 * Root data of UpdatePushNotificationChannelPreferenceMutation. The required payload is delegated
 * to ClientMutationIdAdapter2, whose own single field may be null.
 */
object PayloadAdapter2 : X2.a_2<UpdatePushNotificationChannelPreferenceMutation.Data> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): UpdatePushNotificationChannelPreferenceMutation.Data {
        var _payload: UpdatePushNotificationChannelPreferenceMutation.Payload? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _payload = X2.b_2.d(ClientMutationIdAdapter2, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent payload reaches X2.f_2.a instead of yielding null.
        return UpdatePushNotificationChannelPreferenceMutation.Data(
                payload = _payload ?: X2.f_2.a(reader, "payload")
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: UpdatePushNotificationChannelPreferenceMutation.Data) {
        writer.O0("payload")
        X2.b_2.d(ClientMutationIdAdapter2, false, 1, null).b(writer, customScalarAdapters, value.payload)
    }

    private val RESPONSE_NAMES = listOf("payload")
}
