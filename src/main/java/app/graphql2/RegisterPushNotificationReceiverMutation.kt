/*
 * Defines a GraphQL mutation that registers a push notification receiver and returns the new
 * receiverId. The single input object is the only variable; serializeVariables passes it to
 * RegisterPushNotificationReceiverMutationSerializer, and adapter() supplies the parser that
 * builds Data from the response. Equality and hashing delegate entirely to the input, so the input
 * type's own equals decides whether two mutations match.
 */
package app.graphql2

import app.graphql.adapters.RegisterPushNotificationReceiverMutationAdapter
import app.graphql.adapters.RegisterPushNotificationReceiverMutationSerializer
import app.graphql.input.RegisterPushNotificationReceiverInput
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public class RegisterPushNotificationReceiverMutation(
  public val input: RegisterPushNotificationReceiverInput,
) : Mutation<RegisterPushNotificationReceiverMutation.Data> {
  // Operation id
  public override fun id(): String =
      "bce6fa6c9284ea7efb8acb26343f00bd914ff62adaf1133a2d970587d3575e71"

  /**
   * Must equal the operation name written in QUERY_DOCUMENT.
   */
  public override fun name(): String = "registerPushNotificationReceiver"

  /**
   * Root is "data" typed as Mutation rather than Query, matching the operation kind.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  // Operation document
  public override fun document(): String = QUERY_DOCUMENT

  // Writes the operation variables
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The whole input is written as the $input variable; its field layout is left to the
    // serializer.
    RegisterPushNotificationReceiverMutationSerializer.writeInput(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  // Response adapter
  public override fun adapter(): Adapter<Data> =
      RegisterPushNotificationReceiverMutationAdapter.obj()

  public override fun equals(other: Any?): Boolean = other is RegisterPushNotificationReceiverMutation &&
      input == other.input

  /**
   * Uses input.hashCode() directly, consistent with equals comparing only input.
   */
  public override fun hashCode(): Int = input.hashCode()

  public override fun toString(): String =
      "RegisterPushNotificationReceiverMutation(input=$input)"

  public companion object {
    /**
     * The server field registerPushNotificationReceiver is aliased to payload, which is why Data
     * names its property payload rather than the field name.
     */
    public val QUERY_DOCUMENT: String
      get() =
          "mutation registerPushNotificationReceiver(${'$'}input: RegisterPushNotificationReceiverInput!) { payload: registerPushNotificationReceiver(input: ${'$'}input) { receiverId } }"
  }

  public data class Data(
    public val payload: Payload,
  ) : Mutation.Data

  /**
   * receiverId is non-null Long, so a response lacking it cannot be represented by this class.
   */
  public data class Payload(
    public val receiverId: Long,
  )
}
