/*
 * Converts the entry-single mutation's response object, holding only clientMutationId, between
 * JSON and EntrySingleMutation.Response. It works on an object already opened by obj() in
 * EntrySingleMutationAdapter, so both methods deal in fields alone and never open or close the
 * object.
 */
package app.graphql.adapters

import app.graphql2.EntrySingleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EntrySingleResponseAdapter : Adapter<EntrySingleMutation.Response> {

    /**
     * Branch 0 in fromJson relies on clientMutationId being first in this list.
     */
    private val fieldNames = listOf("clientMutationId")

    /**
     * clientMutationId is optional: no required check follows the loop, so an absent field leaves
     * it null. If it repeats, the later value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntrySingleMutation.Response {
        var clientMutationId: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return EntrySingleMutation.Response(
            clientMutationId = clientMutationId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntrySingleMutation.Response) {
        // This name matches fieldNames, so written output reads back through fromJson.
        writer.name("clientMutationId")
        // A null clientMutationId is still written under its name, as a JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    }
}
