/*
 * Defines the EntrySingle mutation on webinarEntrySingle. It bundles the document, operation name
 * and root field with adapters that write the required WebinarEntrySingleInput and read the reply.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.EntrySingleMutationSerializer
import app.graphql.adapters.EntrySingleMutationAdapter
import app.graphql.input.WebinarEntrySingleInput

data class EntrySingleMutation(
  val input: WebinarEntrySingleInput
) : Mutation<EntrySingleMutation.Data> {
  override fun adapter(): Adapter<Data> = EntrySingleMutationAdapter.obj()

  /**
   * Operation identifier that Apollo can use for persisted queries in place of the document text.
   */
  override fun id(): String = "8fa1a974437fae78ffa0a7ecb94d20c638baaa09d172e543abef9840228d2fa5"

  override fun document(): String = Companion.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = EntrySingleMutationSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues)

  override fun name(): String = "EntrySingle"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

  companion object {
    // The alias response makes the JSON key line up with Data.response, and the constant @skip(if:
    // true) keeps clientMutationId out of the reply.
    fun document(): String = "mutation EntrySingle(\$input: WebinarEntrySingleInput!) { response: webinarEntrySingle(input: \$input) { clientMutationId @skip(if: true) } }"
  }

  /**
   * The result may be null, so code that reads response must handle that case.
   */
  data class Data(
    val response: Response?
  ) : Mutation.Data

  data class Response(
    val clientMutationId: String?
  )
}
