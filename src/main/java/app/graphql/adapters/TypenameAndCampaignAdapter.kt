package app.graphql.adapters

import app.graphql2.UserQuery.Me
import app.tvcontent.ChannelAdapter

/**
 * The constructor is private, so use instance. The loop ends at the first name not in
 * responseNames, and a repeated __typename overwrites the earlier value.
 */
class TypenameAndCampaignAdapter private constructor() : X2.a_2<Me> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): Me {
    var typename: String? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // This must run after the loop and before ChannelAdapter reads the fragment fields from the
    // same reader.
    reader.k()
    val channelFragment = ChannelAdapter.a(reader, customScalarAdapters)

    return Me(
      typename = typename ?: X2.f_2.a(reader, "__typename"),
      userFragment = channelFragment
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: Me) {
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.typename)
    ChannelAdapter.b(writer, customScalarAdapters, value.userFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: TypenameAndCampaignAdapter = TypenameAndCampaignAdapter()
  }
}
