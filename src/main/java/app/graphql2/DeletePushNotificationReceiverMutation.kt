/*
 * Defines the mutation that deletes a push notification receiver. It bundles the document text,
 * operation name and root field with adapters that write the single input variable and parse the
 * reply into Data.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.DeletePushNotificationReceiverMutationSerializer
import app.graphql.adapters.DeletePushNotificationReceiverMutationAdapter
import app.graphql.input.DeletePushNotificationReceiverInput

/**
 * Mutation that deletes a push notification receiver.
 */
data class DeletePushNotificationReceiverMutation(
  val input: DeletePushNotificationReceiverInput
) : Mutation<DeletePushNotificationReceiverMutation.Data> {
  override fun adapter(): Adapter<Data> = DeletePushNotificationReceiverMutationAdapter.obj()

  /**
   * Fixed operation identifier that Apollo can send instead of the document for persisted queries.
   */
  override fun id(): String = "c781d94349cf846c9ea0dcb6a26b6c76fc80b94dad5550ce9a51bcc43a90a551"

  override fun document(): String = Companion.document()

  /**
   * Only $input is declared, and it is required.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = DeletePushNotificationReceiverMutationSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues)

  override fun name(): String = "deletePushNotificationReceiver"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  companion object {
    // The result field is aliased as payload to match Data.payload, and because @skip(if: true) is
    // constant, the server never returns clientMutationId.
    fun document(): String = "mutation deletePushNotificationReceiver(\$input: DeletePushNotificationReceiverInput!) { payload: deletePushNotificationReceiver(input: \$input) { clientMutationId @skip(if: true) } }"
  }

  data class Data(
    val payload: Payload
  ) : Mutation.Data

  /**
   * clientMutationId is nullable because the document always skips it.
   */
  data class Payload(
    val clientMutationId: String?
  )
}
