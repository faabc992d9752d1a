/*
 * Builds one WebinarActionPointHistory entry by reading its JSON object twice. The first pass
 * takes only __typename, then a rewind lets ActionPointEventFragmentAdapter read the same object
 * from the start. toJson writes __typename and then the fragment's fields flat into that same
 * object, giving the shape fromJson expects. A missing __typename fails the read, and the fragment
 * is used as its adapter returns it.
 */
package app.graphql.adapters

import app.graphql2.ActionPointHistoriesQuery.WebinarActionPointHistory
import app.tvcontent.ActionPointEventFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WebinarActionPointHistoryAdapter : Adapter<WebinarActionPointHistory> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebinarActionPointHistory {
        var typename: String? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // RESPONSE_NAMES holds only "__typename", so every other key is skipped on this
                // pass and left for the fragment adapter.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // This must come after the rewind, so the fragment adapter starts at the object's first
        // field. Otherwise it would see none of them.
        val actionPointEventFragment = ActionPointEventFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The missingField call is reached only when "__typename" never matched during the loop.
        return WebinarActionPointHistory(
          __typename = typename ?: missingField(reader, "__typename"),
          actionPointEventFragment = actionPointEventFragment
        )
    }

    /**
     * Mirrors fromJson's order: __typename first, then the fragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebinarActionPointHistory) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name call comes first, so the fragment's fields are written beside __typename rather
        // than nested under a key.
        ActionPointEventFragmentAdapter.toJson(writer, customScalarAdapters, value.actionPointEventFragment)
    }

    /**
     * Its only name, "__typename", is case 0 in fromJson.
     */
    private val RESPONSE_NAMES = listOf<String>(
      "__typename",
    )
}
