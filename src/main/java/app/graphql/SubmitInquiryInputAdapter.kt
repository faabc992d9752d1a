/*
 * Serializes the inquiry input: message, then clientMutationId when it is Present, so the output
 * holds one key at least and two at most.
 */
package app.graphql

import app.graphql.input.SubmitInquiryInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present

/**
 * Writes fields into a caller-opened object. fromJson throws because this input is never read
 * back.
 */
object SubmitInquiryInputAdapter : Adapter<SubmitInquiryInput> {
    /**
     * The reader and adapters are ignored; the call fails before anything is read.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SubmitInquiryInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubmitInquiryInput,
    ) {
        // An empty message is still written, as an empty string; nothing here checks its content.
        writer.name("message")
        // message is required, so it is always sent.
        StringAdapter.toJson(writer, customScalarAdapters, value.message)

        // Sent only when Present. Present(null) writes JSON null.
        if (value.clientMutationId is Optional.Present) {
            writer.name("clientMutationId")
            // present() unwraps Optional.Present so the nullable adapter writes the inner String?
            // directly.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.clientMutationId)
        }
    }
}
