/*
 * Defines a GraphQL mutation that sends one UpdatePushNotificationChannelPreferenceInput and
 * parses the reply into Data. Apollo writes the input as the $input variable through
 * serializeVariables, sends document() or its id(), then reads the response with adapter(),
 * starting at rootField().
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.UpdatePushNotificationChannelPreferenceMutationSerializer
import app.graphql.adapters.UpdatePushNotificationChannelPreferenceMutationAdapter
import app.graphql.input.UpdatePushNotificationChannelPreferenceInput

data class UpdatePushNotificationChannelPreferenceMutation(
    val input: UpdatePushNotificationChannelPreferenceInput
) : Mutation<UpdatePushNotificationChannelPreferenceMutation.Data> {
    override fun adapter(): Adapter<Data> {
        return UpdatePushNotificationChannelPreferenceMutationAdapter.obj()
    }

    override fun document(): String {
        return getDocument()
    }

    /**
     * Must match the operation name inside getDocument(), including its lowercase first letter.
     */
    override fun name(): String {
        return "updatePushNotificationChannelPreference"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun id(): String {
        return "6b422f0e690fda62e5dbd413977f543b352f99eeba590e965ba41ef3984f4544"
    }

    /**
     * Writes only the single $input variable the document declares; withDefaultValues is passed
     * straight to the serializer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        UpdatePushNotificationChannelPreferenceMutationSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues);
    }

    companion object {
        fun getDocument() =
"mutation updatePushNotificationChannelPreference(" +
"\$input: UpdatePushNotificationChannelPreferenceInput!" +
") { payload: updatePushNotificationChannelPreference(input: \$input) { " +
"clientMutationId @skip(if: true) " +
"} }"
    }

    data class Data(
        val payload: Payload
    ) : Mutation.Data

    /**
     * clientMutationId is nullable because the document never asks for it, so a reply that follows
     * the document leaves it null.
     */
    data class Payload(
        val clientMutationId: String?
    )

}
