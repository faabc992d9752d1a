/*
 * Wraps the submitInquiry GraphQL mutation, which sends one SubmitInquiryInput to the server.
 * ContactSerializer writes that input as the $input variable, and ContactAdapter decodes the reply
 * into Data, where the result is aliased as response. Equality, hashing and toString depend on the
 * input alone.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.ContactAdapter
import app.graphql.adapters.ContactSerializer
import app.graphql.input.SubmitInquiryInput

class ContactMutation(val input: SubmitInquiryInput) : Mutation<ContactMutation.Data> {

    data class Data(val response: Response) : Mutation.Data

    data class Response(val clientMutationId: String?)

    companion object {
        fun document(): String {
            // The @skip(if: true) directive always drops clientMutationId from the selection, so
            // the request asks for no fields of the result; Response keeps the field nullable.
            return "mutation Contact(\$input: SubmitInquiryInput!) { response: submitInquiry(input: \$input) { clientMutationId @skip(if: true) } }"
        }
    }

	override fun id(): String {
		return "65c5d1939041f41ae02f06719ab5a09c5324fe5755fb5aef077f7ebd0ed6c3e2"
	}

	override fun document(): String {
		return Companion.document()
	}

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		ContactSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun adapter(): Adapter<Data> {
		return ContactAdapter.obj()
	}

	override fun name(): String {
		return "Contact"
	}

	override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * Beyond the identity check, equality defers to SubmitInquiryInput's own equals.
     */
    open override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ContactMutation) {
            return false
        } else if (input != other.input) {
            return false
        }
        return true
    }

    open override fun hashCode(): Int {
        return input.hashCode()
    }

    open override fun toString(): String {
        return "ContactMutation(input=" + input + ")"
    }
}
