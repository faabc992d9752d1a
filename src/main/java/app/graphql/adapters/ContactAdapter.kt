/*
 * Converts the Data of the contact mutation to and from JSON. fromJson scans the object for a
 * "response" key and passes its value to ContactMutationResponseAdapter wrapped in obj(). toJson
 * writes that same key through the same chain, so written output parses back. On read the response
 * is required.
 */
package app.graphql.adapters

import app.graphql2.ContactMutation.Data
import app.graphql2.ContactMutation.Response
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ContactAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var response: Response? = null
        while (true) {
            // selectName gives 0 only for "response". Any other result ends the loop, so no other
            // key is read into Data.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> response = ContactMutationResponseAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response that never matched goes to missingField with its field name instead of building
        // Data with null.
        return Data(
          response = response ?: missingField(reader, "response")
        )
    }

    /**
     * There is no null branch because Data always holds a response after fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("response")
        ContactMutationResponseAdapter.obj().toJson(writer, customScalarAdapters, value.response)
    }

    /**
     * A name's position in this list is its case number in fromJson.
     */
    private val RESPONSE_NAMES = listOf<String>(
      "response",
    )
}
