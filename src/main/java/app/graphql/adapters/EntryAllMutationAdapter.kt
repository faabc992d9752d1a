/*
 * Maps the top-level data of the entry-all mutation, a single nullable response object, between
 * JSON and EntryAllMutation.Data. fromJson reads response through EntryAllResponseAdapter wrapped
 * in obj() and nullable(), and toJson writes it back through the same chain.
 */
package app.graphql.adapters

import app.graphql2.EntryAllMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EntryAllMutationAdapter : Adapter<EntryAllMutation.Data> {

    private val fieldNames = listOf("response")

    /**
     * response stays null when the field is absent, because no required check follows the loop. If
     * the field repeats, the later value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryAllMutation.Data {
        var response: EntryAllMutation.Response? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // nullable() turns a JSON null into a null response without calling
                // EntryAllResponseAdapter; for a real object, obj() opens and closes it around
                // that adapter.
                0 -> response = EntryAllResponseAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return EntryAllMutation.Data(
            response = response
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryAllMutation.Data) {
        // This name matches fieldNames, so output written here reads back through fromJson.
        writer.name("response")
        EntryAllResponseAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.response)
    }
}
