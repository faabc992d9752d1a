package app.graphql.adapters

import app.graphql2.ContentAllQuery.Campaign
import app.tvcontent.GeneralCampaignFragmentAdapter
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object ContentAllCampaignAdapter : a_2<Campaign> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Campaign {
        var typename: String? = null
        while (true) {
            // "__typename" must be read before the rewind so the fragment adapter starts again
            // from the object's beginning.
            when(reader.y0(TYPENAME_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.k()
        val webinarGeneralCampaignFragment = GeneralCampaignFragmentAdapter.a(reader, customScalarAdapters)
        // typename reaches X2.f_2.a only if "__typename" never matched before the rewind.
        return Campaign(
          typename = typename ?: X2.f_2.a(reader, "__typename"),
          webinarGeneralCampaignFragment = webinarGeneralCampaignFragment
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Campaign) {
        writer.O0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written right after "__typename" with no name first, matching
        // the rewind on the read side.
        GeneralCampaignFragmentAdapter.b(writer, customScalarAdapters, value.webinarGeneralCampaignFragment)
    }

    private val TYPENAME_NAMES = listOf<String>(
      "__typename",
    )
}
