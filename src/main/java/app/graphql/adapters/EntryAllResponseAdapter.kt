/*
 * Converts the response object of the entry-all mutation, which carries only clientMutationId,
 * between JSON and EntryAllMutation.Response. fromJson is called with the object already opened by
 * obj() in EntryAllMutationAdapter, so it reads fields only. toJson likewise writes fields without
 * braces.
 */
package app.graphql.adapters

import app.graphql2.EntryAllMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object EntryAllResponseAdapter : Adapter<EntryAllMutation.Response> {

    private val fieldNames = listOf("clientMutationId")

    /**
     * clientMutationId is optional: no required check follows the loop, so an absent field leaves
     * it null. If it repeats, the last value is kept.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntryAllMutation.Response {
        var clientMutationId: String? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // NullableStringAdapter accepts a JSON null and gives a null clientMutationId, the
                // same result as an absent field.
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return EntryAllMutation.Response(
            clientMutationId = clientMutationId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntryAllMutation.Response) {
        // This name matches fieldNames, so written output reads back through fromJson.
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    }
}
