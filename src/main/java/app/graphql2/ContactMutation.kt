package app.graphql2

import X2.a_2
import X2.b_2
import X2.k_2
import X2.w_2
import X2.z_2
import app.graphql.adapters.ContactAdapter
import app.graphql.adapters.ContactSerializer
import app.graphql.input.SubmitInquiryInput
import b3.g_2

class ContactMutation(val input: SubmitInquiryInput) : w_2<ContactMutation.Data> {

    data class Data(val response: Response) : z_2.a_2

    data class Response(val clientMutationId: String?)

    companion object {
        fun document(): String {
            // @skip(if: true) means the server never returns clientMutationId, so Response keeps
            // it nullable. The alias "response" matches Data.response.
            return "mutation Contact(\$input: SubmitInquiryInput!) { response: submitInquiry(input: \$input) { clientMutationId @skip(if: true) } }"
        }
    }

	override fun b(): String {
		// This id is a fixed literal, not derived from document(), so it stays the same when the
		// mutation text changes.
		return "65c5d1939041f41ae02f06719ab5a09c5324fe5755fb5aef077f7ebd0ed6c3e2"
	}

	override fun c(): String {
		return document()
	}

	override fun d(writer: g_2, customScalarAdapters: k_2, withDefaultValues: Boolean) {
		ContactSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun a(): a_2<Data> {
		return b_2.d(ContactAdapter, false)
	}

	override fun name(): String {
		return "Contact"
	}

    /**
     * Equality and hashCode depend only on input, so they follow SubmitInquiryInput's own equals
     * and hashCode.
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
