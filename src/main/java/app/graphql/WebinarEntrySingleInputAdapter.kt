/*
 * Writes the single-entry input: id from entryId, then needMobileRemind when Present, pageContext,
 * mkep, and clientMutationId when Present. The key order matches the entry-all adapter, with id
 * added at the front.
 */
package app.graphql

import app.graphql.input.WebinarEntrySingleInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes fields into an object the caller opened. Parsing throws because this input is never read.
 */
object WebinarEntrySingleInputAdapter : Adapter<WebinarEntrySingleInput> {
    /**
     * Throws on every call without reading.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): WebinarEntrySingleInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WebinarEntrySingleInput,
    ) {
        // The entryId property is sent under the key "id".
        writer.name("id")
        // IntAdapter writes entryId as a JSON number; for example, 42 becomes "id": 42.
        IntAdapter.toJson(writer, customScalarAdapters, value.entryId)

        // Written only when Present. Present(null) becomes JSON null.
        if (value.needMobileRemind is Optional.Present) {
            writer.name("needMobileRemind")
            // present() unwraps Present so the inner Boolean? is written directly.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.needMobileRemind)
        }
        writer.name("pageContext")
        // pageContext and mkep are required and are always sent after the optional flag.
        StringAdapter.toJson(writer, customScalarAdapters, value.pageContext)
        writer.name("mkep")
        StringAdapter.toJson(writer, customScalarAdapters, value.mkep)

        // clientMutationId is left out when Absent.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // Here too, Present(null) writes an explicit null; only Absent leaves the key out.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
