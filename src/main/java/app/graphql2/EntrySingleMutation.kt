package app.graphql2

import X2.a_2
import X2.b_2
import X2.k_2
import X2.w_2
import X2.z_2
import app.graphql.adapters.ChannelInputAdapter
import app.graphql.adapters.PageResponseAdapter
import app.graphql.input.WebinarEntrySingleInput
import b3.g_2

data class EntrySingleMutation(
  val input: WebinarEntrySingleInput
) : w_2<EntrySingleMutation.Data> {
  override fun a(): a_2<Data> = b_2.d(PageResponseAdapter.instance, false)

  override fun b(): String = "8fa1a974437fae78ffa0a7ecb94d20c638baaa09d172e543abef9840228d2fa5"

  override fun c(): String = Companion.document()

  override fun d(
    writer: g_2,
    customScalarAdapters: k_2,
    withDefaults: Boolean
  ) = ChannelInputAdapter.instance.writeInput(writer, this, customScalarAdapters, withDefaults)

  /**
   * Must equal the operation name in document().
   */
  override fun name(): String = "EntrySingle"

  companion object {
    fun document(): String = "mutation EntrySingle(\$input: WebinarEntrySingleInput!) { response: webinarEntrySingle(input: \$input) { clientMutationId @skip(if: true) } }"
  }

  data class Data(
    val response: Response?
  ) : z_2.a_2

  data class Response(
    val clientMutationId: String?
  )
}
