package app.graphql.adapters

import app.graphql2.DeletePushNotificationReceiverMutation

/**
 * Mutation payload holding only clientMutationId, which has no fallback call and stays null when
 * absent.
 */
object ClientMutationIdAdapter: X2.a_2<DeletePushNotificationReceiverMutation.Payload> {
  private val RESPONSE_NAMES = listOf("clientMutationId")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      DeletePushNotificationReceiverMutation.Payload {
    var clientMutationId: String? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        // Uses X2.b_2.i, not the X2.b_2.a used for the other String fields; keep b() matching.
        0 -> clientMutationId = X2.b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeletePushNotificationReceiverMutation.Payload(
      clientMutationId = clientMutationId
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: DeletePushNotificationReceiverMutation.Payload
  ) {
    writer.O0("clientMutationId")
    X2.b_2.i.b(writer, customScalarAdapters, value.clientMutationId)
  }
}
