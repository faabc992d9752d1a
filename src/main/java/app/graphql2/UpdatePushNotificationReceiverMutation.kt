/*
 * Defines a GraphQL mutation that sends one UpdatePushNotificationReceiverInput and parses the
 * reply into Data. serializeVariables writes the input as $input, and document() or id()
 * identifies the operation. adapter() then reads the response from the root "data" object of type
 * Mutation.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.UpdatePushNotificationReceiverMutationAdapter
import app.graphql.adapters.UpdatePushNotificationReceiverMutationSerializer
import app.graphql.input.UpdatePushNotificationReceiverInput

data class UpdatePushNotificationReceiverMutation(
    val input: UpdatePushNotificationReceiverInput
) : Mutation<UpdatePushNotificationReceiverMutation.Data> {
    override fun adapter(): Adapter<Data> {
        return UpdatePushNotificationReceiverMutationAdapter.obj()
    }

    override fun document(): String {
        return getDocument()
    }

    /**
     * Matches the operation name in getDocument() exactly, including the capital first letter.
     */
    override fun name(): String {
        return "UpdatePushNotificationReceiver"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun id(): String {
        return "842944f2a37af7ac6383836c503a4959ae89d3928b8ca58463b3c003bd3e4e4a"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        UpdatePushNotificationReceiverMutationSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues);
    }

    companion object {
        fun getDocument() =
"mutation UpdatePushNotificationReceiver(" +
"\$input: UpdatePushNotificationReceiverInput!" +
") { payload: updatePushNotificationReceiver(input: \$input) { " +
"clientMutationId @skip(if: true) " +
"} }"
    }

    /**
     * Unlike the other mutations here, payload is nullable, so a null result from
     * updatePushNotificationReceiver parses without failing.
     */
    data class Data(
        val payload: Payload?
    ) : Mutation.Data

    /**
     * Stays null whenever the response follows the document, because the document never requests
     * the field.
     */
    data class Payload(
        val clientMutationId: String?
    )

}
