package app.graphql2

import X2.a_2
import X2.b_2
import X2.k_2
import X2.w_2
import X2.z_2
import app.graphql.adapters.MutationInputAdapter
import app.graphql.adapters.PayloadAdapter3
import app.graphql.input.DeletePushNotificationReceiverInput
import b3.g_2

/**
 * Mutation that deletes a push notification receiver.
 */
data class DeletePushNotificationReceiverMutation(
  val input: DeletePushNotificationReceiverInput
) : w_2<DeletePushNotificationReceiverMutation.Data> {
  override fun a(): a_2<Data> = b_2.d(PayloadAdapter3.instance, false)

  override fun b(): String = "c781d94349cf846c9ea0dcb6a26b6c76fc80b94dad5550ce9a51bcc43a90a551"

  override fun c(): String = Companion.document()

  override fun d(
    writer: g_2,
    customScalarAdapters: k_2,
    withDefaults: Boolean
  ) = MutationInputAdapter.instance.writeInput(writer, this, customScalarAdapters, withDefaults)

  /**
   * Must equal the operation name in document().
   */
  override fun name(): String = "deletePushNotificationReceiver"

  companion object {
    fun document(): String = "mutation deletePushNotificationReceiver(\$input: DeletePushNotificationReceiverInput!) { payload: deletePushNotificationReceiver(input: \$input) { clientMutationId @skip(if: true) } }"
  }

  data class Data(
    val payload: Payload
  ) : z_2.a_2

  data class Payload(
    val clientMutationId: String?
  )
}
