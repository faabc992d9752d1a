/*
 * Reads and writes the contact mutation's response object, which carries one optional
 * clientMutationId string. Both directions go through NullableStringAdapter, so a JSON null and an
 * absent key both leave clientMutationId null.
 */
package app.graphql.adapters

import app.graphql2.ContactMutation.Response
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ContactMutationResponseAdapter : Adapter<Response> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Response {
        var clientMutationId: String? = null
        while (true) {
            when(reader.selectName(CLIENT_MUTATION_ID_NAMES)) {
                // A JSON null here yields null rather than an error.
                0 -> clientMutationId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing is required, so an empty object {} still yields Response(clientMutationId =
        // null).
        return Response(
          clientMutationId = clientMutationId
        )
    }

    /**
     * A null clientMutationId is written as a JSON null, not skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Response) {
        writer.name("clientMutationId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.clientMutationId)
    }

    private val CLIENT_MUTATION_ID_NAMES = listOf<String>(
      "clientMutationId",
    )
}
