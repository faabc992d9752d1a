package app.graphql2

import app.graphql.adapters.RegisterPushNotificationReceiverMutation_ResponseAdapter
import app.graphql.adapters.RegisterPushNotificationReceiverMutation_VariablesAdapter
import app.graphql.input.RegisterPushNotificationReceiverInput
import b3.g_2
import X2.a_2
import X2.d
import X2.k_2
import X2.w_2
import X2.z_2

public class RegisterPushNotificationReceiverMutation(
  public val input: RegisterPushNotificationReceiverInput,
) : w_2<RegisterPushNotificationReceiverMutation.Data> {
  // Operation id
  public override fun b(): String =
      "bce6fa6c9284ea7efb8acb26343f00bd914ff62adaf1133a2d970587d3575e71"

  public override fun name(): String = "registerPushNotificationReceiver"

  // Operation document
  public override fun c(): String = QUERY_DOCUMENT

  // Writes the operation variables
  public override fun d(writer: g_2,
      customScalarAdapters: k_2, withDefaultValues: Boolean) {
    RegisterPushNotificationReceiverMutation_VariablesAdapter.toJson(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  // Response adapter
  public override fun a(): a_2<Data> =
      RegisterPushNotificationReceiverMutation_ResponseAdapter.Data.d()

  /**
   * Equality and hash rest entirely on input, so two mutations match exactly when their inputs are
   * equal by input's own equals.
   */
  public override fun equals(other: Any?): Boolean = other is RegisterPushNotificationReceiverMutation &&
      input == other.input

  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String =
      "RegisterPushNotificationReceiverMutation(input=$input)"

  public companion object {
    /**
     * The server field is aliased to payload, so Data exposes payload. Renaming the alias means
     * Data and the response adapter must change with it.
     */
    public val QUERY_DOCUMENT: String
      get() =
          "mutation registerPushNotificationReceiver(${'$'}input: RegisterPushNotificationReceiverInput!) { payload: registerPushNotificationReceiver(input: ${'$'}input) { receiverId } }"
  }

  public data class Data(
    public val payload: Payload,
  ) : z_2.a_2

  /**
   * receiverId is a non-null Long here, so a response without it can't fill this type.
   */
  public data class Payload(
    public val receiverId: Long,
  )
}
