/*
 * Defines the EntryAll mutation on webinarEntryAll. It pairs the document and operation name with
 * adapters that write the required input and read the reply.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.EntryAllMutationAdapter
import app.graphql.adapters.EntryAllMutationSerializer
import app.graphql.input.WebinarEntryAllInput

data class EntryAllMutation(
  val input: WebinarEntryAllInput
) : Mutation<EntryAllMutation.Data> {
  override fun adapter(): Adapter<Data> = EntryAllMutationAdapter.obj()

  /**
   * Persisted query identifier for this operation.
   */
  override fun id(): String = "136180dcf30c9745849c6087d281eb418b396eeef72e993475f7517808e808e2"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = EntryAllMutationSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Matches the operation name in the document.
   */
  override fun name(): String = "EntryAll"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  companion object {
    // webinarEntryAll is aliased as response to match Data.response, and clientMutationId is
    // always skipped, so the response object arrives without it.
    fun document(): String = "mutation EntryAll(\$input: WebinarEntryAllInput!) { response: webinarEntryAll(input: \$input) { clientMutationId @skip(if: true) } }"
  }

  /**
   * Unlike the payload of the delete mutation, response may be null here, so callers must check
   * it.
   */
  data class Data(
    val response: Response?
  ) : Mutation.Data

  data class Response(
    val clientMutationId: String?
  )
}
