/*
 * Sends a contact inquiry as a GraphQL mutation on the injected dispatcher.
 */
package app.notification2

import app.graphql.input.SubmitInquiryInput
import app.graphql2.ContactMutation
import app.graphql2.GraphqlApiClient
import contact.ContactRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ContactRepositoryImpl(
    private val apiClient: GraphqlApiClient,
    private val dispatcher: CoroutineDispatcher,
) : ContactRepository {
    override suspend fun sendMessage(message: String) {
        withContext(dispatcher) {
            val mutation = ContactMutation(SubmitInquiryInput(message = message))
            val response = apiClient.executeMutation(mutation)

            // An error in the response is rethrown so callers see failure as an exception; success
            // returns nothing.
            response.error?.let { throw it }
        }
    }
}
