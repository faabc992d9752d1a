/*
 * Maps the top-level data of the entry-single mutation, one nullable response object, between JSON
 * and EntrySingleMutation.Data. Reading and writing both pass response through
 * EntrySingleResponseAdapter wrapped in obj() and nullable(), so the two sides stay in step.
 */
package app.graphql.adapters

import app.graphql2.EntrySingleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EntrySingleMutationAdapter : Adapter<EntrySingleMutation.Data> {

    private val fieldNames = listOf("response")

    /**
     * response is optional here: no required check follows the loop, so an absent field gives Data
     * with a null response. A repeated field keeps the last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntrySingleMutation.Data {
        var response: EntrySingleMutation.Response? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // For a JSON null, nullable() returns null without reaching
                // EntrySingleResponseAdapter; otherwise obj() opens the object, runs that adapter
                // and closes it.
                0 -> response = EntrySingleResponseAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        return EntrySingleMutation.Data(
            response = response
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntrySingleMutation.Data) {
        // Uses the same name and adapter chain as fromJson, so written data reads back.
        writer.name("response")
        EntrySingleResponseAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.response)
    }
}
