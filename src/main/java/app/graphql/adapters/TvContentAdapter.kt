package app.graphql.adapters

import app.graphql2.TvContentsQuery
import app.tvcontent.TvContentConnectionFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * This adapter reads __typename and then hands the same object to TvContentConnectionFragmentAdapter for the
 * fragment fields.
 */
object TvContentAdapter : Adapter<TvContentsQuery.TvContents> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvContentsQuery.TvContents {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // Runs after reader.rewind(), so TvContentConnectionFragmentAdapter sees the same object's fields that the loop
        // above went through.
        val tvContentConnectionFragment = TvContentConnectionFragmentAdapter.fromJson(reader, customScalarAdapters)
        return TvContentsQuery.TvContents(
                __typename = __typename ?: missingField(reader, "__typename"),
                tvContentConnectionFragment = tvContentConnectionFragment
        )
    }

    /**
     * Writing mirrors reading: __typename first, then the fragment's fields into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvContentsQuery.TvContents) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TvContentConnectionFragmentAdapter.toJson(writer, customScalarAdapters, value.tvContentConnectionFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
