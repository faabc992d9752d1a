/*
 * Reads and writes the remind mail mutation's payload, an object with one optional
 * clientMutationId string. Both directions use NullableStringAdapter, so an absent key and a JSON
 * null both end as null.
 */
package app.graphql.adapters

import app.graphql2.UpdateTelvanorRemindMailMutation.Payload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object UpdateTelvanorRemindMailPayloadAdapter : Adapter<Payload> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Payload {
        var clientMutationId: String? = null
        while (true) {
            when(reader.selectName(CLIENT_MUTATION_ID_NAMES)) {
                // A JSON null yields null here instead of an error.
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing is required, so an empty payload object still builds a Payload whose
        // clientMutationId is null.
        return Payload(
          clientMutationId = clientMutationId
        )
    }

    /**
     * The key is always written, and a null clientMutationId comes out as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Payload) {
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    }

    private val CLIENT_MUTATION_ID_NAMES = listOf<String>(
      "clientMutationId",
    )
}
