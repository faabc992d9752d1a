/*
 * Defines a GraphQL mutation that sends one UpdateTelvanorRemindMailInput and parses the reply
 * into Data. serializeVariables writes the input as the $input variable. The operation is sent as
 * document() or id(), and adapter() reads the reply starting at the root "data" object of type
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
import app.graphql.adapters.UpdateTelvanorRemindMailMutationAdapter
import app.graphql.adapters.UpdateTelvanorRemindMailMutationSerializer
import app.graphql.input.UpdateTelvanorRemindMailInput

data class UpdateTelvanorRemindMailMutation(
    val input: UpdateTelvanorRemindMailInput
) : Mutation<UpdateTelvanorRemindMailMutation.Data> {
    override fun adapter(): Adapter<Data> {
        return UpdateTelvanorRemindMailMutationAdapter.obj()
    }

    override fun document(): String {
        return getDocument()
    }

    /**
     * Must equal the operation name written in getDocument().
     */
    override fun name(): String {
        return "UpdateTelvanorRemindMail"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun id(): String {
        return "ee2519cc28192af9abc189853bfacb742d9e80ff8817cd89b5497893f959f4c3"
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        UpdateTelvanorRemindMailMutationSerializer.writeInput(writer, this, customScalarAdapters, withDefaultValues);
    }

    companion object {
        /**
         * Aliases updateTelvanorRemindMail to payload. Its only selected field is skipped
         * unconditionally, so nothing is requested inside it.
         */
        fun getDocument() =
"mutation UpdateTelvanorRemindMail(" +
"\$input: UpdateTelvanorRemindMailInput!" +
") { payload: updateTelvanorRemindMail(input: \$input) { " +
"clientMutationId @skip(if: true) " +
"} }"
    }

    /**
     * payload is non-null here, so a response carrying null for it cannot be represented by Data.
     */
    data class Data(
        val payload: Payload
    ) : Mutation.Data

    data class Payload(
        val clientMutationId: String?
    )

}
