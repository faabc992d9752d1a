package app.graphql.adapters

import app.graphql2.UpdatePushNotificationChannelPreferenceMutation

/**
 * clientMutationId is nullable, so an object without it yields Payload(clientMutationId = null)
 * rather than failing.
 */
object ClientMutationIdAdapter2 : X2.a_2<UpdatePushNotificationChannelPreferenceMutation.Payload> {
    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): UpdatePushNotificationChannelPreferenceMutation.Payload {
        var _clientMutationId: String? = null
        while (true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _clientMutationId = X2.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdatePushNotificationChannelPreferenceMutation.Payload(
                clientMutationId = _clientMutationId
        )
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: UpdatePushNotificationChannelPreferenceMutation.Payload) {
        writer.O0("clientMutationId")
        X2.b_2.i.b(writer, customScalarAdapters, value.clientMutationId)
    }

    private val RESPONSE_NAMES = listOf("clientMutationId")
}
