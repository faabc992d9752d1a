/*
 * Writes the contact mutation's variables as a single "input" entry whose object body comes from
 * SubmitInquiryInputAdapter inside obj().
 */
package app.graphql.adapters

import app.graphql.SubmitInquiryInputAdapter
import app.graphql2.ContactMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object ContactSerializer {
    /**
     * writer must already be inside an open object. This adds one named entry and leaves closing
     * the object to the caller.
     */
    fun writeInput(writer: JsonWriter, value: ContactMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The name "input" precedes value.input, which is written through SubmitInquiryInputAdapter.
        writer.name("input")
        SubmitInquiryInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
