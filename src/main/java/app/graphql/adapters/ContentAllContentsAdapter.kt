/*
 * Builds the Contents node by reading its JSON object twice. One pass collects __typename, then a
 * rewind lets TvContentConnectionFragmentAdapter parse every field of the same object from the
 * start. Writing runs in the same order: the __typename entry, then the fragment adapter's fields
 * added flat to the same object. The __typename value is required, but the fragment is taken as
 * that adapter returns it.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery.Contents
import app.tvcontent.TvContentConnectionFragmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ContentAllContentsAdapter : Adapter<Contents> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Contents {
        var typename: String? = null
        while (true) {
            when(reader.selectName(TYPENAME_NAMES)) {
                // The value is read with StringAdapter, so a JSON null for __typename fails here
                // rather than reaching missingField.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        // This must come after the rewind. Without it the reader would sit at the object's end and
        // the fragment would see no fields.
        val tvContentConnectionFragment = TvContentConnectionFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The missingField fallback applies only to typename. The fragment value comes straight from
        // TvContentConnectionFragmentAdapter.
        return Contents(
          __typename = typename ?: missingField(reader, "__typename"),
          tvContentConnectionFragment = tvContentConnectionFragment
        )
    }

    /**
     * Writes the flat form that fromJson reads back: one object with __typename beside the
     * fragment's own keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Contents) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name call precedes this, so the fragment's fields join the current object instead of
        // a nested one.
        TvContentConnectionFragmentAdapter.toJson(writer, customScalarAdapters, value.tvContentConnectionFragment)
    }

    private val TYPENAME_NAMES = listOf<String>(
      "__typename",
    )
}
