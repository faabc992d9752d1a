/*
 * Builds a Campaign by reading one JSON object twice. The first pass picks out __typename, then
 * the reader is rewound and GeneralCampaignFragmentAdapter reads the fragment fields from the
 * start of the same object. toJson writes __typename and then lets the fragment adapter add its
 * fields to that same object, so both parts share one level.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery.Campaign
import app.tvcontent.GeneralCampaignFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ContentAllCampaignAdapter : Adapter<Campaign> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Campaign {
        var typename: String? = null
        while (true) {
            when(reader.selectName(TYPENAME_NAMES)) {
                // Only "__typename" is matched on this pass. Other keys are left for the fragment
                // adapter after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // The fragment adapter sees the whole object again, __typename included, and its result
        // becomes webinarGeneralCampaignFragment.
        val webinarGeneralCampaignFragment = GeneralCampaignFragmentAdapter.fromJson(reader, customScalarAdapters)
        // typename reaches missingField only if "__typename" never matched before the rewind.
        return Campaign(
          __typename = typename ?: missingField(reader, "__typename"),
          webinarGeneralCampaignFragment = webinarGeneralCampaignFragment
        )
    }

    /**
     * Mirrors fromJson: __typename first, then the fragment fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Campaign) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name call comes before this. The fragment's fields go straight into the object that
        // already holds __typename, not into a nested object.
        GeneralCampaignFragmentAdapter.toJson(writer, customScalarAdapters, value.webinarGeneralCampaignFragment)
    }

    private val TYPENAME_NAMES = listOf<String>(
      "__typename",
    )
}
