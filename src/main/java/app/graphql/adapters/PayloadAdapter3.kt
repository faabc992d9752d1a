package app.graphql.adapters

import app.graphql2.DeletePushNotificationReceiverMutation

/**
 * Top-level data of the delete mutation; payload gets a fallback call when it never appears.
 */
object PayloadAdapter: X2.a_2<DeletePushNotificationReceiverMutation.Data> {
  private val RESPONSE_NAMES = listOf("payload")

  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2):
      DeletePushNotificationReceiverMutation.Data {
    var payload: DeletePushNotificationReceiverMutation.Payload? = null
    while (true) {
      when (reader.y0(RESPONSE_NAMES)) {
        // Unlike campaign and webinarContent, payload has no X2.b_2.b wrapping; keep b()
        // identical.
        0 ->
            payload = X2.b_2.c(ClientMutationIdAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeletePushNotificationReceiverMutation.Data(
      payload = payload ?: X2.f_2.a(reader, "payload")
    )
  }

  override fun b(
    writer: b3.g_2,
    customScalarAdapters: X2.k_2,
    value: DeletePushNotificationReceiverMutation.Data
  ) {
    writer.O0("payload")
    X2.b_2.c(ClientMutationIdAdapter, false).b(writer, customScalarAdapters, value.payload)
  }
}
