package app.graphql2

import X2.a_2
import X2.b_2
import X2.k_2
import X2.w_2
import X2.z_2
import app.graphql.adapters.MutationResponseAdapter
import app.graphql.adapters.PageInputAdapter
import app.graphql.input.WebinarEntryAllInput
import b3.g_2

data class EntryAllMutation(
  val input: WebinarEntryAllInput
) : w_2<EntryAllMutation.Data> {
  override fun a(): a_2<Data> = b_2.d(MutationResponseAdapter.instance, false)

  override fun b(): String = "136180dcf30c9745849c6087d281eb418b396eeef72e993475f7517808e808e2"

  override fun c(): String = Companion.document()

  override fun d(
    writer: g_2,
    customScalarAdapters: k_2,
    withDefaults: Boolean
  ) = PageInputAdapter.instance.writeInput(writer, this, customScalarAdapters, withDefaults)

  override fun name(): String = "EntryAll"

  companion object {
    fun document(): String = "mutation EntryAll(\$input: WebinarEntryAllInput!) { response: webinarEntryAll(input: \$input) { clientMutationId @skip(if: true) } }"
  }

  /**
   * response is nullable, unlike Payload in the delete mutation.
   */
  data class Data(
    val response: Response?
  ) : z_2.a_2

  data class Response(
    val clientMutationId: String?
  )
}
