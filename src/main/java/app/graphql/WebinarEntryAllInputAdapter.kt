/*
 * Writes the entry-all input: needMobileRemind when it is Present, then pageContext and mkep, then
 * clientMutationId when it is Present. The output always holds at least the two required keys.
 */
package app.graphql

import app.graphql.input.WebinarEntryAllInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes fields into a caller-opened object. fromJson throws because the type is input-only.
 */
object WebinarEntryAllInputAdapter : Adapter<WebinarEntryAllInput> {
    /**
     * Throws on every call without consuming the reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): WebinarEntryAllInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WebinarEntryAllInput,
    ) {
        // The optional flag is written before the required fields. It is skipped entirely when
        // Absent.
        if (value.needMobileRemind is Optional.Present) {
            writer.name("needMobileRemind")
            // present() unwraps the Optional, so Present(true) writes true and Present(null)
            // writes null.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.needMobileRemind)
        }
        writer.name("pageContext")
        // pageContext and mkep are required strings and are written every time.
        StringAdapter.toJson(writer, customScalarAdapters, value.pageContext)
        writer.name("mkep")
        // mkep is written exactly as given; no check or change is applied to it.
        StringAdapter.toJson(writer, customScalarAdapters, value.mkep)

        // Present(null) sends JSON null. Absent omits the key.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
