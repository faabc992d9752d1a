package app.graphql.adapters

import app.graphql2.ViewingHistoryMonthlySummariesQuery.Campaign
import app.tvcontent.GeneralCampaignFragmentAdapter

class TypenameAndAreaAdapter private constructor() : X2.a_2<Campaign> {
  override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): Campaign {
    var typename: String? = null

    while (true) {
      when (reader.y0(responseNames)) {
        0 -> typename = X2.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Keep this call between the __typename loop and the fragment read, since
    // GeneralCampaignFragmentAdapter reads from the reader as this call leaves it.
    reader.k()
    val webinarGeneralCampaignFragment = GeneralCampaignFragmentAdapter.a(reader, customScalarAdapters)

    return Campaign(
      typename = typename ?: X2.f_2.a(reader, "__typename"),
      webinarGeneralCampaignFragment = webinarGeneralCampaignFragment
    )
  }

  override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: Campaign) {
    // __typename is written first, and the fragment adapter then adds its fields to the same
    // object with no enclosing name.
    writer.O0("__typename")
    X2.b_2.a.b(writer, customScalarAdapters, value.typename)
    GeneralCampaignFragmentAdapter.b(writer, customScalarAdapters, value.webinarGeneralCampaignFragment)
  }

  companion object {
    private val responseNames: List<String> = listOf("__typename")

    val instance: TypenameAndAreaAdapter = TypenameAndAreaAdapter()
  }
}
